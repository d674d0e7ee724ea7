/*
 * Has the same shape as the bookmarks page model: Gson fills "data" with Obj_blog items and "meta"
 * with the paging info. The accessors return the stored references as they are.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;

/**
 * Gson model of one page of the blog list: the posts and the paging meta.
 */
public class Ser_blog {

    /**
     * Null, not empty, when "data" is absent from the reply.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_blog> data;

    /**
     * Paging details for this page; null when the reply omits "meta".
     */
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_blog> getData() {
        return data;
    }

    public void setData(List<Obj_blog> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
