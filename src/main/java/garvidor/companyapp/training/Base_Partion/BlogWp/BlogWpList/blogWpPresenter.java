/*
 * Fetches a list of blog posts and performs a logout request, turning each HTTP outcome into a
 * callback on one of two view interfaces given at construction. Get_List reports to the BlogWpView
 * and Logout reports to the UnauthorizedView. Both run their request on the io scheduler, deliver
 * results on the Android main thread, and add their subscription to one shared
 * CompositeDisposable. Each request first shows a wait indicator, and every outcome removes it
 * before the result or failure callback runs. onDestroy disposes that container, which cancels
 * requests still in flight; a request started afterwards is cancelled as soon as it subscribes.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpList;

import garvidor.companyapp.training.BuildConfig;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class blogWpPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private BlogWpView blogView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;


    public blogWpPresenter(RetrofitApiInterface retrofitApiInterface, BlogWpView blogView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.blogView = blogView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The static accessors take the presenter explicitly; the anonymous observers below reach the
     * outer instance's fields through them using blogWpPresenter.this.
     */
    public static BlogWpView getBlogView(blogWpPresenter blogWpPresenter) {
        return blogWpPresenter.blogView;
    }

    public static CompositeDisposable getDisposable(blogWpPresenter blogWpPresenter) {
        return blogWpPresenter.disposable;
    }

    public static UnauthorizedView getUnauthorizedView(blogWpPresenter blogWpPresenter) {
        return blogWpPresenter.unauthorizedView;
    }


    /**
     * index is passed unchanged to Get_BlogsWp along with the fixed posts endpoint address.
     */
    public void Get_List(int index){
        // Only a NumberFormatException thrown while building or subscribing is caught here.
        // Network and HTTP outcomes arrive later through the observer, because subscribeOn(io)
        // makes subscribe return before the request runs.
        try {
            blogView.showWait();
            retrofitApiInterface.Get_BlogsWp("https://blog.example/wp-json/wp/v2/posts", index)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            getDisposable(blogWpPresenter.this).add(d);
                        }

                        @Override
                        public void onNext(Response<ResponseBody> value) {
                            getBlogView(blogWpPresenter.this).removeWait();
                            // Only 200 counts as success, and 400 has its own handler that
                            // receives the error body. For example, a 404 falls to the last branch
                            // with errorBody(), while a 204 (isSuccessful is true) falls there
                            // with body().
                            if (value.code() == 200) {
                                getBlogView(blogWpPresenter.this).Response(value.body());
                            } else if (value.code() == 400) {//400
                                getBlogView(blogWpPresenter.this).Response400(value.errorBody());
                            } else {
                                getBlogView(blogWpPresenter.this).onServerFailure(value.isSuccessful() ? value.body() : value.errorBody());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getBlogView(blogWpPresenter.this).removeWait();
                            getBlogView(blogWpPresenter.this).onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e)
        {
            Log.i("numberformat","");

        }
    }
    /**
     * Status comes from the caller.
     */
    public void Logout(String uuid,String api_token, String device_id, String mac,int status) {

        unauthorizedView.showWait_logout();

        // The installed app's version code is sent along with the credentials and the status
        // chosen by the caller.
        retrofitApiInterface.logout(uuid,api_token,device_id,mac,status,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposable(blogWpPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        getUnauthorizedView(blogWpPresenter.this).removeWait_logout();
                        // Logout success is 201, not 200; a 401 ends the session like any other failure.
                        if(value.code() == 201 ){
                            getUnauthorizedView(blogWpPresenter.this).Responce_logout(value.body());
                        }else if(value.code() == 401){
                            getUnauthorizedView(blogWpPresenter.this).onServerFailure_logout(value.body());
                        }else {
                            getUnauthorizedView(blogWpPresenter.this).onServerFailure_logout(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getUnauthorizedView(blogWpPresenter.this).removeWait_logout();
                        getUnauthorizedView(blogWpPresenter.this).onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
    /**
     * The owner must call this from its teardown; after it, neither observer delivers further
     * callbacks.
     */
    public void onDestroy() {
        disposable.dispose();
    }


}
