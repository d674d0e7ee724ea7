/*
 * Runs the network requests for a discussion screen and sends each result back to the screen on
 * the main thread. The requests load the question list, load search results, send a like or a
 * dislike vote, and log the user out. Each public method shows its own wait indicator, builds a
 * Retrofit observable with the app's version code appended, and subscribes on the IO scheduler. It
 * then sorts the HTTP status into success, unauthorized or server-failure callbacks. All
 * subscriptions go into one shared CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import garvidor.companyapp.training.BuildConfig;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class DiscussPresenter {
    private Context contInst;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Receives every discussion, search and vote callback except the 401 case, which goes to
     * unauthorizedView.
     */
    private DiscussView discussView;
    private CompositeDisposable disposable;
    private ClsSharedPreference sharedPreference;
    /**
     * Receives the 401 outcome of all five requests through SetLogOut, plus the wait, success and
     * failure callbacks of Logout.
     */
    private UnauthorizedView unauthorizedView;
    /**
     * Keeps the API and both views for the later request methods, which cannot run until these
     * fields are set.
     */
    public DiscussPresenter(final RetrofitApiInterface retrofitApiInterface,
                            DiscussView discussView,Context contInst,
                            UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this. discussView=discussView;
        this.unauthorizedView=unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst =contInst;
        // A single CompositeDisposable collects every subscription started by this presenter;
        // onDestroy disposes it when the screen goes.
        this.disposable = new CompositeDisposable();
    }
    /**
     * Fetches the question list with the given filter, search text and ordering, then delivers it
     * through Response, SetLogOut or onServerFailure.
     */
    public void Get_Discuss(String Level_ID, String language_id, String mobile, String code_melli, String sub_param, String token,
                            int course_id, int filter, String search, int order, int order_dir){
        // The indicator is cleared in both onNext and onError, so it goes away whether the request
        // reaches the server or fails at the transport level.
        discussView.showWait();

        // BuildConfig.VERSION_CODE is added as the last argument to every request built in this
        // class.
        Observable<Response<Ser_Message>> responseObservable = retrofitApiInterface.get_question(
                Level_ID,
                language_id,mobile,
                code_melli,
                sub_param,
                token,
                course_id,
                filter, search, order, order_dir,
                BuildConfig.VERSION_CODE);

        // subscribeOn moves the HTTP call onto the IO scheduler and observeOn delivers the
        // callbacks on the main thread, so the view methods below may touch the UI.
        responseObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onComplete() {

                    }

                    // Called for transport-level problems such as no connection; HTTP error
                    // statuses still arrive in onNext as a Response.
                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWait();
                        discussView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here lets onDestroy cancel the call if the
                        // screen goes before it finishes.
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        discussView.removeWait();

                        // Example: 200 passes the parsed body to Response; 401 calls SetLogOut and
                        // sends the view nothing more; 500 goes to onServerFailure. For non-2xx
                        // codes Retrofit's body() is null, so that branch receives null.
                        if (response.code() == 200) {
                            discussView.Response(response.body());
                        } else if (response.code() == 401){
                            unauthorizedView.SetLogOut();
                        } else {
                            discussView.onServerFailure(response.body());
                        }
                    }
                }
        );
    }
    /**
     * Search variant: it takes a category id instead of the filter and order arguments and reports
     * through the serch-suffixed view methods, so its indicator and errors are kept apart from the
     * main list.
     */
    public void Get_Search_list(String Level_ID,String language_id,String code_melli,String sub_param, String token,
                                int course_id ,int catId){
        discussView.showWaitserch();

        Observable<Response<Ser_Message>> responseObservable = retrofitApiInterface.get_discuss_search(
                Level_ID,language_id,
                code_melli,
                sub_param,
                token,
                course_id,
                catId,
                BuildConfig.VERSION_CODE);

        responseObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWaitserch();
                        discussView.onFailureserch(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        // The search indicator shown at the start of this call is cleared on a
                        // received response.
                        discussView.removeWaitserch();

                        if (response.code() == 200) {
                            discussView.Responseserch(response.body());
                        } else if (response.code() == 401){
                            unauthorizedView.SetLogOut();
                        } else {
                            discussView.onServerFailureserch(response.body());
                        }
                    }
                }
        );
    }
    /**
     * Sends a logout request and reports every outcome to unauthorizedView, not discussView.
     */
    public  void  Logout(String token, String MelliCode, String studentID, String password, int userRoleId) {
        unauthorizedView.showWait_logout();
        Observable<Response<Ser_Status_Change>> responseObservable =
                retrofitApiInterface.logout(token, MelliCode, studentID, password, userRoleId, BuildConfig.VERSION_CODE);
        responseObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The logout indicator is removed before the error is shown, the same
                        // order used by the other requests.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();

                        // Success here is only status 201. A 200 reply would be passed to
                        // onServerFailure_logout, and a 401 still ends in SetLogOut.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401){
                            unauthorizedView.SetLogOut();
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }
                }
        );
    }
    /**
     * Builds the same submit_vote request with the same arguments as submit_vote below; only the
     * wait indicator and the view callbacks, all with a dislike suffix, differ.
     */
    public void submit_dislike(String LevelGroupValueID, String MelliCode, int StudentID, String token,
                               int unit_id, int question_id) {
        discussView.showWait_dislike();
        Observable<Response<Ser_Vote>> responseObservable = retrofitApiInterface
                .submit_vote(LevelGroupValueID,
                        MelliCode,
                        StudentID,
                        token,
                        unit_id,
                        question_id,
                        BuildConfig.VERSION_CODE);

        responseObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWait_dislike();
                        discussView.onFailure_dislike(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        discussView.removeWait_dislike();

                        // A 200 hands the returned Ser_Vote to the view's submit_dislike; any
                        // status other than 200 or 401 goes to onServerFailure_dislike.
                        if (response.code() == 200) {
                            discussView.submit_dislike(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discussView.onServerFailure_dislike(response.body());
                        }
                    }
                }
        );
    }
    /**
     * Sends a vote for the given unit and question and reports through the Like-named wait and
     * failure callbacks and through discussView.submit_vote.
     */
    public void submit_vote(String LevelGroupValueID, String MelliCode, int StudentID, String token,
                            int unit_id, int question_id) {
        discussView.showWaitLike();
        Observable<Response<Ser_Vote>> responseObservable = retrofitApiInterface
                .submit_vote(LevelGroupValueID,
                        MelliCode,
                        StudentID,
                        token,
                        unit_id,
                        question_id,
                        BuildConfig.VERSION_CODE);

        responseObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWaitLike();
                        discussView.onFailureLike(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        discussView.removeWaitLike();

                        // Same status split as the other requests: 200 success, 401 logout,
                        // anything else server failure.
                        if (response.code() == 200) {
                            discussView.submit_vote(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discussView.onServerFailureLike(response.body());
                        }
                    }
                }
        );
    }

    /**
     * Disposing cancels every request still running, so no callback reaches a destroyed view. A
     * disposed CompositeDisposable also disposes anything added later, so a request started after
     * this call is cancelled as soon as it subscribes.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
