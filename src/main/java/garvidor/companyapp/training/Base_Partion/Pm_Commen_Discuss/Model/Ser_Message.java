/*
 * Gson model of one page of message titles: data holds the items, meta holds the paging details as
 * an Obj_Meta, and max_upload_size is a number sent along with the page, which reads 0 if the key
 * is absent.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson model of a page of message titles (messageTitle/list, messageTitle/search, tag/search).
 */
public class Ser_Message {

    /**
     * data is null, not empty, when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Message> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    @SerializedName("max_upload_size")
    @Expose
    private int max_upload_size;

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

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public void setMax_upload_size(int max_upload_size) {
        this.max_upload_size = max_upload_size;
    }
}
