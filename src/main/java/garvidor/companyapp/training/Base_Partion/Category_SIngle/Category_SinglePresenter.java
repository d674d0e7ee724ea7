/*
 * Turns view requests into Retrofit calls for one category's training pages and for logout. It
 * runs each call on the io scheduler and delivers results on the main thread. Each call first
 * tells the view to wait, then maps the HTTP status to exactly one view callback. Every
 * subscription is kept in one CompositeDisposable, so onDestroy cancels all of them at once.
 */
package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of a category page: pages of product/list/training for one category, plus the shared
 * logout call.
 */
public class Category_SinglePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Category_SingleView category_singleView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every live request. After dispose, any newly added disposable is disposed at once, so
     * the presenter cannot be reused after onDestroy.
     */
    private CompositeDisposable disposable;

    public Category_SinglePresenter(RetrofitApiInterface retrofitApiInterface, Category_SingleView category_singleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.category_singleView = category_singleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(String api_token, String uuid, String category_uuid, int page, int device_os) {
        // The wait is shown before the request starts, so the view's page-dependent loader reads
        // the page the caller already set.
        category_singleView.showWait();
        // subscribeOn moves the network call to the io scheduler, and observeOn delivers onNext
        // and onError on the main thread, so the callbacks may touch views.
        // BuildConfig.VERSION_CODE is sent with every request.
        retrofitApiInterface.get_training_list(api_token, uuid, category_uuid, page, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onDestroy cancel the call before it answers.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> value) {
                        // removeWait runs for every status, before the outcome callback, so the
                        // failure callbacks can show their own panels afterwards.
                        category_singleView.removeWait();
                        if (value.code() == 200) {
                            category_singleView.Response(value.body());
                        } else if (value.code() == 401) {
                            // A 401 means the session is no longer accepted, so the unauthorized
                            // view takes over and logs out.
                            unauthorizedView.SetLogOut();
                        } else {
                            // Any other status ends here, including 2xx codes other than 200.
                            // Retrofit's body() is null for non-2xx replies, so the view usually
                            // receives null.
                            category_singleView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers network failures and body conversion errors; the message may be
                        // null.
                        category_singleView.removeWait();
                        category_singleView.onFailure(e.getMessage());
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
        // Shows the logout wait before the request starts.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, serial, imei, status, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Only 201 counts as success for this endpoint; every other code reaches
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
                        // Network failures are reported with the exception message only.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Cancels every request still running, and their callbacks are then never delivered.
        disposable.dispose();
    }
}
