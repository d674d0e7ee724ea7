/*
 * Declares the callbacks that CompeleteInfoPresenter delivers to the checkout screen, with
 * separate wait, result and failure methods for each of the three requests.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Ser_delivery_information;

/**
 * Callbacks from CompeleteInfoPresenter: delivery information, finalising the basket and deleting
 * an address.
 */
public interface CompeleteInfoView {
    void showWait();

    void removeWait();

    void Get_List(Ser_delivery_information response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_delivery_information response);

    void Response_final(Ser_Status_Change response);

    void onServerFailure_final(Ser_Status_Change response);

    /**
     * The _delete pair marks progress for deleting one address row and is separate from
     * showWait/removeWait, which cover the whole screen.
     */
    void showWait_delete();

    void removeWait_delete();

    void Response_delete(Ser_Status_Change response);

    void onFailure_delete(String appErrorMessage);

    void onServerFailure_delete(Ser_Status_Change response);
}
