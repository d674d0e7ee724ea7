/*
 * Holds app settings deserialized by Gson: each @SerializedName maps a JSON key to a field. The
 * nested "general" object holds a second, wider set of settings, including update, contact, wallet
 * and watermark values. The top level and Obj_general repeat seven keys as separate copies, so for
 * {"version_app":"2","general":{"version_app":"3"}} getVersion_app() returns "2" while
 * getGeneral().getVersion_app() returns "3". Absent keys leave strings null and ints 0, and
 * getText_card_to_card is the only getter that replaces null; the other getters return fields
 * unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Settings {

    /**
     * Stored as plain text, and no URL format is checked.
     */
    @SerializedName("new_app_url")
    @Expose
    private String new_app_url;
    /**
     * Kept as a String, so comparing versions needs parsing first: as text "10" sorts before "9".
     */
    @SerializedName("version_app")
    @Expose
    private String version_app;
    @SerializedName("version_text")
    @Expose
    private String version_text;
    @SerializedName("privacy")
    @Expose
    private String privacy;
    @SerializedName("about_us")
    @Expose
    private String about_us;
    @SerializedName("server_url")
    @Expose
    private String server_url;
    @SerializedName("file_url")
    @Expose
    private String file_url;
    @SerializedName("link_video_splash")
    @Expose
    private String link_video_splash;
    /**
     * Null when the JSON has no "general" object, so callers of getGeneral() must expect null.
     */
    @SerializedName("general")
    @Expose
    private Obj_general general;

    public String getNew_app_url() {
        return new_app_url;
    }

    public void setNew_app_url(String new_app_url) {
        this.new_app_url = new_app_url;
    }

    public String getVersion_app() {
        return version_app;
    }

    public void setVersion_app(String version_app) {
        this.version_app = version_app;
    }

    public String getVersion_text() {
        return version_text;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getServer_url() {
        return server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    /**
     * Returns the held nested object itself, so setters called on it change this Obj_Settings.
     */
    public Obj_general getGeneral() {
        return general;
    }

    public void setGeneral(Obj_general general) {
        this.general = general;
    }

    public String getLink_video_splash() {
        return link_video_splash;
    }

    public void setLink_video_splash(String link_video_splash) {
        this.link_video_splash = link_video_splash;
    }

    /**
     * Non-static inner class: outside Gson, creating one with new requires an enclosing
     * Obj_Settings, as in settings.new Obj_general().
     */
    public class Obj_general {

        /**
         * Same key names as the top level but read from inside "general", so the two copies can
         * hold different values.
         */
        @SerializedName("new_app_url")
        @Expose
        private String new_app_url;
        @SerializedName("version_app")
        @Expose
        private String version_app;
        @SerializedName("version_text")
        @Expose
        private String version_text;
        @SerializedName("privacy")
        @Expose
        private String privacy;
        @SerializedName("about_us")
        @Expose
        private String about_us;
        @SerializedName("server_url")
        @Expose
        private String server_url;
        @SerializedName("file_url")
        @Expose
        private String file_url;
        /**
         * Separate from version_app; both are plain strings and nothing here relates them.
         */
        @SerializedName("version_android")
        @Expose
        private String version_android;
        @SerializedName("limited_device")
        @Expose
        private String limited_device;
        @SerializedName("raychat_link")
        @Expose
        private String raychat_link;
        /**
         * A missing key reads as 0, and a non-numeric JSON value makes Gson fail the whole parse
         * with JsonSyntaxException.
         */
        @SerializedName("update_status")
        @Expose
        private int update_status;
        @SerializedName("update_msg")
        @Expose
        private String update_msg;
        @SerializedName("text_card_to_card")
        @Expose
        private String text_card_to_card;
        /**
         * The field name is camelCase but the JSON key is snake_case; renaming the field is
         * harmless, while changing the annotation value changes which key is read.
         */
        @SerializedName("contact_the_store")
        @Expose
        private String contactTheStore;
        @SerializedName("connect_with_whatsApp")
        @Expose
        private String connectWithWhatsApp;
        @SerializedName("chat_with_store")
        @Expose
        private String chatWithStore;
        /**
         * The limits arrive as Strings, so a value such as "1000" must be parsed before it is
         * compared with an amount; a missing key gives null, which would fail such parsing.
         */
        @SerializedName("walletChargeMinimum")
        @Expose
        private String walletChargeMinimum;
        @SerializedName("walletChargeMaximum")
        @Expose
        private String walletChargeMaximum;
        /**
         * Unlike most neighbours this key is camelCase, so the annotation must match the server's
         * spelling exactly.
         */
        @SerializedName("chargeWalletReagentCode")
        @Expose
        private String chargeWalletReagentCode;
        /**
         * Position and size are ints and default to 0 when absent.
         */
        @SerializedName("watermark_position")
        @Expose
        private int watermark_position;
        @SerializedName("watermark_size")
        @Expose
        private int watermark_size;
        /**
         * The JSON key "watermark_backgroundcolor" feeds watermark_background, so match server
         * data by the key, not the field name.
         */
        @SerializedName("watermark_backgroundcolor")
        @Expose
        private String watermark_background;
        /**
         * Kept as a raw string; no colour parsing happens here.
         */
        @SerializedName("watermark_color")
        @Expose
        private String watermark_color;
        /**
         * Int defaulting to 0 when the key is absent.
         */
        @SerializedName("privacy_status")
        @Expose
        private int privacy_status;


        public String getNew_app_url() {
            return new_app_url;
        }

        public void setNew_app_url(String new_app_url) {
            this.new_app_url = new_app_url;
        }

        public String getVersion_app() {
            return version_app;
        }

        public void setVersion_app(String version_app) {
            this.version_app = version_app;
        }

        public String getVersion_text() {
            return version_text;
        }

        public void setVersion_text(String version_text) {
            this.version_text = version_text;
        }

        public String getPrivacy() {
            return privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getServer_url() {
            return server_url;
        }

        public void setServer_url(String server_url) {
            this.server_url = server_url;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getVersion_android() {
            return version_android;
        }

        public void setVersion_android(String version_android) {
            this.version_android = version_android;
        }

        public String getLimited_device() {
            return limited_device;
        }

        public void setLimited_device(String limited_device) {
            this.limited_device = limited_device;
        }

        public String getRaychat_link() {
            return raychat_link;
        }

        public void setRaychat_link(String raychat_link) {
            this.raychat_link = raychat_link;
        }

        /**
         * Returns 0 both when the server sends 0 and when the key is missing; the two cases cannot
         * be told apart here.
         */
        public int getUpdate_status() {
            return update_status;
        }

        public void setUpdate_status(int update_status) {
            this.update_status = update_status;
        }

        public String getUpdate_msg() {
            return update_msg;
        }

        public void setUpdate_msg(String update_msg) {
            this.update_msg = update_msg;
        }

        public String getText_card_to_card() {
            // Null becomes "", so callers can use String methods without a null check; an explicit
            // JSON null also yields "" because Gson leaves the field unset.
            if (text_card_to_card == null) return "";
            return text_card_to_card;
        }

        public void setText_card_to_card(String text_card_to_card) {
            this.text_card_to_card = text_card_to_card;
        }

        public String getContactTheStore() {
            return contactTheStore;
        }

        // The int argument is not stored; the field keeps its current value.
        public void setContactTheStore(int contactTheStore) {
            this.contactTheStore = this.contactTheStore;
        }

        public String getConnectWithWhatsApp() {
            return connectWithWhatsApp;
        }

        public void setConnectWithWhatsApp(String connectWithWhatsApp) {
            this.connectWithWhatsApp = connectWithWhatsApp;
        }

        public String getChatWithStore() {
            return chatWithStore;
        }

        public void setChatWithStore(String chatWithStore) {
            this.chatWithStore = chatWithStore;
        }

        /**
         * Returns the raw string, which may be null.
         */
        public String getWalletChargeMinimum() {
            return walletChargeMinimum;
        }

        public void setWalletChargeMinimum(String walletChargeMinimum) {
            this.walletChargeMinimum = walletChargeMinimum;
        }

        public String getWalletChargeMaximum() {
            return walletChargeMaximum;
        }

        public void setWalletChargeMaximum(String walletChargeMaximum) {
            this.walletChargeMaximum = walletChargeMaximum;
        }

        public String getChargeWalletReagentCode() {
            return chargeWalletReagentCode;
        }

        public void setChargeWalletReagentCode(String chargeWalletReagentCode) {
            this.chargeWalletReagentCode = chargeWalletReagentCode;
        }

        public int getWatermark_position() {
            return watermark_position;
        }

        public void setWatermark_position(int watermark_position) {
            this.watermark_position = watermark_position;
        }

        public int getWatermark_size() {
            return watermark_size;
        }

        public void setWatermark_size(int watermark_size) {
            this.watermark_size = watermark_size;
        }

        /**
         * The getter is named after the field, not after the JSON key.
         */
        public String getWatermark_background() {
            return watermark_background;
        }

        public void setWatermark_background(String watermark_background) {
            this.watermark_background = watermark_background;
        }

        public String getWatermark_color() {
            return watermark_color;
        }

        public void setWatermark_color(String watermark_color) {
            this.watermark_color = watermark_color;
        }

        /**
         * Follows the same 0-for-missing rule as update_status.
         */
        public int getPrivacy_status() {
            return privacy_status;
        }

        public void setPrivacy_status(int privacy_status) {
            this.privacy_status = privacy_status;
        }

    }
}
