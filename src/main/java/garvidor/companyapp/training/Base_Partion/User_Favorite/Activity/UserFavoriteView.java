/*
 * Contract the presenter calls on the favourites screen: the wait state on and off around the
 * request, the raw tab-list reply, then the page models built from it for the pager.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;

/**
 * Callbacks from UserFavoritePresenter to the favourites screen: the tab list reply and the pages
 * built from it.
 */
public interface UserFavoriteView {

    void showWait();

    void removeWait();

    void Response(Ser_Products ser_products);

    void OnCreateFrags(List<UserFavoriteViewPagerModel> models);
}
