/*
 * Gson model for one product record. @SerializedName maps each field to a JSON key, and @Expose
 * keeps the fields even when Gson is built with excludeFieldsWithoutExposeAnnotation. The getters
 * and setters only read and replace fields, with no checks or conversion. The boxed Integer fields
 * stay null when their key is missing, while the two int discount fields default to 0.
 */
package garvidor.companyapp.training.Base_Partion.FavProduct.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class Obj_Datum {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("parent_uuid")
    @Expose
    private String parentUuid;
    /**
     * Kept as a String, so parsing, validation and arithmetic are left to callers.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Boxed, so callers that unbox getSort, getType or getCountChildren must handle null when the
     * key was absent.
     */
    @SerializedName("sort")
    @Expose
    private Integer sort;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("count_children")
    @Expose
    private Integer countChildren;
    @SerializedName("file")
    @Expose
    private File file;
    /**
     * Primitive int, so a missing or null key leaves 0 and cannot be told apart from a real zero.
     */
    @SerializedName("discount_percent")
    @Expose
    private int discount_percent;
    @SerializedName("discount_price")
    @Expose
    private int discount_price;
    /**
     * The only text field here besides title that is read with no identifier role; it is null when
     * the key is absent.
     */
    @SerializedName("category_title")
    @Expose
    private String category_title;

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

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getCountChildren() {
        return countChildren;
    }

    public void setCountChildren(Integer countChildren) {
        this.countChildren = countChildren;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public int getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(int discount_price) {
        this.discount_price = discount_price;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }
}
