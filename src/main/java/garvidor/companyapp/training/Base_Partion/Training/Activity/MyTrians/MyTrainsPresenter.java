/*
 * Loads the user's trainings one page at a time and performs logout. Both are Retrofit calls
 * subscribed on the io scheduler, with results delivered on the Android main thread. List outcomes
 * go to MyTrainsView, but a 401 on the list call hands control to UnauthorizedView.SetLogOut
 * instead. Logout outcomes go only to UnauthorizedView. Every subscription is added to one
 * CompositeDisposable, and onDestroy disposes it, after which no callback reaches either view.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the user's trainings: pages of product/user-product, plus the shared logout call.
 */
public class MyTrainsPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private MyTrainsView myTrainsView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects every in-flight call; once disposed, it also disposes anything added later, so a
     * call started after onDestroy is cancelled the moment it subscribes.
     */
    private CompositeDisposable disposable;

    public MyTrainsPresenter(RetrofitApiInterface retrofitApiInterface, MyTrainsView myTrainsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myTrainsView = myTrainsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(String api_token, String uuid, int page, int device_os) {
        // Shown before the request starts. Every result path below calls removeWait first, so the
        // indicator clears on success, server error, 401 and network error alike.
        myTrainsView.showWait();
        // The app's version code is sent with every list request, next to the page and device os
        // value given by the caller.
        retrofitApiInterface.get_mytraining_list(api_token, uuid, page, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> value) {
                        myTrainsView.removeWait();
                        // Only 200 counts as success. Retrofit's body() is null for non-2xx codes,
                        // so onServerFailure receives null in that case and must not assume a
                        // model.
                        if (value.code() == 200) {
                            myTrainsView.Response(value.body());
                        } else if (value.code() == 401) {
                            // A 401 never reaches the list view; the session view decides what
                            // logging out involves.
                            unauthorizedView.SetLogOut();
                        } else {
                            myTrainsView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        myTrainsView.removeWait();
                        // Network and parsing errors arrive here instead of onNext, and only the
                        // exception's message is passed on, which may be null.
                        myTrainsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Success is 201 for logout; a 401 ends the session like any other failure.
     */
    public void Logout(String uuid, String api_token, String serial, String imei, int status) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, serial, imei, status, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Logout succeeds only on 201. Both 401 and every other code go to
                        // onServerFailure_logout with a body that is null for non-2xx codes.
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
                        // A transport failure during logout still ends in the session view, with
                        // only the message passed on.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // A Get_List or Logout called after this shows its wait state and then never delivers a
        // result, because the new subscription is disposed as it is added.
        disposable.dispose();
    }
}
