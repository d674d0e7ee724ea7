/*
 * Wraps a single Obj_Message under the data key; data is null if the reply lacks that key, so
 * callers check it before reading the answers.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of messageTitle/single: one message title with its answers.
 */
public class Ser_Message_Detail {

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
