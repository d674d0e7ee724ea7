/*
 * Sends the create-factor and logout requests through RetrofitApiInterface. Each runs on the io
 * scheduler and delivers its result on the Android main thread, and the HTTP status of each reply
 * decides whether BasketTrainPayOrderView or UnauthorizedView hears about it. Every subscription
 * goes into one CompositeDisposable, which onDestroy disposes. After that the presenter cannot be
 * reused, because a disposed CompositeDisposable disposes anything added to it at once.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Turns the stored basket into an order (factor) on the server and handles the logout; 401 goes
 * to SetLogOut.
 */
public class BasketTrainPayOrderPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private BasketTrainPayOrderView payOrderView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by both requests; it holds every subscription so onDestroy can cancel them together.
     */
    private CompositeDisposable disposable;

    public BasketTrainPayOrderPresenter(RetrofitApiInterface retrofitApiInterface, BasketTrainPayOrderView payOrderView,
                                        UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.payOrderView = payOrderView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * product_uuids is the basket's uuid list joined into one string.
     */
    public void CreateFactor(String uuid, String token, String product_uuids, int device_os) {
        payOrderView.showWait();
        // The app's VERSION_CODE is sent with every call. subscribeOn puts the network work on the
        // io pool whatever its position in the chain, and observeOn makes every callback below run
        // on the main thread, so they may touch views.
        retrofitApiInterface.BasketTrainCreateProductFactor(uuid, token, product_uuids, device_os, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerBasket>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerBasket> response) {
                        // The wait state is cleared before branching, so it goes away on every
                        // status, a 401 included.
                        payOrderView.removeWait();
                        // Both 200 and 201 count as success; a 204 or a 400 falls through to
                        // onServerFailure.
                        if (response.code() == 200 || response.code() == 201) {
                            payOrderView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit leaves body() null for a non-2xx reply, so the view gets
                            // null here and must not dereference it.
                            payOrderView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        payOrderView.removeWait();
                        // Reached on transport or parse failures; getMessage() can be null.
                        payOrderView.onFailure(e.getMessage());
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
                        // Unlike CreateFactor, only 201 counts here, so a 200 is reported through
                        // onServerFailure_logout.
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
        // Cancels pending requests so that no callback reaches a destroyed view.
        disposable.dispose();
    }
}
