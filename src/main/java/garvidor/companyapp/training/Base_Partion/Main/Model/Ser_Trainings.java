/*
 * Holds one page of Obj_Data products and its Obj_Meta paging info as Gson reads them from the
 * data and meta keys. One shape serves every product section, and either field is null when its
 * key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson model of a home-page product section (trainings or shop products).
 */
public class Ser_Trainings {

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
