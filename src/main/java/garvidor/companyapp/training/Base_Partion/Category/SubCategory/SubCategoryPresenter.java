/*
 * Loads the category list for the subcategory screen and signs the user out. Each is one Retrofit
 * call that runs on an IO thread and delivers its result on the Android main thread. Both calls
 * show a wait indicator before the request and remove it when the result arrives. They then route
 * the outcome by HTTP status to SubCategoryView or UnauthorizedView. Every subscription is
 * collected in one CompositeDisposable, which onDestroy disposes to stop late callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class SubCategoryPresenter {

    private SubCategoryView categoryView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by both requests. Once it is disposed, any subscription added later is disposed at
     * once, so make a new presenter rather than reuse one after onDestroy.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;

    public SubCategoryPresenter(RetrofitApiInterface retrofitApiInterface, SubCategoryView categoryView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categoryView = categoryView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }



    public void Get_List(int typeId, int paging, int level, String categoryuuid) {
        // Shown before subscribing; each outcome path below removes it before reporting.
        categoryView.showWait();
        // Argument order differs from this method's: level and categoryuuid come before paging.
        retrofitApiInterface.getcategoryList(typeId, level, categoryuuid, paging, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        categoryView.removeWait();
                        // Only 200 counts as success. A 401 hands control to the logout handling
                        // without passing a body, and any other code, including other 2xx codes,
                        // is reported as a server failure.
                        if (response.code() == 200) {
                            categoryView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else
                            categoryView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryView.removeWait();
                        categoryView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public void Logout(String Token,String Uuid ,String Device, String Model,int Version) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(Token,Uuid ,Device,Model,Version,BuildConfig.VERSION_CODE)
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
                        // Logout succeeds only on 201; a 401 and every other code take the same
                        // failure callback.
                        if (response.code() == 201)
                            unauthorizedView.Responce_logout(response.body());
                        else if (response.code() == 401) {
                            unauthorizedView.onServerFailure_logout(response.body());
                        } else
                            unauthorizedView.onServerFailure_logout(response.body());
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
        // Cancels any request still in flight so no callback reaches a destroyed view; call it
        // from the owner's teardown.
        disposable.dispose();
    }

}
