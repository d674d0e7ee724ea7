package garvidor.companyapp.training.Base_Partion.SingleProduct.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * Response of shopProduct/single.
 */
public class Ser_Single_Shop_Product_Single {
    @SerializedName("data")
    @Expose
    private Obj_Data data;

    public Obj_Data getData() {
        return data;
    }

    public void setData(Obj_Data data) {
        this.data = data;
    }
}
