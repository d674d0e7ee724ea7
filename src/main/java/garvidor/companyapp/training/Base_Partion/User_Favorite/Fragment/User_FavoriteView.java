/*
 * Contract for one favourites tab: the wait state on and off, then a list reply, an error message
 * or a server failure reply.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import garvidor.companyapp.training.BaseModel.Ser_Products;

/**
 * Callbacks from User_Favorite_Presenter to one favourites tab.
 */
public interface User_FavoriteView {

    void showWait();

    void removeWait();

    void Response(Ser_Products ser_products);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products ser_products);
}
