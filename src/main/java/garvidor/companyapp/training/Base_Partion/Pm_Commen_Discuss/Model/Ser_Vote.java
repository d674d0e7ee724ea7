/*
 * Gson model of the answer to a like or dislike: a success flag, a server text, the user's
 * resulting vote, and both counts as the server now holds them.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the vote/store reply: the user's vote (1 like, -1 dislike, 0 none) and the new counts.
 */
public class Ser_Vote {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("vote")
    @Expose
    private int vote;

    /**
     * The counts are totals after the vote, not changes, so a screen can copy them straight into
     * Obj_Message or Obj_Answers; for example, likes_count 4 with vote 1 after a like means the
     * item now shows 4 likes.
     */
    @SerializedName("likes_count")
    @Expose
    private int likes_count;

    @SerializedName("dislikes_count")
    @Expose
    private int disLikes_count;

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

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }
}
