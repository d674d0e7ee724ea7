/*
 * Fetches the bookmarked blog list one page at a time and sends the logout request, each through
 * RetrofitApiInterface on the io scheduler with callbacks on the main thread. List replies go to
 * FavBlogView, a 401 goes to UnauthorizedView.SetLogOut, and all logout outcomes go to
 * UnauthorizedView's logout callbacks. Both requests share one CompositeDisposable that onDestroy
 * disposes, after which new requests are cancelled as soon as they subscribe.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_FavBlog;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the user's bookmarked blog posts page by page and handles logout, reporting to the views
 * on the main thread.
 */
public class FavBlogPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private FavBlogView favBlogView;
    private UnauthorizedView unauthorizedView;

    public FavBlogPresenter(RetrofitApiInterface retrofitApiInterface, FavBlogView favBlogView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.favBlogView = favBlogView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * page is 1-based as the activity sends it; each call shows the wait state before the request
     * goes out.
     */
    public void Get_List(String api_token, String uuid, int page) {
        favBlogView.showWait();
        retrofitApiInterface.get_favBlog(api_token, uuid, page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_FavBlog>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_FavBlog> value) {
                        // removeWait runs first on every reply, so the view leaves the wait state
                        // even when a 401 leads to logout.
                        favBlogView.removeWait();
                        // Only 200 is success. Any other code except 401 goes to onServerFailure,
                        // and for a non-2xx reply that body is null.
                        if (value.code() == 200)
                            favBlogView.Response(value.body());
                        else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            favBlogView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        favBlogView.removeWait();
                        // Network or parsing errors land here, and the activity shows its retry
                        // panel for them.
                        favBlogView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Act_FavBlog passes 0 as offset, and it is forwarded unchanged in the same position to
     * logout.
     */
    public void Logout(String uuid, String token, String Device_id, String mac, int offset) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, token, Device_id, mac, offset, BuildConfig.VERSION_CODE)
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
                        // Only 201 counts as success. 401 and every other code go to
                        // onServerFailure_logout, so a rejected logout never calls SetLogOut
                        // again.
                        if (value.code() == 201)
                            unauthorizedView.Responce_logout(value.body());
                        else if (value.code() == 401) {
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
        // Cancels list and logout requests still running, so their callbacks never reach a
        // destroyed activity.
        disposable.dispose();
    }
}
