/*
 * Gson model in which title labels the group and data lists its values as shared Obj_Data items.
 * With Expose, these fields take part only when Gson honours that annotation.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * One attribute group of a shop product (for example size) with its selectable values.
 */
public class Obj_Attributes {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Gson leaves this null, not empty, when the key is missing, so callers check before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }
}
