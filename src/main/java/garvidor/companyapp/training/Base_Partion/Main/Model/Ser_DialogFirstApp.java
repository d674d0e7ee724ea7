/*
 * Wraps the single popup object Gson reads from the popup key; when the response has no such key
 * the field stays null, meaning no popup.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the firstpage/dialog answer: the popup to announce, or none.
 */
public class Ser_DialogFirstApp {

    @SerializedName("popup")
    @Expose
    private Popup popup;

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }
}
