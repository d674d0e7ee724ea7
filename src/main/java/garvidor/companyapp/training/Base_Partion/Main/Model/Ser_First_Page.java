/*
 * Carries the home-page response as Gson reads it: the user object, the list of dashboard tiles,
 * three int counters and a nested access object. Missing keys leave the object fields null and the
 * counters at 0, so callers reading getUser, getDashboard or getAccessUserToFiles must allow for
 * null. The nested AccessUserToFiles is read as its own JSON object and pairs a boolean flag with
 * a message string.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_User;

/**
 * Gson model of the firstpage answer: the signed-in user, the server-driven home tiles, the
 * unread and community counters, and whether the user may open files.
 */
public class Ser_First_Page {

    @SerializedName("user")
    @Expose
    private Obj_User user;

    @SerializedName("dashboard")
    @Expose
    private List<Obj_Dashboard> dashboard;

    /**
     * A primitive int, so an absent message_count key reads as 0; the same holds for forum_count
     * and channel_count below.
     */
    @SerializedName("message_count")
    @Expose
    private int message_count;

    @SerializedName("forum_count")
    @Expose
    private int forum_count;

    @SerializedName("channel_count")
    @Expose
    private int channel_count;

    /**
     * Filled from the access_user_to_files object; the getter and setter use camel-case names, but
     * Gson matches only this serialized key.
     */
    @SerializedName("access_user_to_files")
    @Expose
    private AccessUserToFiles access_user_to_files;

    public Obj_User getUser() {
        return user;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public List<Obj_Dashboard> getDashboard() {
        return dashboard;
    }

    public void setDashboard(List<Obj_Dashboard> dashboard) {
        this.dashboard = dashboard;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public int getForum_count() {
        return forum_count;
    }

    public void setForum_count(int forum_count) {
        this.forum_count = forum_count;
    }

    public int getChannel_count() {
        return channel_count;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public AccessUserToFiles getAccessUserToFiles() {
        return access_user_to_files;
    }

    public void setAccessUserToFiles(AccessUserToFiles access_user_to_files) {
        this.access_user_to_files = access_user_to_files;
    }

    /**
     * Whether the user may open the files of the products; when not, the message says why.
     */
    public static class AccessUserToFiles {

        /**
         * A missing status key leaves this false, so an incomplete access object reads as no
         * access.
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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
