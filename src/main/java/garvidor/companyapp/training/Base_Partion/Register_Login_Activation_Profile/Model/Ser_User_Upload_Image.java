/*
 * Gson model of the avatar upload reply; a missing status reads as false.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/upload: the stored avatar path, or an error code (1 too large, 2 bad extension, 3 no image).
 */
public class Ser_User_Upload_Image {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null when the reply has no path, since Gson leaves absent fields unset.
     */
    @SerializedName("path")
    @Expose
    private String path;

    /**
     * Kept as text, so callers compare it with strings such as "1", not with numbers; it is null
     * when the reply has none.
     */
    @SerializedName("error_code")
    @Expose
    private String error_code;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }
}
