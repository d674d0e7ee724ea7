/*
 * Gson model of the user info reply, which ActivationView's GetInfo and OnServerFailurShowInfo
 * receive after the code check.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_User;

/**
 * Reply of user/show: the user's record and the upload limit in kilobytes.
 */
public class Ser_User_Show {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no data object.
     */
    @SerializedName("data")
    @Expose
    private Obj_User data;

    /**
     * A primitive int, so a reply without this field gives 0 rather than null, and callers cannot
     * tell an absent limit from a zero one.
     */
    @SerializedName("max_upload_size")
    @Expose
    private int max_upload_size;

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

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public void setMax_upload_size(int max_upload_size) {
        this.max_upload_size = max_upload_size;
    }
}
