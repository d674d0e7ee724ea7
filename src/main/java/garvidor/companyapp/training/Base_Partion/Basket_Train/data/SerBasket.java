/*
 * Gson reply holder shared by the basket calls; BasketTrainPayOrderPresenter hands it to the view
 * whole, and only the fields the server sent are filled.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the training-basket calls: the items still on sale, and for a created factor its order and total.
 */
public class SerBasket {

    /**
     * Defaults to false when the key is missing, so an absent flag reads as failure.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null, not an empty list, when the reply lacks basket_items, so iterate only after a null
     * check.
     */
    @SerializedName("basket_items")
    @Expose
    private List<BasketItemModel> basket_items;

    /**
     * Null in any reply that does not carry order_uuid.
     */
    @SerializedName("order_uuid")
    @Expose
    private String order_uuid;

    /**
     * Totals are strings like the BasketItemModel prices and must be parsed before any arithmetic.
     */
    @SerializedName("total_price")
    @Expose
    private String total_price;

    @SerializedName("total_ex_price")
    @Expose
    private String total_ex_price;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BasketItemModel> getBasket_items() {
        return basket_items;
    }

    public void setBasket_items(List<BasketItemModel> basket_items) {
        this.basket_items = basket_items;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_ex_price() {
        return total_ex_price;
    }

    public void setTotal_ex_price(String total_ex_price) {
        this.total_ex_price = total_ex_price;
    }
}
