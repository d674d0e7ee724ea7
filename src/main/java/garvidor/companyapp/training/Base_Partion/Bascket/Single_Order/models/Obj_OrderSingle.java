/*
 * Gson model of an order/single reply. Its data field holds one Obj_Order, which reuses every
 * order-list field by extending Obj_DatumOrderList. Obj_Order adds the buyer, the cost parts, and
 * a page of basket lines with its own paging meta.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Obj_DatumOrderList;

/**
 * Response of order/single.
 */
public class Obj_OrderSingle {
    /**
     * Null when the reply carries no "data".
     */
    @SerializedName("data")
    @Expose
    private Obj_Order data;

    public Obj_Order getData() {
        return data;
    }

    public void setData(Obj_Order data) {
        this.data = data;
    }

    /**
     * An order with its costs, buyer, address and a page of its basket lines.
     */
    public static class Obj_Order extends Obj_DatumOrderList {
        /**
         * Obj_Order has getters only. Gson fills these private fields by reflection, and with no
         * setters nothing outside the class can change them.
         */
        @SerializedName("user")
        @Expose
        private Obj_User user;
        /**
         * Cost parts are strings, like total in the parent, and no arithmetic is done on them
         * here.
         */
        @SerializedName("tax")
        @Expose
        private String tax;
        @SerializedName("discount")
        @Expose
        private String discount;
        @SerializedName("shipping_cost")
        @Expose
        private String shippingCost;
        /**
         * baskets holds one page of lines; basketsMeta describes that page and is separate from
         * any list-level meta.
         */
        @SerializedName("baskets")
        @Expose
        private List<Obj_Basket_List> baskets;
        @SerializedName("baskets_meta")
        @Expose
        private Obj_Meta basketsMeta;

        public Obj_User getUser() {
            return user;
        }

        public String getTax() {
            return tax;
        }

        public String getDiscount() {
            return discount;
        }

        public String getShippingCost() {
            return shippingCost;
        }

        public List<Obj_Basket_List> getBaskets() {
            return baskets;
        }

        public Obj_Meta getBasketsMeta() {
            return basketsMeta;
        }
    }
}
