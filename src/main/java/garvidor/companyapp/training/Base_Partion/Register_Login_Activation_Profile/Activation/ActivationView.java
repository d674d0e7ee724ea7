/*
 * Lets ActivationPresenter drive the activation screen without knowing its widgets. Each of the
 * two requests has its own show and remove wait pair. Each server outcome of the code check has
 * its own method. Only CheckCode, LimitedIP and OnServerFailureActivation receive the reply body,
 * while transport failures arrive as a message string.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;

/**
 * Callbacks of ActivationPresenter: the code check (user/verification) and the user info load
 * (user/show) that follows it. Failure bodies may be null.
 */
public interface ActivationView {

    void ShowWaitActivation();

    void RemoveWaitActivation();

    void CheckCode(Ser_User_Check_Code body);

    void IncorrectPhone();

    void onBlockedUser();

    void expireCode();

    void IncorrectCode();

    void LimitedIP(Ser_User_Check_Code body);

    void LimitedDevice();

    void OnServerFailureActivation(Ser_User_Check_Code body);

    void OnFailureActivation(String message);

    void ShowWaitShowInfo();

    void RemoveWaitShowInfo();

    void GetInfo(Ser_User_Show body);

    void OnServerFailurShowInfo(Ser_User_Show body);

    void OnFailureShowInfo(String message);
}
