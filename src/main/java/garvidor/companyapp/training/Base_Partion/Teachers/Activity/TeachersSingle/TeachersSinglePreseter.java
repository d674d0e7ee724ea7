/*
 * Fetches one teacher's details and performs logout through Retrofit with RxJava. Each request
 * runs on the io scheduler and delivers its result on the Android main thread. Each request first
 * tells its view to show a wait state, removes it on any outcome, and then picks a callback by
 * HTTP status. All subscriptions go into one CompositeDisposable, which onDestroy disposes so
 * results stop reaching the views after teardown.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Teachers.Model.Ser_Teacher_Single;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Holds no request state besides the subscriptions; both views are supplied once in the
 * constructor and never replaced.
 */
public class TeachersSinglePreseter   {
    private TeachersSingleView teachersSingleView;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so a request
     * started after onDestroy delivers nothing.
     */
    private CompositeDisposable disposable ;

    public TeachersSinglePreseter(RetrofitApiInterface retrofitApiInterface, TeachersSingleView teachersSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.teachersSingleView = teachersSingleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }



    public void get_Teacher (String token, int id, int lang ){
        // Every path through onNext and onError calls removeWait, so the wait state ends unless
        // the subscription is disposed first.
        teachersSingleView.showWait();

        // Results come back on the main thread because the view callbacks touch the UI.
        retrofitApiInterface.teachersingle(token,id,lang, BuildConfig.VERSION_CODE )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Teacher_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Teacher_Single> value) {
                        teachersSingleView.removeWait();
                        // Only exactly 200 counts as success; a 204, for example, falls to the
                        // last branch and reaches onServerFailure.
                        if (value.code() == 200) {
                            teachersSingleView.Responce(value.body());
                        }
                        else if (value.code() == 401) {
                                // A 401 goes to the shared unauthorized view's logout instead of
                                // this screen's error callback.
                                unauthorizedView.SetLogOut();
                        }else {
                            teachersSingleView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for failures that produce no HTTP response, such as network
                        // errors; only the message text is passed on, and it may be null.
                        teachersSingleView.removeWait();
                        teachersSingleView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {


                    }
                });


    }

    /**
     * Mirrors get_Teacher but reports to the unauthorized view's logout callbacks, and here
     * success is status 201, not 200.
     */
    public void Logout(String user_Token, String refreshToken, String mac_address,String app_version ,int lang ){
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(user_Token,refreshToken,mac_address,app_version,lang ,BuildConfig.VERSION_CODE )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        if (value.code() == 201)
                            unauthorizedView.Responce_logout(value.body());
                        else if (value.code() == 401) {
                            // A 401 and every other non-201 status reach the same failure
                            // callback.
                            unauthorizedView.onServerFailure_logout(value.body());
                        }
                        else
                            unauthorizedView.onServerFailure_logout(value.body());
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
     * Disposing cancels any request still in flight and stops its callbacks from reaching a
     * torn-down view.
     */
    public void onDestroy (){

        disposable.dispose();
    }
}
