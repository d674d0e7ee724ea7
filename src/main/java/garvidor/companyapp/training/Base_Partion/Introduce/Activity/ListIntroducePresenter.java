/*
 * Runs the two server calls behind the list screen, fetching the list and logging out, as RxJava
 * streams from the injected Retrofit interface. Each request is subscribed on the IO scheduler and
 * delivered on the Android main thread, so the view callbacks can touch views directly. HTTP
 * status codes are mapped to view callbacks. Every subscription is kept in one
 * CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ListIntroducePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private ListIntroduceView actFavoriteView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects the Disposable of each request. Once disposed, it also disposes anything added
     * later, so the presenter cannot make new calls after onDestroy.
     */
    private CompositeDisposable disposable;

    public ListIntroducePresenter(RetrofitApiInterface retrofitApiInterface, ListIntroduceView actFavoriteView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.actFavoriteView = actFavoriteView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Shows the loader first, then sends the request with the app's version code. Each outcome
     * calls removeWait before its result callback.
     */
    public void Get_Introduce_list(String token, String user_id, String product_uuid, int role_id) {

        actFavoriteView.showWait();
        retrofitApiInterface.list_introduce(token, user_id, product_uuid, role_id, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Introduce_List>>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                actFavoriteView.removeWait();
                actFavoriteView.onFailure(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Introduce_List> response) {

                // Every HTTP status, errors included, arrives in onNext because the stream emits
                // Retrofit's Response wrapper, so the code is checked here. For error statuses
                // body() is null, so onServerFailure may receive null.
                actFavoriteView.removeWait();

                if (response.code() == 200) {
                    actFavoriteView.Get_Introduce_list(response.body());
                } else if (response.code() == 401) {
                    // A 401 ends the session through the UnauthorizedView instead of showing an
                    // error.
                    unauthorizedView.SetLogOut();
                } else {
                    actFavoriteView.onServerFailure(response.body());
                }

            }
        });
    }

    /**
     * Success here is 201, not 200; a 401 ends the session like any other failure.
     */
    public void Logout(String user_uuid, String api_token, String device_id, String mac_ads, int role_id) {

        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_uuid, api_token, device_id, mac_ads, role_id, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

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
        });
    }

    /**
     * Cancels any in-flight request, so no callback reaches the view afterwards.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
