/*
 * Sends the rating request and the logout request through Retrofit with RxJava. Each call runs on
 * the io scheduler, delivers its reply on the main thread and maps the HTTP code to one callback.
 * Vote results go to Vote_productView, and 401 and logout results go to UnauthorizedView. Both
 * subscriptions are added to one CompositeDisposable, which onDestroy clears.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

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
 * Presenter of the product rating dialog: action/rate/store with the shop product uuid, plus the
 * shared logout call.
 */
public class Dialog_vote_productPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Vote_productView voteView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by both calls; once disposed, RxJava disposes anything added later at once, so
     * requests started after onDestroy never deliver.
     */
    private CompositeDisposable disposable;

    public Dialog_vote_productPresenter(RetrofitApiInterface retrofitApiInterface, Vote_productView voteView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.voteView = voteView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The story uuid is sent as null, so only shopProduct_uuid names the rated item.
     */
    public void Send_Vote(String uuid, String api_token, String shopProduct_uuid, float value) {
        // The wait indicator is shown before the request is built; every reply path below removes
        // it.
        voteView.showWait();
        // Network work runs on io and the callbacks run on the main thread; the trailing 0 and
        // VERSION_CODE are passed the same way in every call shown here.
        retrofitApiInterface.productVote(uuid, api_token, null, shopProduct_uuid, value, 0, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        voteView.removeWait();
                        // Both 200 and 201 count as success; 401 hands over to the logout flow
                        // instead of the vote callbacks.
                        if (value.code() == 200 || value.code() == 201) {
                            voteView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For a non-2xx reply Retrofit's body() is null, so onServerFailure
                            // gets null, for example on a 500.
                            voteView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport or parsing errors, where no HTTP code exists.
                        voteView.removeWait();
                        voteView.onFailure(e.getMessage());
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
        retrofitApiInterface.logout(uuid, api_token, serial, imei, status, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Only 201 counts here, so a 200 reply also goes to
                        // onServerFailure_logout.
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
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels both request types; call it once the views may no longer be touched.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
