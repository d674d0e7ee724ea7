/*
 * Receives the outcome of one create-factor request: showWait before it, removeWait on every reply
 * or error, then at most one of the other three, and none of them on a 401.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order;

import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;

/**
 * Callbacks of BasketTrainPayOrderPresenter for the create-products-factor request.
 */
public interface BasketTrainPayOrderView {

    void showWait();

    void removeWait();

    void Response(SerBasket ser);

    void onFailure(String appErrorMessage);

    void onServerFailure(SerBasket body);
}
