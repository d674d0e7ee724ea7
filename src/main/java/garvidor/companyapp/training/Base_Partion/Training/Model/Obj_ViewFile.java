/*
 * Gson-mapped record of one file's viewing progress for one user. Every field is a String except
 * count_view, which is an int, so numeric-looking values such as the percent or the completion
 * count reach callers as text. The JSON keys come from @SerializedName, so renaming a Java field
 * leaves the wire format unchanged, but changing a key breaks both reading and sending.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the local view_file table: how much of a file the user watched or heard, kept until it is sent to the server.
 */
public class Obj_ViewFile {

    @SerializedName("id_file")
    @Expose
    private String id_file;

    @SerializedName("id_user")
    @Expose
    private String id_user;

    /**
     * Because this is a primitive int, a missing or null count_view in the JSON leaves it at 0
     * rather than null.
     */
    @SerializedName("count_view")
    @Expose
    private int count_view;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("type_file")
    @Expose
    private String type_file;

    /**
     * start_date and end_date are plain strings, and no date format is checked or enforced here.
     */
    @SerializedName("start_date")
    @Expose
    private String start_date;

    @SerializedName("end_date")
    @Expose
    private String end_date;

    /**
     * count_complete and percent_watch are stored as text, so parse them before doing any
     * arithmetic; a missing key leaves them null.
     */
    @SerializedName("count_complete")
    @Expose
    private String count_complete;

    @SerializedName("percent_watch")
    @Expose
    private String percent_watch;

    /**
     * The Java field name differs from its key array_watch_time, and it is the key that Gson reads
     * and writes.
     */
    @SerializedName("array_watch_time")
    @Expose
    private String arrayWatchTime;

    /**
     * is_send is kept as a String, not a boolean, so compare it as text with whatever values the
     * table and the server store.
     */
    @SerializedName("is_send")
    @Expose
    private String isSend;

    public String getId_file() {
        return id_file;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public int getCount_view() {
        return count_view;
    }

    public void setCount_view(int count_view) {
        this.count_view = count_view;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType_file() {
        return type_file;
    }

    public void setType_file(String type_file) {
        this.type_file = type_file;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCount_complete() {
        return count_complete;
    }

    public void setCount_complete(String count_complete) {
        this.count_complete = count_complete;
    }

    public String getPercent_watch() {
        return percent_watch;
    }

    public void setPercent_watch(String percent_watch) {
        this.percent_watch = percent_watch;
    }

    public String getArrayWatchTime() {
        return arrayWatchTime;
    }

    public void setArrayWatchTime(String arrayWatchTime) {
        this.arrayWatchTime = arrayWatchTime;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }
}
