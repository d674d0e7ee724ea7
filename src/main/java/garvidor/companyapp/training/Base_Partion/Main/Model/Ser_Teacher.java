/*
 * Holds one page of teachers read by Gson: data holds the Obj_Teacher entries and meta the page
 * info from the meta key. Missing keys leave either field null, so callers check both before use.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson model of a paged teacher list.
 */
public class Ser_Teacher {

    @SerializedName("data")
    @Expose
    private List<Obj_Teacher> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Teacher> getData() {
        return data;
    }

    public void setData(List<Obj_Teacher> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
