/*
 * Sends the introduce check and add requests and sends each reply back to a SendPhoneView. Both
 * requests go through run, which shows the waiting indicator and does the network call on the io
 * scheduler. It then hides the indicator on the main thread and dispatches by status code: 200
 * goes to the given success callback, 401 goes to unauthorizedView.SetLogOut, and any other code
 * goes to onServerFailure. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Check;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Checks a phone number (v1/product/introduce/check) and gives it access to a product
 * (v1/product/introduce/add); a 401 from either ends the session through unauthorizedView.
 */
public class SendPhonePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private SendPhoneView sendPhoneView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public SendPhonePresenter(RetrofitApiInterface retrofitApiInterface, SendPhoneView sendPhoneView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.sendPhoneView = sendPhoneView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Check(String api_token, String uuid, String country_code, String mobile) {
        // The 0 and BuildConfig.VERSION_CODE are passed on unchanged, the same way as in Add.
        run(retrofitApiInterface.introduce_check(api_token, uuid, country_code, mobile, 0, BuildConfig.VERSION_CODE), sendPhoneView::Response_Check);
    }

    public void Add(String api_token, String uuid, String country_code, String mobile, String product_uuid) {
        run(retrofitApiInterface.introduce_add(api_token, uuid, country_code, mobile, product_uuid, 0, BuildConfig.VERSION_CODE), sendPhoneView::Response_Add);
    }

    /**
     * The onSuccess parameter is a method reference to the view, such as Response_Check, which
     * lets one observer serve both requests.
     */
    private <T> void run(Observable<Response<T>> observable, Consumer<T> onSuccess) {
        sendPhoneView.showWait();
        // subscribeOn decides where the upstream call runs no matter where it sits in the chain,
        // so the request runs on io and the callbacks arrive on the main thread.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding each subscription here lets onDestroy cancel it.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<T> response) {
                        // The indicator is hidden before any dispatch, so every outcome restores
                        // the submit button.
                        sendPhoneView.removeWait();
                        if (response.code() == 200) {
                            try {
                                // Consumer.accept declares a checked Exception, which makes the
                                // try necessary. Because of it, an exception thrown inside the
                                // view's success handler, for example a null body, also ends up in
                                // onFailure.
                                onSuccess.accept(response.body());
                            } catch (Exception e) {
                                sendPhoneView.onFailure(e.getMessage());
                            }
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // response.message() is the HTTP reason phrase, not the body.
                            sendPhoneView.onServerFailure(response.message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendPhoneView.removeWait();
                        // Reached when there is no reply at all, for example on a network or parse
                        // error.
                        sendPhoneView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // After dispose, the CompositeDisposable also disposes any subscription that is added to
        // it later.
        disposable.dispose();
    }
}
