/*
 * Gson model of a single colour choice, filled from the reply's id, name and code keys. All three
 * are kept as strings.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One colour of a shop product: its id, display name and hex code.
 */
public class Obj_Color {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Stored as the raw string from the reply; nothing here parses or checks it, so users must
     * cope with null or a malformed value.
     */
    @SerializedName("code")
    @Expose
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
