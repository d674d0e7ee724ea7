/*
 * Gson model for one page of history rows. data holds the entries and meta holds the paging
 * numbers. data is null if the reply has no data key.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of wallet history or payment rows, with the paging meta.
 */
public class Ser_History_Wallet {

    @SerializedName("data")
    @Expose
    private List<Obj_History_Wallet> data;

    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<Obj_History_Wallet> getData() {
        return data;
    }

    public void setData(List<Obj_History_Wallet> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Paging information: perPage is the full size of a page.
     */
    public static class Meta {
        /**
         * Meta has getters only. Gson sets its private fields by reflection when parsing.
         */
        @SerializedName("current_page")
        @Expose
        private int currentPage;
        @SerializedName("per_page")
        @Expose
        private int perPage;
        @SerializedName("total")
        @Expose
        private int total;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPerPage() {
            return perPage;
        }

        public int getTotal() {
            return total;
        }
    }

}
