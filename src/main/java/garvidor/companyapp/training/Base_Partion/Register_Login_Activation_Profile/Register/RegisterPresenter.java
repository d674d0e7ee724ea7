/*
 * Sends the registration profile update through RetrofitApiInterface.update on the io scheduler
 * and delivers the result on the Android main thread. The result is routed to RegisterView by HTTP
 * status: 200 goes to Register, 203 to OnFailureReagentCode and any other code to
 * OnServerFailureRegister, while a stream error goes to OnFailureRegister. Each subscription is
 * collected in a CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class RegisterPresenter {

    private RegisterView registerView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable compositeDisposable;

    public RegisterPresenter(RegisterView registerView, RetrofitApiInterface retrofitApiInterface) {
        this.registerView = registerView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable=new CompositeDisposable();
    }


    //---------- Update ----------
    public void Update(String token, String userid,String name, String family, String reference_code,int gender,int _is_active) {
        // The wait state is shown before the request. Both onNext and onError remove it, so every
        // outcome restores the submit button.
        registerView.ShowWaitRegister();
        // Besides the caller's values, the request carries an empty string argument, the device
        // name from Global and the app's version code.
        retrofitApiInterface.update(
                token,
                userid,
                name,
                family,
                reference_code,
                gender,
                "",
                _is_active,
                Global.getDeviceName(),
                BuildConfig.VERSION_CODE
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets onDestroy cancel a request that is still
                        // in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> userResponse) {
                        registerView.RemoveWaitRegister();
                        // 203 is a success code, so Retrofit parses its body. For non-2xx codes
                        // body() returns null, so OnServerFailureRegister can receive null.
                        if (userResponse.code() == 200) {
                            registerView.Register(userResponse.body());
                        }else if(userResponse.code() == 203){
                            registerView.OnFailureReagentCode(userResponse.body());
                        }else {
                            registerView.OnServerFailureRegister(userResponse.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        registerView.RemoveWaitRegister();
                        registerView.OnFailureRegister(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void onDestroy() {
        // Once disposed, the composite also disposes anything added later, so an Update made after
        // this point delivers no callbacks.
        compositeDisposable.dispose();
    }
}
