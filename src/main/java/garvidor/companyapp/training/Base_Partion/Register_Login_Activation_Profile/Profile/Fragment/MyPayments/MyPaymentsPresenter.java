/*
 * Turns two Retrofit calls into MyPaymentsView and UnauthorizedView callbacks. Each request shows
 * its wait state, runs on the io scheduler and is delivered on the main thread. The wait state is
 * cleared before the outcome is reported. Every subscription joins one CompositeDisposable, so
 * onDestroy cancels both kinds of request at once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the user's payments a page at a time and handles the logout; 401 goes to SetLogOut.
 */
public class MyPaymentsPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private MyPaymentsView myPaymentsView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public MyPaymentsPresenter(RetrofitApiInterface retrofitApiInterface, MyPaymentsView myPaymentsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myPaymentsView = myPaymentsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * page is sent as given, starting at 1; BuildConfig.VERSION_CODE is added to every request.
     */
    public void GetList(String token, String uuid, int page, int device_os) {
        myPaymentsView.showWait();
        // observeOn affects only the steps after it, while subscribeOn applies wherever it is
        // placed. So the request runs on io and the callbacks below run on the main thread.
        retrofitApiInterface.getmyPayments(token, uuid, page, device_os, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_History_Wallet>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_History_Wallet> response) {
                        myPaymentsView.removeWait();
                        // Only 200 counts as success. For any non-2xx status Retrofit leaves
                        // body() null and keeps the payload in errorBody(), so onServerFailure
                        // usually receives null.
                        if (response.code() == 200) {
                            myPaymentsView.Response(response.body());
                        } else if (response.code() == 401) {
                            // A 401 reply skips onServerFailure and goes to SetLogOut; removeWait
                            // has already run.
                            unauthorizedView.SetLogOut();
                        } else {
                            myPaymentsView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        myPaymentsView.removeWait();
                        myPaymentsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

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
                        // The logout counts as done only on 201. A 200 reply, for example, goes to
                        // onServerFailure_logout, which in Frg_MyPayments ends in the same
                        // backToSplash anyway.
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
        // After dispose, the composite at once disposes any subscription added later. So a GetList
        // or Logout called after onDestroy shows its wait state but never reports an outcome.
        disposable.dispose();
    }
}
