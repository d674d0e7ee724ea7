/*
 * Runs the three network calls of the notification settings screen: fetching the settings, saving
 * them and logging out. Each call first has the view show its waiting state, runs the request on
 * an io thread and delivers the answer on the main thread. It then hides the waiting state and
 * picks a view callback from the HTTP status code. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes to drop callbacks still pending.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Push;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class SettingPushPresenter {
    private Context contInst;
    private SettingPushView settingPushView;
    private ClsSharedPreference sharedPreference;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    /**
     * The activity passes itself for both view roles and as the Context, which builds the
     * shared-preference helper.
     */
    public SettingPushPresenter(RetrofitApiInterface retrofitApiInterface, SettingPushView settingPushView, Context contInst,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.settingPushView = settingPushView;
        this.unauthorizedView=unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_addres, int i) {
        unauthorizedView.showWait_logout();
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain;
        // observeOn moves each result to the main thread, where the view callbacks touch widgets.
        retrofitApiInterface.logout(uuid, api_token, device_id,mac_addres,i, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the request if the screen goes away first.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> ser_status_changeResponse) {

                        unauthorizedView.removeWait_logout();
                        // For logout, success is HTTP 201, unlike the 200 used by the other two
                        // calls. A 401 ends the session like any other failure.
                        if (ser_status_changeResponse.code() == 201) {
                            unauthorizedView.Responce_logout(ser_status_changeResponse.body());
                        } else if (ser_status_changeResponse.code() == 401) {
                            unauthorizedView.onServerFailure_logout(ser_status_changeResponse.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(ser_status_changeResponse.body());
                        }
                    }

                    // Network and parsing errors arrive here instead of onNext; the waiting state
                    // is cleared before the failure is reported.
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


    public void get_push_list(String api_token, String uuid, int i) {
        settingPushView.showWaitData();
        retrofitApiInterface.Send_Push(api_token, uuid,i, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Push>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Push> response) {

                        settingPushView.removeWaitData();
                        // Only 200 counts as success: a 201 or 204, for example, goes to the
                        // server-failure branch. For non-2xx codes Retrofit's body() is null, so
                        // onServerFailureData then receives null.
                        if (response.code() == 200) {
                            settingPushView.Response(response.body());
                        } else if (response.code() == 401) {
                            // An expired session leads to SetLogOut rather than a server-failure
                            // message.
                            unauthorizedView.SetLogOut();
                        } else {
                            settingPushView.onServerFailureData(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        settingPushView.removeWaitData();
                        settingPushView.onFailureData(e.getMessage());
                    }

                    // The request emits a single response, so there is nothing left to do at
                    // completion.
                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * data is the JSON array text built from the adapter's rows; the status routing matches
     * get_push_list, with Submit on 200.
     */
    public void get_push_edit(String api_token, String uuid, String data,int i) {
        settingPushView.showWaitDone();
        retrofitApiInterface.edit_Push(api_token, uuid,data,i, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Change_Push>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Change_Push> response) {

                        settingPushView.removeWaitDone();
                        if (response.code() == 200) {
                            settingPushView.Submit(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            settingPushView.onServerFailureDone(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        settingPushView.removeWaitDone();
                        settingPushView.onFailureDone(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * After dispose, the CompositeDisposable disposes anything added later at once, so calls made
     * through this presenter afterwards deliver no results.
     */
    public void onDestroy(){
        disposable.dispose();
    }
}
