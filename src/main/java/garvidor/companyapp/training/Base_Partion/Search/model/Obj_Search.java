/*
 * Gson model of a single search hit, filled from the JSON object by the key in each
 * @SerializedName; only plain getters and setters follow, with no checks or conversion. Everything
 * is text except next_level, so a price or size arrives exactly as the server wrote it. Any
 * missing key leaves its String field null.
 */
package garvidor.companyapp.training.Base_Partion.Search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One search hit: a training, a section, a file or a shop product (type).
 */
public class Obj_Search {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The JSON key parent_title maps to a camelCase field, while parent_uuid keeps the key's
     * spelling. The getter names follow the field names.
     */
    @SerializedName("parent_title")
    @Expose
    private String parentTitle;
    @SerializedName("parent_uuid")
    @Expose
    private String parent_uuid;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * price, ex_price and discount_price are all strings, so callers must parse or format them
     * themselves and allow for null.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("ex_price")
    @Expose
    private String ex_price;
    @SerializedName("discount_price")
    @Expose
    private String discount_price;
    /**
     * A primitive int, so an absent or null key leaves 0, never null.
     */
    @SerializedName("next_level")
    @Expose
    private int next_level;
    @SerializedName("size")
    @Expose
    private String size;
    /**
     * A plain String; nothing here limits it to a fixed set of values.
     */
    @SerializedName("type")
    @Expose
    private String type;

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

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getParent_uuid() {
        return parent_uuid;
    }

    public void setParent_uuid(String parent_uuid) {
        this.parent_uuid = parent_uuid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEx_price() {
        return ex_price;
    }

    public void setEx_price(String ex_price) {
        this.ex_price = ex_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getNext_level() {
        return next_level;
    }

    public void setNext_level(int next_level) {
        this.next_level = next_level;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
