/*
 * Sends the order-completion screen's network requests and routes each result to a view callback.
 * Each public method shows a wait state, runs a Retrofit call on the io scheduler, and receives
 * results on the Android main thread. Each subscription goes into one shared CompositeDisposable,
 * and onDestroy disposes it, cancelling requests still in flight. The HTTP status code picks the
 * callback: success data, a logout through UnauthorizedView, or a server-failure callback.
 * Transport errors pass the exception message to an onFailure callback. Each request also sends
 * BuildConfig.VERSION_CODE.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

import garvidor.companyapp.training.BuildConfig;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Ser_delivery_information;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class CompeleteInfoPresenter {

    private CompeleteInfoView compeleteInfoView;
    private UnauthorizedView unauthorizedView;
    /**
     * One composite covers every request. Once it is disposed, RxJava disposes anything added
     * later right away, so requests started after onDestroy are cancelled at subscribe.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private Context context;

    public CompeleteInfoPresenter(Context context, RetrofitApiInterface retrofitApiInterface, CompeleteInfoView compeleteInfoView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.compeleteInfoView = compeleteInfoView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();
    }

    public void getInfo(String username, String token, int order_id) {
        compeleteInfoView.showWait();
        // subscribeOn puts the network call on the io scheduler wherever it appears in the chain,
        // and observeOn delivers onNext and onError on the main thread, so the view callbacks may
        // touch widgets.
        retrofitApiInterface.get_delivery_information(username, token, order_id, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_delivery_information>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_delivery_information> value) {
                // The wait state is cleared before branching, so it is cleared for every status
                // code. For codes outside 200–299, Retrofit leaves body() null, so onServerFailure
                // receives null in that case.
                compeleteInfoView.removeWait();
                if (value.code() == 200) {
                    compeleteInfoView.Get_List(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    compeleteInfoView.onServerFailure(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                compeleteInfoView.removeWait();
                // Only transport or parsing failures reach onError. Throwable.getMessage() may be
                // null, so onFailure must accept a null message.
                compeleteInfoView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Like the other requests, this subscription is added to the composite, so onDestroy
     * cancels it and its callbacks no longer reach the view.
     */
    public void final_bascket(String username, String token, String order_id, String price, int user_address_id, int dispatching) {
        compeleteInfoView.showWait();
        retrofitApiInterface.final_basket(username, token, order_id, price, user_address_id, dispatching, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                compeleteInfoView.removeWait();
                if (value.code() == 200) {
                    compeleteInfoView.Response_final(value.body());
                } else if (value.code() == 203) {
                    unauthorizedView.SetLogOut();
                } else {
                    compeleteInfoView.onServerFailure_final(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                compeleteInfoView.removeWait();
                compeleteInfoView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void delete_address(String username, String token, String order_id, int id) {
        // Deletion has its own wait, success and failure callbacks, so its loading state is shown
        // and cleared apart from the main wait used by getInfo and final_bascket.
        compeleteInfoView.showWait_delete();
        retrofitApiInterface.get_Delete_Address(username, token, order_id, id, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                compeleteInfoView.removeWait_delete();
                if (value.code() == 200) {
                    compeleteInfoView.Response_delete(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    compeleteInfoView.onServerFailure_delete(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                compeleteInfoView.removeWait_delete();
                compeleteInfoView.onFailure_delete(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Logout reports only to unauthorizedView, including its wait state. Success is status 201,
     * and a 401 and every other code both go to onServerFailure_logout.
     */
    public void Logout(String username, String token, String order_id, String price, int user_address_id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(username, token, order_id, price, user_address_id, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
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
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Call this from the owner's teardown. It cancels every subscription in the composite, and
     * because the composite stays disposed, this presenter cannot start working requests again.
     */
    public void onDestroy()
    {
        disposable.dispose();
    }
}
