/*
 * Lets LoginPresenter report the phone number submission. One wait pair brackets the request,
 * OnFailure gets a transport error text, OnServerFailure and Response get the reply, and the other
 * outcomes carry no data.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Callbacks of LoginPresenter, one for each reply of the store_number request.
 */
public interface LoginView {

    void ShowWait();

    void RemoveWait();

    void OnFailure(String message);

    void OnServerFailure(Ser_Status_Change form_data);

    void Response(Ser_Status_Change activation_code);

    void IncorrectPhone();

    void limitedUser();

    void onBlockedUser();

    void onBlockedDevice();

    void failure_Sending_Sms();
}
