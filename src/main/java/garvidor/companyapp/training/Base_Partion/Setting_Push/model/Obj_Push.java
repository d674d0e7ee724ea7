/*
 * Gson model of a push-settings group, holding the nested obj_data rows read from its data array.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of push settings: a title and its rows, each row a notification type with an on (1)
 * or off (0) status.
 */
public class Obj_Push {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Null when the group has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<obj_data> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<obj_data> getData() {
        return data;
    }

    public void setData(List<obj_data> data) {
        this.data = data;
    }

    /**
     * Static nested class, so Gson can build it without an enclosing Obj_Push instance.
     */
    public static class obj_data {
        @SerializedName("uuid")
        @Expose
        private String uuid;

        @SerializedName("text")
        @Expose
        private String text;

        /**
         * Read as an int and passed on unchanged; nothing here limits its values.
         */
        @SerializedName("type")
        @Expose
        private int type;

        /**
         * Primitive, so a missing key reads as 0, which is the off status.
         */
        @SerializedName("status")
        @Expose
        private int status;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
