/*
 * Loads one channel's page of content, logs out and submits votes through the Retrofit interface,
 * each as an RxJava request that runs on an IO thread and reports back on the main thread. Every
 * call first shows a wait state on its view, clears it on the response or error, and then routes
 * the result by HTTP status to a success, logout or failure callback. All subscriptions share one
 * CompositeDisposable, which onDestroy disposes when the owning screen goes away.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Single_ChannelPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private Single_ChannelView all_channelView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every subscription made by the three request methods so they can be cancelled
     * together.
     */
    private CompositeDisposable disposable;

    public Single_ChannelPresenter(RetrofitApiInterface retrofitApiInterface, Single_ChannelView all_channelView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_channelView = all_channelView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    public void Get_List(String access_token, String org, String uuid_channel, int page, int limit) {
        all_channelView.showWait();
        // subscribeOn puts the network call on an IO thread, and observeOn delivers results on the
        // Android main thread, so the view callbacks below can update the UI directly.
        retrofitApiInterface.get_channel_single(access_token, org, uuid_channel, page, limit, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_Channel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Single_Channel> res) {
                        // The wait indicator is cleared before branching, so it disappears
                        // whatever the status code.
                        all_channelView.removeWait();
                        // Only 200 counts as success. A 401 triggers a logout through the
                        // unauthorized view instead of an error message. Any other code passes the
                        // body to onServerFailure, and Retrofit returns a null body when the
                        // response is not successful.
                        if (res.code() == 200) {
                            all_channelView.Response(res.body());
                        } else if (res.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            all_channelView.onServerFailure(res.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_channelView.removeWait();
                        // Network and parsing failures arrive here instead of in onNext. Only the
                        // exception message is forwarded, and it may be null.
                        all_channelView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    /**
     * Reports through the unauthorized view's logout-specific wait and result callbacks rather
     * than through the channel view.
     */
    public void Logout(String access_token, String org, String code, String uuid, int save_filter) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(access_token, org, code, uuid, save_filter, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> res) {
                        unauthorizedView.removeWait_logout();
                        // Logout succeeds only on 201, unlike the 200 check used elsewhere. A 401
                        // and every other code go to the same failure callback.
                        if (res.code() == 201) {
                            unauthorizedView.Responce_logout(res.body());
                        } else if (res.code() == 401)
                            unauthorizedView.onServerFailure_logout(res.body());
                        else
                            unauthorizedView.onServerFailure_logout(res.body());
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
        // After dispose, the composite disposes anything added later, so requests made through
        // this presenter afterwards are cancelled as soon as they subscribe.
        disposable.dispose();
    }


    /**
     * Note the argument order: org comes before access_token here, the reverse of the other two
     * calls. type and x are passed unchanged to submit_vote.
     */
    public void submit_like(String org, String access_token, int uuid_activity_type, String uuid_type, int type, int x) {
        all_channelView.showWait_like_dislike();
        retrofitApiInterface.submit_vote(org, access_token, uuid_activity_type, uuid_type, type, x, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> res) {
                        all_channelView.removeWait_like_dislike();
                        // Same status routing as Get_List, but with the like and dislike
                        // callbacks.
                        if (res.code() == 200) {
                            all_channelView.submit_like_dislike(res.body());
                        } else if (res.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            all_channelView.onServerFailure_like_dislike(res.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_channelView.removeWait_like_dislike();
                        all_channelView.onFailure_like_dislike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }
}
