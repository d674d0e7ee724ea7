/*
 * Runs the hashtag search for product results and the logout call against the Retrofit API, and
 * turns each HTTP outcome into one callback on the views passed in. Both requests subscribe on the
 * IO scheduler and deliver on the Android main thread, so the view callbacks can touch widgets
 * directly. Every subscription goes into one CompositeDisposable. onDestroy disposes it, which
 * drops pending results and ends the presenter's useful life, because RxJava disposes anything
 * added to a disposed CompositeDisposable at once. The three view roles may be filled by one
 * object, as Frg_Hashtag_Train does.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Searches a hashtag among products (files or trainings) and handles logout for those tabs.
 */
public class HashtagFilePresenter {

    /**
     * Collects every in-flight request so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposable;
    private HashtagView hashtagView;
    private HashtagView.file fileView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;

    public HashtagFilePresenter(RetrofitApiInterface retrofitApiInterface, HashtagView hashtagView, HashtagView.file fileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.hashtagView = hashtagView;
        this.fileView = fileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * searchType and page are sent exactly as given. The caller keeps the paging state; this
     * method keeps none. BuildConfig.VERSION_CODE is always appended to the request.
     */
    public void SearchHashtag(String uuid, String api_token, String caret, int searchType, int page, int device_os) {
        hashtagView.showWait();
        retrofitApiInterface.hashtagFileSearch(uuid, api_token, caret, searchType, page, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products> response) {
                // The wait indicator is removed before branching, so every delivered response
                // clears it, including a 401.
                hashtagView.removeWait();
                if (response.code() == 200) {
                    fileView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    hashtagView.onServerFailure(response.message());
                }
            }

            @Override
            public void onError(Throwable e) {
                hashtagView.removeWait();
                hashtagView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Logout counts as successful only on 201. Any other code, 401 included, goes to
                // onServerFailure_logout with response.body(), which Retrofit leaves null for
                // unsuccessful responses.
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
     * Call this from the owner's teardown. Responses that arrive afterwards are never delivered to
     * the views.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
