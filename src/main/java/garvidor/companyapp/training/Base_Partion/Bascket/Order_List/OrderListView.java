/*
 * Main-thread callbacks from OrderListPresenter: showWait before the request, removeWait before
 * each outcome, then at most one of the other three.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Ser_AllOrderList;

/**
 * Callbacks from OrderListPresenter to the order list screen.
 */
public interface OrderListView {
    void showWait();

    void removeWait();

    void Response(Ser_AllOrderList response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_AllOrderList response);
}
