/*
 * Runs two network calls for the channel hashtag screen through Retrofit and RxJava and reports
 * each outcome to view callbacks. Each call first shows a wait state, then subscribes on the io
 * scheduler and observes on the Android main thread, where the wait state is removed before any
 * result callback runs. SearchHashtag sends 200 to the channel view, 401 to the unauthorized
 * view's logout trigger, and other statuses or transport errors to the hashtag view. Both calls
 * add their subscriptions to one shared CompositeDisposable.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class HashtagChannelPresenter {

    /**
     * Receives the subscription from onSubscribe in both calls.
     */
    private final CompositeDisposable disposable;
    private HashtagView hashtagView;
    private HashtagView.channel ChannelView;
    private UnauthorizedView unauthorizedView;

    private RetrofitApiInterface retrofitApiInterface;

    public HashtagChannelPresenter(RetrofitApiInterface retrofitApiInterface, HashtagView hashtagView, HashtagView.channel ChannelView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.hashtagView = hashtagView;
        this.ChannelView = ChannelView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }



    /**
     * Arguments go straight to hashtagChannelForumSearch with the app version code appended; no
     * paging state is kept here, so the caller supplies page.
     */
    public void SearchHashtag(String platform, String api_token, String caret, int searchType, int page, int mode){
        hashtagView.showWait();
        // observeOn puts onNext and onError on the main thread, where view updates must happen;
        // subscribeOn runs the request on the io scheduler.
        retrofitApiInterface.hashtagChannelForumSearch(platform, api_token, caret, searchType,page, mode, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Message>>() {
            @Override
            public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(@androidx.annotation.NonNull Response<Ser_Message> response) {
                // Removed before branching, so a response with any status ends the loading state.
                hashtagView.removeWait();
                if (response.code() == 200)
                {
                    ChannelView.Response(response.body());

                }else if (response.code() == 401){

                    // HTTP 401 is handled as a rejected session: the unauthorized view starts
                    // logout and no error is shown.
                    unauthorizedView.SetLogOut();
                }else {
                    // Other statuses, for example 500, pass the HTTP reason phrase to
                    // onServerFailure.
                    hashtagView.onServerFailure(response.message());
                }
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                hashtagView.removeWait();
                // Reached when no HTTP response is produced, such as a network or parsing failure;
                // only the throwable's message is passed on.
                hashtagView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Logout treats 201, not 200, as success; any other status passes the response body
     * to the failure callback.
     */
    public void Logout(String platform, String api_token, String device_info, String kernel, int active) {
        // Logout uses its own _logout wait callbacks on the unauthorized view, separate from the
        // search's wait state.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(platform, api_token, device_info,kernel,active, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
                disposable.add(d);

            }

            @Override
            public void onNext(@androidx.annotation.NonNull Response<Ser_Status_Change> responce) {
                unauthorizedView.removeWait_logout();
                if (responce.code() == 201)
                {
                    unauthorizedView.Responce_logout(responce.body());
                } else if (responce.code() == 401) {
                    unauthorizedView.onServerFailure_logout(responce.body());
                }
                else {
                    unauthorizedView.onServerFailure_logout(responce.body());
                }
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
