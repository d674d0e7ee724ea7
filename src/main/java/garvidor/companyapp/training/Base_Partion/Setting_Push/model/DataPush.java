/*
 * Gson model for one changed push setting in the edit request, written out under the keys uuid and
 * status.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the edit request's data array: a setting uuid and its new status.
 */
public class DataPush {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    /**
     * An int, like the status of Obj_Push.obj_data, so a row's status can be copied over as is.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
