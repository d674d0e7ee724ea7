/*
 * Gson model of the code check reply, passed whole to ActivationView's CheckCode, LimitedIP and
 * OnServerFailureActivation.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_User;

/**
 * Reply of user/verification: the user the verified number belongs to, with the session
 * (api_token and uuid) the server opened for this device.
 */
public class Ser_User_Check_Code {

    /**
     * Primitive, so a reply without a status reads as false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Left null when the reply carries no data object, so anyone reading the session fields must
     * check it first.
     */
    @SerializedName("data")
    @Expose
    private Obj_User data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Obj_User getData() {
        return data;
    }

    public void setData(Obj_User data) {
        this.data = data;
    }
}
