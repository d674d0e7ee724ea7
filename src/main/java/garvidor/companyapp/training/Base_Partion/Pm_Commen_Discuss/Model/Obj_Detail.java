/*
 * Gson model of a post's channel settings, read from the detail key of a message title. Both
 * values are plain ints, and a missing key parses to 0, which by the rules above means comments
 * are closed and voting is off.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Settings of the channel a post belongs to: comment_status 1 opens the comments,
 * vote_status 2 allows like and dislike, 1 only like, anything else no vote.
 */
public class Obj_Detail {

    @SerializedName("comment_status")
    @Expose
    private int comment_status;

    @SerializedName("vote_status")
    @Expose
    private int vote_status;

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }
}
