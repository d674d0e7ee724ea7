/*
 * Every request flow reports through its own wait pair, success callback, message failure and
 * reply-carrying server failure, kept apart by suffix. This lets the activity drive a separate
 * indicator for each flow: page loading, download-all, a file row's bookmark (Fav), the course
 * bookmark (Favclass) and the free-file claim.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks of Act_CourseSinglePresenter: the course page with its files, all files at once, the
 * two bookmark controls and the free-file claim.
 */
public interface Act_CourseSingleView {

    void Get_List(Ser_Products_Single response);

    void showWait();

    void removeWait();

    void onFailure(String msg);

    void onServerFailure(Ser_Products_Single response);

    void Get_List_File_all_filess(Ser_all_file response);

    void showWait_all_files();

    void removeWait_all_files();

    void onFailure_all_files(String msg);

    void onServerFailure_all_files(Ser_all_file response);

    void Favorite_Store(Ser_Favorite_Store response);

    void showWaitFav();

    void removeWaitFav();

    void onFailureFav(String msg);

    void onServerFailureFav(Ser_Favorite_Store response);

    void Favorite_Storeclass(Ser_Favorite_Store response);

    void showWaitFavclass();

    void removeWaitFavclass();

    void onFailureFavclass(String msg);

    void onServerFailureFavclass(Ser_Favorite_Store response);

    /**
     * Besides the reply, the free-file callbacks carry the row position and the TYPE_FREE_FILE
     * mode. These let the answer reach the row that asked and choose between playing online and
     * downloading. response_freeFile also gets back a string and an int to use once the claim
     * succeeds.
     */
    void response_freeFile(Ser_Favorite_Store response, String product_title, int position, Adapter_List_File_New.TYPE_FREE_FILE type, int file_id);

    void showWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE type, int position);

    void removeWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE type, int position);

    void onFailure_freeFile(String msg, Adapter_List_File_New.TYPE_FREE_FILE type, int position);

    void onServerFailure_freeFile(Ser_Favorite_Store response, Adapter_List_File_New.TYPE_FREE_FILE type, int position);
}
