/*
 * Callbacks for the order detail screen: the wait is shown and removed around the request, then
 * the view gets the parsed Obj_OrderSingle, a failure message or a server-failure body.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;

/**
 * Callbacks from SingleOrderPresenter to the order detail screen.
 */
public interface SingleOrderView {
    void showWait();

    void removeWait();

    void get_OrderSingle(Obj_OrderSingle body);

    void onFailure(String appErrorMessage);

    void onServerFailure(Obj_OrderSingle body);
}
