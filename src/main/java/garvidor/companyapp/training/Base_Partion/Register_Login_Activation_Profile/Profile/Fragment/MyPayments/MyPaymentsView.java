/*
 * Declares the callbacks a payment history screen implements: show and remove a wait state, the
 * Ser_History_Wallet result, a failure message, and a server failure carrying the response body.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

/**
 * Callbacks of MyPaymentsPresenter for the payment/myPayments pages.
 */
public interface MyPaymentsView {

    void showWait();

    void removeWait();

    void Response(Ser_History_Wallet ser_history_wallet);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_History_Wallet body);
}
