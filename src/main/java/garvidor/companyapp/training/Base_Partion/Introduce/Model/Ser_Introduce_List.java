/*
 * Gson model of the list of users who have been given access to a product, together with the
 * access flag. The row class obj_introduce_list is what Adapter_List_Introduce binds, one name and
 * one mobile number per row.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the users given access to a product; access tells whether one more may be added.
 */
public class Ser_Introduce_List {

    @SerializedName("status")
    @Expose
    private boolean status;

    /**
     * Defaults to false when the key is missing from the reply.
     */
    @SerializedName("access")
    @Expose
    private boolean access;

    /**
     * Null when "data" is absent. Adapter_List_Introduce treats a null list as zero rows.
     */
    @SerializedName("data")
    @Expose
    private List<obj_introduce_list> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getAccess() {
        return access;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    public List<obj_introduce_list> getData() {
        return data;
    }

    public void setData(List<obj_introduce_list> data) {
        this.data = data;
    }

    /**
     * Fields that are missing stay null. The adapter blanks a null name but passes the mobile
     * number on as it is.
     */
    public static class obj_introduce_list {
        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("mobile")
        @Expose
        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
