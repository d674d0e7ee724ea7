/*
 * Holds a response object as Gson maps it from JSON: a boolean status and a message, discount and
 * price values, plus uuid, wallet, order and timing fields. Amounts, percents and prices are
 * strings, while rate and expireTime are ints. typeDiscount is the only boxed Integer, so it is
 * the only numeric field here that can be null.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Status_Change {


    @SerializedName ("percent")
    @Expose
    private String percent;

    @SerializedName ("total")
    @Expose
    private String total;

    /**
     * Boxed, so it stays null when "type_discount" is missing instead of becoming 0. Callers that
     * unbox it to an int must check for null first.
     */
    @SerializedName ("type_discount")
    @Expose
    private Integer typeDiscount;


    @SerializedName ("sumDiscount")
    @Expose
    private String sumDiscount;

    @SerializedName ("rate")
    @Expose
    private int rate;

    @SerializedName ("message")
    @Expose
    private String message;


    /**
     * Primitive, so it reads false when the key is missing. It is exposed both as a boolean
     * through isStatus and as a Boolean through getStatus, which never returns null.
     */
    @SerializedName ("status")
    @Expose
    private boolean status;



    /**
     * Old and new prices are kept as the response's strings, with no arithmetic done here.
     */
    @SerializedName ("price_old")
    @Expose
    private String priceOld;
    @SerializedName ("price_new")
    @Expose
    private String priceNew;
    @SerializedName ("uuid")
    @Expose
    private String uuid;
    @SerializedName ("wallet")
    @Expose
    private String wallet;

    /**
     * expire_time is an int that reads 0 when absent, while active_duration is a string; this
     * class fixes no time unit for either.
     */
    @SerializedName ("expire_time")
    @Expose
    private int expireTime;

    @SerializedName ("active_duration")
    @Expose
    private String active_duration;

    @SerializedName ("order_uuid")
    @Expose
    private String order_uuid;


    public String getActive_duration() {
        return active_duration;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }

    public String getPercent() {
        return percent;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public int getRate() {
        return rate;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getSumDiscount() {
        return sumDiscount;
    }

    public String getTotal() {
        return total;
    }

    public Integer getTypeDiscount() {
        return typeDiscount;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWallet() {
        return wallet;
    }

    public boolean isStatus() {
        return status;
    }

    public void setActive_duration(String active_duration) {
        this.active_duration = active_duration;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public void setPriceOld(String priceOld) {
        this.priceOld = priceOld;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSumDiscount(String sumDiscount) {
        this.sumDiscount = sumDiscount;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTypeDiscount(Integer typeDiscount) {
        this.typeDiscount = typeDiscount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
    /**
     * Overloads setStatus(boolean). Passing null here unboxes into the primitive field and throws
     * a NullPointerException. With a literal true or false, Java picks the boolean overload.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }
}
