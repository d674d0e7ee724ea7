/*
 * Fetches one page of webinars and sends a logout request, each as an RxJava chain whose result is
 * routed by HTTP status. Get_List reports to WebinarView, or to UnauthorizedView on a 401, and
 * Logout reports only to UnauthorizedView. Both chains run the request on the io scheduler and
 * deliver callbacks on the Android main thread. Every subscription goes into one
 * CompositeDisposable, so the screen should call onDestroy once when it is torn down.
 */
package garvidor.companyapp.training.Base_Partion.webinar.list;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.webinar.model.SerWebinar;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads one page of webinars (v1/webinar/list) for a category or product, and handles logout.
 */
public class WebinarPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private WebinarView webinarView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by both requests. Once onDestroy has disposed it, RxJava disposes any subscription
     * added later at once, so a call made after onDestroy never reaches its view.
     */
    private CompositeDisposable disposable;

    public WebinarPresenter(RetrofitApiInterface retrofitApiInterface, WebinarView webinarView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.webinarView = webinarView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * A null category_uuid or product_uuid is left out of the request.
     */
    public void Get_List(String api_token, String uuid, String category_uuid, String product_uuid, int page) {
        // Every outcome, whether onNext or onError, calls removeWait exactly once, so each
        // showWait is always undone.
        webinarView.showWait();
        // subscribeOn affects the upstream wherever it appears in the chain, so the request still
        // runs on io even though observeOn comes first.
        retrofitApiInterface.webinar(api_token, uuid, category_uuid, product_uuid, page, 0, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerWebinar>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerWebinar> response) {
                        webinarView.removeWait();
                        // Only 200 counts as success. Any other code, including other 2xx codes,
                        // goes to onServerFailure. For a non-2xx reply Retrofit's body() is null,
                        // so a 500 arrives as onServerFailure(null).
                        if (response.code() == 200) {
                            webinarView.Response(response.body());
                        } else if (response.code() == 401) {
                            // On a 401 the list view gets no data callback, only the removeWait
                            // above, and the logout flow takes over.
                            unauthorizedView.SetLogOut();
                        } else {
                            webinarView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        webinarView.removeWait();
                        // Covers transport and parsing failures. The message can be null.
                        webinarView.onFailure(e.getMessage());
                    }

                    // A Retrofit observable emits one onNext and then completes, so all the work
                    // is already done in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same shape as Get_List, but it reports only to UnauthorizedView, using its logout-specific
     * wait and result methods.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac, int id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac, id, BuildConfig.VERSION_CODE)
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
                        // Success here is 201. A 401 and every other code both reach
                        // onServerFailure_logout, with a null body for non-2xx replies.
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

    public void onDestroy() {
        // Cancels any request still in flight so no callback reaches a view after the screen is
        // gone.
        disposable.dispose();
    }
}
