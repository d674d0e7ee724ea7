/*
 * Gson envelope for one webinar's detail: a status flag and one ObjWebinarSingle, each null if
 * absent.
 */
package garvidor.companyapp.training.Base_Partion.webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SerWebinarSingle {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("data")
    @Expose
    public ObjWebinarSingle data;

}
