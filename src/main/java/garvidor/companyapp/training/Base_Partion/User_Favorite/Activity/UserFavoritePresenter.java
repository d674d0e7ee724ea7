/*
 * Loads the favorite tabs for a UserFavoriteView and turns them into page models. Get_TabsFav
 * shows the wait state and requests the tab list on the io scheduler, handling the answer on the
 * main thread. A 200 body goes to the view's Response, a 401 triggers a logout, and other codes or
 * errors go to failure handlers. The view passes the data back into OnCreateOrders, which builds
 * one model and fragment per tab and delivers the list to OnCreateFrags. Every subscription is
 * added to one CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;

public class UserFavoritePresenter {
    private UserFavoriteView userFavoriteView;
    /**
     * Shared by both flows; after onDestroy has disposed it, any subscription added later is
     * disposed at once.
     */
    private CompositeDisposable compositeDisposable;
    private RetrofitApiInterface retrofitApiInterface;
    private DefaultStaticMethodsView defaultStaticMethodsView;
    private Activity context;
    /**
     * Holds the fragment of the last tab built and keeps it between calls.
     */
    private Frg_User_Favorite frg_user_favorite;
    public UserFavoritePresenter(RetrofitApiInterface retrofitApiInterface, UserFavoriteView userFavoriteView,
                                 DefaultStaticMethodsView defaultStaticMethodsView,
                                 Activity context) {
        this.userFavoriteView = userFavoriteView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.defaultStaticMethodsView = defaultStaticMethodsView;
        this.context = context;
        compositeDisposable = new CompositeDisposable();

    }

    public void Get_TabsFav() {

        userFavoriteView.showWait();
        // The view is already in its wait state, and both onNext and onError call removeWait to
        // leave it.
        Observable<Response<Ser_Products>> observable = retrofitApiInterface.get_tablayout_favotire(0, BuildConfig.VERSION_CODE);

        // subscribeOn runs the request on the io scheduler, while observeOn delivers results on
        // the main thread where the view touches its widgets.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        userFavoriteView.removeWait();
                        // With a Response wrapper, non-2xx answers also arrive in onNext. Only 200
                        // reaches the view, 401 logs out, and any other code, such as 201 or 500,
                        // counts as a server failure.
                        if (response.code() == 200) {
                            userFavoriteView.Response(response.body());
                        } else if (response.code() == 401) {
                            defaultStaticMethodsView.SetLogOut(context);
                        } else {
                            defaultStaticMethodsView.onServerFailure(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        userFavoriteView.removeWait();
                        // Network or parsing exceptions arrive here instead of in onNext.
                        defaultStaticMethodsView.onFailure(context);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private List<UserFavoriteViewPagerModel> pagerModelList(List<Obj_Data> tabs) {
        List<UserFavoriteViewPagerModel> pagerModels = new ArrayList<>();

        for (Obj_Data item : tabs) {
            UserFavoriteViewPagerModel pagerModel = new UserFavoriteViewPagerModel();
            // The tab label comes from the item's description and the type from its title; an item
            // titled file gives a tab of type file, which onPageSelected checks.
            pagerModel.setTitle(item.getDescription());
            pagerModel.setType(item.getTitle());
            pagerModel.setF_uuid(item.getUuid());
            frg_user_favorite = new Frg_User_Favorite();
            pagerModel.setFragment(frg_user_favorite);

            pagerModels.add(pagerModel);
        }

        // No fragment exists when the server returns no tabs
        if (frg_user_favorite != null) {
            // Only the fragment of the last tab is given the complete model list.
            frg_user_favorite.getList(pagerModels);
        }

        return pagerModels;
    }

    public void OnCreateOrders(List<Obj_Data> svd) {
        // The list is built when just is evaluated on the calling thread, and the subscription
        // delivers it to OnCreateFrags on the main thread.
        Observable.just(pagerModelList(svd))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<UserFavoriteViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<UserFavoriteViewPagerModel> pagerModels) {
                        userFavoriteView.OnCreateFrags(pagerModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // Cancels any request or delivery still pending, so none of these callbacks runs
        // afterwards.
        compositeDisposable.dispose();
    }
}
