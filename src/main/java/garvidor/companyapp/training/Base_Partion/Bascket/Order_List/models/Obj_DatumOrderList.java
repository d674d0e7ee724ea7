/*
 * Gson model of one order in the order list. Each field maps to the JSON key named in
 * @SerializedName, and the accessors only read and write those fields. Obj_OrderSingle.Obj_Order
 * extends it to add detail fields.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;

/**
 * An order summary; status -2 unpaid, -1 rejected, 0 in review, 1 confirmed, 2 sent.
 */
public class Obj_DatumOrderList {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("factor_number")
    @Expose
    private String factorNumber;
    /**
     * The field is a primitive, so a reply without "status" leaves 0, which cannot be told apart
     * from a real 0.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * The amount stays a string as sent, and no numeric parsing happens in this class.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * A nested object that Gson fills; it is null when the key is absent or null.
     */
    @SerializedName("address")
    @Expose
    private Obj_Address address;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFactorNumber() {
        return factorNumber;
    }

    public void setFactorNumber(String factorNumber) {
        this.factorNumber = factorNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Obj_Address getAddress() {
        return address;
    }

    public void setAddress(Obj_Address address) {
        this.address = address;
    }
}
