/*
 * Sends three network requests through the Retrofit interface as RxJava observables: logout, a
 * paged course list and a favorite change. Each request runs on the io scheduler and its result is
 * delivered on the Android main thread. Every Observer first hides its wait indicator, then routes
 * the HTTP status to a success callback, to the session-expiry path on the UnauthorizedView, or to
 * a failure callback. Transport errors go to the onFailure variant with the exception message. All
 * subscriptions share one CompositeDisposable, so onDestroy must be called when the owning screen
 * goes away to cancel requests still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_TrainingPresenter {

    /**
     * Holds every subscription this presenter makes. Once it is disposed in onDestroy, RxJava
     * disposes anything added later right away, so the presenter cannot be reused after
     * destruction.
     */
    private CompositeDisposable disposable;
    private Context contInst;
    private RetrofitApiInterface retrofitApiInterface;
    private Frg_TrainingView courseInformationView;
    private ClsSharedPreference sharedPreference;
    private UnauthorizedView unauthorizedView;

    public Frg_TrainingPresenter(RetrofitApiInterface retrofitApiInterface, Frg_TrainingView courseInformationView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.courseInformationView = courseInformationView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * Shows the logout wait indicator before the request. Only status 201 counts as success; every
     * other status, 401 included, goes to onServerFailure_logout with the body.
     */
    public void Logout(String token, String lang, String ver, String android, int conf_id) {
        unauthorizedView.showWait_logout();
        // The app's VERSION_CODE is the last argument on every call in this class. Where
        // subscribeOn sits in the chain does not matter: the request runs on the io scheduler, and
        // observeOn moves the callbacks to the main thread.
        retrofitApiInterface.logout(token, lang, ver, android, conf_id, BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable is what lets onDestroy cancel this request.
                        getDisposable(Frg_TrainingPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> responseBody) {

                        // The indicator is removed before branching, so it disappears whatever the
                        // status.
                        getUnauthorizedView(Frg_TrainingPresenter.this).removeWait_logout();
                        if (responseBody.code() == 201) {
                            getUnauthorizedView(Frg_TrainingPresenter.this).Responce_logout(responseBody.body());
                        } else if (responseBody.code() == 401) {
                            getUnauthorizedView(Frg_TrainingPresenter.this).onServerFailure_logout(responseBody.body());
                        } else {
                            getUnauthorizedView(Frg_TrainingPresenter.this).onServerFailure_logout(responseBody.body());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        getUnauthorizedView(Frg_TrainingPresenter.this).removeWait_logout();
                        // Network and parsing failures arrive here instead of onNext, and the
                        // Throwable message may be null.
                        getUnauthorizedView(Frg_TrainingPresenter.this).onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Static accessor the anonymous observers use to reach the presenter's UnauthorizedView.
     */
    public static UnauthorizedView getUnauthorizedView(Frg_TrainingPresenter myOrderPresenter) {
        return myOrderPresenter.unauthorizedView;
    }
    /**
     * Requests one page of courses in a category. pageNumber and pageCount are passed through
     * unchanged, so the server decides the paging rules.
     */
    public void get_list_course(  String Authorization,
                                  String lang,String Vesion_Code,
                                  int pageNumber,int pageCount,int category_id
    ) {
        courseInformationView.showWait();

        retrofitApiInterface.get_course( Authorization,
                lang,Vesion_Code,
                pageNumber,pageCount,category_id,BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposable(Frg_TrainingPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> responseBody) {

                        getCourseInformationView(Frg_TrainingPresenter.this).removeWait();

                        // Unlike logout, success here is status 200. A 401 is not shown as an
                        // error but triggers SetLogOut on the UnauthorizedView. Any other status
                        // goes to onServerFailure with the body, which Retrofit leaves null for
                        // non-2xx responses.
                        if (responseBody.code() == 200) {
                            getCourseInformationView(Frg_TrainingPresenter.this).Response(responseBody.body());
                        } else if (responseBody.code() == 401) {
                            getUnauthorizedView(Frg_TrainingPresenter.this).SetLogOut();
                        } else {
                            getCourseInformationView(Frg_TrainingPresenter.this).onServerFailure(responseBody.body());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        getCourseInformationView(Frg_TrainingPresenter.this).removeWait();
                        getCourseInformationView(Frg_TrainingPresenter.this).onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a favorite change for model_id with the given status value. It uses its own indicator
     * pair, showWaitFav and removeWaitFav, so it does not clear the course-list spinner.
     */
    public void set_favotite(String Authorization, String lang, String version,
                             int model_id, int status) {
        courseInformationView.showWaitFav();

        retrofitApiInterface.favorite_store( Authorization,
                lang, version,
                model_id, "", status,BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposable(Frg_TrainingPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> responseBody) {

                        getCourseInformationView(Frg_TrainingPresenter.this).removeWaitFav();

                        // Same status routing as get_list_course: 200 goes to Favorite_Store, 401
                        // to SetLogOut, and anything else to onServerFailureFav.
                        if (responseBody.code() == 200) {
                            getCourseInformationView(Frg_TrainingPresenter.this).Favorite_Store(responseBody.body());
                        } else if (responseBody.code() == 401) {
                            getUnauthorizedView(Frg_TrainingPresenter.this).SetLogOut();
                        } else {
                            getCourseInformationView(Frg_TrainingPresenter.this).onServerFailureFav(responseBody.body());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        getCourseInformationView(Frg_TrainingPresenter.this).removeWaitFav();
                        getCourseInformationView(Frg_TrainingPresenter.this).onFailureFav(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels every in-flight request so no view callback fires after the screen is gone. Calling
     * it more than once has no further effect.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    public static Frg_TrainingView getCourseInformationView(Frg_TrainingPresenter partition_main_presenter) {
        return partition_main_presenter.courseInformationView;
    }

    public static CompositeDisposable getDisposable(Frg_TrainingPresenter partition_main_presenter) {
        return partition_main_presenter.disposable;
    }

}
