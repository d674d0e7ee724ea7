package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Callbacks from VoteProductPresenter to the rating dialog.
 */
public interface VoteProductView {
    void showWait();

    void removeWait();

    void Response(Ser_Status_Change response);

    void onFailure(String message);

    void onServerFailure(Ser_Status_Change response);
}
