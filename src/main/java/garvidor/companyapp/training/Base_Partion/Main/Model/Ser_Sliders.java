/*
 * Holds the list Gson reads from the data key of a slide response; the getter hands out that same
 * list, and it stays null when the key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_Slider;

/**
 * Gson model of the firstpage/slide/* answers (slider, banner, ad, special offer).
 */
public class Ser_Sliders {

    @SerializedName("data")
    @Expose
    private List<Obj_Slider> data;

    public List<Obj_Slider> getData() {
        return data;
    }

    public void setData(List<Obj_Slider> data) {
        this.data = data;
    }
}
