/*
 * Plain holder for one fav_file row, with a getter and a setter per column and no validation.
 * Setters accept null, and nothing here checks that time and final_time hold numbers.
 * Dialog_FavFile guarantees that by passing both through its parse() before setting them.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Model;

/**
 * One saved moment of a media file (table fav_file): where playback stood, the note the user wrote,
 * and the file, course and training it belongs to. Times are milliseconds kept as text.
 */
public class Obj_FavFile {

    /**
     * Row id. It stays 0 until set, and Dialog_FavFile does not set it before inserting.
     */
    private int id;
    /**
     * Set by the dialog from the uuid in shared preferences.
     */
    private String id_user;
    private String id_file;
    /**
     * In rows written by the dialog this holds the file's link.
     */
    private String token;
    private String name_file;
    /**
     * When saved by the dialog, the trimmed title has at least three characters, while content may
     * be empty.
     */
    private String title;
    private String content;
    /**
     * Millisecond position as digits. final_time comes from the final_time_file extra, parsed the
     * same way.
     */
    private String time;
    private String final_time;
    /**
     * Copied from the type_file extra, with 1 when the extra is absent. Any other int is stored
     * unchanged.
     */
    private int type;
    /**
     * The course and training fields come straight from intent extras and are null when an extra
     * is missing.
     */
    private String id_course;
    private String name_course;
    private String course_img;
    private String id_train;
    private String name_train;
    private String train_img;
    private String file_img;

    public int getId() {
        return id;
    }

    public String getId_user() {
        return id_user;
    }

    public String getId_file() {
        return id_file;
    }

    public String getToken() {
        return token;
    }

    public String getName_file() {
        return name_file;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getFinal_time() {
        return final_time;
    }

    public int getType() {
        return type;
    }

    public String getId_course() {
        return id_course;
    }

    public String getName_course() {
        return name_course;
    }

    public String getCourse_img() {
        return course_img;
    }

    public String getId_train() {
        return id_train;
    }

    public String getName_train() {
        return name_train;
    }

    public String getTrain_img() {
        return train_img;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setName_file(String name_file) {
        this.name_file = name_file;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setFinal_time(String final_time) {
        this.final_time = final_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }
}
