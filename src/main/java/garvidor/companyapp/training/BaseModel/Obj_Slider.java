/*
 * Maps one slider entry from JSON, matching fields by the key in each @SerializedName. It includes
 * two nested blocks: Obj_color with three text values, and Obj_file with path, size, time and
 * type. Ser_Products_Single.Obj_Information keeps a list of these entries under "slider". Getters
 * and setters only store and return values, with no checks or conversions, so parsing the string
 * fields is up to the caller.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Slider {




    /**
     * The Java field name differs from the JSON key. Gson matches on "button_text", so renaming
     * the field is harmless, but changing the annotation string stops the field from being filled.
     */
    @SerializedName ("button_text")
    @Expose
    private String ButtonsText;

    @SerializedName ("action_uuid")
    @Expose
    private String action_uuid;

    /**
     * Primitive ints such as this one, continuous and sort read as 0 when their key is missing, so
     * a sent 0 cannot be told apart from an absent value.
     */
    @SerializedName ("action_type")
    @Expose
    private int action_type;

    @SerializedName ("color")
    @Expose
    private Obj_color color;

    @SerializedName ("continuous")
    @Expose
    private int continuous;

    @SerializedName ("cover")
    @Expose
    private String cover;

    @SerializedName ("description")
    @Expose
    private String description;

    @SerializedName ("file")
    @Expose
    private Obj_file file;

    @SerializedName ("sort")
    @Expose
    private int sort;


    @SerializedName ("target")
    @Expose
    private String target;


    @SerializedName ("title")
    @Expose
    private String title;


    /**
     * Kept as the raw string from the response; no date parsing happens here.
     */
    @SerializedName ("updated_at")
    @Expose
    private String updated_at;


    @SerializedName ("uuid")
    @Expose
    private String uuid;



    public int getAction_type() {
        return action_type;
    }

    public String getAction_uuid() {
        return action_uuid;
    }

    public String getButtonsText() {
        return ButtonsText;
    }

    public Obj_color getColor() {
        return color;
    }

    public int getContinuous() {
        return continuous;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public Obj_file getFile() {
        return file;
    }

    public int getSort() {
        return sort;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public void setAction_uuid(String action_uuid) {
        this.action_uuid = action_uuid;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without needing this.
     */
    public void setButtonsText(String buttonsText) {
        ButtonsText = buttonsText;
    }

    public void setColor(Obj_color color) {
        this.color = color;
    }

    public void setContinuous(int continuous) {
        this.continuous = continuous;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(Obj_file file) {
        this.file = file;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing Obj_Slider. Code
     * that creates one with new must do it through an instance, as in slider.new Obj_color().
     */
    public class Obj_color {

        @SerializedName ("bg")
        @Expose
        private String bg;

        @SerializedName ("border")
        @Expose
        private String border;

        @SerializedName ("text")
        @Expose
        private String text;

        public String getBg() {
            return bg;
        }

        public String getBorder() {
            return border;
        }

        public String getText() {
            return text;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public void setBorder(String border) {
            this.border = border;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Also a non-static inner class. Size and time come through as strings, while type is an int
     * that reads as 0 when absent.
     */
    public class Obj_file {

        @SerializedName ("path")
        @Expose
        private String path;

        @SerializedName ("size")
        @Expose
        private String size;

        @SerializedName ("time")
        @Expose
        private String time;

        @SerializedName ("type")
        @Expose
        private int type;

        public String getPath() {
            return path;
        }

        public String getSize() {
            return size;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
