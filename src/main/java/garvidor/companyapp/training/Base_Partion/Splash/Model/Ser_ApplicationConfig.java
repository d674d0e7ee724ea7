/*
 * Holds the parsed config answer in four Gson-filled fields with plain getters and setters. A key
 * absent from the JSON leaves status at 0 and the other fields null.
 */
package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the application/config answer: status 1 lets the app start and gives the API base
 * URL and the feature configs; any other status carries the refusal message.
 */
public class Ser_ApplicationConfig {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Read only alongside status 1, per the class comment; otherwise it may be null.
     */
    @SerializedName("api_url")
    @Expose
    private String apiUrl;

    /**
     * Null when the configs key is missing, so a caller looking up a type must check for null
     * before iterating.
     */
    @SerializedName("configs")
    @Expose
    private List<Obj_Configs> configs;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public List<Obj_Configs> getConfigs() {
        return configs;
    }

    public void setConfigs(List<Obj_Configs> configs) {
        this.configs = configs;
    }
}
