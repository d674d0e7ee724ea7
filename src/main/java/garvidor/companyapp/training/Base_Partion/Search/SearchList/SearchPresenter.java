/*
 * Runs the search and logout network calls for a SearchView and an UnauthorizedView. Each request
 * goes through RetrofitApiInterface on the io scheduler and its results arrive on the main thread.
 * The wait indicator is removed before the status code decides which callback runs. Subscriptions
 * are collected in compositeDisposable, which GetSearchList replaces on every call and
 * destroyDispose disposes.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class SearchPresenter  {
    private RetrofitApiInterface retrofitApiInterface;
    private SearchView searchView;
    private Context context;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable compositeDisposable;




    public SearchPresenter(RetrofitApiInterface retrofitApiInterface, SearchView searchView, Context context,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.searchView = searchView;
        this.context = context;
        this.unauthorizedView = unauthorizedView;
        this.compositeDisposable = new CompositeDisposable();

    }

    public void GetSearchList(String key,String type,String lang,int page,int row,int i_uuid) {
        // Disposing the previous set cancels any search still in flight, and any pending logout,
        // so only the newest query's response reaches the view. A new set is then needed because a
        // disposed CompositeDisposable disposes anything added to it.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        compositeDisposable = new CompositeDisposable();
        searchView.ShowWait();
        retrofitApiInterface.get_search(key,type,lang,page,row,i_uuid,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Search>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Search> value) {
                searchView.RemoveWait();
                // Only 200 counts as success here; 401 logs the user out through unauthorizedView,
                // and every other code goes to OnServerFailur.
                if (value.code()==200) {

                    searchView.Response(value.body());

                }else if (value.code()==401){
                    unauthorizedView.SetLogOut();

                }else{
                    searchView.OnServerFailur(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                searchView.RemoveWait();
                searchView.OnFailure(e.getMessage());

            }

            @Override
            public void onComplete() {


            }
        });
    }

    /**
     * Logout reports success only on 201; 401 and every other code both go to
     * onServerFailure_logout. Its subscription joins the current set, so the next GetSearchList or
     * destroyDispose cancels it, and after destroyDispose it is disposed as soon as it is added.
     */
    public void Logout(String type,String lang,String p,String n,int i_uuid) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(type,lang,p,n,i_uuid,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                unauthorizedView.removeWait_logout();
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
                unauthorizedView.onFailure_logout(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * After this, GetSearchList still works because it sees the disposed set and creates a new
     * one.
     */
    public void destroyDispose() {
        compositeDisposable.dispose();
    }
}
