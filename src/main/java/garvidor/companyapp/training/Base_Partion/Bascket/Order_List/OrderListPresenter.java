/*
 * Runs two Retrofit calls for the order list screen, each on an io thread, with results delivered
 * on the main thread. Get_List brackets its request with showWait/removeWait on OrderListView and
 * routes the HTTP status to success, logout or server failure. Logout does the same against
 * UnauthorizedView. Every subscription goes into one CompositeDisposable that onDestroy()
 * disposes, so the owner must call onDestroy() when its screen goes away.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Ser_AllOrderList;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the user's shop orders page by page (order/list) and handles logout.
 */
public class OrderListPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private OrderListView orderListView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by both requests and created once in the constructor.
     */
    private CompositeDisposable disposable;

    public OrderListPresenter(RetrofitApiInterface retrofitApiInterface, OrderListView orderListView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.orderListView = orderListView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(String api_token, String uuid, int page, int device_os) {
        orderListView.showWait();
        // subscribeOn(io) moves the call off the main thread, while observeOn(main) lets the
        // callbacks touch views; BuildConfig.VERSION_CODE is sent with every request.
        retrofitApiInterface.get_order_list(api_token, uuid, page, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllOrderList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_AllOrderList> response) {
                        // The wait is removed before dispatch for every status code, so the view
                        // never stays in the loading state after a reply.
                        orderListView.removeWait();
                        // 200 is the only success code; any other 2xx, for example 204, goes to
                        // onServerFailure.
                        if (response.code() == 200) {
                            orderListView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit's body() is null for non-2xx replies, so onServerFailure
                            // usually receives null and has to cope with it.
                            orderListView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderListView.removeWait();
                        // Network errors, timeouts and parse failures arrive here; only the
                        // message string is forwarded, and it may be null.
                        orderListView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout succeeds only on 201, so a 200 reply is handled as a failure; 401
                        // and every other code end in the same onServerFailure_logout call.
                        if (response.code() == 201) {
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

    public void onDestroy() {
        // After dispose(), any subscription later added to the same CompositeDisposable is
        // disposed at once, so Get_List or Logout called after onDestroy() delivers no callbacks.
        disposable.dispose();
    }
}
