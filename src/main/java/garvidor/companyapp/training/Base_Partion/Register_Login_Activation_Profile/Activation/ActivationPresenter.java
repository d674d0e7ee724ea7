/*
 * Runs the two activation network calls, the code check and the user-info fetch, on an IO thread
 * and delivers their results to an ActivationView on the Android main thread. Each call first
 * shows a waiting state on the view. Both onNext and onError clear that state before reporting
 * success, a mapped HTTP status or a failure message. Subscriptions from both calls collect in one
 * CompositeDisposable, which onDestroy disposes so that pending results stop reaching the view.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ActivationPresenter {

    private final ActivationView activationView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Shared by CheckCode and GetInfo. Once disposed, a CompositeDisposable disposes any
     * subscription added later straight away, so calls made after onDestroy deliver nothing.
     */
    private CompositeDisposable compositeDisposable;

    public ActivationPresenter(ActivationView activationView, RetrofitApiInterface retrofitApiInterface) {
        this.activationView = activationView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    public void CheckCode(String api, String digest, String Name, String Family, String national_code, String Mobile,
                          int code, int cityId, String Ostan, int id_city) {
        activationView.ShowWaitActivation();
        // subscribeOn runs the request on the IO scheduler wherever it sits in the chain, while
        // observeOn moves onNext and onError to the main thread, where the view may be touched.
        retrofitApiInterface.check_code(api, digest, Name, Family, national_code, code, Mobile, cityId, Ostan, id_city)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Check_Code>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets onDestroy cancel the request
                        // while it is still in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Check_Code> responseCheckCodeModelResponse) {
                        // Clearing the wait state before any branch removes it whatever status
                        // arrives.
                        activationView.RemoveWaitActivation();
                        // Because the stream emits a Retrofit Response, non-2xx statuses arrive
                        // here, and only exceptions such as network failures reach onError. Each
                        // listed status maps to its own view callback; for example, 408 calls
                        // expireCode and 409 calls LimitedDevice.
                        if (responseCheckCodeModelResponse.code() == 200) {
                            activationView.CheckCode(responseCheckCodeModelResponse.body());
                        } else if (responseCheckCodeModelResponse.code() == 406) {
                            activationView.IncorrectPhone();
                        } else if (responseCheckCodeModelResponse.code() == 401) {
                            activationView.onBlockedUser();
                        } else if (responseCheckCodeModelResponse.code() == 408) {
                            activationView.expireCode();
                        } else if (responseCheckCodeModelResponse.code() == 400) {
                            activationView.IncorrectCode();
                        } else if (responseCheckCodeModelResponse.code() == 413) {
                            // For non-2xx statuses Retrofit's body() returns null, so LimitedIP
                            // and the final fallback to OnServerFailureActivation receive null and
                            // must accept it.
                            activationView.LimitedIP(responseCheckCodeModelResponse.body());
                        } else if (responseCheckCodeModelResponse.code() == 409) {
                            activationView.LimitedDevice();
                        } else
                            activationView.OnServerFailureActivation(responseCheckCodeModelResponse.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Concatenating with an empty string turns a null message into the text
                        // "null" for the log.
                        Log.e("onErrorCheckCode", "" + e.getMessage());
                        activationView.RemoveWaitActivation();
                        // e.getMessage() may be null, and that value goes to the view unchanged.
                        activationView.OnFailureActivation(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void GetInfo(String api, String digest, int id_city) {
        activationView.ShowWaitShowInfo();
        // Besides the city id, the request carries the device name from Global and the app's build
        // version code.
        retrofitApiInterface.show(api, digest, id_city, Global.getDeviceName(), BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> responseGetInfoModelResponse) {
                        Log.e("responceCode", "" + responseGetInfoModelResponse.code());
                        activationView.RemoveWaitShowInfo();
                        // Any status other than 200, including other 2xx codes, goes to
                        // OnServerFailurShowInfo, which gets a null body for non-2xx responses.
                        if (responseGetInfoModelResponse.code() == 200) {
                            activationView.GetInfo(responseGetInfoModelResponse.body());
                        } else activationView.OnServerFailurShowInfo(responseGetInfoModelResponse.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError in getInfo", "" + e.getMessage());
                        activationView.RemoveWaitShowInfo();
                        activationView.OnFailureShowInfo(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // After this the presenter cannot start usable requests again, since later subscriptions
        // are disposed as soon as they are added.
        compositeDisposable.dispose();
    }
}
