/*
 * Wraps one page of tags under data, with its paging details under meta. Either one stays null
 * when the reply lacks that key, so check both before use.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson model of a paged tag list.
 */
public class Ser_Carets {

    @SerializedName("data")
    @Expose
    private List<Obj_Carets> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Carets> getData() {
        return data;
    }

    public void setData(List<Obj_Carets> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
