/*
 * Runs the network requests behind a single course screen: paging its files, loading every file of
 * a product, logging out, toggling favourites and unlocking free files. Each public method shows a
 * progress indicator, runs the Retrofit call on the io scheduler and delivers the result on the
 * Android main thread. It then hides the indicator and routes by HTTP status to a success
 * callback, a server-failure callback or the logout path. Every subscription goes into one
 * CompositeDisposable, so onDestroy cancels them all and should be the last call made.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_CourseSinglePresenter {
    /**
     * Receives progress, result and failure callbacks for every request except logout.
     */
    private Act_CourseSingleView act_courseView;
    private Context contInst;
    /**
     * Shared by all requests so that one dispose call stops every in-flight subscription; once
     * disposed, RxJava disposes any later added subscription at once.
     */
    private CompositeDisposable disposable;
    private ClsSharedPreference sharedPreference;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Takes the 401 handling for the course requests and all of the progress and result callbacks
     * of the logout request.
     */
    private UnauthorizedView unauthorizedView;

    /**
     * Only stores its collaborators and builds the preference helper from the given context; no
     * request starts until a public method is called.
     */
    public Act_CourseSinglePresenter(RetrofitApiInterface retrofitApiInterface, Act_CourseSingleView act_courseView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.act_courseView = act_courseView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * Requests one page of a product's files, with start and size chosen by the caller. As with
     * every call here, the app's build version code goes as the last argument.
     */
    public void Get_List(String token, String language_id, String domain, int product_id, int start, int size) {
        (act_courseView).showWait();
        // subscribeOn makes the HTTP call run on the io pool wherever it sits in the chain, while
        // observeOn moves the callbacks below it onto the main thread so they may touch views.
        retrofitApiInterface.get_files(token, language_id, domain, product_id, start,size,BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the handle is what lets onDestroy cancel this request before
                        // its response arrives.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        (act_courseView).removeWait();

                        // Only an exact 200 counts as success; any other status, including other
                        // 2xx codes, falls to the server-failure branch unless it is 401.
                        if (response.code() == 200) {
                            (act_courseView).Get_List(response.body());
                        } else if (response.code() == 401) {
                            // On 401 no view callback runs at all; the screen is left to the
                            // logout flow.
                            unauthorizedView.SetLogOut();
                        }else {
                            (act_courseView).onServerFailure(response.body());
                        }

                    }

                    // Reached for transport or conversion errors instead of onNext. The wait
                    // indicator is removed here as well, and e.getMessage() may be null.
                    @Override
                    public void onError(Throwable e) {
                        (act_courseView).removeWait();
                        (act_courseView).onFailure(e.getMessage());
                    }

                    // Nothing is needed here because each call emits one response and the result
                    // work is done in onNext.
                    @Override
                    public void onComplete() {

                    }
                });


    }
    /**
     * Same flow as Get_List but for the full file set of one product and file id. It uses its own
     * indicator and callbacks, so it can run alongside a paging request.
     */
    public void Get_all_file(String token, String language_id, String domain, int product_id, int file_id) {
        (act_courseView).showWait_all_files();
        retrofitApiInterface.get_allfile(token, language_id, domain, product_id, file_id,BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_all_file>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the same disposable as the other requests, so onDestroy cancels
                        // this one too.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_all_file> response) {
                        (act_courseView).removeWait_all_files();

                        // A 200 delivers the full file set to the view; other codes follow the
                        // same split as the paging request.
                        if (response.code() == 200) {
                            (act_courseView).Get_List_File_all_filess(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }else {
                            (act_courseView).onServerFailure_all_files(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        (act_courseView).removeWait_all_files();
                        (act_courseView).onFailure_all_files(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Ends the session for the given device identifiers. All feedback goes to unauthorizedView
     * rather than the course view.
     */
    public void Logout(String token, String UUID_Device, String FCM_Device, String language_id, int domain) {
        (unauthorizedView).showWait_logout();
        retrofitApiInterface.logout(token, UUID_Device, FCM_Device, language_id, domain,BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        (unauthorizedView).removeWait_logout();

                        // Success for logout is 201, not 200 as in the other requests.
                        if (response.code() == 201) {
                            (unauthorizedView).Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // A 401 here reports a server failure instead of calling SetLogOut, so
                            // a rejected logout does not start another logout.
                            unauthorizedView.onServerFailure_logout(response.body());
                        }else {
                            (unauthorizedView).onServerFailure_logout(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        (unauthorizedView).removeWait_logout();
                        (unauthorizedView).onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Stores or clears the product's favourite state according to active, passing a fixed empty
     * string in the fifth argument.
     */
    public void set_favotite(String token, String language_id, String domain, int product_id, int active) {
        (act_courseView).showWaitFav();
        retrofitApiInterface.favorite_store(token, language_id, domain, product_id, "", active,BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        (act_courseView).removeWaitFav();
                        // Any non-200 and non-401 reply is passed to the favourite server-failure
                        // callback with its body.
                        if (response.code() == 200) {
                            (act_courseView).Favorite_Store(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }else {
                            (act_courseView).onServerFailureFav(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        (act_courseView).removeWaitFav();
                        (act_courseView).onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Calls the same favourite endpoint with the same arguments as set_favotite but reports
     * through the separate class callbacks. Two favourite controls on the screen can then show
     * progress and results on their own.
     */
    public void set_favotite_class(String token, String language_id, String domain, int product_id, int active) {
        (act_courseView).showWaitFavclass();
        retrofitApiInterface.favorite_store(token, language_id, domain, product_id, "", active,BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        (act_courseView).removeWaitFavclass();
                        // Results go only to the class callbacks, so they never drive the
                        // indicator that set_favotite uses.
                        if (response.code() == 200) {
                            (act_courseView).Favorite_Storeclass(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }else {
                            (act_courseView).onServerFailureFavclass(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        (act_courseView).removeWaitFavclass();
                        (act_courseView).onFailureFavclass(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Unlocks a free file; only type.name(), the enum constant's name, and product_id reach the
     * server. product_title, position and file_id are kept in final captures and handed back to
     * the view so it can update the matching list row.
     */
    public void freeFile(String token, String language_id, String domain, final int product_id, final String product_title, final int position, final Adapter_List_File_New.TYPE_FREE_FILE type, final int file_id) {
        //For free file

        if (disposable.isDisposed())
            disposable.clear();

        (act_courseView).showWait_freeFile(type,position);

        // The type is sent as the enum constant's name, so renaming a constant changes what the
        // server receives.
        retrofitApiInterface.freeFile(token, language_id, domain, type.name(), product_id,BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        (act_courseView).removeWait_freeFile(type, position);
                        // On success the view gets the body together with the captured title,
                        // position, type and file id.
                        if (response.code() == 200) {
                            (act_courseView).response_freeFile(response.body(), product_title, position, type, file_id);
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }else {
                            (act_courseView).onServerFailure_freeFile(response.body(), type,position);
                        }

                    }

                    // Failure callbacks also receive type and position so the view can reset that
                    // row's indicator.
                    @Override
                    public void onError(Throwable e) {
                        (act_courseView).removeWait_freeFile(type,position);
                        (act_courseView).onFailure_freeFile(e.getMessage(),type,position);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Call when the screen is destroyed, so pending responses no longer reach a view that is gone.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
