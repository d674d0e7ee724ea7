/*
 * Gson data holder for one basket row, filled from the JSON keys named in @SerializedName, with no
 * logic beyond getters and setters.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product in the training basket, as the server prices it; type 0 category, 1 training, 2 class, 4 file.
 */
public class BasketItemModel {

    /**
     * Missing keys leave the string fields null, so callers reading uuid or title should expect
     * null.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("category_title")
    @Expose
    private String category_title;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Stays 0 when the key is absent, which cannot be told apart from a real 0.
     */
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * Prices are kept as the server's strings, so any sum or comparison must parse them first; a
     * missing key leaves null.
     */
    @SerializedName("price")
    @Expose
    private String price;

    /**
     * Held in the same string form as price and parsed the same way.
     */
    @SerializedName("ex_price")
    @Expose
    private String ex_price;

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

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
