/*
 * Holds one subscription plan as Gson parses it from the keys named in @SerializedName, plus a
 * local isSelected flag that AdapterAppPlan uses to track the user's choice. Prices are whole
 * numbers kept as long. A key missing from the JSON leaves its field at 0, false or null, and a
 * price of 0 is what the adapter shows as a free plan. Apart from isSelected, the class only reads
 * and writes each field directly through plain getters and setters.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_AppPlan {
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("discount_percent")
    private int discount_percent;
    @Expose
    @SerializedName("duration_days")
    private int duration_days;
    /**
     * The adapter compares this with price and shows it, struck through, only when it is positive
     * and higher than price.
     */
    @Expose
    @SerializedName("ex_price")
    private long ex_price;
    @Expose
    @SerializedName("has_discount")
    private boolean has_discount;
    @Expose
    @SerializedName("price")
    private long price;
    @Expose
    @SerializedName("price_new")
    private long price_new;
    @Expose
    @SerializedName("price_old")
    private long price_old;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    private boolean isSelected = false;

    public String getDescription() {
        return description;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public int getDuration_days() {
        return duration_days;
    }

    public long getEx_price() {
        return ex_price;
    }

    public long getPrice() {
        return price;
    }

    public long getPrice_new() {
        return price_new;
    }

    public long getPrice_old() {
        return price_old;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isHas_discount() {
        return has_discount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public void setDuration_days(int duration_days) {
        this.duration_days = duration_days;
    }

    public void setEx_price(long ex_price) {
        this.ex_price = ex_price;
    }

    public void setHas_discount(boolean has_discount) {
        this.has_discount = has_discount;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setPrice_new(long price_new) {
        this.price_new = price_new;
    }

    public void setPrice_old(long price_old) {
        this.price_old = price_old;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
