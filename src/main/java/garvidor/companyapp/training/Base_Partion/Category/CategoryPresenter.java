/*
 * Loads pages of categories and performs logout, reporting list results to a CategoryView and
 * session results to an UnauthorizedView. Requests run on the RxJava I/O scheduler and their
 * results arrive on the Android main thread, so the views can update widgets directly. All
 * subscriptions share one CompositeDisposable, which onDestroy disposes to cancel requests still
 * in flight.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import garvidor.companyapp.training.BuildConfig;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class CategoryPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CategoryView categoryView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public CategoryPresenter(RetrofitApiInterface retrofitApiInterface, CategoryView categoryView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categoryView = categoryView;
        disposable = new CompositeDisposable();
        // Both views are held for the presenter's whole lifetime. Logout calls unauthorizedView
        // even before its request is sent.
        this.unauthorizedView=unauthorizedView;

    }

    /**
     * paging is the page number to fetch. user is passed to the request unchanged, and the app's
     * version code is sent along with it.
     */
    public void Get_List(int paging, int user) {
        // The view is told about loading before the request starts. Act_Category chooses between
        // its two loaders from its own page counter.
        categoryView.showWait();
        retrofitApiInterface.category_list(paging, user, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Category> ser_category_response) {
                        // The loader is removed before the status is checked, so it is hidden for
                        // every code, including a 401 that leads to logout.
                        categoryView.removeWait();
                        if (ser_category_response.code() == 200) {
                            categoryView.Response(ser_category_response.body());
                        } else if (ser_category_response.code() == 401) {
                            // A 401 on the list is treated as an ended session: the unauthorized
                            // view takes over and no list error is shown.
                            unauthorizedView.SetLogOut();
                        } else {
                            categoryView.onServerFailure(ser_category_response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts, lost connections and other transport errors come here instead
                        // of onNext, and the message may be null.
                        categoryView.removeWait();
                        categoryView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Success here is 201, not 200; a 401 ends the session like any other failure.
     */
    public void Logout(String uuid, String access_token, String serial, String imei, int status) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, access_token, serial, imei, status, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Logout shares this container with Get_List, so one onDestroy call
                        // cancels both kinds of request.
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> SerRespons_Logout) {
                        unauthorizedView.removeWait_logout();
                        if (SerRespons_Logout.code() == 201) {
                            unauthorizedView.Responce_logout(SerRespons_Logout.body());
                        } else if (SerRespons_Logout.code() == 401) {
                            unauthorizedView.onServerFailure_logout(SerRespons_Logout.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(SerRespons_Logout.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Even when the request fails outright, the view is still told through
                        // onFailure_logout, so it can end the session locally.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Any request made after this is cancelled as soon as it subscribes, because the disposed
     * container immediately disposes anything added to it.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
