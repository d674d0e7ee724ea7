/*
 * Runs the channel-list and logout requests on the io scheduler and delivers their results on the
 * Android main thread to the view interfaces given to the constructor. Get_List brackets each list
 * request with showWait/removeWait and sends 200 replies to Response, 401 to SetLogOut, other
 * codes to onServerFailure and errors to onFailure. Logout sends 201 to Responce_logout and every
 * other code to onServerFailure_logout. Every subscription sits in one CompositeDisposable that
 * onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import garvidor.companyapp.training.BuildConfig;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class All_ChannelPresenter {
    /**
     * Once disposed by onDestroy, it disposes anything added later at once, so requests made after
     * that are cancelled.
     */
    private CompositeDisposable disposable;
    /**
     * Subscription of the latest list request, replaced in onSubscribe on each call.
     */
    private Disposable listRequest;
    private All_ChannelView all_channelView;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;


    public All_ChannelPresenter(RetrofitApiInterface apiInterface, All_ChannelView view, UnauthorizedView unauthorizedView1) {
        retrofitApiInterface = apiInterface;
        all_channelView = view;
        unauthorizedView = unauthorizedView1;
        disposable = new CompositeDisposable();
    }

    /**
     * paging is sent as given, while last_id is accepted and a literal 0 is sent in its place; the
     * app's version code goes along.
     */
    public void Get_List(String api_token, String visitor_uuid, String last_info, String currentCategoryUuid, int paging, int last_id) {
        all_channelView.showWait();
        // Cancels any list request still in flight, so only the latest list request delivers a result.
        if (listRequest != null) {
            disposable.remove(listRequest);
        }
        // subscribeOn moves the call to the io scheduler; observeOn puts callbacks on the main
        // thread so they can touch views.
        retrofitApiInterface.get_channel_list(
            api_token,
            visitor_uuid,
            last_info,
            currentCategoryUuid,
            paging, 0,
            BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Channel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                listRequest = d;
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Channel> response) {
                // removeWait runs first, since it hides the retry panel that the failure callbacks
                // then show.
                all_channelView.removeWait();
                if (response.code() == 200) {
                    all_channelView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // Retrofit's body() is null for codes outside 2xx, so the view usually
                    // receives null here.
                    all_channelView.onServerFailure(response.body());

                }
            }

            @Override
            public void onError(Throwable e) {
                // Same order as in onNext: the loader is removed before the retry panel is shown.
                all_channelView.removeWait();
                all_channelView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void Logout(String visitor_uuid, String api_token, String did, String dmac, int last_id) {
        unauthorizedView.showWait_logout();
        // Uses the current CompositeDisposable, so onDestroy disposes this request too.
        retrofitApiInterface.logout(
            visitor_uuid,
            api_token, did, dmac,
            last_id,
            BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Logout treats 201 as success, unlike the 200 the list request expects.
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
        // Cancels every request still in flight, list and logout alike.
        disposable.dispose();
    }
}
