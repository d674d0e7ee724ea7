/*
 * Gson model of one webinar in a list response, where each SerializedName maps a JSON key onto a
 * public field. Keys missing from the JSON leave the Integer fields and teachers null, so readers
 * must check them before unboxing or iterating.
 */
package garvidor.companyapp.training.Base_Partion.webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;

public class ObjWebinar {

    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("uuid")
    @Expose
    public String uuid;
    /**
     * Named _public because public is a Java keyword; SerializedName maps it back to the JSON key.
     */
    @SerializedName("public")
    @Expose
    public Integer _public;
    @SerializedName("public_text")
    @Expose
    public String publicText;
    @SerializedName("event_status")
    @Expose
    public Integer eventStatus;
    @SerializedName("event_status_text")
    @Expose
    public String eventStatusText;
    @SerializedName("teachers")
    @Expose
    public List<Obj_Teacher> teachers = null;

}
