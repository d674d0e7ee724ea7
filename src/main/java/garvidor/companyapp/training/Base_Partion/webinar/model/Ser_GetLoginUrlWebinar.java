/*
 * Gson model of a response carrying a link, an event_place code, a message and a status flag, read
 * through getters. Gson fills the private fields directly, so parsing does not use the setters.
 */
package garvidor.companyapp.training.Base_Partion.webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_GetLoginUrlWebinar {

    /**
     * Primitive, so a missing status key reads as false and a missing event_place as 0.
     */
    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("event_place")
    private int event_place;

    @Expose
    @SerializedName("message")

    private String message;

    public int getEvent_place() {
        return event_place;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setEvent_place(int event_place) {
        this.event_place = event_place;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
