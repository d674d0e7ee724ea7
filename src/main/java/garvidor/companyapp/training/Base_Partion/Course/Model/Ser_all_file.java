/*
 * Gson wrapper around the JSON data array. getData returns null when that key is absent, which
 * Act_Course_Single_New treats as a server failure.
 */
package garvidor.companyapp.training.Base_Partion.Course.Model;

import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of product/all-files: every file of a course in one list (used to queue them all for download).
 */
public class Ser_all_file {

    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }
}
