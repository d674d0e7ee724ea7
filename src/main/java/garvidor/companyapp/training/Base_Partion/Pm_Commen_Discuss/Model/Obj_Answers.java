/*
 * Gson model of one answer inside a message title: its author, text, date, vote counts, edit and
 * delete flags, an optional file and the answers nested under it. Gson fills the annotated fields
 * by their JSON names. The two unannotated fields hold list state that the client sets itself. A
 * missing int arrives as 0, and a missing object or list arrives as null.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;

/**
 * One answer of a thread; answers to an answer come nested in answer.
 */
public class Obj_Answers {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("full_name")
    @Expose
    private String full_name;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("vote_status")
    @Expose
    private int vote_status;

    @SerializedName("likes_count")
    @Expose
    private int likes_count;

    /**
     * The JSON key is dislikes_count with a lower-case l; the annotation, not the field name,
     * links the two, so renaming the field does not change parsing.
     */
    @SerializedName("dislikes_count")
    @Expose
    private int disLikes_count;

    /**
     * access_delete and access_edit stay as the server's ints; nothing here turns them into
     * booleans, so callers compare the numbers themselves.
     */
    @SerializedName("access_delete")
    @Expose
    private int access_delete;

    @SerializedName("access_edit")
    @Expose
    private int access_edit;

    @SerializedName("file")
    @Expose
    private Obj_File file;

    /**
     * Nested answers use this same class, so the tree goes as deep as the server sends it; a leaf
     * may carry null rather than an empty list, and code that walks the tree must check for it.
     */
    @SerializedName("answer")
    @Expose
    private List<Obj_Answers> answer;

    /**
     * Client-side state, not part of the server reply.
     */
    private int parentPosition;

    /**
     * Client-side state, not part of the server reply.
     */
    private boolean deleteing;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public int getAccess_delete() {
        return access_delete;
    }

    public void setAccess_delete(int access_delete) {
        this.access_delete = access_delete;
    }

    public int getAccess_edit() {
        return access_edit;
    }

    public void setAccess_edit(int access_edit) {
        this.access_edit = access_edit;
    }

    public Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public List<Obj_Answers> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Obj_Answers> answer) {
        this.answer = answer;
    }

    /**
     * parentPosition is never filled by parsing; it stays 0 until the client calls
     * setParentPosition.
     */
    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    /**
     * Starts false for every parsed answer, because it has no JSON key.
     */
    public boolean isDeleteing() {
        return deleteing;
    }

    public void setDeleteing(boolean deleteing) {
        this.deleteing = deleteing;
    }
}
