/*
 * Fetches the special-offer slides through Retrofit and RxJava. The request runs on io and the
 * reply is handled on the main thread. A 200 reply goes to Response and any other code to
 * onServerFailure. The subscription is kept in a CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Special;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the special offers (firstpage/slide/special-offer).
 */
public class SpecialOfferPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private SpecialOfferView specialOfferView;
    /**
     * Holds the list request's subscription so onDestroy can cancel it.
     */
    private CompositeDisposable disposable;

    public SpecialOfferPresenter(RetrofitApiInterface retrofitApiInterface, SpecialOfferView specialOfferView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.specialOfferView = specialOfferView;
        disposable = new CompositeDisposable();
    }

    public void Get_List() {
        // Shown before the request starts; both reply paths below remove it.
        specialOfferView.showWait();
        // Catches only a NumberFormatException thrown while building or subscribing; failures
        // during the request reach onError instead.
        try {
            retrofitApiInterface.Get_Special_Offer(0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            specialOfferView.removeWait();
                            // Only 200 counts as success, so a 201 reply is treated as a server
                            // failure here.
                            if (response.code() == 200) {
                                specialOfferView.Response(response.body());
                            } else {
                                // Retrofit gives a null body for non-2xx codes, so onServerFailure
                                // usually receives null.
                                specialOfferView.onServerFailure(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            specialOfferView.removeWait();
                            // Called on transport or parsing errors, with the exception's message.
                            specialOfferView.onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Call once from the owner's teardown; later Get_List calls would be disposed immediately.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
