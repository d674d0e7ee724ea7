/*
 * Carries only the page size of a list reply. Gson fills perPage from the per_page key, and it
 * stays 0 when the key is absent.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging data of a list answer.
 */
public class Obj_Meta {

    @SerializedName("per_page")
    @Expose
    private int perPage;

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
