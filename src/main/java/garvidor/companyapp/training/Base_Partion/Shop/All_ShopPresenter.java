/*
 * Requests pages of the shop list and performs logout through the Retrofit API. Each call runs on
 * the io scheduler, and its result is delivered on the Android main thread to All_ShopView or
 * UnauthorizedView. Both requests register their subscriptions in one shared CompositeDisposable.
 * Get_List replaces that container, which cancels any earlier request, and onDestroy disposes it.
 * A 401 on the list request hands control to UnauthorizedView.SetLogOut instead of the list view.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class All_ShopPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private All_ShopView allShopView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds the live subscriptions and is replaced on every Get_List call. A disposed
     * CompositeDisposable disposes anything added to it. So after onDestroy, a Logout subscription
     * is cancelled immediately until the next Get_List creates a fresh container.
     */
    private CompositeDisposable disposable;

    public All_ShopPresenter(RetrofitApiInterface   retrofitApiInterface , All_ShopView All_ShopView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.allShopView = All_ShopView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();


    }

    public void Get_List(String device_osVersion,
                                 String device_token,
                                 String lang,
                                 String device_model,
                                 int str_page_num,
                                 int categoryId) {
        // Disposing the old container cancels an unfinished list or logout request, so only the
        // latest page request reports back. A new container is needed because a disposed one
        // cannot keep further subscriptions.
        disposable.dispose();
        allShopView.showWait();
        this.disposable = new CompositeDisposable();

        // BuildConfig.VERSION_CODE is appended, so every list request also sends the app's version
        // code.
        retrofitApiInterface.get_shop_list(
                device_osVersion,
                device_token,
                lang,
                device_model,
                str_page_num,
                categoryId,
                BuildConfig.VERSION_CODE
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets a later Get_List or onDestroy cancel this request
                        // before its callbacks run.
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> value) {
                        // The wait indicator is removed before branching, so it clears for every
                        // HTTP status.
                        allShopView.removeWait();
                        // Only 200 counts as success. Any other non-401 code, including other 2xx
                        // codes, goes to onServerFailure. Retrofit's body() is null for non-2xx
                        // statuses, so that callback may receive null.
                        if (value.code() == 200) {
                            allShopView.Get_List_Files(value.body());
                        } else if (value.code() == 401) {
                            // On 401 the list view gets no list or failure callback; only
                            // UnauthorizedView is told to log out.
                            unauthorizedView.SetLogOut();
                        } else {
                            allShopView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion failures arrive here instead of onNext.
                        // Throwable.getMessage may be null, so onFailure can receive null.
                        allShopView.removeWait();
                        allShopView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }
    /**
     * Adds its subscription to the current shared container, so a Get_List call that follows
     * cancels an unfinished logout.
     */
    public void Logout(
            String device_osVersion,
            String device_token,
            String lang,
            String device_model,
            int device_type

    ) {

        // Uses the logout-specific wait callbacks, so the list view's loading state is not
        // touched.
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(
                device_osVersion,
                device_token,
                lang,
                device_model,
                device_type,
                BuildConfig.VERSION_CODE
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();

                        // Only 201 is a successful logout. A 401 and every other code take the
                        // same onServerFailure_logout path, whose body is null for non-2xx
                        // statuses.
                        if (value.code() == 201) {
                            unauthorizedView.Responce_logout(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.onServerFailure_logout(value.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();

                        // Transport failures end here after the logout wait is removed. The
                        // forwarded message may be null.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    /**
     * Call this from the view's teardown so that no pending callback reaches a destroyed view. The
     * container stays disposed until a later Get_List replaces it.
     */
    public void onDestroy() {
        disposable.dispose();
    }

}
