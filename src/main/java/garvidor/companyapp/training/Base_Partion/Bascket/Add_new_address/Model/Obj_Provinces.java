/*
 * Holds one entry of a province or city list as Gson fills it from the JSON keys id and name; a
 * missing id stays 0 and a missing name stays null.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A province or a city: its id and name.
 */
public class Obj_Provinces {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
