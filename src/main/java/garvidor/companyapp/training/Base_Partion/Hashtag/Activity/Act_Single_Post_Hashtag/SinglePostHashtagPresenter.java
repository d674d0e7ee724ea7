/*
 * Runs the single post screen's two network calls on the io scheduler and reports their outcome on
 * the Android main thread. get_post reports to SinglePostHashtagView, except that a 401 hands
 * control to UnauthorizedView.SetLogOut. Logout reports to UnauthorizedView. Every subscription is
 * added to one CompositeDisposable, which onDestroy disposes to cancel whatever is still running.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads one channel post (channel/post-single) and handles logout.
 */
public class SinglePostHashtagPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private SinglePostHashtagView postView;
    private UnauthorizedView unauthorizedView;
    /**
     * Owns every subscription this presenter makes. After dispose, anything added is disposed at
     * once, so requests started after onDestroy are cancelled as soon as they subscribe.
     */
    private CompositeDisposable disposable;

    public SinglePostHashtagPresenter(RetrofitApiInterface retrofitApiInterface, SinglePostHashtagView postView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.postView = postView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void get_post(String api_token, String uuid, String messageTitle_uuid, int device_os) {
        // The wait indicator goes up before subscribing. Each outcome in onNext and onError takes
        // it down first.
        postView.showWait();
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // results where views may be touched. The order of the two calls does not change that.
        retrofitApiInterface.get_single_post_channel(api_token, uuid, messageTitle_uuid, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_Post_Channel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Single_Post_Channel> response) {
                        postView.removeWait();
                        // Only exactly 200 counts as success, so a 201 or 204 falls through to
                        // onServerFailure. Retrofit returns a null body for non-2xx codes, so a
                        // 500, for example, reaches onServerFailure with null.
                        if (response.code() == 200) {
                            postView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            postView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        postView.removeWait();
                        postView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        // Logout uses the unauthorized view's own wait callbacks, not the post view's.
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
                        // Logout succeeds only on 201. A 401 and every other code take the same
                        // server-failure path.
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
     * Call this from the owner's onDestroy.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
