/*
 * Holds one page of free files, as Obj_File_Free entries under data, and the paging info under
 * meta. Gson writes the fields directly by their serialized names rather than through the setters,
 * and absent keys leave them null.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_File_Free;
import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson model of the product/list/free-file answer, one page of free files.
 */
public class Ser_Trainings_Free {

    @SerializedName("data")
    @Expose
    private List<Obj_File_Free> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_File_Free> getData() {
        return data;
    }

    public void setData(List<Obj_File_Free> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
