/*
 * Screen callbacks driven by WalletPresenter, in two independent groups: one for the charge
 * request and one for the history list. Each group has its own wait, success, server-failure and
 * network-failure methods, so a charge and a list load can show separate progress.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

/**
 * Callbacks of WalletPresenter: the charge request (gateway url) and the history pages.
 */
public interface WalletView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Submit_Payment response);

    void Response(Ser_Submit_Payment ser_submit_payment);

    void showwaitList();

    void RemoveWaitList();

    void RessponseListHistoryWallet(Ser_History_Wallet history_wallet);

    void OnFailureList(String appErrorMessage);

    void OnServerFailureList(Ser_History_Wallet message);
}
