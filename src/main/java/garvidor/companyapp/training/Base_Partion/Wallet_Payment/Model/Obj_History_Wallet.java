/*
 * Gson model for one wallet history entry. Each field is filled from the JSON key in its
 * @SerializedName, and keys missing from the reply leave the field null, or 0 for type.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the wallet history or of the user's payments.
 */
public class Obj_History_Wallet {

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * May be null; the history adapter then shows description in its place.
     */
    @SerializedName("product")
    @Expose
    private String product;

    @SerializedName("authority")
    @Expose
    private String authority;

    /**
     * Kept as the String from the JSON and only formatted for display, never parsed as a number
     * here.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("type")
    @Expose
    private int type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
}
