/*
 * Runs the network calls for a single blog post screen and for logout, and reports the results to
 * two views: Single_BlogWpView for the post and UnauthorizedView for session handling. Each
 * request runs on the RxJava I/O scheduler, and its callbacks arrive on the Android main thread,
 * so the views can update widgets directly. Every subscription goes into one shared
 * CompositeDisposable, which onDestroy disposes to cancel requests still in flight. A 401 on the
 * post request hands control to UnauthorizedView.SetLogOut instead of the post view.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Single_blogWpPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Single_BlogWpView single_blogView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds the subscriptions of both request methods. Once it is disposed, any subscription added
     * later is disposed at once, so requests made after onDestroy never deliver.
     */
    private CompositeDisposable disposable;

    public Single_blogWpPresenter(RetrofitApiInterface retrofitApiInterface, Single_BlogWpView single_blogView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.single_blogView = single_blogView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Logout(String uuid, String access_token, String serial, String imei, int status) {
        // The logout wait indicator is shown before subscribing and removed in both onNext and
        // onError, so it is cleared whichever way the call ends.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, access_token, serial, imei, status, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> SerRespons_Logout) {
                        unauthorizedView.removeWait_logout();
                        // Only 201 counts as a successful logout; any other code goes
                        // to onServerFailure_logout with a body that may be null.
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
                        // Transport failures such as a timeout or a lost connection arrive here
                        // instead of onNext, and getMessage() may return null.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void get_single(String id) {
        single_blogView.showWait();
        retrofitApiInterface.Get_BlogSingleWp(id).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        single_blogView.removeWait();
                        // Only exactly 200 reaches Response. Another 2xx code such as 204 falls to
                        // the last branch, where body() is still used because the reply counts as
                        // successful.
                        if (response.code() == 200) {
                            single_blogView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For non-2xx replies Retrofit leaves body() null, so the error body
                            // is passed instead.
                            single_blogView.onServerFailure(response.isSuccessful() ? response.body() : response.errorBody());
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
     * Call this from the owning screen's teardown: disposing cancels any pending request, so no
     * callback reaches a view that is gone.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
