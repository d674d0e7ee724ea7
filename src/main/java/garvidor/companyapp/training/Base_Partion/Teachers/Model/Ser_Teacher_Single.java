/*
 * Gson maps the teacher/single JSON reply onto these fields by their serialized names; the class
 * holds no logic beyond getters and setters. Any key missing from the reply leaves its field null,
 * so callers must allow for a null detail, meta or list.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;

/**
 * Gson model of the teacher/single reply: the teacher's detail, a page of his products and his
 * social links as key/value pairs.
 */
public class Ser_Teacher_Single {

    @SerializedName("detail")
    @Expose
    private Obj_Teacher detail;

    /**
     * The page of products. It may be an empty list, or null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    /**
     * Links keep the reply's order. Nothing here removes duplicate keys, so two entries for the
     * same network can both appear.
     */
    @SerializedName("social_media")
    @Expose
    private List<Obj_SocialMedia> social_media;

    public Obj_Teacher getDetail() {
        return detail;
    }

    public void setDetail(Obj_Teacher detail) {
        this.detail = detail;
    }

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public List<Obj_SocialMedia> getSocial_media() {
        return social_media;
    }

    public void setSocial_media(List<Obj_SocialMedia> social_media) {
        this.social_media = social_media;
    }

    /**
     * One social link: key names the network (site, instagram, facebook, telegram, twitter) and
     * value is the address.
     */
    public static class Obj_SocialMedia {

        /**
         * Both strings come straight from the reply and may be null; nothing here checks the key
         * against the known networks.
         */
        @SerializedName("key")
        @Expose
        private String key;

        @SerializedName("value")
        @Expose
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
