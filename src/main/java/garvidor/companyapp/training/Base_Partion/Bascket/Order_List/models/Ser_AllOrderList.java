/*
 * Gson model of an order/list reply: one page of order summaries in data plus paging information
 * in meta.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Response of order/list.
 */
public class Ser_AllOrderList {
    /**
     * Left null when the reply has no "data" key; it is an empty list only when the server sends
     * [].
     */
    @SerializedName("data")
    @Expose
    private List<Obj_DatumOrderList> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_DatumOrderList> getData() {
        return data;
    }

    public void setData(List<Obj_DatumOrderList> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
