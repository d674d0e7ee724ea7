package garvidor.companyapp.training.Data;

import garvidor.companyapp.training.BaseModel.Obj_File;

/**
 * The file a download service is working on: which row it is, where it is fetched from and how it
 * is shown in the progress.
 */
public class Cls_ItemMediaDownload {

    private final String id;
    private final String token;
    private final String name;
    private final String trainClass;
    private final int type;

    public Cls_ItemMediaDownload(Obj_File file) {
        this.id = file.getId();
        this.token = file.getToken();
        this.name = file.getName();
        String train = file.getName_train() == null ? "" : file.getName_train();
        String course = file.getName_course() == null ? "" : file.getName_course();
        this.trainClass = course.isEmpty() ? train : train.isEmpty() ? course : train + " - " + course;
        this.type = file.getType();
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getTrainClass() {
        return trainClass;
    }

    public int getType() {
        return type;
    }
}
