/*
 * Carries the parsed reply: a success flag, the bookmark value as an int, and a message. A missing
 * status reads as false and a missing bookmark as 0, because both are primitives left at their
 * default values.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the bookmark/seen-dialog/free-claim reply: status plus the bookmark state the server now holds.
 */
public class Ser_Favorite_Store {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("bookmark")
    @Expose
    private int bookmark;

    @SerializedName("message")
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
