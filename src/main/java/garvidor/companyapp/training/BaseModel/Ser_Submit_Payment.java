/*
 * Maps a payment reply with Gson. Any key the server leaves out stays null, or false for status.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a payment request: the gateway url to open, or the wallet balance after a wallet payment.
 */
public class Ser_Submit_Payment {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * url is the value Act_App_Subscription opens for a gateway payment, after adding a scheme
     * when it has none. link is not read there.
     */
    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("link")
    @Expose
    private String link;

    /**
     * The balance is kept as text. A non-null value is stored in shared preferences as it is,
     * without parsing.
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
