/*
 * Gson model with getters only: no setters exist, so every field is filled solely by
 * deserialization and is read-only to Java callers afterwards.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An announcement popup: optional cover, text, a button and the link it opens (a LinkIntentProvider
 * key and its value). updated_at tells a new version of the popup from one already seen.
 */
public class Popup {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("button_text")
    @Expose
    private String buttonText;

    /**
     * action_type and action_value are kept as plain strings; this class does not check them.
     */
    @SerializedName("action_type")
    @Expose
    private String actionType;

    @SerializedName("action_value")
    @Expose
    private String actionValue;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    /**
     * file is a nested object and stays null when the reply has no file key, so check getFile
     * before calling getCover.
     */
    @SerializedName("file")
    @Expose
    private PopupFile file;

    public String getUuid() {
        return uuid;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public PopupFile getFile() {
        return file;
    }

    /**
     * Declared static so Gson can create it without an enclosing Popup instance.
     */
    public static class PopupFile {

        @SerializedName("cover")
        @Expose
        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
