package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category row of the category lists (shop, forum, channel, training and drawer trees).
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

    @SerializedName("exists_sub")
    @Expose
    private int exists_sub;

    @SerializedName("count_children")
    @Expose
    private int count_children;

    @SerializedName("status")
    @Expose
    private int status;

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
}
