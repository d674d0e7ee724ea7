/*
 * Declares the callbacks SendPhonePresenter uses: the waiting indicator around each request, one
 * result callback for each step, and two failure paths.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Check;

/**
 * Callbacks from SendPhonePresenter: the number is checked first, then added.
 */
public interface SendPhoneView {

    void showWait();

    void removeWait();

    void Response_Check(Ser_Introduce_Check model);

    /**
     * Called only if Response_Check has started the add request.
     */
    void Response_Add(Ser_Introduce_Add model);

    void onFailure(String appErrorMessage);

    void onServerFailure(String message);
}
