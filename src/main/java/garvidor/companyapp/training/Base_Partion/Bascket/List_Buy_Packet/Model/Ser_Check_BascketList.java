/*
 * Gson wrapper for the per-line availability list that Check_Packet walks; data is null if the
 * reply has no "data" key.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of basket/check and order/check.
 */
public class Ser_Check_BascketList {
    @SerializedName("data")
    @Expose
    private List<Obj_check_bascket> data;

    public List<Obj_check_bascket> getData() {
        return data;
    }

    public void setData(List<Obj_check_bascket> data) {
        this.data = data;
    }
}
