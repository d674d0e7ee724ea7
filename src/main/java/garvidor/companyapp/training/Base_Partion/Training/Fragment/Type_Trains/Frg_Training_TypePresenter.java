/*
 * Runs the course-list and logout requests for one course tab. Each is a Retrofit call subscribed
 * on the io scheduler, with callbacks on the main thread. List results go to
 * Frg_Training_TypeView, except a 401, which goes to UnauthorizedView.SetLogOut; logout results
 * all go to UnauthorizedView. All subscriptions share one CompositeDisposable that onDestroy
 * disposes.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of one course tab of the training page: loads the courses of a training filtered by
 * learning status, page by page, and handles logout.
 */
public class Frg_Training_TypePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Frg_Training_TypeView trainingTypeView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every in-flight call of this tab. After disposal, newly added subscriptions are
     * disposed immediately.
     */
    private CompositeDisposable disposable;

    public Frg_Training_TypePresenter(RetrofitApiInterface retrofitApiInterface, Frg_Training_TypeView trainingTypeView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.trainingTypeView = trainingTypeView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * learning_status is the tab type: 0 in progress, 1 completed, 2 all.
     */
    public void get_list_course(String api_token, String uuid, String product_uuid, int page, int learning_status, int device_os) {
        // Shown before the request. Each result path calls removeWait before branching, so the
        // indicator always clears once a reply or error arrives.
        trainingTypeView.showWait();
        // The version code is appended to every course request after the caller's page, status and
        // device os values.
        retrofitApiInterface.get_course(api_token, uuid, product_uuid, page, learning_status, device_os, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> value) {
                        trainingTypeView.removeWait();
                        // Only 200 is success. For non-2xx codes Retrofit's body() is null, so
                        // onServerFailure then receives null.
                        if (value.code() == 200) {
                            trainingTypeView.Response(value.body());
                        } else if (value.code() == 401) {
                            // A 401 bypasses the tab view and starts the session logout instead.
                            unauthorizedView.SetLogOut();
                        } else {
                            trainingTypeView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        trainingTypeView.removeWait();
                        // Transport and parsing errors pass only the exception message, which may
                        // be null.
                        trainingTypeView.onFailure(e.getMessage());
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
        // Uses the same disposable as the list call, so onDestroy cancels a pending logout too.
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
                        // Logout succeeds only on 201; 401 and all other codes go to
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

    public void onDestroy() {
        // After this, any new call shows its wait state but never delivers a result, because its
        // subscription is disposed on add.
        disposable.dispose();
    }
}
