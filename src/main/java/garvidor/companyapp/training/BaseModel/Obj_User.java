/*
 * Maps a user's profile JSON to fields. Several Java names differ from their keys: name comes from
 * "firstName", family from "lastName", avatar from "image" and tel from "mobile". Besides profile
 * data it carries api_token, uuid, wallet and reagentCode, all as strings. Every member is a plain
 * getter or setter that stores or returns the field unchanged, so no value such as a date, code or
 * phone number is validated or formatted here.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_User {

    @SerializedName ("firstName")
    @Expose
    private String name;

    @SerializedName ("lastName")
    @Expose
    private String family;

    @SerializedName ("image")
    @Expose
    private String avatar;

    /**
     * This is the only int field, so it stays 0 when the key is missing, whereas every String
     * field here stays null.
     */
    @SerializedName ("gender")
    @Expose
    private int gender;

    @SerializedName ("national_code")
    @Expose
    private String national_code;

    /**
     * Province and city ids are kept as strings, so comparing them with numeric ids needs an
     * explicit parse.
     */
    @SerializedName ("province_id")
    @Expose
    private String province_id;

    @SerializedName ("city_id")
    @Expose
    private String city_id;

    @SerializedName ("level_of_education")
    @Expose
    private String level_of_education;

    @SerializedName ("field_of_study")
    @Expose
    private String field_of_study;

    @SerializedName ("job_position")
    @Expose
    private String job_position;

    @SerializedName ("job_field")
    @Expose
    private String job_field;

    @SerializedName ("card_number")
    @Expose
    private String card_number;

    /**
     * Stored exactly as the response's text; no date type or format is applied.
     */
    @SerializedName ("date_of_birth")
    @Expose
    private String date_of_birth;

    @SerializedName ("mobile")
    @Expose
    private String tel;

    @SerializedName ("email")
    @Expose
    private String email;

    @SerializedName ("instagram")
    @Expose
    private String instagram;

    /**
     * Stored as a plain field with a public getter and setter. If this object is turned back into
     * JSON, the token is written out along with the other annotated fields.
     */
    @SerializedName ("api_token")
    @Expose
    private String apiToken;

    @SerializedName ("uuid")
    @Expose
    private String uuid;


    /**
     * Held as a String rather than a number, so any arithmetic on it requires the caller to parse
     * it first.
     */
    @SerializedName ("wallet")
    @Expose
    private String wallet;

    @SerializedName ("reagentCode")
    @Expose
    private String reagentCode;



    public String getApiToken() {
        return apiToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getEmail() {
        return email;
    }

    public String getFamily() {
        return family;
    }

    public String getField_of_study() {
        return field_of_study;
    }

    public int getGender() {
        return gender;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getJob_field() {
        return job_field;
    }

    public String getJob_position() {
        return job_position;
    }

    public String getLevel_of_education() {
        return level_of_education;
    }

    public String getName() {
        return name;
    }

    public String getNational_code() {
        return national_code;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getTel() {
        return tel;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWallet() {
        return wallet;
    }

    public String getReagentCode() {
        return reagentCode;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setField_of_study(String field_of_study) {
        this.field_of_study = field_of_study;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setJob_field(String job_field) {
        this.job_field = job_field;
    }

    public void setJob_position(String job_position) {
        this.job_position = job_position;
    }

    public void setLevel_of_education(String level_of_education) {
        this.level_of_education = level_of_education;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNational_code(String national_code) {
        this.national_code = national_code;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public void setReagentCode(String reagentCode) {
        this.reagentCode = reagentCode;
    }
}
