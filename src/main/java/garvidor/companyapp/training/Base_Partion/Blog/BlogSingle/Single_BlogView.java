/*
 * Two independent callback sets, so the post load and a bookmark toggle can each show and clear
 * their own wait and report failures without touching the other's state.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks from Single_blogPresenter to the single post screen: the post itself and the bookmark
 * toggle, each with its own wait and failure states.
 */
public interface Single_BlogView {

    void showWait();

    void removeWait();

    void Response(Ser_Single_blog body);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Single_blog body);

    /**
     * The Fav methods belong only to the bookmark request.
     */
    void showWaitFav();

    void removeWaitFav();

    void Favorite_Store(Ser_Favorite_Store body);

    void onFailureFav(String appErrorMessage);

    void onServerFailureFav(Ser_Favorite_Store body);
}
