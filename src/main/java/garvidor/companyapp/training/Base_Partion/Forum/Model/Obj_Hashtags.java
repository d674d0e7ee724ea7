/*
 * Single-field Gson model.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One hashtag typed on the create-post screen.
 */
public class Obj_Hashtags {

    /**
     * The tag text travels under the JSON key number, so renaming this field leaves the wire name
     * unchanged.
     */
    @SerializedName("number")
    @Expose
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
