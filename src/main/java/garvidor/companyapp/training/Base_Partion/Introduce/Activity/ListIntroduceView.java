/*
 * Declares the callbacks that drive the list of introduced users, from the waiting indicator to
 * the loaded list and its two failure paths.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_List;

/**
 * Callbacks from ListIntroducePresenter to the introduced-users screen.
 */
public interface ListIntroduceView {

    void showWait();

    void removeWait();

    void Get_Introduce_list(Ser_Introduce_List model);

    void onFailure(String appErrorMessage);

    /**
     * Takes the parsed reply rather than a message, so the screen can read whatever fields the
     * failed reply carries.
     */
    void onServerFailure(Ser_Introduce_List model);
}
