/*
 * Holds playback counters together with ids, names, image strings and a token for a file, a course
 * and a train, and moves them all across an Android Parcel. Some accessors are aliases:
 * getFile_course and setFile_course read and write name_course, and get_sort returns sort. The
 * write order in writeToParcel and the read order in the private constructor are the only link
 * between the two sides. Any field that is added or moved must change identically in both places.
 */
package garvidor.companyapp.training.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class Par_Music implements Parcelable {
    private int progress;
    /**
     * currentTime and totalTime are doubles, and the parcel writes them as doubles, so fractional
     * values survive the round trip unchanged.
     */
    private double currentTime;
    private double totalTime;
    private String file_id;
    private String id_current_file;
    private String file_name;
    private String file_description;
    private String file_img;
    private String course_img;
    private String name_course;
    private int sort;
    private int id_train;
    private String name_train;
    private String train_img;
    private int id_course;
    private String token_file;

    public String getCourse_img() {
        return course_img;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    /**
     * Alias of getName_course; there is no separate file_course field.
     */
    public String getFile_course() {
        return name_course;
    }

    public String getFile_description() {
        return file_description;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFile_img() {
        return file_img;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getId_course() {
        return id_course;
    }

    public String getId_current_file() {
        return id_current_file;
    }

    public int getId_train() {
        return id_train;
    }

    public String getName_course() {
        return name_course;
    }

    public String getName_train() {
        return name_train;
    }

    public int getProgress() {
        return progress;
    }

    public int getSort() {
        return sort;
    }

    public String getToken_file() {
        return token_file;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public String getTrain_img() {
        return train_img;
    }

    /**
     * Returns the same value as getSort.
     */
    public int get_sort() {
        return sort;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public void setCurrentTime(double currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Writes name_course, so it overwrites whatever setName_course stored, and the reverse is also
     * true.
     */
    public void setFile_course(String file_course) {
        this.name_course = file_course;
    }

    public void setFile_description(String file_description) {
        this.file_description = file_description;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setId_course(int id_course) {
        this.id_course = id_course;
    }

    public void setId_current_file(String id_current_file) {
        this.id_current_file = id_current_file;
    }

    public void setId_train(int id_train) {
        this.id_train = id_train;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setToken_file(String token_file) {
        this.token_file = token_file;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The write order differs from the declaration order: name_course comes before course_img,
     * then sort, id_course, name_train, train_img, id_train and token_file. The private
     * constructor mirrors this order exactly. If id_course and id_train were swapped on one side
     * only, the data would still read without error because both are ints, but the two ids would
     * silently trade places.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(progress);
        out.writeDouble(currentTime);
        out.writeDouble(totalTime);
        out.writeString(file_id);
        out.writeString(id_current_file);
        out.writeString(file_name);
        out.writeString(file_description);
        out.writeString(file_img);
        out.writeString(name_course);
        out.writeString(course_img);
        out.writeInt(sort);
        out.writeInt(id_course);
        out.writeString(name_train);
        out.writeString(train_img);
        out.writeInt(id_train);
        out.writeString(token_file);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances. newArray
     * supplies correctly typed arrays to Parcel's array readers.
     */
    public static final Parcelable.Creator<Par_Music> CREATOR
            = new Parcelable.Creator<Par_Music>() {
        public Par_Music createFromParcel(Parcel in) {
            return new Par_Music(in);
        }

        public Par_Music[] newArray(int size) {
            return new Par_Music[size];
        }
    };

    /**
     * Leaves strings null and numbers at 0. Parcel writes and reads null strings as null, so an
     * empty instance round-trips intact.
     */
    public Par_Music() {

    }
    /**
     * Each read consumes the next value in the stream, so this sequence must match writeToParcel
     * field for field.
     */
    private Par_Music(Parcel in) {
        progress = in.readInt();
        currentTime = in.readDouble();
        totalTime = in.readDouble();
        file_id = in.readString();
        id_current_file = in.readString();
        file_name = in.readString();
        file_description = in.readString();
        file_img = in.readString();
        name_course = in.readString();
        course_img = in.readString();
        sort = in.readInt();
        id_course = in.readInt();
        name_train = in.readString();
        train_img = in.readString();
        id_train = in.readInt();
        token_file = in.readString();
    }

}
