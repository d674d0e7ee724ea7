/*
 * Each field maps to the JSON key in its annotation. The same class serves both list and detail
 * replies, so fields a reply omits stay null, or 0 for bookmark.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one blog post, in lists (title, summary, image) and on the single post page
 * (description HTML and bookmark state, 1 when bookmarked).
 */
public class Obj_blog {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The key and the accessors are spelled summery, matching the reply. Renaming the Java field
     * alone is harmless, but the SerializedName value must stay as it is or the summary stops
     * deserializing.
     */
    @SerializedName("summery")
    @Expose
    private String summery;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("bookmark")
    @Expose
    private int bookmark;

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

    public String getSummery() {
        return summery;
    }

    public void setSummery(String summery) {
        this.summery = summery;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getBookmark() {
        return bookmark;
    }

    /**
     * Setting bookmark changes only this object; no request is sent from here.
     */
    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }
}
