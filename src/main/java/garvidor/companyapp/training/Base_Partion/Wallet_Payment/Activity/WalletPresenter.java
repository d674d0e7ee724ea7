/*
 * Runs the wallet screen's three network calls: charging, fetching a history page and logging out.
 * Each is an RxJava request on the io scheduler, with results delivered on the Android main
 * thread. Every request first shows a wait state on its view, then clears it in both onNext and
 * onError before routing the reply to a success, server-failure or network-failure callback. All
 * subscriptions go into one CompositeDisposable, so onDestroy() cancels whatever is still in
 * flight and no callback reaches a destroyed view.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Requests of the wallet screen: a charge through payment/prepare (the reply carries the gateway
 * url), the wallet history pages and the logout. 401 always goes to SetLogOut.
 */
public class WalletPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private WalletView walletView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by all three requests. Once it is disposed in onDestroy(), RxJava disposes any
     * subscription added later at once, so the presenter cannot be reused.
     */
    private CompositeDisposable disposable;

    public WalletPresenter(RetrofitApiInterface retrofitApiInterface, WalletView walletView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.walletView = walletView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Charge(String token, String uuid, String product_uuid, String order_uuid, int type, String price, String code, int device_os) {
        // The wait state is shown before subscribing. removeWait() runs on every reply path,
        // including 401, so the spinner is cleared whenever a response or an error arrives.
        walletView.showWait();
        retrofitApiInterface.submit_payment_online(token, uuid, product_uuid, order_uuid, type, price, code, "", device_os, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        walletView.removeWait();
                        // Success needs all three checks; for example, a 200 reply with status
                        // false falls through to onServerFailure() with its body. For non-2xx
                        // codes Retrofit leaves body() null, so onServerFailure() then receives
                        // null.
                        if (response.code() == 200 && response.body() != null && response.body().isStatus()) {
                            walletView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            walletView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        walletView.removeWait();
                        // onError covers transport failures and exceptions thrown while parsing,
                        // neither of which has an HTTP code. Only the exception message is passed
                        // on, and it may be null.
                        walletView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void GetListHistoryWallet(String token, String uuid, int page, int device_os) {
        walletView.showwaitList();
        retrofitApiInterface.history_wallet(token, uuid, page, device_os, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_History_Wallet>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_History_Wallet> response) {
                        walletView.RemoveWaitList();
                        // Unlike Charge, any 200 counts as success, so
                        // RessponseListHistoryWallet() can receive a null body.
                        if (response.code() == 200) {
                            walletView.RessponseListHistoryWallet(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For codes other than 200 and 401, the body handed over is null
                            // whenever the code is not 2xx.
                            walletView.OnServerFailureList(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        walletView.RemoveWaitList();
                        walletView.OnFailureList(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Logout success is 201, as in the other presenters.
     */
    public void Logout(String uuid, String token, String device_id, String mac, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, token, device_id, mac, device_os, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Any other code, including 200, goes to onServerFailure_logout().
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Cancels every pending request, so none of the view callbacks above fire after this call.
        disposable.dispose();
    }
}
