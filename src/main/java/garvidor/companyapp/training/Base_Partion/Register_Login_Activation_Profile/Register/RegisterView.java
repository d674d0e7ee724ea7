/*
 * Declares the registration screen's callbacks for the user update request: the Ser_User_Update
 * result, a failure message, OnFailureReagentCode and a server failure that both take the response
 * body, and the wait toggles.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;

/**
 * Callbacks of RegisterPresenter for the user/update request of the registration form.
 */
public interface RegisterView {

    void Register(Ser_User_Update user);

    void OnFailureRegister(String error);

    void OnFailureReagentCode(Ser_User_Update body);

    void OnServerFailureRegister(Ser_User_Update register);

    void ShowWaitRegister();

    void RemoveWaitRegister();
}
