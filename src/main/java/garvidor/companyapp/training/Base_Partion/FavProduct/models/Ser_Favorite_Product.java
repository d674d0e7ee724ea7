/*
 * Gson model for the bookmarked shop-product list. The "data" key fills the item list and "meta"
 * fills the Obj_Meta object. Either field stays null when its key is absent from the JSON.
 */
package garvidor.companyapp.training.Base_Partion.FavProduct.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Response of action/bookmark/list/shop-product.
 */
public class Ser_Favorite_Product {
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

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
}
