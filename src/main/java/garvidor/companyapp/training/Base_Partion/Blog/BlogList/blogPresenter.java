/*
 * Runs the blog list and logout requests on behalf of a view. Each method first shows a wait
 * state, then subscribes to a Retrofit observable and routes the reply's HTTP status to the
 * matching view callback on the main thread. Every subscription goes into one CompositeDisposable,
 * which onDestroy disposes. A 401 on the list call hands control to the UnauthorizedView's
 * SetLogOut.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class blogPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects both kinds of request so that onDestroy can cancel any still in flight.
     */
    private CompositeDisposable disposable;
    private BlogView blogView;
    private UnauthorizedView unauthorizedView;

    public blogPresenter(RetrofitApiInterface retrofitApiInterface, BlogView blogView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.blogView = blogView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * offset and limit go straight to GetList together with the app's version code. showWait comes
     * first so that both onNext and onError can pair it with removeWait.
     */
    public void Get_List(int offset,int limit) {
        blogView.showWait();
        // Network work runs on the io scheduler and callbacks on the main thread.
        retrofitApiInterface.GetList(offset,limit,  BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new Observer<Response<Ser_blog>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registering here lets onDestroy cancel the call. Once the
                                // composite is disposed, RxJava disposes anything added later at
                                // once, so a later Get_List leaves the wait state showing.
                                disposable.add(d);
                            }

                            @Override
                            public void onNext(Response<Ser_blog> value) {
                                blogView.removeWait();
                                // Only exactly 200 counts as success; a 201, for example, falls
                                // through to onServerFailure. For non-2xx replies Retrofit's
                                // body() is null, so onServerFailure may receive null.
                                if (value.code() == 200)
                                    blogView.Response(value.body());
                                else if (value.code() == 401) {
                                    // On 401 no list callback runs, and the unauthorized view
                                    // handles the logout.
                                    unauthorizedView.SetLogOut();
                                } else {
                                    blogView.onServerFailure(value.body());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                blogView.removeWait();
                                // Network and parse failures land here, and only the throwable's
                                // message is passed on, which may be null.
                                blogView.onFailure(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        }
                );
    }

    public void Logout(String uuid, String token, String Device_id, String LastLogin, int offset) {
        // Uses the logout-specific wait hooks so the list's loading state is left untouched.
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout( uuid, token, Device_id, LastLogin, offset,  BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new Observer<Response<Ser_Status_Change>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable.add(d);
                            }

                            @Override
                            public void onNext(Response<Ser_Status_Change> value) {
                                unauthorizedView.removeWait_logout();
                                // Logout success is 201, not 200. A 200 reply goes to
                                // onServerFailure_logout like every other code, including 401.
                                if (value.code() == 201)
                                    unauthorizedView.Responce_logout(value.body());
                                else if (value.code() == 401) {
                                    unauthorizedView.onServerFailure_logout(value.body());
                                } else  {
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
                        }
                );
    }

    public void onDestroy() {
        // Cancels pending requests; any request issued after this is disposed as soon as it
        // subscribes.
        disposable.dispose();
    }

}
