/*
 * Holds the settings object and a list of Obj_Sort entries that Gson reads from the settings and
 * sorts keys. Each Obj_Sort is a name with two ints, and missing keys leave name null and both
 * ints at 0, so an entry without a status key reads as status 0.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the sort-config answer: the app settings and the order in which the home sections
 * are shown.
 */
public class Ser_SortConfigs {

    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;

    /**
     * One entry per home section, named by its key; a lower sort comes first and status 0 hides it.
     */
    @SerializedName("sorts")
    @Expose
    private List<Obj_Sort> sorts;

    public Obj_Settings getSettings() {
        return settings;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public List<Obj_Sort> getSorts() {
        return sorts;
    }

    public void setSorts(List<Obj_Sort> sorts) {
        this.sorts = sorts;
    }

    /**
     * Static nested, so Gson can build each entry without an outer Ser_SortConfigs instance.
     */
    public static class Obj_Sort {

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Nothing here orders the list by this value; sorts keeps the order of the response until
         * a caller sorts it.
         */
        @SerializedName("sort")
        @Expose
        private int sort;

        @SerializedName("status")
        @Expose
        private int status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
