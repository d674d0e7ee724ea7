/*
 * Both fields are filled only by Gson; data is null rather than an empty list when the reply has
 * no data key.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson model of a paged category list reply.
 */
public class Ser_Category {

    @SerializedName("data")
    @Expose
    private List<Obj_Category> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    /**
     * Returns the parsed list itself, so changes made by callers affect this reply object.
     */
    public List<Obj_Category> getData() {
        return data;
    }

    public void setData(List<Obj_Category> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
