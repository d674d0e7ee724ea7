/*
 * Loads a paged list of user results and sends logout requests. Retrofit calls run off the main
 * thread, and each outcome comes back on the main thread. Both requests follow the same path: show
 * a wait state, subscribe, clear the wait state in onNext or onError, then branch on the HTTP
 * status code. One CompositeDisposable holds the subscriptions of both calls. onDestroy disposes
 * it, and each list request swaps it for a new one. A 401 on the list request goes to the
 * unauthorized view, which starts logout.
 */
package garvidor.companyapp.training.Base_Partion.UsersResults;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Base_Partion.webinar.UsersResults.UserResultsView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class UsersResultsPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private UserResultsView viewData;
    private UnauthorizedView unauthorizedView;
    /**
     * Swapped for a new instance whenever a list request starts, so subscriptions added earlier
     * are disposed along with the old container.
     */
    private CompositeDisposable disposable;

    public UsersResultsPresenter(RetrofitApiInterface retrofitApiInterface, UserResultsView viewData, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.viewData = viewData;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Statuslg and the build's version code go to the API unchanged. The logout wait indicator is
     * removed by whichever of onNext or onError arrives.
     */
    public void Logout(String uuid, String Api_token, String deviceid, String macaddress,int Statuslg) {

        unauthorizedView.showWait_logout();
        // The logout call counts only 201 as success, while the list call below expects 200.
        retrofitApiInterface.logout(uuid, Api_token,deviceid,macaddress,Statuslg,BuildConfig.VERSION_CODE)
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
                            // A 401 and every other non-201 code get the same server-failure
                            // callback. Its body is the one Retrofit leaves null for non-2xx
                            // responses.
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
     * Call when the view goes away, so no pending response reaches a view that no longer exists.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    public void getUsersResutls(String apitoken, String uuid, String c_course_id, int pagenumber, int page_size) {

        viewData.showWait();
        // Disposing first cancels any request still in flight, including a pending logout, so only
        // the newest list response reaches the view. A disposed CompositeDisposable would dispose
        // anything added to it at once, which is why a fresh one is created.
        disposable.dispose();
        disposable = new CompositeDisposable();

        // The empty string is a fixed argument that every call sends unchanged.
        retrofitApiInterface.listUserResult(apitoken, uuid, c_course_id, "", pagenumber, page_size,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {

                        viewData.removeWait();
                        if (response.code() == 200) {
                            viewData.Response(response.body());
                        } else if (response.code() == 401) {
                            // An expired session never reaches the list view. The unauthorized
                            // view decides how to log out.
                            unauthorizedView.SetLogOut();
                        } else {
                            viewData.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewData.removeWait();
                        viewData.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

}
