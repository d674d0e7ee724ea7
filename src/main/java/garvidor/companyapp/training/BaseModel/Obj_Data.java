/*
 * Holds one item of API data as Gson maps it: each field with @Expose and @SerializedName is read
 * from, and written to, the JSON key named there. A few plain fields with no annotations keep
 * local values. The same type serves many record shapes, because most fields are optional and stay
 * at their declared default, or null, when a key is absent. Nested lists of Obj_Data under
 * shopProduct and suggested_list make the type recursive. File details sit in the inner Obj_File
 * class, and the other members are getters and setters with no checks.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Attributes;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Color;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Size;

/**
 * Has only the implicit no-arg constructor, so the field initializers below run on each new
 * instance and supply the values for keys the JSON omits.
 */
public class Obj_Data {

    public boolean loadingOnline = false;

    /**
     * Primitive boolean, so a missing alert key leaves false.
     */
    @Expose
    @SerializedName("alert")
    private boolean alert;

    public boolean isLoadingOnline() {
        return loadingOnline;
    }

    public void setLoadingOnline(boolean loadingOnline) {
        this.loadingOnline = loadingOnline;
    }

    /**
     * Second local flag, handled like loadingOnline: public, false on creation, and outside the
     * annotated JSON mapping.
     */
    public boolean loadingDownload = false;

    public boolean isLoadingDownload() {
        return loadingDownload;
    }

    public void setLoadingDownload(boolean loadingDownload) {
        this.loadingDownload = loadingDownload;
    }

    /**
     * Also a primitive boolean that starts false when the key is missing.
     */
    @Expose
    @SerializedName("subscription_required")
    private boolean subscription_required;

    /**
     * Boxed Integer with no initializer, so an absent rate key leaves null rather than 0. Unboxing
     * it into an int without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("rate")
    private Integer rate;

    /**
     * Inside this class the name Obj_File resolves to the inner class declared below, which
     * shadows the top-level Obj_File in the same package. The two types have different fields and
     * cannot be used in place of each other.
     */
    @Expose
    @SerializedName("file")
    private Obj_File file;

    /**
     * The Java name differs from the JSON key image. Renaming the field keeps the mapping working,
     * but changing the annotation's key breaks it; the same holds for percent, shop,
     * suggestedList, json_attribute and msg.
     */
    @Expose
    @SerializedName("image")
    private String imagePath;
    @Expose
    @SerializedName("parent")
    private String parent;
    @Expose
    @SerializedName("parent_title")
    private String parent_title;
    /**
     * Plain int, so an absent type key leaves 0.
     */
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("category_title")
    private String category_title;

    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Defaults to -1, not 0, when progress_percent is absent, so an absent value can be told apart
     * from a real 0 percent.
     */
    @Expose
    @SerializedName("progress_percent")
    private int percent = -1;
    @Expose
    @SerializedName("access_type")
    private int access_type;
    /**
     * Price, ex_price, discount_price and discount are strings, while discount_percent is an int.
     * Any arithmetic on the string values needs parsing first.
     */
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * Starts as an empty string, so a missing ex_price key gives an empty string rather than the
     * null that the other String fields here start with.
     */
    @Expose
    @SerializedName("ex_price")
    private String ex_price = "";
    @Expose
    @SerializedName("discount_price")
    private String discount_price;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_percent")
    private int discount_percent;
    /**
     * Each list field here starts null, not empty, so a missing key leaves null; check for null
     * before iterating any of them.
     */
    @Expose
    @SerializedName("tags")
    private List<Obj_Carets> tags = null;
    /**
     * The explicit 0 equals the int default, so an absent next_level key reads as 0.
     */
    @Expose
    @SerializedName("next_level")
    private int next_level = 0;

    /**
     * Read from the key shopProduct. Its elements are Obj_Data again, parsed recursively with the
     * same defaults.
     */
    @Expose
    @SerializedName("shopProduct")
    private List<Obj_Data> shop = null;

    /**
     * Boxed with a default of -1: an absent count key gives -1, whereas rate, also boxed, gives
     * null.
     */
    @Expose
    @SerializedName("count")
    private Integer count = -1;

    /**
     * The only boolean here that starts true, so an absent key keeps it true, while alert and
     * subscription_required start false.
     */
    @Expose
    @SerializedName("active_percent")
    private boolean active_percent = true;

    @Expose
    @SerializedName("colors")
    private List<Obj_Color> colors = null;

    @Expose
    @SerializedName("sizes")
    private List<Obj_Size> sizes = null;
    /**
     * Read from suggested_list. Like shop, it holds nested Obj_Data items.
     */
    @Expose
    @SerializedName("suggested_list")
    private List<Obj_Data> suggestedList = null;
    /**
     * The key keeps its spelling jsonArray_attributte, and the field must match it exactly. The
     * value is held as a plain String and not built into objects, unlike attributes below, which
     * Gson turns into Obj_Attributes items.
     */
    @Expose
    @SerializedName("jsonArray_attributte")
    private String json_attribute;
    @Expose
    @SerializedName("attributes")
    private List<Obj_Attributes> attributes = null;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("parent_uuid")
    private String parent_uuid;
    @Expose
    @SerializedName("user_uuid")
    private String user_uuid;
    /**
     * Exposed like the other fields, so serializing an instance with Gson writes this token into
     * the output as well.
     */
    @Expose
    @SerializedName("api_token")
    private String api_token;
    @Expose
    @SerializedName("slider")
    private List<Obj_Slider> slider = null;
    @Expose
    @SerializedName("bookmark")
    private int bookmark;
    @Expose
    @SerializedName("sort")
    private int sort;

    @Expose
    @SerializedName("count_children")
    private int count_children;

    /**
     * Filled from the JSON key message.
     */
    @Expose
    @SerializedName("message")
    private String msg;


    private int status = -1;

    public int getAccess_type() {
        return access_type;
    }

    public void setAccess_type(int access_type) {
        this.access_type = access_type;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public List<Obj_Attributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Obj_Attributes> attributes) {
        this.attributes = attributes;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public List<Obj_Color> getColors() {
        return colors;
    }

    public void setColors(List<Obj_Color> colors) {
        this.colors = colors;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public int getCount_children() {
        return count_children;
    }

    public void setCount_children(int count_children) {
        this.count_children = count_children;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getEx_price() {
        return ex_price;
    }

    public void setEx_price(String ex_price) {
        this.ex_price = ex_price;
    }

    public Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getJson_attribute() {
        return json_attribute;
    }

    public void setJson_attribute(String json_attribute) {
        this.json_attribute = json_attribute;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNext_level() {
        return next_level;
    }

    public void setNext_level(int next_level) {
        this.next_level = next_level;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getParent_title() {
        return parent_title;
    }

    public void setParent_title(String parent_title) {
        this.parent_title = parent_title;
    }

    public String getParent_uuid() {
        return parent_uuid;
    }

    public void setParent_uuid(String parent_uuid) {
        this.parent_uuid = parent_uuid;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public List<Obj_Data> getShop() {
        return shop;
    }

    public void setShop(List<Obj_Data> shop) {
        this.shop = shop;
    }

    public List<Obj_Size> getSizes() {
        return sizes;
    }

    public void setSizes(List<Obj_Size> sizes) {
        this.sizes = sizes;
    }

    public List<Obj_Slider> getSlider() {
        return slider;
    }

    public void setSlider(List<Obj_Slider> slider) {
        this.slider = slider;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Obj_Data> getSuggestedList() {
        return suggestedList;
    }

    public void setSuggestedList(List<Obj_Data> suggestedList) {
        this.suggestedList = suggestedList;
    }

    public List<Obj_Carets> getTags() {
        return tags;
    }

    public void setTags(List<Obj_Carets> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isActive_percent() {
        return active_percent;
    }

    public void setActive_percent(boolean active_percent) {
        this.active_percent = active_percent;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public boolean isSubscription_required() {
        return subscription_required;
    }

    public void setSubscription_required(boolean subscription_required) {
        this.subscription_required = subscription_required;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing Obj_Data. Creating one in
     * code needs an outer instance, as in outer.new Obj_File().
     */
    public class Obj_File {
        @SerializedName("path")
        @Expose
        private String path;
        @SerializedName("cover")
        @Expose
        private String cover;
        @SerializedName("type")
        @Expose
        private int type;

        @SerializedName("size")
        @Expose
        private String size;

        /**
         * Downloadable and watermarkable are stored as int, not boolean, so callers compare
         * numeric values rather than test them as true or false.
         */
        @SerializedName("downloadable")
        @Expose
        private int downloadable;
        @SerializedName("watermarkable")
        @Expose
        private int watermarkable;
        /**
         * Time and size arrive as strings, so any numeric use needs parsing.
         */
        @SerializedName("time")
        @Expose
        private String time;
        @Expose
        @SerializedName("online_path")
        private String online_path;
        @Expose
        @SerializedName("key_number")
        private int keyNumber;
        /**
         * Starts as an empty string, but setHls_path can still store null; getHls_path below
         * covers that case.
         */
        @Expose
        @SerializedName("hls_path")
        private String hls_path = "";


        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getDownloadable() {
            return downloadable;
        }

        public void setDownloadable(int downloadable) {
            this.downloadable = downloadable;
        }

        public int getWatermarkable() {
            return watermarkable;
        }

        public void setWatermarkable(int watermarkable) {
            this.watermarkable = watermarkable;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOnline_path() {
            return online_path;
        }

        public void setOnline_path(String online_path) {
            this.online_path = online_path;
        }

        public int getKeyNumber() {
            return keyNumber;
        }

        public void setKeyNumber(int keyNumber) {
            this.keyNumber = keyNumber;
        }

        /**
         * Returns an empty string in place of null, so callers can call string methods on the
         * result without checking. Example: after setHls_path(null) this returns an empty string,
         * not null.
         */
        public String getHls_path() {
            return hls_path == null ? "" : hls_path;
        }

        public void setHls_path(String hls_path) {
            this.hls_path = hls_path;
        }
    }

}
