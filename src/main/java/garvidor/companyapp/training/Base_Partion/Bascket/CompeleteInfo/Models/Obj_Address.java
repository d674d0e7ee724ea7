/*
 * Holds one saved address as Gson reads it from the server reply, plus a local checked flag used
 * as the row's selection state.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved delivery address; checked is the client-side radio state.
 */
public class Obj_Address {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    /**
     * cityId and provinceId are ints, so a missing or null key leaves them at 0.
     */
    @SerializedName("city_id")
    @Expose
    private int cityId;
    @SerializedName("province_id")
    @Expose
    private int provinceId;
    private boolean checked;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
