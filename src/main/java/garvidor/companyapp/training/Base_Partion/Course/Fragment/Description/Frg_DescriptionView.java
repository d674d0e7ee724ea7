/*
 * Two request flows share one pattern: a wait pair, a success callback, a failure with a message,
 * and a server failure carrying the reply itself. One flow loads the course; the other toggles its
 * bookmark through the Fav-suffixed methods.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Description;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks of Frg_DescriptionPresenter: the course itself and its bookmark.
 */
public interface Frg_DescriptionView {

    void GetCourse(Ser_Products_Single response);

    void showWait();

    void removeWait();

    void onFailure(String msg);

    void onServerFailure(Ser_Products_Single response);

    void SetFavorite(Ser_Favorite_Store response);

    void showWaitFav();

    void removeWaitFav();

    void onFailureFav(String msg);

    void onServerFailureFav(Ser_Favorite_Store response);
}
