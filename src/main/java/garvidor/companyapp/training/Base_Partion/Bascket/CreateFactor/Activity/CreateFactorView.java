/*
 * Declares the callbacks that the invoice presenter delivers to its screen. Each request (loading
 * the invoice, checking the order, applying a code, paying and paying from the wallet) has its own
 * wait pair, result method and failure methods, so progress for one does not change the others.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;

/**
 * Callbacks from CreateFactorPresenter to the invoice screen: the invoice, the order check, the
 * discount code and the two ways to pay.
 */
public interface CreateFactorView {
    void showWait();

    void removeWait();

    void Get_Responce(Ser_Create_factor result);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Create_factor result);

    void showWaitCheckOrder();

    void removeWaitCheckOrder();

    /**
     * The order check reuses the basket list's Ser_Check_BascketList model.
     */
    void Check_Order(Ser_Check_BascketList data);

    void onFailureCheckOrder(String appErrorMessage);

    void onServerFailureCheckOrder(Ser_Check_BascketList data);

    void showWaitcode();

    void removeWaitcode();

    void Get_Responcecode(Ser_Status_Change result);

    void onFailurecode(String appErrorMessage);

    void onServerFailurecode(Ser_Status_Change result);

    void showWaitCheckPay();

    void removeWaitCheckPay();

    /**
     * Go_Payment and Go_Payment_code both receive a Ser_Submit_Payment, and share the same wait
     * pair and onServerFailurePayment.
     */
    void Go_Payment(Ser_Submit_Payment result);

    void Go_Payment_code(Ser_Submit_Payment result);

    void onServerFailurePayment(Ser_Submit_Payment result);

    void showWaitWallet();

    void removeWaitWallet();

    /**
     * The wallet flow has its own network-failure callback, while the two payment results above do
     * not.
     */
    void Go_Wllet_Buy(Ser_Submit_Payment result);

    void onFailureWallet(String appErrorMessage);

    void onServerFailureWllet(Ser_Submit_Payment result);
}
