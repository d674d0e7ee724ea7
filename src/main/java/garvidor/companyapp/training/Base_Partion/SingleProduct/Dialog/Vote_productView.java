/*
 * Implemented by Dialog_vote_product: Response receives the body of a 200 or 201 reply,
 * onServerFailure that of any other code but 401, and onFailure an exception message.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Callbacks of Dialog_vote_productPresenter for rating a shop product; all run on the main thread.
 */
public interface Vote_productView {
    void showWait();

    void removeWait();

    void Response(Ser_Status_Change response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Status_Change response);
}
