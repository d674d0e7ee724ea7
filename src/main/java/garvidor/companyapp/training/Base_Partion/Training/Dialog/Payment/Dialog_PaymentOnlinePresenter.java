/*
 * Sends payment, wallet-payment, discount-code and logout requests through RetrofitApiInterface
 * and reports each outcome to a view callback on the main thread. Every request first shows a wait
 * indicator, then removes it on either a response or an error before dispatching by HTTP status. A
 * 401 on the payment and discount calls triggers unauthorizedView.SetLogOut, and any unlisted code
 * goes to a server-failure callback. All subscriptions share one CompositeDisposable that
 * onDestroy disposes. Requests started after onDestroy are disposed as soon as they subscribe, so
 * their wait indicators are never removed.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_PaymentOnlinePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Dialog_PaymentView dialog_paymentView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by every request, so disposing it cancels all in-flight calls at once.
     */
    private CompositeDisposable disposable;


    public Dialog_PaymentOnlinePresenter(RetrofitApiInterface retrofitApiInterface, Dialog_PaymentView dialog_paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_paymentView = dialog_paymentView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    /**
     * source picks the endpoint. "webinar" uses submitPaymentWebinar, which also takes price,
     * email and mobile, and any other value uses submit_payment_online. A null source throws
     * NullPointerException after showWait_payment has already run.
     */
    public void submit_payment_online(String source, String token, String user_id, String course_id, String Id_discout, int order_id_online, String code_discout, String price, String email, String mobile, String name, int off_code, int id_factor) {
        dialog_paymentView.showWait_payment();
        // Built for the non-webinar path. On the webinar path it is created but never subscribed.
        Observable<Response<Ser_Submit_Payment>> walletSrhuctureObservable = retrofitApiInterface.submit_payment_online(token, user_id, course_id, Id_discout, order_id_online, code_discout, name, "", id_factor, BuildConfig.VERSION_CODE);

        Observable<Response<Ser_Submit_Payment>> Observable = null;
        if (source.equals("webinar"))

            Observable = retrofitApiInterface.submitPaymentWebinar(token, user_id, course_id, Id_discout, order_id_online, code_discout, price, email, mobile, name, "", id_factor, BuildConfig.VERSION_CODE);
        else
            Observable = walletSrhuctureObservable;
        // subscribeOn runs the request on the IO scheduler regardless of its place in the chain.
        // observeOn delivers the callbacks below on the main thread, where the view may be
        // touched.
        Observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> value) {
                        dialog_paymentView.removeWait_payment();
                        // 201 is a separate success case: its body goes to submit_payment_code
                        // instead of submit_payment.
                        if (value.code() == 200) {
                            dialog_paymentView.submit_payment(value.body());
                        } else if (value.code() == 201) {
                            dialog_paymentView.submit_payment_code(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For codes outside 2xx, Retrofit's body() is null, so this callback
                            // then receives null. Only a 2xx code other than 200 or 201 passes a
                            // parsed body here.
                            dialog_paymentView.onServerFailure_payment(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_payment();
                        dialog_paymentView.onFailure_payment(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Uses the same endpoint choice as submit_payment_online. "webinar" calls
     * submit_payment_walletWebinar with courseId and the user's contact fields, and other sources
     * call submit_payment_wallet with course_id.
     */
    public void submit_payment_wallet(String source, String token, String user_id, String course_id, String type_factor, String courseId, String user_mobile, String user_email, String user_fullName, int f) {
        dialog_paymentView.showWait_wallet();
        Observable<Response<Ser_Submit_Payment>> walletSrhuctureObservable = retrofitApiInterface.submit_payment_wallet(token, user_id, course_id, type_factor, "", user_fullName, f, BuildConfig.VERSION_CODE);

        Observable<Response<Ser_Submit_Payment>> Observable = null;
        if (source.equals("webinar"))

            Observable = retrofitApiInterface.submit_payment_walletWebinar(token, user_id, type_factor, courseId, user_mobile, user_email, user_fullName, f, BuildConfig.VERSION_CODE);
        else
            Observable = walletSrhuctureObservable;


        Observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> value) {
                        dialog_paymentView.removeWait_wallet();
                        // 200 and 201 are handled the same way: both pass the body to
                        // show_price_wallet.
                        if (value.code() == 200) {
                            dialog_paymentView.show_price_wallet(value.body());
                        } else if (value.code() == 201) {
                            dialog_paymentView.show_price_wallet(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_wallet(value.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_wallet();
                        dialog_paymentView.onFailure_wallet(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the discount code together with the price values. Unlike the payment calls, only 200
     * counts as success, so a 201 response reaches onServerFailure_OkOff.
     */
    public void show_OkOff(String token, String user_id, String course_id, String code_discout, String price, String pricesub, String persentsub, int f) {
        dialog_paymentView.showWait_OkOff();
        retrofitApiInterface.applyDiscountCode(token, user_id, course_id, code_discout, price, pricesub, persentsub, f, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_applyDiscountCode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_applyDiscountCode> value) {
                        dialog_paymentView.removeWait_OkOff();
                        if (value.code() == 200) {
                            dialog_paymentView.submit_payment_OkOff(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_OkOff(value.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_OkOff();
                        dialog_paymentView.onFailure_OkOff(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Call this when the owning view is torn down, so no later callback reaches a destroyed view.
     * Any request started afterwards is disposed immediately.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Logout success is 201, not 200; a 401 during logout ends the session like any other failure.
     */
    public void Logout(String token, String typeToken, String deviceId, String playerId, int deviceType) {
        // Unlike the other requests, logout reports only to unauthorizedView. dialog_paymentView
        // receives nothing.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(token, typeToken, deviceId, playerId, deviceType, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        if (value.code() == 201) {
                            unauthorizedView.Responce_logout(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.onServerFailure_logout(value.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(value.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure reports only the exception message. The
                        // response-based callbacks above receive the body instead.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
