/*
 * Gson reply from applying a discount, holding a status and message, the new price as text, and
 * url, link and wallet strings. Only status is primitive, so an absent status reads as false,
 * while any absent string field stays null.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the discount/apply reply: the new price, and for a wallet purchase the wallet balance and the gateway link.
 */
public class Ser_applyDiscountCode {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * price_new is kept as a String, so callers must format or parse it themselves.
     */
    @SerializedName("price_new")
    @Expose
    private String priceNew;

    /**
     * url and link arrive under separate keys and are both carried unchanged; this class does not
     * choose between them.
     */
    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("link")
    @Expose
    private String link;

    /**
     * The wallet balance is held as text, not as a number.
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
