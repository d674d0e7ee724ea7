/*
 * Callbacks for the basket check request: the wait is shown and removed, then the view gets the
 * SerBasket result, a failure message or the failed reply body.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;

/**
 * Callbacks of BasketTrainsListPresenter for the basket check request.
 */
public interface BasketTrainsListView {

    void showWait();

    void removeWait();

    void Response(SerBasket ser);

    void onFailure(String appErrorMessage);

    void onServerFailure(SerBasket body);
}
