/*
 * Callbacks from Dialog_VotePresenter: showWait before a request, removeWait before each outcome,
 * then one of Response, onServerFailure or onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Callbacks from Dialog_VotePresenter to the story rating dialog.
 */
public interface VoteView {

    void showWait();

    void removeWait();

    void Response(Ser_Status_Change response);

    void onFailure(String message);

    void onServerFailure(Ser_Status_Change response);
}
