/*
 * Callbacks the presenter invokes on the main thread, in three groups: provinces, cities and the
 * address save. Each group pairs a show and remove of its wait state with a result or a failure.
 * The remove call always runs before the matching result or failure callback.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;

/**
 * Callbacks from AddAddressPresenter: the province and city lists and saving the address.
 */
public interface AddAddressView {
    void showWaitProvinces();

    void removeWaitProvinces();

    void GetProvinces(Ser_Provinces_City response);

    void onFailureProvinces(String appErrorMessage);

    void showWaitCities();

    void removeWaitCities();

    void GetCities(Ser_Provinces_City response);

    void onFailureCities(String appErrorMessage);

    void showWait();

    void removeWait();

    void Response_address(Ser_Status_Change response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Status_Change response);
}
