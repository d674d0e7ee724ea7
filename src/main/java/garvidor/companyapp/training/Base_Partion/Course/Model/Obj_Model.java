/*
 * Holds four strings, read from JSON by Gson or filled by hand through the setters. The accessors
 * only read and write the fields, so any key absent from the JSON stays null.
 */
package garvidor.companyapp.training.Base_Partion.Course.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The course or training a file list belongs to, as the file rows need it: id, title, cover and price.
 */
public class Obj_Model {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image_path")
    @Expose
    private String image_path;
    /**
     * Kept as a string, as the server sends it; nothing here parses it.
     */
    @SerializedName("price")
    @Expose
    private String price;

    /**
     * Getters and setters carry an underscore prefix, except those for price.
     */
    public String get_uuid() {
        return uuid;
    }

    public String get_title() {
        return title;
    }

    public String get_image_path() {
        return image_path;
    }

    public String getPrice() {
        return price;
    }

    public void set_uuid(String uuid) {
        this.uuid = uuid;
    }

    public void set_title(String title) {
        this.title = title;
    }

    public void set_image_path(String image_path) {
        this.image_path = image_path;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
