package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;

/**
 * Callbacks of Dialog_PaymentOnlinePresenter, grouped by request: discount check (OkOff), gateway
 * payment and wallet payment. Failure bodies may be null.
 */
public interface Dialog_PaymentView {

    void showWait_OkOff();

    void removeWait_OkOff();

    void submit_payment_OkOff(Ser_applyDiscountCode model);

    void onFailure_OkOff(String t);

    void onServerFailure_OkOff(Ser_applyDiscountCode response);

    void showWait_payment();

    void removeWait_payment();

    /**
     * 200: the gateway url to open.
     */
    void submit_payment(Ser_Submit_Payment model);

    /**
     * 201: the purchase was completed without the gateway.
     */
    void submit_payment_code(Ser_Submit_Payment model);

    void onFailure_payment(String t);

    void onServerFailure_payment(Ser_Submit_Payment response);

    void showWait_wallet();

    void removeWait_wallet();

    void show_price_wallet(Ser_Submit_Payment model);

    void onFailure_wallet(String t);

    void onServerFailure_wallet(Ser_Submit_Payment response);
}
