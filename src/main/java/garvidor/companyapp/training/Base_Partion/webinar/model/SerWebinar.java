/*
 * Gson envelope for a webinar list response: a status flag, the ObjWebinar items and an Obj_Meta
 * object; absent keys leave these fields null.
 */
package garvidor.companyapp.training.Base_Partion.webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class SerWebinar {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("data")
    @Expose
    public List<ObjWebinar> data = null;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

}
