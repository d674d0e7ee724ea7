/*
 * Gson model for a response body with three keys: an "information" object mapped to Obj_blog, a
 * "list" array of Obj_Data and a "config" object read into the nested obj_config. Each field
 * carries @SerializedName, which ties it to its JSON key, and @Expose, which keeps it when Gson is
 * built to skip unannotated fields. The getters and setters only read and write these fields.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;

public class obj_data {

    @SerializedName("information")
    @Expose
    private Obj_blog information;

    @SerializedName("list")
    @Expose
    private List<Obj_Data> list;

    @SerializedName("config")
    @Expose
    private obj_config config;

    public obj_config getConfig() {
        return config;
    }
    public Obj_blog getInformation() {
        return information;
    }
    public List<Obj_Data> getList() {
        return list;
    }

    public void setConfig(obj_config config) {
        this.config = config;
    }
    public void setInformation(Obj_blog information) {
        this.information = information;
    }
    public void setList(List<Obj_Data> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing obj_data. It holds the
     * three integer values of the "config" object under the keys bookmark_able, comment_able and
     * discuss_able, and a key absent from the JSON leaves its field at 0.
     */
    public class obj_config{
        @SerializedName("bookmark_able")
        @Expose
        private int bookmark_able;

        @SerializedName("comment_able")
        @Expose
        private int comment_able;

        @SerializedName("discuss_able")
        @Expose
        private int discuss_able;

        public int getBookmark_able() {
            return bookmark_able;
        }
        public int getComment_able() {
            return comment_able;
        }
        public int getDiscuss_able() {
            return discuss_able;
        }
        public void setBookmark_able(int bookmark_able) {
            this.bookmark_able = bookmark_able;
        }
        public void setComment_able(int comment_able) {
            this.comment_able = comment_able;
        }
        public void setDiscuss_able(int discuss_able) {
            this.discuss_able = discuss_able;
        }
    }

}
