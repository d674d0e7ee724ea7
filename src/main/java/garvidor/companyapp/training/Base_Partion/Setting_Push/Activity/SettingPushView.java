/*
 * Contract the push-settings screen implements so its presenter can report progress, results and
 * failures for the two requests.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Push;

/**
 * Callbacks from SettingPushPresenter: "Data" for loading the settings list, "Done" for saving it.
 */
public interface SettingPushView {

    void showWaitData();

    void removeWaitData();

    /**
     * Each request has two failure paths: one carrying a message string and one carrying the reply
     * body.
     */
    void Response(Ser_Push ser_push);

    void onFailureData(String msg);

    void onServerFailureData(Ser_Push body);

    void showWaitDone();

    void removeWaitDone();

    void Submit(Ser_Change_Push ser_change_push);

    void onFailureDone(String msg);

    void onServerFailureDone(Ser_Change_Push body);
}
