/*
 * Receives the outcome of one page request: showWait, then removeWait, then one of Response,
 * onFailure or onServerFailure, except on 401, which goes to the session view.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import garvidor.companyapp.training.BaseModel.Ser_Products;

/**
 * Callbacks of MyTrainsPresenter for the user's purchased trainings; all run on the main thread.
 */
public interface MyTrainsView {
    void showWait();

    void removeWait();

    void Response(Ser_Products response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products response);
}
