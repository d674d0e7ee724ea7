/*
 * Describes one plan period inside a subscription response, mapped by Gson from the keys in
 * @SerializedName: title, uuid, day count, and start and end times. Both times are kept as the
 * strings in the JSON, with no parsing or checks. Missing keys leave the strings null and the day
 * count 0.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_SubscriptionPlan {
    @Expose
    @SerializedName("duration_days")
    private int duration_days;
    @Expose
    @SerializedName("ends_at")
    private String ends_at;
    @Expose
    @SerializedName("starts_at")
    private String starts_at;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("uuid")
    private String uuid;

    public int getDuration_days() {
        return duration_days;
    }

    public String getEnds_at() {
        return ends_at;
    }

    public String getStarts_at() {
        return starts_at;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDuration_days(int duration_days) {
        this.duration_days = duration_days;
    }

    public void setEnds_at(String ends_at) {
        this.ends_at = ends_at;
    }

    public void setStarts_at(String starts_at) {
        this.starts_at = starts_at;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
