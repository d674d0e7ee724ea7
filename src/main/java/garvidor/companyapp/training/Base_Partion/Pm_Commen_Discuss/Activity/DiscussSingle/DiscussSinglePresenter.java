/*
 * Every public method follows one pattern: show a wait indicator, start one Retrofit call with the
 * given token, ids and device_os plus BuildConfig.VERSION_CODE, and handle the single response on
 * the Android main thread. There the indicator is hidden first, then the result is routed by HTTP
 * status to a success callback, to unauthorizedView or to a server-failure callback. Transport
 * errors go to a failure callback with the exception message. Each subscription's Disposable is
 * added to one shared CompositeDisposable. Vote and dislike hit the same endpoint and differ only
 * in which indicator and callbacks of DiscussSingleView they drive.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of a single question: loads it with its answers (v2 messageTitle/single), sends the
 * like and dislike votes, and logs out on 401.
 */
public class DiscussSinglePresenter {
    /**
     * Source of the Observables; each method makes exactly one call on it.
     */
    private RetrofitApiInterface retrofitApiInterface;
    private DiscussSingleView discussSingleView;
    private UnauthorizedView unauthorizedView;
    /**
     * Receives the Disposable of every request this presenter starts, from onSubscribe.
     */
    private CompositeDisposable disposable;

    public DiscussSinglePresenter(RetrofitApiInterface retrofitApiInterface, DiscussSingleView discussSingleView,
                                  UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.discussSingleView = discussSingleView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * page is forwarded as given. showWait runs before the request, so removeWait must follow on
     * each path, which onNext and onError both do.
     */
    public void GetSingleData(String api_token, String uuid, String messageTitle_uuid, int page, int device_os) {
        discussSingleView.showWait();
        // subscribeOn acts on the upstream wherever it is placed, so the request runs on io
        // although observeOn is written first. Callbacks land on the main thread, where view calls
        // are allowed.
        retrofitApiInterface.getSingledisscuss(api_token, uuid, messageTitle_uuid, page, device_os, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Detail> response) {
                        // Because the indicator is hidden before the status check, it is hidden on
                        // 200, 401 and every other code alike.
                        discussSingleView.removeWait();
                        if (response.code() == 200) {
                            discussSingleView.Response(response.body());
                        } else if (response.code() == 401) {
                            // On 401 no discussSingleView result callback runs; only
                            // unauthorizedView reacts.
                            unauthorizedView.SetLogOut();
                        } else {
                            // Any code other than 200 and 401 ends here. For codes outside
                            // 200–299, Retrofit's body() is null, so the view receives null in
                            // that case.
                            discussSingleView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussSingleView.removeWait();
                        // Network and conversion failures arrive here; getMessage() may be null.
                        discussSingleView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * value_type, value_uuid and value are sent unchanged; results go to the like indicator and
     * like callbacks.
     */
    public void submit_vote(String api_token, String uuid, int value_type, String value_uuid, int value, int device_os) {
        discussSingleView.showWaitLike();
        retrofitApiInterface.submit_vote(api_token, uuid, value_type, value_uuid, value, device_os, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        discussSingleView.removeWaitLike();
                        if (response.code() == 200) {
                            // Only an exact 200 counts as success; a 201 would go to
                            // onServerFailureLike.
                            discussSingleView.submit_vote(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discussSingleView.onServerFailureLike(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussSingleView.removeWaitLike();
                        discussSingleView.onFailureLike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the very same submit_vote request, so which vote it records depends only on the value
     * passed. The _dislike indicator and callbacks keep the two buttons' states apart.
     */
    public void submit_dislike(String api_token, String uuid, int value_type, String value_uuid, int value, int device_os) {
        discussSingleView.showWait_dislike();
        retrofitApiInterface.submit_vote(api_token, uuid, value_type, value_uuid, value, device_os, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        discussSingleView.removeWait_dislike();
                        if (response.code() == 200) {
                            discussSingleView.submit_dislike(response.body());
                        } else if (response.code() == 401) {
                            // A 401 here, too, only calls SetLogOut.
                            unauthorizedView.SetLogOut();
                        } else {
                            discussSingleView.onServerFailure_dislike(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussSingleView.removeWait_dislike();
                        discussSingleView.onFailure_dislike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the logout request and reports to unauthorizedView's _logout callbacks rather than to
     * discussSingleView.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os, BuildConfig.VERSION_CODE)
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
                        // Success for logout is 201, not 200 as in the other calls.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // A 401 is handled like any other failure code; SetLogOut is not
                            // called.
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
}
