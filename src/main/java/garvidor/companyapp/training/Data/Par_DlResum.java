/*
 * Carries a file's id, name and trainclass string, along with three integer counters, through an
 * Android Parcel, so the whole record can go into a Bundle or Intent and be rebuilt on the other
 * side. writeToParcel and the private Parcel constructor must list the fields in the same order
 * and with the same types. CREATOR is the entry point Android uses to call that constructor.
 */
package garvidor.companyapp.training.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class Par_DlResum implements Parcelable {
    private String idfile;
    private int progress;
    /**
     * Both sizes are int, so neither can go above 2,147,483,647 in whatever unit callers use.
     */
    private int currentFileSize;
    private int totalFileSize;
    private String namefile;
    private String trainclass;

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public String getIdfile() {
        return idfile;
    }

    public String getNamefile() {
        return namefile;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public String getTrainclass() {
        return trainclass;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public void setIdfile(String idfile) {
        this.idfile = idfile;
    }

    public void setNamefile(String namefile) {
        this.namefile = namefile;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public void setTrainclass(String trainclass) {
        this.trainclass = trainclass;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(idfile);
        out.writeInt(progress);
        out.writeInt(currentFileSize);
        out.writeInt(totalFileSize);
        out.writeString(namefile);
        out.writeString(trainclass);

    }

    public static final Parcelable.Creator<Par_DlResum> CREATOR
            = new Parcelable.Creator<Par_DlResum>() {
        public Par_DlResum createFromParcel(Parcel in) {
            return new Par_DlResum(in);
        }

        public Par_DlResum[] newArray(int size) {
            return new Par_DlResum[size];
        }
    };

    /**
     * Leaves the three strings null and the counters at 0. Null strings are written and read back
     * as null, so an empty instance survives the round trip.
     */
    public Par_DlResum() {

    }
    private Par_DlResum(Parcel in) {
        idfile = in.readString();
        progress = in.readInt();
        currentFileSize = in.readInt();
        totalFileSize = in.readInt();
        namefile = in.readString();
        trainclass = in.readString();
    }
}
