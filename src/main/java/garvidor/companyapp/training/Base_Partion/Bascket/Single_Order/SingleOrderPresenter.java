/*
 * Loads one order's details from the server and performs logout, reporting each outcome to the
 * view interfaces passed in. Each request is built by RetrofitApiInterface with the app's version
 * code appended. It is subscribed on the io scheduler and observed on the Android main thread, so
 * every callback into SingleOrderView or UnauthorizedView runs on the UI thread. Subscriptions are
 * collected in one CompositeDisposable that onDestroy disposes, which cancels pending requests
 * when the screen goes away.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class SingleOrderPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private SingleOrderView singleOrderView;
    /**
     * Shared by both requests. Once disposed, any disposable added later is disposed at once, so
     * calls made after onDestroy are cancelled as they subscribe.
     */
    private CompositeDisposable disposable;
    private Context context;
    private UnauthorizedView unauthorizedView;

    public SingleOrderPresenter(Context context,RetrofitApiInterface retrofitApiInterface, SingleOrderView singleOrderView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.singleOrderView = singleOrderView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();

    }

    /**
     * showWait is matched by removeWait in onNext or onError, whichever ends the request, unless
     * the subscription is disposed first.
     */
    public void getInfo(String clientKey, String userKey,String Orderid, int apiToken) {
        singleOrderView.showWait();
        retrofitApiInterface.get_orderSingle(clientKey,userKey,Orderid,apiToken,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Obj_OrderSingle>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Obj_OrderSingle> t) {
                singleOrderView.removeWait();
                // Only 200 counts as success; a 401 hands control to the unauthorized view to log
                // the user out, and any other status goes to onServerFailure with the response
                // body.
                if (t.code() == 200) {
                    singleOrderView.get_OrderSingle(t.body());
                } else if (t.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    singleOrderView.onServerFailure(t.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError covers failures with no HTTP response, such as no connection or a body
                // that could not be parsed; the throwable's message, which may be null, is passed
                // to onFailure.
                singleOrderView.removeWait();
                singleOrderView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mirrors getInfo but drives the logout callbacks of the unauthorized view, whose wait
     * indicator is separate from the order screen's.
     */
    public void Logout(String clientKey ,String userKey ,String version, String device_id,int apiToken) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(clientKey,userKey,version,device_id,apiToken,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> t) {
                        unauthorizedView.removeWait_logout();
                        // Any code other than 201 is reported as a server failure with the
                        // response body.
                        if (t.code() == 201) {
                            unauthorizedView.Responce_logout(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.onServerFailure_logout(t.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(t.body());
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

    /**
     * Call this when the view is destroyed so no callbacks reach a finished screen; requests
     * started after this point are cancelled immediately.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
