/*
 * Runs the invoice screen's server calls: loading the order, checking it, applying a discount
 * code, starting an online or wallet payment, and logging out. Each public method raises its own
 * wait indicator and subscribes one Retrofit observable. In onNext or onError it clears that
 * indicator before routing the result by HTTP status to a matching view callback. Every
 * subscription goes into one shared CompositeDisposable, so onDestroy must run when the screen
 * goes away to cancel requests still in flight. The calls do not depend on each other and may
 * overlap; nothing here orders them.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter for the invoice screen: each method shows a wait state, runs one API call on the io
 * scheduler, and delivers the result on the main thread to the view, with 401 routed to
 * unauthorizedView.SetLogOut() (the logout call's own 401 ends the session).
 */
public class CreateFactorPresenter {
    /**
     * Source of every request observable; each method passes BuildConfig.VERSION_CODE as the last
     * argument, so the server receives the app build number with every call.
     */
    private RetrofitApiInterface retrofitApiInterface;
    private CreateFactorView createFactorView;
    /**
     * Collects every subscription made here; once disposed in onDestroy, a CompositeDisposable
     * disposes anything added later at once, so the presenter cannot be reused after teardown.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;
    private Context context;

    /**
     * The disposable container is created here, so every method may add to it right away; the two
     * views passed in receive all callbacks on the main thread.
     */
    public CreateFactorPresenter(Context context,RetrofitApiInterface retrofitApiInterface, CreateFactorView createFactorView,
                                 UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.createFactorView = createFactorView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();
    }
    /**
     * Loads the current order for sellerId. Only status 200 counts as success here; a 201 or any
     * other non-401 status reaches onServerFailure with the body, which Retrofit leaves null for
     * non-2xx responses.
     */
    public void getInfo(String Authorization,String appName, String appSecret, int sellerId) {
        createFactorView.showWait();
        // observeOn moves the callbacks onto the main thread so the view can be touched;
        // subscribeOn runs the request on the io pool wherever it sits in the chain.
        retrofitApiInterface.get_order(Authorization, appName, appSecret, sellerId,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Create_factor>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy can cancel this request if the screen
                        // closes first.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Create_factor> response) {
                        // The wait state is cleared before branching, so it is removed whatever
                        // status comes back.
                        createFactorView.removeWait();
                        if (response.code() == 200){
                            createFactorView.Get_Responce(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            createFactorView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWait();
                        createFactorView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as getInfo but with its own wait indicator and callbacks; here both 200 and 201
     * count as success and reach Check_Order.
     */
    public void check_order(String Authorization,String appName, String appSecret, int sellerId) {
        createFactorView.showWaitCheckOrder();
        retrofitApiInterface.check_order(Authorization, appName, appSecret, sellerId,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Check_BascketList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Check_BascketList> response) {
                        createFactorView.removeWaitCheckOrder();
                        if (response.code() == 201){
                            createFactorView.Check_Order(response.body());
                        } else if (response.code() == 200){
                            createFactorView.Check_Order(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            createFactorView.onServerFailureCheckOrder(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWaitCheckOrder();
                        createFactorView.onFailureCheckOrder(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the discount code entered by the user for sellerId; the arguments are forwarded in the
     * order given. Both 200 and 201 reach Get_Responcecode, 401 logs out, and any other status
     * reaches onServerFailurecode.
     */
    public void get_code(String app, String token, String lang, String code,int sellerId) {
        createFactorView.showWaitcode();
        retrofitApiInterface.discouunt(app, token, lang, code,sellerId,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        createFactorView.removeWaitcode();
                        if (response.code() == 201){
                            createFactorView.Get_Responcecode(response.body());
                        } else if (response.code() == 200){
                            createFactorView.Get_Responcecode(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            createFactorView.onServerFailurecode(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWaitcode();
                        createFactorView.onFailurecode(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts an online payment for factorID and price through the named model and port. The two
     * success codes split: 201 goes to Go_Payment_code and 200 goes to Go_Payment, so the view
     * must handle both.
     */
    public void go_payment(String Authorization, String appName, String appSecret, String factorID,
                           int price,String model,String port_name,int sellerId) {
        createFactorView.showWaitCheckPay();
        // An empty string fills the argument slot between port_name and sellerId.
        retrofitApiInterface.submit_payment_online(Authorization, appName, appSecret, factorID, price,
                model, port_name,"",sellerId,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        createFactorView.removeWaitCheckPay();
                        if (response.code() == 201){
                            createFactorView.Go_Payment_code(response.body());
                        } else if (response.code() == 200){
                            createFactorView.Go_Payment(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            createFactorView.onServerFailurePayment(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWaitCheckPay();
                        createFactorView.onFailurecode(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pays the invoice from the wallet. An empty string fills the slot after factorID, and code is
     * forwarded after it. Both 200 and 201 reach Go_Wllet_Buy.
     */
    public void submit_payment_wallet(String Authorization, String appName, String appSecret, String factorID,String code,int sellerId) {
        createFactorView.showWaitWallet();
        retrofitApiInterface.submit_payment_wallet(Authorization, appName, appSecret, factorID,"",code,
                sellerId,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        createFactorView.removeWaitWallet();
                        if (response.code() == 201){
                            createFactorView.Go_Wllet_Buy(response.body());
                        } else if (response.code() == 200){
                            createFactorView.Go_Wllet_Buy(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            createFactorView.onServerFailureWllet(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWaitWallet();
                        createFactorView.onFailureWallet(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Cancels every pending request so that no callback reaches a view that has been destroyed;
     * call it once, at screen teardown.
     */
    public void onDestroy() {
        disposable.dispose();
    }


    /**
     * Reports only through unauthorizedView, not createFactorView. Only status 201 counts as
     * success; every other status, 401 included, goes to onServerFailure_logout, so this call
     * never invokes SetLogOut itself.
     */
    public void Logout(String appName, String appSecret, String dateTime, String devId, int user_role) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(appName, appSecret, dateTime, devId, user_role,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // The logout wait indicator is cleared first, matching the other methods,
                        // so it disappears on every status.
                        unauthorizedView.removeWait_logout();
                        if (response.code() == 201){
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.onServerFailure_logout(response.body());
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

}
