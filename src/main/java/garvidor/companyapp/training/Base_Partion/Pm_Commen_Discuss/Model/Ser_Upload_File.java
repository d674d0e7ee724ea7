/*
 * Gson model of a file upload reply: a success flag, a server text and the uuid that the stored
 * file received.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the upload reply; file_uuid is then sent with the message it belongs to.
 */
public class Ser_Upload_File {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * file_uuid is null when the reply lacks the key; status, which parses to false when missing,
     * tells whether the upload went through.
     */
    @SerializedName("file_uuid")
    @Expose
    private String file_uuid;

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

    public String getFile_uuid() {
        return file_uuid;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }
}
