/*
 * Runs the network requests for a single forum thread screen and sends each result to a view
 * callback. Each public request first shows the matching wait indicator, then subscribes a fresh
 * Observer. Work runs on the io scheduler and results arrive on the Android main thread. Every
 * outcome removes the indicator before reporting success, 401 logout, a server failure, or a
 * thrown error. All subscriptions go into one shared CompositeDisposable, which onDestroy
 * disposes.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_answer_childern_forum;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ForumSinglePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private ForumSingleView forumSingleView;
    /**
     * Shared by all six kinds of request. Disposing it in onDestroy cancels requests still in
     * flight, so no callback reaches the screen after that.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    /**
     * The disposable is created here, so every request method can be called straight after
     * construction.
     */
    public ForumSinglePresenter(RetrofitApiInterface retrofitApiInterface, ForumSingleView forumSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumSingleView = forumSingleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Fetches one page of the thread; page and q_per_page are passed through unchanged, together
     * with the app's version code.
     */
    public void GetSingleData(String UserToken, String q_forum_id, String UserID, int page, int q_per_page) {
        // Shown before subscribing, so the indicator is up even if the reply arrives very quickly.
        forumSingleView.showWait();

        Observer<Response<Ser_Message_Detail>> loginObserver = getSingleDataObserver();
        // subscribeOn moves the network call off the main thread. observeOn delivers the callbacks
        // on the main thread, where the view can touch widgets.
        retrofitApiInterface.getSingleData(UserToken, q_forum_id, UserID, page, q_per_page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loginObserver);
    }

    private Observer<Response<Ser_Message_Detail>> getSingleDataObserver() {
        return new Observer<Response<Ser_Message_Detail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering each subscription here ties its lifetime to onDestroy.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Message_Detail> value) {
                // Removed first, so every status code ends with the indicator cleared.
                forumSingleView.removeWait();
                // Only 200 counts as success here. A 201 reply goes to onServerFailure with its
                // parsed body. Retrofit leaves body() null for non-2xx codes such as 500, so in
                // those cases the failure callback gets null.
                if (value.code() == 200) {
                    forumSingleView.Responce_forum(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    forumSingleView.onServerFailure(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                forumSingleView.removeWait();
                forumSingleView.onFailure(e.getMessage());
            }

            // Left empty because each request emits one response, and onNext has already handled
            // it.
            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Uses the same vote endpoint as submit_dislike; only the indicator and callbacks differ, and
     * typelike is what the server gets to tell them apart.
     */
    public void submit_like(String UserID, String UserToken, int location, String typelike, int message_id, int typeid) {
        forumSingleView.showWait_like();

        Observer<Response<Ser_Vote>> loginObserver = submit_likeObserver();
        retrofitApiInterface.submit_vote(UserID, UserToken, location, typelike, message_id, typeid, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loginObserver);
    }

    private Observer<Response<Ser_Vote>> submit_likeObserver() {
        return new Observer<Response<Ser_Vote>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Vote> ser_vote) {
                forumSingleView.removeWait_like();
                if (ser_vote.code() == 200) {
                    forumSingleView.submit_like(ser_vote.body());
                } else if (ser_vote.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    forumSingleView.onServerFailure_like(ser_vote.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                forumSingleView.removeWait_like();
                forumSingleView.onFailure_like(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Logout reports to unauthorizedView rather than the forum view, for its indicator and all its
     * results.
     */
    public void Logout(String UserToken, String UserID, String DeviceKey, String AppVersionName, int AppVersionCode) {
        unauthorizedView.showWait_logout();

        Observer<Response<Ser_Status_Change>> loginObserver = LogoutObserver();
        // Sends the caller's AppVersionCode and also BuildConfig.VERSION_CODE as a separate
        // argument.
        retrofitApiInterface.logout(UserToken, UserID, DeviceKey, AppVersionName, AppVersionCode, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loginObserver);
    }

    private Observer<Response<Ser_Status_Change>> LogoutObserver() {
        return new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                unauthorizedView.removeWait_logout();
                // Logout treats 201 as success, unlike the 200 used for fetch and votes; a 200
                // reply lands in onServerFailure_logout.
                if (value.code() == 201) {
                    unauthorizedView.Responce_logout(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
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
        };
    }

    /**
     * Builds exactly the same request as submit_like; only the dislike indicator and callbacks
     * tell the two apart.
     */
    public void submit_dislike(String UserID, String UserToken, int location, String typelike, int message_id, int typeid) {
        forumSingleView.showWait_dislike();

        Observer<Response<Ser_Vote>> loginObserver = submit_dislikeObserver();
        retrofitApiInterface.submit_vote(UserID, UserToken, location, typelike, message_id, typeid, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loginObserver);
    }

    private Observer<Response<Ser_Vote>> submit_dislikeObserver() {
        return new Observer<Response<Ser_Vote>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Vote> ser_vote) {
                forumSingleView.removeWait_dislike();
                // Same rule as for likes: 200 is success, 401 logs out, and any other code goes to
                // the failure callback.
                if (ser_vote.code() == 200) {
                    forumSingleView.submit_dislike(ser_vote.body());
                } else if (ser_vote.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    forumSingleView.onServerFailure_dislike(ser_vote.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                forumSingleView.removeWait_dislike();
                forumSingleView.onFailure_dislike(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * After disposal, the CompositeDisposable disposes anything added later at once, so requests
     * started after this get no result callbacks.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * position identifies the row being deleted. It is captured by the observer so that the wait
     * and result callbacks refer to the same row.
     */
    public void deleteMessage(String userToken, String userId, int position, String mKey, int messageId) {
        forumSingleView.showWaitDelete(position);

        Observer<Response<Ser_Message_Store>> Observer = deleteMessageObserver(position);
        retrofitApiInterface.messageDestroy(userToken, userId, mKey, messageId, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Observer);
    }

    /**
     * position is fixed when the request starts. If rows move before the reply arrives, callbacks
     * still use the old index.
     */
    private Observer<Response<Ser_Message_Store>> deleteMessageObserver(int position) {
        return new Observer<Response<Ser_Message_Store>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Message_Store> value) {
                forumSingleView.removeWaitDelete(position);
                // Deletion succeeds only on 201. For example, a reply of 201 for position 3 calls
                // ResponseDelete with that body and 3.
                if (value.code() == 201) {
                    forumSingleView.ResponseDelete(value.body(), position);
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    forumSingleView.onServerFailureDelete(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                forumSingleView.removeWaitDelete(position);
                forumSingleView.onFailureDelete(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }
    /**
     * Deletes a reply shown in a nested adapter. It uses the same destroy endpoint as
     * deleteMessage but passes the adapter through, so the view can update that adapter's row.
     */
    public void deleteMessageChilderen(String userToken, String userId, int position, String mKey, int messageId, Adapter_answer_childern_forum adapter) {
        forumSingleView.showWaitDeleteChildern(position , adapter);

        Observer<Response<Ser_Message_Store>> Observer = deleteMessageObserverChilderen(position, adapter);
        retrofitApiInterface.messageDestroy(userToken, userId, mKey, messageId, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Observer);
    }

    /**
     * Captures both position and adapter, so every callback for this request targets the same
     * nested list.
     */
    private Observer<Response<Ser_Message_Store>> deleteMessageObserverChilderen(int position, Adapter_answer_childern_forum adapter) {
        return new Observer<Response<Ser_Message_Store>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Message_Store> value) {
                forumSingleView.removeWaitDeleteChildern(position , adapter);
                // As with top-level deletes, 201 is success; the failure callback gets no position
                // or adapter.
                if (value.code() == 201) {
                    forumSingleView.ResponseDeleteChildern(value.body(), position , adapter);
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    forumSingleView.onServerFailureDeleteChildern(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                forumSingleView.removeWaitDeleteChildern(position , adapter);
                forumSingleView.onFailureDeleteChildern(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }

}
