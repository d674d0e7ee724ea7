/*
 * Gson fills these fields from the matching JSON keys, leaving a field null when its key is
 * absent. setSessions puts each one unchanged into a meeting row.
 */
package garvidor.companyapp.training.Base_Partion.webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One meeting of a webinar: its title and when it is held (date and time as display text).
 */
public class ObjSessions {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("time")
    @Expose
    public String time;

}
