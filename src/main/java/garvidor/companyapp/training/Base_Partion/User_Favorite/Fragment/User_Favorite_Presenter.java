/*
 * Runs the favorites screen's two network calls, a paged favorites list and a logout, with RxJava
 * and reports each result to the views given to the constructor. Each request subscribes on the io
 * scheduler and observes on the main thread, so every view callback runs on the UI thread. Every
 * subscription is added to one CompositeDisposable, and onDestroy disposes it, cancelling requests
 * in flight; anything added afterwards is disposed at once, so a presenter cannot be reused after
 * onDestroy. The HTTP status picks the callback: for the list 200 is success and 401 starts
 * logout, for logout 201 is success.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class User_Favorite_Presenter {
    private RetrofitApiInterface retrofitApiInterface;
    private User_FavoriteView user_favoriteView;
    /**
     * Holds every open subscription so onDestroy can cancel them together.
     */
    private CompositeDisposable disposable;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private UnauthorizedView unauthorizedView;

    public User_Favorite_Presenter(RetrofitApiInterface retrofitApiInterface, User_FavoriteView user_favoriteView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.user_favoriteView = user_favoriteView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    public void Get_List(String api_token, String uuid, String describe_uuid, int page, int id) {
        // Called before the request starts, so the view sees current_paging as it was when
        // Get_List was called.
        user_favoriteView.showWait();

        // The app's version code goes with every request.
        Observable<Response<Ser_Products>> observable = retrofitApiInterface.get_favorite(api_token, uuid, describe_uuid, page, id, BuildConfig.VERSION_CODE);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        // The loader is hidden before dispatch, so the result callbacks start with
                        // the loading views already gone.
                        user_favoriteView.removeWait();
                        if (response.code() == 200) {
                            // Any 2xx status other than 200 goes to onServerFailure; for statuses
                            // outside 200-299 Retrofit's body() is null, so onServerFailure
                            // receives null then.
                            user_favoriteView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            user_favoriteView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        user_favoriteView.removeWait();
                        // Covers network and parsing failures; the message can be null.
                        user_favoriteView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String user_id, String api_token, String device_uuid, String device_mac, int id) {
        // The wait callbacks let the view show logout progress around the request.
        unauthorizedView.showWait_logout();
        Observable<Response<Ser_Status_Change>> observable = retrofitApiInterface.logout(user_id, api_token,
                device_uuid, device_mac, id, BuildConfig.VERSION_CODE);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // 401 and every other non-201 status go to the same failure callback.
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
        // Cancels list and logout requests together; a dropped request delivers no callback.
        disposable.dispose();
    }
}
