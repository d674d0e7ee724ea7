/*
 * Runs the carets list and logout requests through Retrofit with RxJava and reports each result to
 * the views it was given. Each call first shows its wait state, then runs the request on the io
 * scheduler and delivers the outcome on the Android main thread, where the HTTP status picks the
 * callback. Every subscription goes into one CompositeDisposable, which onDestroy disposes all at
 * once.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class All_CaretsPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds every request subscription; after dispose, RxJava disposes any later addition at once,
     * so the presenter cannot be reused after onDestroy.
     */
    private CompositeDisposable disposable;
    private All_CaretsView all_caretsView;
    private UnauthorizedView unauthorizedView;

    public All_CaretsPresenter(RetrofitApiInterface retrofitApiInterface, All_CaretsView list_hashtagsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_caretsView = list_hashtagsView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void Get_List(String api_token, String uuid, int page, int flag) {
        // showWait runs synchronously, before the request starts, so it sees the page number the
        // activity has just set.
        all_caretsView.showWait();
        // subscribeOn moves the network call to the io pool, and observeOn returns every callback
        // to the main thread, so the views can be changed directly.
        retrofitApiInterface.get_carets_list(api_token, uuid, page, flag, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Carets>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        All_CaretsPresenter.this.disposable.add(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Carets> serList_hashtagsResponse) {
                        all_caretsView.removeWait();

                        // Only 200 counts as success, and 401 triggers logout. Any other status
                        // goes to onServerFailure with body(), which Retrofit leaves null for
                        // non-2xx responses.
                        if (serList_hashtagsResponse.code() == 200) {
                            all_caretsView.Response(serList_hashtagsResponse.body());
                        } else if (serList_hashtagsResponse.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            all_caretsView.onServerFailure(serList_hashtagsResponse.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_caretsView.removeWait();
                        // Transport errors, such as no connection or a body that cannot be parsed,
                        // arrive here instead of in onNext.
                        all_caretsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void Logout(String uuid, String api_token, String device_code, String mac_addrlan, int flag) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_code, mac_addrlan, flag, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        All_CaretsPresenter.this.disposable.add(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Status_Change> Response) {
                        unauthorizedView.removeWait_logout();
                        // Logout succeeds only on 201; 401 and every other status take the same
                        // failure path.
                        if (Response.code() == 201) {
                            unauthorizedView.Responce_logout(Response.body());
                        } else if (Response.code() == 401) {
                            unauthorizedView.onServerFailure_logout(Response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(Response.body());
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
        // Disposing cancels any request still in flight, so no callback reaches a finished
        // activity.
        disposable.dispose();
    }
}
