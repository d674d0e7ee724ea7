/*
 * Holds one JSON object that Gson fills key by key: a config block, a list of Obj_Data entries, a
 * meta block, file-access info, an information block and a parent entry. Ser_Products_Single
 * carries it under its "data" key. This class in turn uses that class's nested Obj_Config and
 * Obj_Information types.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;

public class Obj_Product {


    @SerializedName ("config")
    @Expose
    private Ser_Products_Single.Obj_Config config;

    @SerializedName ("list")
    @Expose
    private List<Obj_Data> list;

    @SerializedName ("meta")
    @Expose
    private Obj_Meta meta;

    /**
     * No setter is defined for this field, so it gets its value from JSON through Gson rather than
     * through this class, and it stays null when the key is absent.
     */
    @SerializedName ("access_user_to_files")
    @Expose
    private Ser_First_Page.AccessUserToFiles access_user_to_files;


    @SerializedName ("information")
    @Expose
    private Ser_Products_Single.Obj_Information information;

    /**
     * Uses the same Obj_Data type as the list items, and is null when the response has no "parent"
     * key.
     */
    @SerializedName ("parent")
    @Expose
    private Obj_Data parent;

    public Ser_First_Page.AccessUserToFiles getAccessUserToFiles() {
        return access_user_to_files;
    }



    public Ser_Products_Single.Obj_Config getConfig() {
        return config;
    }

    public Ser_Products_Single.Obj_Information getInformation() {
        return information;
    }

    public List<Obj_Data> getList() {
        return list;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public Obj_Data getParent() {
        return parent;
    }



    public void setConfig(Ser_Products_Single.Obj_Config config) {
        this.config = config;
    }

    public void setInformation(Ser_Products_Single.Obj_Information information) {
        this.information = information;
    }

    public void setList(List<Obj_Data> list) {
        this.list = list;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public void setParent(Obj_Data parent) {
        this.parent = parent;
    }

}
