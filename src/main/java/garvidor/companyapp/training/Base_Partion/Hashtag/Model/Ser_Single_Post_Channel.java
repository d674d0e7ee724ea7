/*
 * Gson model of a single channel post reply, which holds the post under the "data" key.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;

/**
 * Response of channel/post-single.
 */
public class Ser_Single_Post_Channel {
    /**
     * Null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private Obj_Message data;

    public Obj_Message getData() {
        return data;
    }

    public void setData(Obj_Message data) {
        this.data = data;
    }
}
