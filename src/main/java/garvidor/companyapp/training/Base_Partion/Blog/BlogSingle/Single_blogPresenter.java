/*
 * Runs the blog screen's network calls: loading one post, logging out and storing a favourite.
 * Each call shows a wait state, runs the request on the IO scheduler and delivers on the main
 * thread. It then hides the wait and routes by HTTP status to the blog view or the unauthorized
 * view. All subscriptions go into one CompositeDisposable, so onDestroy cancels every pending
 * request and the views get no further callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Single_blogPresenter {
    public Single_blogPresenter(RetrofitApiInterface retrofitApiInterface, Single_BlogView single_blogView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.single_blogView = single_blogView;
        this.unauthorizedView = unauthorizedView;
        // The disposable is created once; after it is disposed, any new subscription added to it
        // is disposed at once, so calls made after onDestroy deliver nothing.
        disposable = new CompositeDisposable();
    }

    private RetrofitApiInterface retrofitApiInterface;
    private Single_BlogView single_blogView;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public void get_single(String deviceId, String userId, String strHash, int jlg) {
        single_blogView.showWait();
        // Because the result is wrapped in Response, non-2xx codes arrive in onNext, and onError
        // sees only transport or conversion failures.
        retrofitApiInterface.getsingle(deviceId, userId, strHash, jlg, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_blog>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Single_blog> response) {
                        // The wait is removed before branching, so it disappears whatever the
                        // status.
                        single_blogView.removeWait();
                        if (response.code() == 200) {
                            single_blogView.Response(response.body());
                        } else if (response.code() == 401) {
                            // A 401 doesn't reach the blog view; the unauthorized view handles
                            // logging the user out.
                            unauthorizedView.SetLogOut();
                        } else {
                            // Codes other than 200 and 401 land here, and for codes outside 2xx
                            // Retrofit's body() returns null.
                            single_blogView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        single_blogView.removeWait();
                        single_blogView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels every request started by this presenter; the owning screen calls it during teardown.
     */
    public void onDestroy() {
        disposable.dispose();
    }


    public void Logout(String deviceId, String userId, String strHash, String id, int jlg) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(deviceId, userId, strHash, id, jlg, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout counts only 201 as success, unlike the 200 the other calls
                        // expect; 401 and every other code go to onServerFailure_logout alike.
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

    public void set_favotite(String deviceId, String userId, String strHash, int jlg, int blog_icon_options_specialNumber) {
        // Uses its own wait state, showWaitFav and removeWaitFav, so the favourite spinner is
        // separate from the page-load wait.
        single_blogView.showWaitFav();
        retrofitApiInterface.favorite_store(deviceId, userId, strHash, jlg, "", blog_icon_options_specialNumber, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        single_blogView.removeWaitFav();
                        if (response.code() == 200) {
                            single_blogView.Favorite_Store(response.body());
                        }  else if (response.code() == 401) {
                            // As in get_single, a 401 goes to the unauthorized view's logout,
                            // while other failures stay with the favourite handlers.
                            unauthorizedView.SetLogOut();
                        }else {
                            single_blogView.onServerFailureFav(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        single_blogView.removeWaitFav();
                        // The message passed on comes from Throwable.getMessage, which can be
                        // null.
                        single_blogView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
