/*
 * Holds one file entry as Gson maps it from JSON. Each field is filled from the key named in its
 * @SerializedName, and the getters and setters only read and write those fields without checks.
 * Keys missing from the reply leave the String fields null and the int fields 0.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of product/list/free-file. path is the encrypted link, type 0 image, 1 video, 2 voice, 3 pdf;
 * size and time are text as the server sends them.
 */
public class Obj_File_Free {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("path")
    @Expose
    private String path;
    /**
     * An absent type key reads as 0, the same as an explicit image value, because an int field
     * cannot be null.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Only sort and type arrive as numbers. Size, time and price stay as the server's text, so any
     * arithmetic on them needs parsing first.
     */
    @SerializedName("sort")
    @Expose
    private int sort;
    /**
     * Nothing here parses or checks price, so an empty or non-numeric value passes through
     * unchanged.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public int getSort() {
        return sort;
    }

    public String getPrice() {
        return price;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
