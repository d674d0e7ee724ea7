/*
 * Plain Gson model: each field maps to the JSON key named in its annotation, and @Expose marks it
 * for both reading and writing when Gson is set to honor that annotation. Getters and setters only
 * read and write the fields, so any key missing from the JSON leaves its field null.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;

/**
 * Gson model of channel/single (the channel and one page of its posts). The same class holds a
 * row of the local channel table (uuid, last_update_message), which the channel list sends back so the
 * server can count the new posts.
 */
public class Ser_Single_Channel {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Kept as the raw string from JSON or the table; nothing here parses or compares it.
     */
    @SerializedName("last_update_message")
    @Expose
    private String last_update_message;

    /**
     * The page of posts. It is null whenever the JSON carries no data key or nothing has set it.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Message> data;

    /**
     * Paging details of the reply, likewise null when absent.
     */
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLast_update_message() {
        return last_update_message;
    }

    public void setLast_update_message(String last_update_message) {
        this.last_update_message = last_update_message;
    }

    public List<Obj_Message> getData() {
        return data;
    }

    public void setData(List<Obj_Message> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
