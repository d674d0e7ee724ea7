/*
 * Wraps one list reply as Gson reads it: data holds the page's items as Obj_Data objects in the
 * server's order, and meta holds its paging values. Either stays null if its key is missing, so a
 * caller must check before iterating.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of products (trainings, courses, files ...) with its paging data.
 */
public class Ser_Products {

    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
