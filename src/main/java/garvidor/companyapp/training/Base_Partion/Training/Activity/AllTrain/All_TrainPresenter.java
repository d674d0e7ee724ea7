/*
 * Fetches a page of training categories and a page of one category's trainings for the
 * all-trainings screen, and sends the logout request. Each call shows its own wait state and runs
 * the Retrofit request on an IO thread. The reply is handled on the main thread, where the wait
 * state is removed before one outcome callback. List results go to All_TrainView, a 401 on either
 * list call goes to UnauthorizedView.SetLogOut, and logout results go to UnauthorizedView's logout
 * callbacks. All three calls share one CompositeDisposable, so onDestroy cancels whatever is still
 * running.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import garvidor.companyapp.training.BuildConfig;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the all-trainings screen: the paged category strip, the trainings of one category
 * and the shared logout call.
 */
public class All_TrainPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private All_TrainView all_trainView;
    private UnauthorizedView unauthorizedView;
    private Context contInst;
    /**
     * Shared by the three calls, so a list request and a logout can be in flight together and are
     * cancelled together.
     */
    private CompositeDisposable disposable;

    public All_TrainPresenter(RetrofitApiInterface retrofitApiInterface, All_TrainView all_trainView, UnauthorizedView unauthorizedView, Context contInst) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_trainView = all_trainView;
        this.unauthorizedView = unauthorizedView;
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * One page of the training categories (product/list/category).
     */
    public void Get_Listcategory(int page, int device_os) {
        all_trainView.showWaitcategory();
        // The category call sends no token or uuid, only page, device_os and
        // BuildConfig.VERSION_CODE. Every request here appends BuildConfig.VERSION_CODE as its
        // last argument.
        retrofitApiInterface.category_list(page, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> value) {
                        // The wait state is removed before the branch, so even the 401 path leaves
                        // the category loader hidden.
                        all_trainView.removeWaitcategory();
                        if (value.code() == 200) {
                            all_trainView.Responsecategory(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Any other code, such as 404 or 500, lands here. Retrofit's body() is
                            // null for non-2xx codes, so the view receives null.
                            all_trainView.onServerFailurecategory(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_trainView.removeWaitcategory();
                        // Covers no connection, timeouts and an unparsable reply; getMessage() can
                        // be null.
                        all_trainView.onFailurecategory(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * One page of the trainings of a category (product/single with the category uuid).
     */
    public void Get_List(String api_token, String uuid, String category_uuid, int file_type, int page, int device_os) {
        all_trainView.showWait();
        // The arguments pass through in the same order, with BuildConfig.VERSION_CODE added last.
        // The values of page and file_type are up to the caller.
        retrofitApiInterface.get_files(api_token, uuid, category_uuid, file_type, page, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> value) {
                        all_trainView.removeWait();
                        // Only 200 is success here, while Logout treats 201 as success. A 201
                        // reply to this call would go to onServerFailure.
                        if (value.code() == 200) {
                            all_trainView.Get_List_Files(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            all_trainView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_trainView.removeWait();
                        all_trainView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Success is 201 for logout; a 401 ends the session like any other failure.
     */
    public void Logout(String uuid, String api_token, String serial, String imei, int status) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, serial, imei, status, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Any code other than 201, including 200, counts as a failed logout.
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
                        // This method only reports the message; what the session does after a
                        // failed logout is up to UnauthorizedView.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Call this from the owner's onDestroy. Callbacks of cancelled requests never arrive, so a
        // wait state still showing is not removed.
        disposable.dispose();
    }
}
