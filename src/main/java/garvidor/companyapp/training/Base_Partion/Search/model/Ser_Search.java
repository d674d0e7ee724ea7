/*
 * Gson model of a search reply: the hit list under data and a meta object beside it.
 */
package garvidor.companyapp.training.Base_Partion.Search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Response of search.
 */
public class Ser_Search {
    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Search> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Search> getData() {
        return data;
    }

    public void setData(List<Obj_Search> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
