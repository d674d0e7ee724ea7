/*
 * Describes one file record in the Gson mapping, combining the file's own data with the course,
 * training and teacher it belongs to. Fields marked @Expose are read from and written to the JSON
 * keys in their @SerializedName annotations, several of which differ from the Java names. Status
 * and statusPlay are local values without annotations. All members are plain getters and setters
 * with no validation, and absent keys leave fields at their declared defaults.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Separate from the inner Obj_Data.Obj_File, which has its own field set. Inside Obj_Data the name
 * Obj_File means that inner class, not this one.
 */
public class Obj_File {

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("user_id")
    private String user_id;
    /**
     * The id is a String while id_col is an int, so the two cannot be compared directly.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("id_col")
    private int id_col;
    /**
     * Several Java names here put the words in a different order from their keys: id_course reads
     * course_id, id_train reads training_id, name_course reads course_name, description_course
     * reads course_description, name_train reads training_name and img_train reads training_img.
     * Match server JSON by key, not by field name.
     */
    @Expose
    @SerializedName("course_id")
    private String id_course;
    @Expose
    @SerializedName("training_id")
    private String id_train;
    @Expose
    @SerializedName("link")
    private String link;
    /**
     * Defaults to -1, so an absent type key stays apart from a real type of 0.
     */
    @Expose
    @SerializedName("type")
    private int type = -1;

    @Expose
    @SerializedName("size")
    private String size;
    /**
     * Stored as an int, not a boolean; with no initializer, a missing key leaves 0.
     */
    @Expose
    @SerializedName("is_free")
    private int is_free;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Exposed both ways, so serializing this object with Gson writes the token out too.
     */
    @Expose
    @SerializedName("token")
    private String token;
    /**
     * Primitive int, so an absent key_number reads as 0 rather than null.
     */
    @Expose
    @SerializedName("key_number")
    private int keyNumber;

    @Expose
    @SerializedName("watermarkable")
    private int watermarkable;
    /**
     * Plain int that stays 0 when the file_count key is missing.
     */
    @Expose
    @SerializedName("file_count")
    private int file_count;


    @Expose
    @SerializedName("teacher_img")
    private String teacher_img;

    @Expose
    @SerializedName("cover")
    private String cover;
    /**
     * Favorite and counter are ints that default to 0 when their keys are absent.
     */
    @Expose
    @SerializedName("favorite")
    private int favorite;
    @Expose
    @SerializedName("counter")
    private int counter;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("teacher_name")
    private String teacher_name;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("course_name")
    private String name_course;
    @Expose
    @SerializedName("course_img")
    private String course_img;

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("course_description")
    private String description_course;

    @Expose
    @SerializedName("training_name")
    private String name_train;
    @Expose
    @SerializedName("training_img")
    private String img_train;
    @Expose
    @SerializedName("sort")
    private int sort;
    /**
     * The path field sits beside link and the image fields; each reads only its own key, and none
     * falls back to another.
     */
    @Expose
    @SerializedName("path")
    private String path;

    private int status = -1;

    /**
     * Also local and unannotated, but it has no initializer, so it starts at 0, unlike status,
     * which starts at -1.
     */
    private int statusPlay;

    public String getCategory() {
        return category;
    }

    public int getCounter() {
        return counter;
    }

    public String getCourse_img() {
        return course_img;
    }

    public String getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_course() {
        return description_course;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getId() {
        return id;
    }

    public int getId_col() {
        return id_col;
    }

    public String getId_course() {
        return id_course;
    }

    public String getId_train() {
        return id_train;
    }

    public String getImg() {
        return img;
    }

    public String getImg_train() {
        return img_train;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getKeyNumber() {
        return keyNumber;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getName_course() {
        return name_course;
    }

    public String getName_train() {
        return name_train;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusPlay() {
        return statusPlay;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription_course(String description_course) {
        this.description_course = description_course;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_col(int id_col) {
        this.id_col = id_col;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_train(String img_train) {
        this.img_train = img_train;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setKeyNumber(int keyNumber) {
        this.keyNumber = keyNumber;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusPlay(int statusPlay) {
        this.statusPlay = statusPlay;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Watermarkable keeps the int form of its key, so callers compare numeric values here as well.
     */
    public int getWatermarkable() {
        return watermarkable;
    }

    public void setWatermarkable(int watermarkable) {
        this.watermarkable = watermarkable;
    }

    public int getFile_count() {
        return file_count;
    }

    public void setFile_count(int file_count) {
        this.file_count = file_count;
    }

    // used by community

    /**
     * Uuid of an uploaded message file; an edited answer sends it back to keep its file.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;

    /**
     * Returns null when the JSON carried no uuid, so a caller that sends it back must handle that
     * case.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
