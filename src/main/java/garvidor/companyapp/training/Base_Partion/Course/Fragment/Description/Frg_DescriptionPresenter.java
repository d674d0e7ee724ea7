/*
 * Sends three kinds of request for the course description screen: loading a page of courses,
 * logging out, and storing a favorite. Each HTTP status becomes a call on one of two views. Course
 * and favorite results go to the screen view, while logout results and any 401 go to
 * unauthorizedView. Every subscription is added to one CompositeDisposable, so onDestroy should be
 * called when the screen goes away, or pending callbacks can still reach it.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Description;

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

/**
 * Presenter for the course description screen: each request shows a wait state, runs on the io
 * scheduler, delivers to the main thread, and routes 401 to unauthorizedView.SetLogOut() instead
 * of the screen's own failure callback (the logout call's own 401 ends the session).
 */
public class Frg_DescriptionPresenter   {

    /**
     * Receives course and favorite results and drives the general and favorite wait indicators.
     */
    private Frg_DescriptionView courseInformationView;
    private ClsSharedPreference sharedPreference;
    private RetrofitApiInterface retrofitApiInterface;
    private Context contInst;
    /**
     * Holds every subscription made by this presenter; once it is disposed, any subscription added
     * later is disposed at once, so requests made after onDestroy never deliver.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;


    /**
     * Takes the view and the unauthorized handler from the caller; the shared preference helper is
     * built from the same context.
     */
    public Frg_DescriptionPresenter(RetrofitApiInterface retrofitApiInterface, Frg_DescriptionView courseInformationView, Context contInst,UnauthorizedView unauthorizedView) {

        this.retrofitApiInterface = retrofitApiInterface;
        this.courseInformationView = courseInformationView;
        this.unauthorizedView=unauthorizedView;
        this.sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        this.disposable = new CompositeDisposable();
    }


    /**
     * Loads one page of a training's courses; page and per_page go straight to the API, with the
     * app's version code appended.
     */
    public void get_list_course(String token, String lang, String domain, int training_id, int page, int per_page) {
        courseInformationView.showWait();
        // subscribeOn moves the network call to the io scheduler wherever it sits in the chain,
        // while observeOn puts every callback below on the main thread so the view can be touched.
        retrofitApiInterface.get_course(token, lang, domain,training_id, page,per_page,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        // The wait state is cleared before branching, so it ends on every status,
                        // including 401.
                        courseInformationView.removeWait();
                        // Only 200 counts as success here; 201 or 204 would fall to
                        // onServerFailure, and for a non-2xx status Retrofit leaves body() null,
                        // so onServerFailure then receives null.
                        if (response.code() == 200) {
                            courseInformationView.GetCourse(response.body());
                        } else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            courseInformationView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here rather than in onNext, so only
                        // the exception message reaches the view.
                        courseInformationView.removeWait();
                        courseInformationView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports only through unauthorizedView; the description view is not touched by logout.
     */
    public void Logout(String token, String type, String lang, String domain, int id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(token, type, lang, domain, id,BuildConfig.VERSION_CODE)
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
                        // Logout succeeds only on 201; 401 and every other status both reach
                        // onServerFailure_logout, so a rejected token here does not loop back into
                        // SetLogOut.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code()==401){
                            unauthorizedView.onServerFailure_logout(response.body());
                        }else {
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
        // Cancels in-flight requests from all three methods at once; cancelled requests call none
        // of their callbacks.
        disposable.dispose();
    }


    /**
     * Stores a favorite; the interface takes type_favorite and lang before token, unlike the other
     * calls, with an empty string in the fifth position.
     */
    public void set_favotite(String type_favorite,String lang,String token,int id,int type) {
        // Uses the favorite-specific wait and failure callbacks, so a favorite toggle does not
        // disturb the main loading indicator.
        courseInformationView.showWaitFav();
        retrofitApiInterface.favorite_store(type_favorite,lang,token,id, "", type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        courseInformationView.removeWaitFav();
                        if (response.code() == 200) {
                            courseInformationView.SetFavorite(response.body());
                        } else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            courseInformationView.onServerFailureFav(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        courseInformationView.removeWaitFav();
                        courseInformationView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
