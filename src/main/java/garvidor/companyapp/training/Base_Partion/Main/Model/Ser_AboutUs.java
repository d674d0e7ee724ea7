/*
 * Gson model of the about-us reply, nested three levels deep: the top object holds status and an
 * AboutUs, which in turn holds a Communication and a SocialNetworks object, each read from the
 * JSON keys in the annotations. Reaching a value means walking getAboutUs, then getCommunication
 * or getSocialNetworks, and any level can be null when its key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the about-us reply: contact details (phones as one comma-separated string, email,
 * about text) and social network ids.
 */
public class Ser_AboutUs {

    /**
     * status is a boolean, so a reply without it reads as false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    /**
     * The top-level key about_us holds an object here, while Communication also has an about_us
     * key holding text. They are unrelated fields with the same JSON name at different levels.
     */
    @SerializedName("about_us")
    @Expose
    private AboutUs aboutUs;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public AboutUs getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(AboutUs aboutUs) {
        this.aboutUs = aboutUs;
    }

    /**
     * The nested classes are static so Gson can instantiate them without an outer Ser_AboutUs
     * instance.
     */
    public static class AboutUs {
        @SerializedName("communication")
        @Expose
        private Communication communication;

        @SerializedName("social_networks")
        @Expose
        private SocialNetworks socialNetworks;

        public Communication getCommunication() {
            return communication;
        }

        public void setCommunication(Communication communication) {
            this.communication = communication;
        }

        public SocialNetworks getSocialNetworks() {
            return socialNetworks;
        }

        public void setSocialNetworks(SocialNetworks socialNetworks) {
            this.socialNetworks = socialNetworks;
        }
    }

    public static class Communication {
        /**
         * phone stays one raw string; this class does not split it into separate numbers.
         */
        @SerializedName("phone")
        @Expose
        private String phone;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("about_us")
        @Expose
        private String aboutUs;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAboutUs() {
            return aboutUs;
        }

        public void setAboutUs(String aboutUs) {
            this.aboutUs = aboutUs;
        }
    }

    /**
     * Each network value is stored as a plain string exactly as the reply gives it; a missing
     * network leaves its field null.
     */
    public static class SocialNetworks {
        @SerializedName("telegram")
        @Expose
        private String telegram;

        /**
         * telegram and telegram_channel are separate keys, so the two values are kept apart.
         */
        @SerializedName("telegram_channel")
        @Expose
        private String telegramChannel;

        @SerializedName("instagram")
        @Expose
        private String instagram;

        @SerializedName("twitter")
        @Expose
        private String twitter;

        @SerializedName("facebook")
        @Expose
        private String facebook;

        public String getTelegram() {
            return telegram;
        }

        public void setTelegram(String telegram) {
            this.telegram = telegram;
        }

        public String getTelegramChannel() {
            return telegramChannel;
        }

        public void setTelegramChannel(String telegramChannel) {
            this.telegramChannel = telegramChannel;
        }

        public String getInstagram() {
            return instagram;
        }

        public void setInstagram(String instagram) {
            this.instagram = instagram;
        }

        public String getTwitter() {
            return twitter;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }

        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }
    }
}
