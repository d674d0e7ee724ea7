package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the about-us answer: contact data, the about text and the social network ids.
 */
public class Ser_AboutUs {

    @SerializedName("about_us")
    @Expose
    private Obj_AboutUs aboutUs;

    public Obj_AboutUs getAboutUs() {
        return aboutUs;
    }

    public static class Obj_AboutUs {

        @SerializedName("communication")
        @Expose
        private Communication communication;

        @SerializedName("social_networks")
        @Expose
        private SocialNetworks socialNetworks;

        public Communication getCommunication() {
            return communication;
        }

        public SocialNetworks getSocialNetworks() {
            return socialNetworks;
        }
    }

    public static class Communication {

        /**
         * One or more numbers separated by commas.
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

        public String getEmail() {
            return email;
        }

        public String getAboutUs() {
            return aboutUs;
        }
    }

    public static class SocialNetworks {

        @SerializedName("telegram")
        @Expose
        private String telegram;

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

        public String getTelegramChannel() {
            return telegramChannel;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getFacebook() {
            return facebook;
        }
    }
}
