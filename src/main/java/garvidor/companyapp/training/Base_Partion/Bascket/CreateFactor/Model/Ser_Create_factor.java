/*
 * Gson model for the reply to an order finalisation; its "data" holds the invoice as the order
 * type from the single-order models.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;

/**
 * Response of order/final: the invoice of one order.
 */
public class Ser_Create_factor {
    /**
     * Filled only from the "data" key; it stays null if the reply has none.
     */
    @SerializedName("data")
    @Expose
    private Obj_OrderSingle.Obj_Order data;

    public Obj_OrderSingle.Obj_Order getData() {
        return data;
    }

    public void setData(Obj_OrderSingle.Obj_Order data) {
        this.data = data;
    }
}
