/*
 * Holds the option lists and message of a profile info response as Gson reads them from JSON. Each
 * field matches the snake_case key in its @SerializedName, and @Expose keeps it when Gson handles
 * only exposed fields. Getters and setters hand the lists back and forth as the same references,
 * with no copying.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Info_Profile {

    /**
     * Each list holds ObjKeyValue entries; a key missing from the JSON leaves its field null, so
     * callers must check before iterating.
     */
    @SerializedName("job_field")
    @Expose
    private List<ObjKeyValue> jobField;
    @SerializedName("field_of_study")
    @Expose
    private List<ObjKeyValue> fieldOfStudy;
    @SerializedName("level_of_education")
    @Expose
    private List<ObjKeyValue> levelOfEducation;
    @SerializedName("job_position")
    @Expose
    private List<ObjKeyValue> jobPosition;
    /**
     * Plain text sent with the same response.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public List<ObjKeyValue> getJobField() {
        return jobField;
    }

    public void setJobField(List<ObjKeyValue> jobField) {
        this.jobField = jobField;
    }

    public List<ObjKeyValue> getFieldOfStudy() {
        return fieldOfStudy;
    }

    public void setFieldOfStudy(List<ObjKeyValue> fieldOfStudy) {
        this.fieldOfStudy = fieldOfStudy;
    }

    public List<ObjKeyValue> getLevelOfEducation() {
        return levelOfEducation;
    }

    public void setLevelOfEducation(List<ObjKeyValue> levelOfEducation) {
        this.levelOfEducation = levelOfEducation;
    }

    public List<ObjKeyValue> getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(List<ObjKeyValue> jobPosition) {
        this.jobPosition = jobPosition;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
