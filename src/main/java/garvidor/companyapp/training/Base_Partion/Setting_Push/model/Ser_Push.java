/*
 * Gson model of the reply that lists push settings: a success flag and the groups under data.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the push settings list: groups of switchable notification types.
 */
public class Ser_Push {

    /**
     * A missing key reads as false, the same as in the edit reply.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("data")
    @Expose
    private List<Obj_Push> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<Obj_Push> getData() {
        return data;
    }

    public void setData(List<Obj_Push> data) {
        this.data = data;
    }
}
