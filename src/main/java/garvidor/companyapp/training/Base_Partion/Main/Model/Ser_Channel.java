/*
 * Holds one page of channels as Gson fills it from a response: data carries the channel entries in
 * the order given and meta the paging info for that page, and both stay null when their key is
 * absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson model of the channel/list answer, one page of channels.
 */
public class Ser_Channel {

    @SerializedName("data")
    @Expose
    private List<Obj_Channel> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Channel> getData() {
        return data;
    }

    public void setData(List<Obj_Channel> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
