/*
 * Gson model of one webinar's detail response, read field by field after parsing. Fields missing
 * from the JSON keep their starting value: remainingTime becomes 0, has_archive false, and every
 * object or list field null. Callers therefore check before unboxing an Integer field or iterating
 * a list. prices holds entries of this same type, so each entry is parsed with the full detail
 * shape.
 */
package garvidor.companyapp.training.Base_Partion.webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;

public class ObjWebinarSingle {

    /**
     * Primitive long, so an absent or null key leaves 0 rather than null, and a zero cannot be
     * told apart from a missing value.
     */
    @SerializedName("remaining_time")
    @Expose
    public long remainingTime;
    @SerializedName("has_archive")
    @Expose
    public boolean has_archive;
    @SerializedName("archive_uuid")
    @Expose
    public String archive_uuid;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("image")
    @Expose
    public String image;
    /**
     * Named _public because public is a Java keyword.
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
    @SerializedName("event_place")
    @Expose
    public Integer eventPlace;
    @SerializedName("event_place_text")
    @Expose
    public String eventPlaceText;
    @SerializedName("max_capacity")
    @Expose
    public Integer maxCapacity;
    @SerializedName("participant_count")
    @Expose
    public Integer participantCount;
    @SerializedName("price")
    @Expose
    public Integer price;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("link")
    @Expose
    public String link;
    @SerializedName("category_title")
    @Expose
    public String categoryTitle;
    @SerializedName("slider")
    @Expose
    public List<Obj_Slider> slider = null;
    @SerializedName("teachers")
    @Expose
    public List<Obj_Teacher> teachers = null;
    @SerializedName("sessions")
    @Expose
    public List<ObjSessions> sessions = null;
    /**
     * Elements use this same class, and any field a price entry lacks stays at its default.
     */
    @SerializedName("prices")
    @Expose
    public List<ObjWebinarSingle> prices = null;
    @SerializedName("user_result")
    @Expose
    public List<Obj_Data> userResult = null;
    @SerializedName("suggestion_webinar")
    @Expose
    public List<ObjWebinar> suggestionWebinar = null;

}
