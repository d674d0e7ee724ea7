/*
 * Called by FavProductPresenter on the main thread. removeWait follows showWait once the request
 * ends, then at most one of Response, onServerFailure or onFailure is called, and none is called
 * on a 401.
 */
package garvidor.companyapp.training.Base_Partion.FavProduct;

import garvidor.companyapp.training.Base_Partion.FavProduct.models.Ser_Favorite_Product;

/**
 * Callbacks from FavProductPresenter to the favourite products screen.
 */
public interface FavProductView {
    void showWait();

    void removeWait();

    void Response(Ser_Favorite_Product response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Favorite_Product response);
}
