/*
 * One config entry made of two ints filled by Gson from the JSON keys type and status; a missing
 * key leaves its field at 0.
 */
package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One remote feature switch from application/config: callers look a config up by its type and
 * treat status 1 as enabled.
 */
public class Obj_Configs {

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("status")
    @Expose
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
