/*
 * Gson model for the delivery-information reply, holding the two lists that the checkout screen
 * shows.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of order/delivery_information: the user's addresses and the delivery methods.
 */
public class Ser_delivery_information {
    /**
     * Either list is null when its key is absent; Act_CompeleteInfo.Get_List replaces null with an
     * empty list before use.
     */
    @SerializedName("addresses")
    @Expose
    private List<Obj_Address> addresses;
    @SerializedName("delivery_ways")
    @Expose
    private List<Obj_DeliveryWay> deliveryWays;

    public List<Obj_Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Obj_Address> addresses) {
        this.addresses = addresses;
    }

    public List<Obj_DeliveryWay> getDeliveryWays() {
        return deliveryWays;
    }

    public void setDeliveryWays(List<Obj_DeliveryWay> deliveryWays) {
        this.deliveryWays = deliveryWays;
    }
}
