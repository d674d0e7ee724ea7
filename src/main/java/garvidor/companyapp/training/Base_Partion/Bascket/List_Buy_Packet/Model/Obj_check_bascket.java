/*
 * Gson model for one entry of a basket check reply: a line's uuid and its status code.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Availability of one basket line; status 1 means it can still be bought.
 */
public class Obj_check_bascket {
    @SerializedName("uuid")
    @Expose
    private String uuid;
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
