package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One teacher as listed on the home page and in webinar details.
 */
public class Obj_Teacher {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("full_name")
    @Expose
    private String full_name;

    @SerializedName("product_count")
    @Expose
    private int product_count;

    @SerializedName("description")
    @Expose
    private String description;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFullName() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public int getProductCount() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
