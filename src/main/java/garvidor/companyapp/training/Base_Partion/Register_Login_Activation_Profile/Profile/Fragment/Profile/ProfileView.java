/*
 * Callback contract the profile presenter drives: most requests get a showWait/removeWait pair
 * around them, a success method taking the parsed body, an onFailure method taking an exception
 * message, and an onServerFailure method for other statuses.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Info_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;

public interface ProfileView {

    void GetCities(Ser_Provinces_City response);

    void GetProfile_delete(Ser_Delete_Image response);

    void GetProfile_show(Ser_User_Show response);

    void GetProfile_upload(Ser_User_Upload_Image response);

    void GetProvinces(Ser_Provinces_City response);

    void ResponseEdit(Ser_User_Update response);

    void onFailureCities(String t);

    void onFailureEdit(String t);

    void onFailureProvinces(String t);

    void onFailure_delete(String t);

    /**
     * Also receives getInfoProfile's HTTP error messages as well as network failures.
     */
    void onFailure_show(String t);

    void onFailure_upload(String t);

    /**
     * Can receive null, since Retrofit gives no body for statuses outside 200–299; the same holds
     * for the other onServerFailure methods taking a response object.
     */
    void onServerFailureCities(Ser_Provinces_City response);

    /**
     * Takes a message already pulled from the error response, unlike the other server-failure
     * methods.
     */
    void onServerFailureEdit(String str);

    void onServerFailureProvinces(Ser_Provinces_City response);

    void onServerFailure_delete(Ser_Delete_Image response);

    void onServerFailure_show(Ser_User_Show response);

    void onServerFailure_upload(Ser_User_Upload_Image response);

    void reponseInfoProfile(Ser_Info_Profile infoProfile);

    void removeWaitCities();

    void removeWaitEdit();

    void removeWaitProvinces();

    void removeWait_delete();

    void removeWait_show();

    void removeWait_upload();

    void showWaitCities();

    void showWaitEdit();

    void showWaitProvinces();

    void showWait_delete();

    /**
     * Receives the upload percentage from ProgressRequestBody while the upload indicator is
     * showing.
     */
    void showWait_percent(int i);

    void showWait_show();

    void showWait_upload();
}
