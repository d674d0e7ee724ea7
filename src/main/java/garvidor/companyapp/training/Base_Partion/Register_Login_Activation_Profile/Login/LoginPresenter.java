/*
 * Sends the phone-number login request and turns the server's HTTP status into one LoginView
 * callback. login() first shows the wait state, then subscribes to the request; each reply or
 * error removes the wait state before it is reported. Every subscription is collected in a
 * CompositeDisposable, so onDestroy() can cancel whatever is still pending.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class LoginPresenter {

    private Context context;
    private final LoginView loginView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable compositeDisposable;


    public LoginPresenter(LoginView loginView, RetrofitApiInterface retrofitApiInterface) {
        this.loginView = loginView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.compositeDisposable = new CompositeDisposable();

    }

    /**
     * store_number takes mobile before country_code. This method adds the device name and the
     * app's version code itself.
     */
    public void login(String country_code, String mobile, String imei, String mac, int type) {

        loginView.ShowWait();

        // The network call runs on the io scheduler and its results come back on the main thread,
        // so the view callbacks can touch widgets.
        retrofitApiInterface.store_number(mobile,country_code,imei,mac,Global.getDeviceName(),type,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose the request; otherwise a reply could reach
                        // the view after it is gone.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(final Response<Ser_Status_Change> activity) {
                        loginView.RemoveWait();
                        if (activity.code()==406){
                            loginView.IncorrectPhone();
                        }
                        else if (activity.code()==413){
                            loginView.limitedUser();
                        }
                        else if (activity.code()==401){
                            loginView.onBlockedUser();
                        }
                        else if (activity.code()==201){
                            loginView.Response(activity.body());
                        }
                        else if (activity.code()==409){
                            loginView.onBlockedDevice();
                        }else if (activity.code()==502){
                            loginView.failure_Sending_Sms();
                        }else if (activity.code()==500){
                            // Retrofit's body() is null for a non-successful status, so
                            // OnServerFailure may receive null here and in the final branch.
                            loginView.OnServerFailure(activity.body());
                        }

                        else
                            loginView.OnServerFailure(activity.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.RemoveWait();
                        loginView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * After dispose, the CompositeDisposable also disposes anything added later, so a later
     * login() call on this presenter drops its result.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }

}
