package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * Gson model of the firstpage training and shop-product answers.
 */
public class Ser_Trainings {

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
