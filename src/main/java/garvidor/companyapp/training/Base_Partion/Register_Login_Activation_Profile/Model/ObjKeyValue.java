/*
 * Gson model of one pair of key and display text. key is an Integer, so a reply without it leaves
 * null rather than 0, and callers must check it before unboxing.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of a profile list (job field, education ...): the key the server stores and the text shown.
 */
public class ObjKeyValue {

    @SerializedName("key")
    @Expose
    private Integer key;

    @SerializedName("value")
    @Expose
    private String value;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
