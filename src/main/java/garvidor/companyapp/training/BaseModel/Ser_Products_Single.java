/*
 * Wraps a single-item response: the "data" key is parsed into an Obj_Product and "max_size" into
 * an int. Its two nested types are used by Obj_Product. Obj_Information describes the item with
 * texts, string prices, int status values, a slider list, tags and a progress value. Obj_Config
 * holds three int flags. Obj_Information is static while Obj_Config is an inner class, which
 * changes how each is created with new. Every accessor is a plain field read or write.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

public class Ser_Products_Single {


    /**
     * Null when the response lacks "data", so a chain such as getData().getInformation() throws a
     * NullPointerException unless data is checked first.
     */
    @SerializedName ("data")
    @Expose
    private Obj_Product data;

    /**
     * A primitive int, so an absent key yields 0.
     */
    @SerializedName ("max_size")
    @Expose
    private int max_size;


    public Obj_Product getData() {
        return data;
    }

    public int getMax_size() {
        return max_size;
    }


    public void setData(Obj_Product data) {
        this.data = data;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }



    /**
     * Static, so Gson builds it with its no-arg constructor and the field initializers (percent -1)
     * apply when a key is missing.
     */
    public static class Obj_Information {

        /**
         * The explicit null matches the default. A response without "slider" leaves this null
         * rather than an empty list, so callers must check before iterating.
         */
        @SerializedName ("slider")
        @Expose
        private List<Obj_Slider> slider = null;

        /**
         * Obj_Slider has its own field under the same "continuous" key, and each is read
         * separately from its own JSON object.
         */
        @SerializedName ("continuous")
        @Expose
        private int continuous;

        @SerializedName ("description")
        @Expose
        private String description;
        @SerializedName ("image")
        @Expose
        private String image;


        /**
         * Old and current prices arrive as strings; nothing here converts or compares them.
         */
        @SerializedName ("ex_price")
        @Expose
        private String ex_price;

        @SerializedName ("price")
        @Expose
        private String price;


        @SerializedName ("access_type")
        @Expose
        private int access_type;


        @SerializedName ("title")
        @Expose
        private String title;


        @SerializedName ("uuid")
        @Expose
        private String uuid;


        /**
         * Bookmark and the introduce and remember fields are ints with no range check, so any
         * value the response sends is stored as is.
         */
        @SerializedName ("bookmark")
        @Expose
        private int bookmark;

        @SerializedName ("introduce_count")
        @Expose
        private int introduce_count;


        @SerializedName ("introduce_status")
        @Expose
        private int introduce_status;


        @SerializedName ("remember_status")
        @Expose
        private int remember_status;


        /**
         * Unlike most keys here, this one is camelCase, so it must stay exactly "userAccessCount"
         * for Gson to fill it.
         */
        @SerializedName ("userAccessCount")
        @Expose
        private int userAccessCount;


        /**
         * Callers can check for -1 to tell a missing key from an explicit 0, whereas the other int
         * fields here read 0 in both cases.
         */
        @SerializedName ("progress_percent")
        @Expose
        private int  percent =-1;

        /**
         * Read through isSubscription_required, and false when the key is missing.
         */
        @SerializedName ("subscription_required")
        @Expose
        private boolean  subscription_required ;


        /**
         * Like slider, this is null rather than empty when the key is absent.
         */
        @SerializedName ("tags")
        @Expose
        private List<Obj_Carets> tags = null;



        public int getAccess_type() {
            return access_type;
        }

        public int getBookmark() {
            return bookmark;
        }

        public int getContinuous() {
            return continuous;
        }

        public String getDescription() {
            return description;
        }

        public String getEx_price() {
            return ex_price;
        }

        public String getImage() {
            return image;
        }

        public int getIntroduce_count() {
            return introduce_count;
        }

        public int getIntroduce_status() {
            return introduce_status;
        }

        public int getPercent() {
            return percent;
        }

        public String getPrice() {
            return price;
        }

        public int getRemember_status() {
            return remember_status;
        }

        public List<Obj_Slider> getSlider() {
            return slider;
        }

        public List<Obj_Carets> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public int getUserAccessCount() {
            return userAccessCount;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isSubscription_required() {
            return subscription_required;
        }

        public void setAccess_type(int access_type) {
            this.access_type = access_type;
        }

        public void setBookmark(int bookmark) {
            this.bookmark = bookmark;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntroduce_count(int introduce_count) {
            this.introduce_count = introduce_count;
        }

        public void setIntroduce_status(int introduce_status) {
            this.introduce_status = introduce_status;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRemember_status(int remember_status) {
            this.remember_status = remember_status;
        }

        public void setSlider(List<Obj_Slider> slider) {
            this.slider = slider;
        }

        public void setSubscription_required(boolean subscription_required) {
            this.subscription_required = subscription_required;
        }

        public void setTags(List<Obj_Carets> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserAccessCount(int userAccessCount) {
            this.userAccessCount = userAccessCount;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * A non-static inner class, so an instance needs an enclosing Ser_Products_Single, as in
     * outer.new Obj_Config(). Obj_Product refers to it as Ser_Products_Single.Obj_Config.
     */
    public class Obj_Config {

        /**
         * Each of the three flags is an int that reads 0 when its key is missing.
         */
        @SerializedName ("bookmark_able")
        @Expose
        private int bookmark_able;

        @SerializedName ("comment_able")
        @Expose
        private int comment_able;

        @SerializedName ("discuss_able")
        @Expose
        private int discuss_able;


        public int getBookmark_able() {
            return bookmark_able;
        }

        public int getComment_able() {
            return comment_able;
        }

        public int getDiscuss_able() {
            return discuss_able;
        }

        public void setBookmark_able(int bookmark_able) {
            this.bookmark_able = bookmark_able;
        }

        public void setComment_able(int comment_able) {
            this.comment_able = comment_able;
        }

        public void setDiscuss_able(int discuss_able) {
            this.discuss_able = discuss_able;
        }
    }
}
