/*
 * Top-level Gson wrapper of the product reply; all product content lives under one key.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * Gson model of the shopProduct/single reply: the product with its slider, attributes, colours and suggestions.
 */
public class Ser_Single_Shop_Product_Single {

    /**
     * Null when the reply lacks the data key, so callers check before reading it.
     */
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
