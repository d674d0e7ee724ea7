/*
 * Runs two requests through RetrofitApiInterface, the category list and logout, each on the io
 * scheduler with callbacks on the Android main thread. Each method shows a wait indicator, removes
 * it on any response or error, then branches on the HTTP code: category results go to
 * GetCategoryView, while logout results and category 401s go to UnauthorizedView. Every
 * subscription is added to one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class  GetCategoryPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Once disposed, RxJava disposes anything added later at once, so a presenter cannot issue
     * requests after onDestroy.
     */
    private CompositeDisposable disposable ;
    private GetCategoryView getCategoryView ;
    private UnauthorizedView unauthorizedView ;
    private Context contInst ;
    private ClsSharedPreference sharedPreference ;

    public GetCategoryPresenter(RetrofitApiInterface retrofitApiInterface, GetCategoryView getCategoryView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.getCategoryView = getCategoryView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference  = new ClsSharedPreference(contInst);
        this.contInst = contInst ;
        disposable = new CompositeDisposable();
    }
    public void Get_Category(int Uuid_type, int Uuid_owner, int page){
        // Runs synchronously on the calling thread before the request is subscribed.
        getCategoryView.showWait();
        // The empty string is sent unchanged with every category request.
        retrofitApiInterface.getcategoryList(Uuid_type,Uuid_owner,
                "",page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Category> scHelpDesclassResponse) {
                        // Cleared before branching, so the indicator goes away for every status
                        // code.
                        getCategoryView.removeWait();
                        // Only 200 counts as success; another 2xx such as 204 falls through to
                        // onServerFailure.
                        if (scHelpDesclassResponse.code() == 200) {
                            getCategoryView.Response(scHelpDesclassResponse.body());
                        } else if (scHelpDesclassResponse.code() == 401){
                            // A 401 skips onServerFailure and goes only to the unauthorized view.
                            unauthorizedView.SetLogOut();
                        }else {
                            // Retrofit's body() is null for non-2xx codes, so in that case
                            // onServerFailure receives null.
                            getCategoryView.onServerFailure(scHelpDesclassResponse.body());
                          }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getCategoryView.removeWait();
                        // Reached for transport or parsing errors with no HTTP response;
                        // getMessage() may be null.
                        getCategoryView.onFailure(e.getMessage());
                    }

                    // The Retrofit observable emits one response and then completes, so there is
                    // nothing left to do here.
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Logout expects 201, not 200, as its success code.
     */
    public void Logout(String status_change, String Str_Key_login, String str_UUID_User, String firebase_id, int position){
        // Uses the logout-specific wait and failure methods, so a logout running alongside a
        // category load drives its own indicator.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(status_change,Str_Key_login,str_UUID_User,firebase_id,position, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Status_Change> scLoginReturn) {
                        unauthorizedView.removeWait_logout();
                        if (scLoginReturn.code() == 201) {
                            unauthorizedView.Responce_logout(scLoginReturn.body());
                        }  else if (scLoginReturn.code() == 401){
                            unauthorizedView.onServerFailure_logout(scLoginReturn.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(scLoginReturn.body());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Network failures take a separate path from HTTP failures and report only
                        // the exception message.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Call from the owner's teardown so no pending callback reaches a destroyed view.
        disposable.dispose();
    }
}
