/*
 * Holds the story entries Gson reads from the data key, in the order the response lists them; the
 * list is null when the key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the firstpage/slide/story answer.
 */
public class Ser_Stories {

    @SerializedName("data")
    @Expose
    private List<Obj_Story> data;

    public List<Obj_Story> getData() {
        return data;
    }

    public void setData(List<Obj_Story> data) {
        this.data = data;
    }
}
