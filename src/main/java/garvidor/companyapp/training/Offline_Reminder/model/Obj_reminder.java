/*
 * Plain mutable holder for one reminder row, with one getter and setter per field and no logic.
 * The setters store any value unchecked, so the ranges and strings described below hold only if
 * the code that fills the object keeps them.
 */
package garvidor.companyapp.training.Offline_Reminder.model;

/**
 * A study reminder kept in SQLite. day is the weekday spinner index (0 Saturday .. 6 Friday, 7 every
 * day), repeat is "week" or "day", time is "H:MM"; status and day_push record the last push.
 */
public class Obj_reminder {

    /**
     * The reminder's own id is an int, while the user and training ids it refers to are strings.
     */
    private int id_reminder;
    private String id_user;
    private String id_train;
    private String name_train;
    private String title;
    private String content;
    private String time;
    /**
     * Nothing here keeps day inside 0..7; code that reads it as a spinner index must check the
     * range itself.
     */
    private int day;
    private String repeat;
    /**
     * sound is stored as an int and is never read or interpreted by this class.
     */
    private int sound;
    private int status;
    /**
     * On a new object status and day_push stay 0 until their setters are called.
     */
    private int day_push;

    public int getId_reminder() {
        return id_reminder;
    }

    public String getId_user() {
        return id_user;
    }

    public String getId_train() {
        return id_train;
    }

    public String getName_train() {
        return name_train;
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

    public int getDay() {
        return day;
    }

    public String getRepeat() {
        return repeat;
    }

    public int getSound() {
        return sound;
    }

    public int getStatus() {
        return status;
    }

    public int getDay_push() {
        return day_push;
    }

    public void setId_reminder(int id_reminder) {
        this.id_reminder = id_reminder;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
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

    public void setDay(int day) {
        this.day = day;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDay_push(int day_push) {
        this.day_push = day_push;
    }
}
