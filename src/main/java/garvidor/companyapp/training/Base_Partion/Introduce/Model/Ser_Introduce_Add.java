/*
 * Gson model of the reply to the introduce add request: a success flag and a message for the user.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the introduce add reply: a status and the server's message.
 */
public class Ser_Introduce_Add {

    /**
     * False when the reply has no "status" key, because Gson leaves the default in place.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Null if the reply has no "message" key, and it is shown in a toast without a check.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
