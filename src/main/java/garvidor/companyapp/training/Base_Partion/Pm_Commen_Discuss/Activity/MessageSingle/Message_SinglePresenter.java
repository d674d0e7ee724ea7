/*
 * Runs the two network calls behind the single-message screen: fetching one message and logging
 * out. Each call shows a wait state, runs the request on an IO thread and delivers results on the
 * main thread. Results are routed by HTTP status to either the message view or the logout view.
 * Every subscription is added to one shared CompositeDisposable, and onDestroy disposes it so that
 * no callback reaches a view after the screen is gone.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Message_SinglePresenter {
    private RetrofitApiInterface retrofitApiInterface;

    private Message_SingleView _message_singleView;
    //this is for logout
    private UnauthorizedView unauthorizedView;

    /**
     * Once a CompositeDisposable is disposed, RxJava disposes anything added later at once, so
     * calls made after onDestroy deliver no results.
     */
    private CompositeDisposable disposable;


    public Message_SinglePresenter(RetrofitApiInterface retrofitApiInterface, Message_SingleView _message_singleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this._message_singleView = _message_singleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    public void Get_Messages_single(String Domain_Url, String user_id, String activation_code, int id_message) {
        _message_singleView.showWait();
        // subscribeOn moves the request to the IO pool wherever it appears in the chain, and
        // observeOn brings the callbacks back to the main thread for the view calls.
        retrofitApiInterface.get_MessageSingle(Domain_Url, user_id, activation_code, id_message, BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Message_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Detail> message_singleResponse) {
                        // The wait state is removed before the status check so it clears for every
                        // outcome, including a 401 that triggers logout.
                        _message_singleView.removeWait();
                        // Only exactly 200 counts as success, so another 2xx such as 204 falls to
                        // onServerFailure.
                        if (message_singleResponse.code() == 200) {
                            _message_singleView.Response(message_singleResponse.body());
                        } else if (message_singleResponse.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For error statuses Retrofit keeps the payload in errorBody(), so
                            // body() here is null unless the code is another 2xx.
                            _message_singleView.onServerFailure(message_singleResponse.body());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        _message_singleView.removeWait();
                        // onError covers failures with no HTTP response at all, such as a lost
                        // connection, and the view gets only the exception message, which may be
                        // null.
                        _message_singleView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    public void Logout(String Domain_Url, String user_id, String activation_code, String firebase_id,int code_version) {
        unauthorizedView.showWait_logout();
        // Sends both the caller's code_version and the build's VERSION_CODE.
        retrofitApiInterface.logout(Domain_Url, user_id, activation_code, firebase_id,code_version, BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> status_changeResponse) {
                        unauthorizedView.removeWait_logout();
                        // Logout success is 201, unlike the 200 the message fetch expects, and
                        // every other status goes to onServerFailure_logout.
                        if (status_changeResponse.code() == 201) {
                            unauthorizedView.Responce_logout(status_changeResponse.body());
                        } else if (status_changeResponse.code() == 401) {
                            // A 401 during logout still ends the session locally.
                            unauthorizedView.onServerFailure_logout(status_changeResponse.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(status_changeResponse.body());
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
        // Cancels pending requests; call it from the screen's teardown.
        disposable.dispose();
    }
}
