/*
 * Three independent request flows, each with its own wait pair, success callback, message failure
 * and reply-carrying server failure. They are kept apart by suffix: a page of files (no suffix),
 * every file at once (_all_files), and the bookmark (Fav). Separate wait callbacks let each flow
 * show its own indicator without touching the others.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks of Frg_Type_FilePresenter: a page of files of one type, all files, and the bookmark.
 */
public interface Frg_Type_FileView {

    void Get_List_Files(Ser_Products_Single response);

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
}
