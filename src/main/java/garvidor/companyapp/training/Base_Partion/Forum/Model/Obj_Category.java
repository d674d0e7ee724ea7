/*
 * Gson fills the annotated fields from a reply. The three drawer fields are set by their
 * initializers, because Gson uses the implicit no-argument constructor: a parsed object starts
 * with an empty child list and both flags false.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One category row of the category lists (shop, forum, channel, training, webinar and the drawer tree). subsCategory, expanded and loading are the drawer's own state and are never read from JSON.
 */
public class Obj_Category {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Stored as an int exactly as parsed; nothing here checks its range.
     */
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * Read as an int from exists_sub; nothing in this class turns it into a boolean.
     */
    @SerializedName("exists_sub")
    @Expose
    private int exists_sub;

    /**
     * Comes from the reply and is separate from subsCategory.size(), which counts only the
     * children loaded locally.
     */
    @SerializedName("count_children")
    @Expose
    private int count_children;

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Children loaded so far by the drawer; filled on demand, not from JSON.
     */
    private List<Obj_Category> subsCategory = new ArrayList<>();
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean expanded = false;
    private boolean loading = false;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExists_sub() {
        return exists_sub;
    }

    public void setExists_sub(int exists_sub) {
        this.exists_sub = exists_sub;
    }

    public int getCount_children() {
        return count_children;
    }

    public void setCount_children(int count_children) {
        this.count_children = count_children;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object's children directly.
     */
    public List<Obj_Category> getSubsCategory() {
        return subsCategory;
    }

    /**
     * Replaces the list outright; passing null makes getSubsCategory return null instead of an
     * empty list.
     */
    public void setSubsCategory(List<Obj_Category> subsCategory) {
        this.subsCategory = subsCategory;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
