/*
 * Gson wrapper for a basket list reply: the lines under "data" plus a paging meta object.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Response of basket/list.
 */
public class Ser_Basket_List {
    @SerializedName("data")
    @Expose
    private List<Obj_Basket_List> data;
    /**
     * Like data, this is null when its key is missing from the JSON.
     */
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Basket_List> getData() {
        return data;
    }

    public void setData(List<Obj_Basket_List> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
