/*
 * Callback contract a presenter uses to drive one course tab: turn the wait state on and off, then
 * deliver a product reply, an error message or a server-side failure reply.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;

/**
 * Callbacks of Frg_Training_TypePresenter for one course tab; all run on the main thread.
 */
public interface Frg_Training_TypeView {
    void showWait();

    void removeWait();

    void Response(Ser_Products_Single response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products_Single response);
}
