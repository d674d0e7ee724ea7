/*
 * The page and bookmark groups each have a wait pair and success, network failure and server
 * failure callbacks. OnCreateFrags has no wait or failure callbacks and receives the whole list of
 * tab pages in one call.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks of Frg_TrainingPercentPresenter: the training page, its bookmark and the tab pages
 * built by OnCreateOrders; all run on the main thread.
 */
public interface Frg_TrainingPercentView {
    void showWait();

    void removeWait();

    void Response(Ser_Products_Single response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products_Single response);

    void showWaitFav();

    void removeWaitFav();

    void Favorite_Store(Ser_Favorite_Store response);

    void onFailureFav(String appErrorMessage);

    void onServerFailureFav(Ser_Favorite_Store response);

    void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels);
}
