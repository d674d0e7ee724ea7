/*
 * Wraps the list of blog posts under the data key. If the reply has no data key, getData returns
 * null, not an empty list.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the firstpage/product/blog answer.
 */
public class Ser_Blogs {

    @SerializedName("data")
    @Expose
    private List<Obj_blog> data;

    public List<Obj_blog> getData() {
        return data;
    }

    public void setData(List<Obj_blog> data) {
        this.data = data;
    }
}
