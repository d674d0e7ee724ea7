/*
 * Gson model of a tag with its uuid and display name; each field is read from the JSON key named
 * in its annotation.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tag (hashtag) of a training or of the tag lists.
 */
public class Obj_Carets {

    /**
     * A key missing from the reply leaves the field null.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("name")
    @Expose
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
