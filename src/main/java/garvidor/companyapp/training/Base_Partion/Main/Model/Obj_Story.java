/*
 * Carries one story entry, filled by Gson from JSON and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle fields in the same sequence and
 * with matching types, because a Parcel has no field names. CREATOR is the entry point Android
 * uses to rebuild instances. Several fields take JSON keys that differ from their names: myvote
 * from "rate", last_hours from "created_at" and type_clickable from "action_type".
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_Data;

public class Obj_Story implements Parcelable {

    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("icon_path")
    private String icon_path;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("link_path")
    private String linkPath;
    @Expose
    @SerializedName("img_path")
    private String imgPath;
    @Expose
    @SerializedName("sort")
    private int sort;
    /**
     * Written with writeLong and read with readLong; switching either side to int would misalign
     * every value after it.
     */
    @Expose
    @SerializedName("ended_at")
    private long endedAt;
    @Expose
    @SerializedName("is_watch")
    private int is_watch;
    /**
     * Filled from the JSON key "rate".
     */
    @Expose
    @SerializedName("rate")
    private int myvote;
    @Expose
    @SerializedName("type_file")
    private int type_file;
    @Expose
    @SerializedName("time")
    private String time;
    /**
     * Holds the "created_at" value despite the field name.
     */
    @Expose
    @SerializedName("created_at")
    private String last_hours;
    @Expose
    @SerializedName("file")
    private Obj_Data.Obj_File file;
    @Expose
    @SerializedName("action_type")
    private int type_clickable;
    @Expose
    @SerializedName("id_clickable")
    private int id_clickable;
    @Expose
    @SerializedName("training_related")
    private int training_related;

    /**
     * Reads sixteen values (seven strings, eight ints and one long) in the exact order
     * writeToParcel writes them. If a new field is written right after title, it must also be read
     * right after title, or every later value shifts.
     */
    public Obj_Story(Parcel in) {
        uuid = in.readString();
        icon_path = in.readString();
        status = in.readInt();
        title = in.readString();
        linkPath = in.readString();
        imgPath = in.readString();
        sort = in.readInt();
        endedAt = in.readLong();
        is_watch = in.readInt();
        myvote = in.readInt();
        type_file = in.readInt();
        last_hours = in.readString();
        type_clickable = in.readInt();
        id_clickable = in.readInt();
        training_related = in.readInt();
        // time comes last in both methods, after training_related, even though it is declared
        // earlier.
        time = in.readString();
    }

    /**
     * The no-arg constructor lets Gson create the object; fields stay at null or 0 until Gson sets
     * them.
     */
    public Obj_Story() {

    }

    /**
     * Android finds this by the exact name CREATOR through reflection when unparcelling, so
     * renaming it or making it non-static breaks reading Obj_Story from a Bundle or Intent.
     */
    public static final Creator<Obj_Story> CREATOR = new Creator<Obj_Story>() {
        @Override
        public Obj_Story createFromParcel(Parcel in) {
            return new Obj_Story(in);
        }

        @Override
        public Obj_Story[] newArray(int size) {
            // Elements start as null; Android fills them through createFromParcel.
            return new Obj_Story[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getEndedAt() {
        return endedAt;
    }

    public void setEndedAt(long endedAt) {
        this.endedAt = endedAt;
    }


    public int getIs_watch() {
        return is_watch;
    }

    public void setIs_watch(int is_watch) {
        this.is_watch = is_watch;
    }


    public int getMyvote() {
        return myvote;
    }

    public void setMyvote(int myvote) {
        this.myvote = myvote;
    }

    public int getType_file() {
        return type_file;
    }

    public void setType_file(int type_file) {
        this.type_file = type_file;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLast_hours() {
        return last_hours;
    }

    public void setLast_hours(String last_hours) {
        this.last_hours = last_hours;
    }

    public Obj_Data.Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_Data.Obj_File file) {
        this.file = file;
    }

    public int getType_clickable() {
        return type_clickable;
    }

    public void setType_clickable(int type_clickable) {
        this.type_clickable = type_clickable;
    }

    public int getId_clickable() {
        return id_clickable;
    }

    public void setId_clickable(int id_clickable) {
        this.id_clickable = id_clickable;
    }


    public int getTraining_related() {
        return training_related;
    }

    public void setTraining_related(int training_related) {
        this.training_related = training_related;
    }

    /**
     * 0 means the parcel carries no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are not used, so every call writes the same sixteen values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(icon_path);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeString(linkPath);
        dest.writeString(imgPath);
        dest.writeInt(sort);
        dest.writeLong(endedAt);
        dest.writeInt(is_watch);
        dest.writeInt(myvote);
        dest.writeInt(type_file);
        dest.writeString(last_hours);
        dest.writeInt(type_clickable);
        dest.writeInt(id_clickable);
        dest.writeInt(training_related);
        dest.writeString(time);
    }

}
