/*
 * Callbacks the message list presenter invokes on the main thread: wait toggles, list success and
 * failures, and delete variants carrying the position given to deleteMessage so one entry can
 * update.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;

public interface MessageView {
    void showWait();

    void removeWait();

    void Response(Ser_Message response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message responseOnServerFailure);

    void showWaitDelete(int post);
    void removeWaitDelete(int post);
    void ResponseDelete(Ser_Message_Store status_save, int post);
    void onFailureDelete(String appErrorMessage);
    void onServerFailureDelete(Ser_Message_Store responseOnServerFailure);
}
