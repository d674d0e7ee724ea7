/*
 * Carries a user's subscription state as Gson fills it from JSON: two flags, the current and next
 * plans as Obj_SubscriptionPlan objects, an end time, a status and a remaining-day count. Nothing
 * is parsed or checked here. The end time stays text and the status is an unconstrained string, so
 * callers compare or parse them. Keys missing from the response leave the objects and strings
 * null, the count 0 and the flags false.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Subscription {
    @Expose
    @SerializedName("has_active_subscription")
    private boolean has_active_subscription;
    @Expose
    @SerializedName("is_authenticated")
    private boolean is_authenticated;
    /**
     * Has the same type as subscription_plan, so it carries the same title, uuid, day count and
     * start and end fields. It is null when the key is missing.
     */
    @Expose
    @SerializedName("next_subscription")
    private Obj_SubscriptionPlan next_subscription;
    @Expose
    @SerializedName("subscription_end_at")
    private String subscription_end_at;
    @Expose
    @SerializedName("subscription_plan")
    private Obj_SubscriptionPlan subscription_plan;
    @Expose
    @SerializedName("subscription_remaining_days")
    private int subscription_remaining_days;
    @Expose
    @SerializedName("subscription_status")
    private String subscription_status;

    public Obj_SubscriptionPlan getNext_subscription() {
        return next_subscription;
    }

    public String getSubscription_end_at() {
        return subscription_end_at;
    }

    public Obj_SubscriptionPlan getSubscription_plan() {
        return subscription_plan;
    }

    public int getSubscription_remaining_days() {
        return subscription_remaining_days;
    }

    public String getSubscription_status() {
        return subscription_status;
    }

    public boolean isHas_active_subscription() {
        return has_active_subscription;
    }

    public boolean isIs_authenticated() {
        return is_authenticated;
    }

    public void setHas_active_subscription(boolean has_active_subscription) {
        this.has_active_subscription = has_active_subscription;
    }

    public void setIs_authenticated(boolean is_authenticated) {
        this.is_authenticated = is_authenticated;
    }

    public void setNext_subscription(Obj_SubscriptionPlan next_subscription) {
        this.next_subscription = next_subscription;
    }

    public void setSubscription_end_at(String subscription_end_at) {
        this.subscription_end_at = subscription_end_at;
    }

    public void setSubscription_plan(Obj_SubscriptionPlan subscription_plan) {
        this.subscription_plan = subscription_plan;
    }

    public void setSubscription_remaining_days(int subscription_remaining_days) {
        this.subscription_remaining_days = subscription_remaining_days;
    }

    public void setSubscription_status(String subscription_status) {
        this.subscription_status = subscription_status;
    }
}
