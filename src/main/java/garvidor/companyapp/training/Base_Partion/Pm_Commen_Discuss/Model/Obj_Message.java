/*
 * Gson model of one message title as the list, search and single replies send it. Gson fills each
 * annotated field from the JSON key named in its @SerializedName, and the two unannotated fields
 * hold display state that the client sets. A missing int arrives as 0 and a missing string, object
 * or list as null, so an item from a list page may lack answer while the single view fills it.
 * Ser_Message carries a page of these, and Ser_Message_Detail carries exactly one.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

/**
 * One message title: a forum thread, a product question or comment, a private message or a
 * channel post, with its author, attached file, tags, votes and (in the single view) its answers.
 */
public class Obj_Message {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("summary")
    @Expose
    private String summary;

    @SerializedName("category")
    @Expose
    private String category;

    /**
     * created_at, date and time come as the server's strings; nothing here parses them, so any
     * formatting is left to the screen.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * This vote_status belongs to the message itself and is not the channel's vote_status held in
     * detail; the two are separate fields.
     */
    @SerializedName("vote_status")
    @Expose
    private int vote_status;

    @SerializedName("likes_count")
    @Expose
    private int likes_count;

    /**
     * The JSON key dislikes_count maps to disLikes_count through the annotation; the capital L
     * exists only on the Java side.
     */
    @SerializedName("dislikes_count")
    @Expose
    private int disLikes_count;

    @SerializedName("seen_count")
    @Expose
    private int seen_count;

    @SerializedName("answer_count")
    @Expose
    private int answer_count;

    /**
     * message_count maps to the camel-case field messageCount; answer_count above is a separate
     * key.
     */
    @SerializedName("message_count")
    @Expose
    private int messageCount;

    @SerializedName("user")
    @Expose
    private Obj_User user;

    @SerializedName("file")
    @Expose
    private Obj_File file;

    /**
     * Tags reuse Obj_Carets from the main module's model package.
     */
    @SerializedName("tags")
    @Expose
    private List<Obj_Carets> tags;

    /**
     * detail may be null when a reply omits it, so reading getDetail().getVote_status() needs a
     * null check first.
     */
    @SerializedName("detail")
    @Expose
    private Obj_Detail detail;

    /**
     * Holds Obj_Answers items, whose own answer lists nest further replies.
     */
    @SerializedName("answer")
    @Expose
    private List<Obj_Answers> answer;

    /**
     * Client-side state, not part of the server reply.
     */
    private int color;

    /**
     * Client-side state, not part of the server reply: true while a delete request runs.
     */
    private boolean deleteing;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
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

    public int getSeen_count() {
        return seen_count;
    }

    public void setSeen_count(int seen_count) {
        this.seen_count = seen_count;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public Obj_User getUser() {
        return user;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    /**
     * The stored list itself is returned, so changes made through it also change this message.
     */
    public List<Obj_Carets> getTags() {
        return tags;
    }

    public void setTags(List<Obj_Carets> tags) {
        this.tags = tags;
    }

    public Obj_Detail getDetail() {
        return detail;
    }

    public void setDetail(Obj_Detail detail) {
        this.detail = detail;
    }

    public List<Obj_Answers> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Obj_Answers> answer) {
        this.answer = answer;
    }

    /**
     * color is never filled by parsing and reads 0 until setColor is called.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Starts false for parsed messages because it has no JSON key; only setDeleteing changes it.
     */
    public boolean isDeleteing() {
        return deleteing;
    }

    public void setDeleteing(boolean deleteing) {
        this.deleteing = deleteing;
    }
}
