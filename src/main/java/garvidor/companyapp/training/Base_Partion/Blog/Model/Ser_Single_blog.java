/*
 * Gson maps the JSON "status" flag and "data" object onto these fields, and the accessors return
 * them unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a single post reply: data holds the post (information), its list and config.
 */
public class Ser_Single_blog {

    /**
     * A missing "status" key leaves the Java default, false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    /**
     * Null when the reply carries no "data" object.
     */
    @SerializedName("data")
    @Expose
    private obj_data data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public obj_data getData() {
        return data;
    }

    public void setData(obj_data data) {
        this.data = data;
    }
}
