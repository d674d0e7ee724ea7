/*
 * Runs three server calls for a comments screen (loading a page of comments, casting a vote and
 * logging out) and turns each HTTP reply into calls on the view interfaces it was given. Each call
 * runs its request on the IO scheduler, delivers results on the Android main thread, and adds its
 * subscription to one shared CompositeDisposable that onDestroy disposes. Comment loads also
 * record success or failure as a flag in shared preferences. A 401 from a comment load or a vote
 * is routed to the unauthorized view's SetLogOut instead of to the comments view.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Keeps no request state of its own: the view objects passed in decide what the screen shows, and
 * one object may serve as both the CommentsView and the UnauthorizedView.
 */
public class CommentsPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private CommentsView commentsView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects every subscription made by the three calls; once disposed, RxJava disposes any
     * subscription added to it later at once, so calls made after onDestroy deliver nothing to the
     * views.
     */
    private CompositeDisposable disposable;
    private ClsSharedPreference sharedPreference;
    private Context contInst;

    public CommentsPresenter(RetrofitApiInterface retrofitApiInterface, CommentsView commentsView, Context context,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.commentsView = commentsView;
        this.unauthorizedView = unauthorizedView;
        // Built from the context so each comment-load result can store its status flag.
        sharedPreference = new ClsSharedPreference(context);
        contInst = context;
        disposable = new CompositeDisposable();
    }

    /**
     * The wait indicator is shown before the request is built, and each reply or error calls
     * removeWait first, before the result is dispatched.
     */
    public void Get_comments_list(String uuid, String api_token, String product_uuid, String banner_uuid, String cat_uuid, int cat_media_type_id, int type_comment, String parent_uuid, int current_paging, int per_page) {
        commentsView.showWait();
        // The empty string is always passed in that position. Callers cannot change it.
        retrofitApiInterface.get_question(uuid, api_token, product_uuid, "", banner_uuid, cat_uuid, cat_media_type_id, type_comment, parent_uuid, current_paging, per_page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        commentsView.removeWait();
                        // Only 200 counts as success: the body goes to the view and the status
                        // flag is set true. 401 triggers a logout, and any other code reaches
                        // onServerFailure; Retrofit's body() is null for non-2xx replies, so that
                        // callback receives null.
                        if (response.code() == 200) {
                            commentsView.Get_List_Comments(response.body());
                            sharedPreference.SetStatusComments(true);
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                            sharedPreference.SetStatusComments(false);
                        } else {
                            commentsView.onServerFailure(response.body());
                            sharedPreference.SetStatusComments(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        commentsView.removeWait();
                        commentsView.onFailure(e.getMessage());
                        sharedPreference.SetStatusComments(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels every in-flight request started by this presenter; the composite is not recreated,
     * so later calls are disposed as soon as they subscribe.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Logout counts as successful only on 201, unlike the other two calls, which expect 200. Both
     * 401 and every other code go to onServerFailure_logout, and thrown errors go to
     * onFailure_logout, so the view hears back on each reply or error.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_id, int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_id, type, BuildConfig.VERSION_CODE)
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
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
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

    /**
     * Shows the like spinner, sends the vote, and on 200 hands the returned Ser_Vote to the view.
     * A 401 goes to SetLogOut on the unauthorized view, while other codes and thrown errors go to
     * the like-specific failure callbacks.
     */
    public void submit_vote(String account_uuid, String api_token, int type, String uuid, int vote, int like_obj_translate) {
        commentsView.showWaitLike();
        retrofitApiInterface.submit_vote(account_uuid, api_token, type, uuid, vote, like_obj_translate, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        commentsView.removeWaitLike();
                        if (response.code() == 200) {
                            commentsView.submit_vote(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            commentsView.onServerFailureLike(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        commentsView.removeWaitLike();
                        commentsView.onFailureLike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
