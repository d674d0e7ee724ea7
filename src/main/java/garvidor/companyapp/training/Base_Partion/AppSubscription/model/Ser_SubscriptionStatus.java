/*
 * Response wrapper that Gson fills with a single Obj_Subscription taken from the "data" key.
 * getData returns null when that key is absent.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_SubscriptionStatus {
    @Expose
    @SerializedName("data")
    private Obj_Subscription data;

    public Obj_Subscription getData() {
        return data;
    }

    public void setData(Obj_Subscription data) {
        this.data = data;
    }
}
