/*
 * Sends the webinar screen's network requests and reports each result to view callbacks. Each call
 * shows a wait indicator, runs on the io scheduler, delivers on the Android main thread, removes
 * the wait, and then branches on the HTTP code. Success goes to Response, 401 goes to
 * UnauthorizedView, other codes go to onServerFailure, and transport errors go to onFailure. Every
 * subscription joins one CompositeDisposable, so onDestroy cancels all requests still in flight.
 */
package garvidor.companyapp.training.Base_Partion.webinar.single;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.webinar.model.SerWebinarSingle;
import garvidor.companyapp.training.Base_Partion.webinar.model.Ser_GetLoginUrlWebinar;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class WebinarSinglePresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private TView tView;
    private ClsSharedPreference sharedPreference;
    private CompositeDisposable disposable;
    private Context contInst;
    private UnauthorizedView unauthorizedView;

    /**
     * Builds its own ClsSharedPreference and a fresh CompositeDisposable, so each presenter owns
     * its own set of subscriptions.
     */
    public WebinarSinglePresenter(RetrofitApiInterface retrofitApiInterface, TView t, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.tView = t;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * para_type and para_len are accepted but never sent; only lang, token, id and catID reach
     * webinarSingle, with the version code appended.
     */
    public void Get_List(String lang, String token, String id, int para_type, int para_len, int catID) {
        tView.showWait();
        // subscribeOn moves the request onto the io pool wherever it sits in the chain, while
        // observeOn makes every callback below run on the main thread, where the view methods are
        // called.
        retrofitApiInterface.webinarSingle(lang, token, id, catID, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<SerWebinarSingle>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<SerWebinarSingle> response) {
                // A null body, which Retrofit returns for non-2xx codes, is serialized by Gson as
                // the text "null".
                Log.e("TAG", "onNext: "+response );
                Log.e("TAG", "onNext: "+new Gson().toJson(response.body()) );
                tView.removeWait();
                // Only exactly 200 counts as success. Any other code, including 201, goes to
                // onServerFailure, and for non-2xx codes the body handed over is null.
                if (response.code() == 200) {
                    tView.Response(response.body());


                } else if (response.code() == 401) {
                    // A 401 goes only to UnauthorizedView, so tView gets no failure callback in
                    // this case.
                    unauthorizedView.SetLogOut();
                } else {
                    tView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing errors arrive here rather than in onNext, and the wait
                // indicator is cleared on this path too.
                Log.e("TAG", "onError: "+e.getMessage() );
                tView.removeWait();
                tView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Reports only to UnauthorizedView through its _logout wait and result methods, and treats 201
     * as success where the other calls expect 200.
     */
    public void Logout(String lang, String token, String deviceID, String id, int para_len) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(lang, token, deviceID, id, para_len, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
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




    /**
     * The tView parameter shadows the field, so results go to the caller's view while a 401 still
     * goes to the shared unauthorizedView. The fourth API argument is always 0.
     */
    public void getLoginUrlWebinar(String lang, String token, String id, TView tView) {
        tView.showWait();
        retrofitApiInterface.getLoginUrlWebinar(lang, token, id,0 ,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_GetLoginUrlWebinar>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_GetLoginUrlWebinar> response) {
                tView.removeWait();
                if (response.code() == 200) {
                    tView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    tView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                tView.removeWait();
                tView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Cancels every pending request and drops its callbacks. The composite stays disposed, so any
     * request made afterwards has its subscription disposed as soon as it is added.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Reports to the given view t, in the same way as getLoginUrlWebinar, and sends an empty
     * string as the fifth request argument.
     */
    public void set_favotite(String lang, String token, String id_member, int cat, int para_len, TView t) {
        t.showWait();
        retrofitApiInterface.favorite_store(lang, token, id_member, cat, "", para_len, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Favorite_Store>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Favorite_Store> response) {
                t.removeWait();
                if (response.code() == 200) {
                    t.Response(response.body());


                } else if (response.code() == 401) {

                    unauthorizedView.SetLogOut();
                } else {
                    t.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                t.removeWait();
                t.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
