/*
 * Gson model of a home tile supplied by the server. The Java field names match the snake_case JSON
 * keys, and the getters and setters keep those names, so getBtn_title reads btn_title.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One server-driven home tile: its title, icon, click action and the action's value.
 */
public class Obj_Dashboard {

    @SerializedName("btn_title")
    @Expose
    private String btn_title;

    @SerializedName("btn_icon")
    @Expose
    private String btn_icon;

    /**
     * The action and its value arrive as two separate strings; this class holds them as given and
     * does not interpret either one.
     */
    @SerializedName("btn_click_action")
    @Expose
    private String btn_click_action;

    @SerializedName("btn_value")
    @Expose
    private String btn_value;

    /**
     * A missing badge key leaves the flag false.
     */
    @SerializedName("badge")
    @Expose
    private boolean badge;

    public String getBtn_title() {
        return btn_title;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }

    public String getBtn_icon() {
        return btn_icon;
    }

    public void setBtn_icon(String btn_icon) {
        this.btn_icon = btn_icon;
    }

    public String getBtn_click_action() {
        return btn_click_action;
    }

    public void setBtn_click_action(String btn_click_action) {
        this.btn_click_action = btn_click_action;
    }

    public String getBtn_value() {
        return btn_value;
    }

    public void setBtn_value(String btn_value) {
        this.btn_value = btn_value;
    }

    public boolean isBadge() {
        return badge;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }
}
