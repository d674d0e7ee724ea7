/*
 * Runs the rating dialog's two network calls on RxJava. Each request is subscribed on the io
 * scheduler, its result is delivered on the Android main thread, and its Disposable goes into one
 * CompositeDisposable that onDestroy disposes. Send_Vote and Logout each call the view's wait
 * method first and its remove-wait method before any outcome. They then route the answer by HTTP
 * status code to VoteView or UnauthorizedView.
 */
package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends a story rating (v1/action/rate/store with story_uuid) and reports to the dialog on the
 * main thread.
 */
public class Dialog_VotePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private VoteView voteView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by both calls. Once disposed, a CompositeDisposable disposes anything added later at
     * once, so the presenter cannot make requests after onDestroy.
     */
    private CompositeDisposable disposable;

    public Dialog_VotePresenter(RetrofitApiInterface retrofitApiInterface, VoteView voteView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.voteView = voteView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Send_Vote(String uuid, String api_token, String story_uuid, float value) {
        voteView.showWait();
        // Besides the ids, the null and 0 arguments and the build's version code are fixed values,
        // and value is the raw star rating.
        retrofitApiInterface.productVote(uuid, api_token, story_uuid, null, value, 0, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        voteView.removeWait();
                        // Routes by code: 200 goes to Response, 401 goes to SetLogOut, and
                        // anything else, such as 500, goes to onServerFailure. For a non-2xx
                        // answer Retrofit's body() is null, so that argument is null.
                        if (response.code() == 200) {
                            voteView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            voteView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        voteView.removeWait();
                        voteView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String uuid, String api_token, String device_id, String mac, int id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac, id, BuildConfig.VERSION_CODE)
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
                        // Here success is 201, not 200. Every other code, 401 included, ends in
                        // onServerFailure_logout.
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
     * Cancels any request still running, so no callback reaches the finished activity.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
