/*
 * Presents the training-percent screen. It builds the three tab models for the pager and runs the
 * course, favorite and logout requests through the Retrofit API, handing results back to the
 * screen view or the unauthorized view. Each request runs on the io scheduler and delivers on the
 * Android main thread, so callbacks may touch widgets. Every subscription is added to one shared
 * CompositeDisposable, which onDestroy disposes. A 401 from the course or favorite call becomes a
 * logout prompt through the unauthorized view rather than an error message.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_TrainingPercentPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Frg_TrainingPercentView courseInformationView;
    private ClsSharedPreference sharedPreference;
    private Intent intent;
    /**
     * Collects every subscription made here. Once onDestroy disposes it, any subscription added
     * later is disposed at once, so a request started after onDestroy delivers nothing.
     */
    private CompositeDisposable disposable;
    /**
     * Used to read the tab title strings from resources.
     */
    private Context contInst;
    private UnauthorizedView unauthorizedView;


    public Frg_TrainingPercentPresenter(RetrofitApiInterface retrofitApiInterface, Frg_TrainingPercentView courseInformationView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.courseInformationView = courseInformationView;
        this.unauthorizedView = unauthorizedView;
        this.sharedPreference = new ClsSharedPreference(context);
        contInst = context;
        disposable = new CompositeDisposable();
    }

    /**
     * Builds a fresh list of three tabs in the order completed, training, all classes. Each tab
     * gets a new Frg_Training_Type created without arguments.
     */
    private List<ForumViewPagerModel> forumViewPagerModels(int courseid, String id, String user_id) {
        List<ForumViewPagerModel> forumViewPagerModels = new ArrayList<>();
        ForumViewPagerModel forumViewPagerModel1 = new ForumViewPagerModel();
        forumViewPagerModel1.setTitle(contInst.getResources().getString(R.string.completed));
        forumViewPagerModel1.setFragment(new Frg_Training_Type());
        forumViewPagerModels.add(forumViewPagerModel1);
        ForumViewPagerModel forumViewPagerModel2 = new ForumViewPagerModel();
        // The training title needs both a logged-in session and a user_id of exactly "-2";
        // otherwise the login title is used. For example, a logged-in user with "17" gets
        // training_login. Because && short-circuits, a null user_id throws only when logged in.
        if (sharedPreference.isLoggedIn() && user_id.equals("-2"))
            forumViewPagerModel2.setTitle(contInst.getResources().getString(R.string.training));
        else
            forumViewPagerModel2.setTitle(contInst.getResources().getString(R.string.training_login));
         forumViewPagerModel2.setFragment(new Frg_Training_Type());
        forumViewPagerModels.add(forumViewPagerModel2);
        ForumViewPagerModel forumViewPagerModel3 = new ForumViewPagerModel();
        forumViewPagerModel3.setTitle(contInst.getResources().getString(R.string.all_classs));
        forumViewPagerModel3.setFragment(new Frg_Training_Type());
        forumViewPagerModels.add(forumViewPagerModel3);


        return forumViewPagerModels;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Delivers the tab list to OnCreateFrags on the main thread. Observable.just takes a list that
     * is already built, so forumViewPagerModels runs synchronously on the caller's thread;
     * subscribeOn only moves the emission.
     */
    public void OnCreateOrders(int courseid, String id, String user_id) {


        Observable.just(forumViewPagerModels(courseid, id, user_id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> forumViewPagerModels) {
                        courseInformationView.OnCreateFrags(forumViewPagerModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the main wait state, then requests the course with the app's version code as the last
     * argument. Unless disposed first, removeWait runs and then exactly one of Response,
     * SetLogOut, onServerFailure or onFailure follows. Only 200 counts as success, so a 201 or 204
     * goes to onServerFailure.
     */
    public void get_list_course(String token, String store_id, String form, int id, int user_id, int shift) {
        courseInformationView.showWait();
        retrofitApiInterface.get_course(token, store_id, form, id, user_id, shift,
                BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> value) {
                        courseInformationView.removeWait();
                        // Retrofit's body() is null for a non-2xx code, so a 500 reaches
                        // onServerFailure with null. A body can reach it only for a 2xx code other
                        // than 200.
                        if (value.code() == 200) {
                            courseInformationView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            courseInformationView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // removeWait runs before reporting, so the spinner also clears on network
                        // or parse errors; getMessage may return null.
                        courseInformationView.removeWait();
                        courseInformationView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same flow as get_list_course but uses separate favorite wait and failure
     * callbacks, so the favorite spinner is independent of the course load. An empty string is
     * always sent as the fifth argument.
     */
    public void set_favotite(String token, String storeid, String form, int id, int option) {
        courseInformationView.showWaitFav();
        retrofitApiInterface.favorite_store(token, storeid, form, id, "", option, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> value) {
                        courseInformationView.removeWaitFav();
                        if (value.code() == 200) {
                            courseInformationView.Favorite_Store(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            courseInformationView.onServerFailureFav(value.body());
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

    /**
     * Logs out through the unauthorized view's own wait and result callbacks. Here success is 201,
     * not 200. A 401 and every other code both go to onServerFailure_logout, and SetLogOut is
     * never triggered.
     */
    public void Logout(String control, String token, String shopid, String FCM, int UserId) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(control, token, shopid, FCM, UserId, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                unauthorizedView.removeWait_logout();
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
     * Cancels every pending request so no callback reaches a destroyed view. The composite stays
     * disposed, so requests made through this presenter afterwards are cancelled immediately.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
