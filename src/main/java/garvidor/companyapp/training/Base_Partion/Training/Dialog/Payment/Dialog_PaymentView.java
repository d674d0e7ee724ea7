/*
 * Receives the results of three separate requests. Each request has its own wait pair and its own
 * success, network failure and server failure callbacks, so progress for one never touches the
 * others. The wallet group has two success callbacks, submit_payment and show_price_wallet, which
 * both take the same payment model.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;

/**
 * Callbacks of Dialog_PaymentOnlinePresenter: the discount code (*_OkOff), the gateway payment
 * (*_payment) and the wallet purchase (*_wallet); all run on the main thread.
 */
public interface Dialog_PaymentView {
    void showWait_OkOff();

    void removeWait_OkOff();

    void submit_payment_OkOff(Ser_applyDiscountCode response);

    void onFailure_OkOff(String appErrorMessage);

    void onServerFailure_OkOff(Ser_applyDiscountCode response);

    void showWait_payment();

    void removeWait_payment();

    void submit_payment_code(Ser_Submit_Payment response);

    void onFailure_payment(String appErrorMessage);

    void onServerFailure_payment(Ser_Submit_Payment response);

    void showWait_wallet();

    void removeWait_wallet();

    void submit_payment(Ser_Submit_Payment response);

    void show_price_wallet(Ser_Submit_Payment response);

    void onFailure_wallet(String appErrorMessage);

    void onServerFailure_wallet(Ser_Submit_Payment response);
}
