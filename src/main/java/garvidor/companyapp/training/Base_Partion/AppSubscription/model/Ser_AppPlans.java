/*
 * Top-level response that Gson fills with three things: the plan list from "data", the FAQ list
 * from "faq_items" and the subscription state from "subscription". The two lists have the element
 * types that AdapterAppPlan.setData and AdapterFaq.setData accept. The getters return the fields
 * as stored, so a missing key gives null rather than an empty list.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_AppPlans {
    @Expose
    @SerializedName("data")
    private List<Obj_AppPlan> data;
    @Expose
    @SerializedName("faq_items")
    private List<Obj_Faq> faq_items;
    @Expose
    @SerializedName("subscription")
    private Obj_Subscription subscription;

    public List<Obj_AppPlan> getData() {
        return data;
    }

    public List<Obj_Faq> getFaq_items() {
        return faq_items;
    }

    public Obj_Subscription getSubscription() {
        return subscription;
    }

    public void setData(List<Obj_AppPlan> data) {
        this.data = data;
    }

    public void setFaq_items(List<Obj_Faq> faq_items) {
        this.faq_items = faq_items;
    }

    public void setSubscription(Obj_Subscription subscription) {
        this.subscription = subscription;
    }
}
