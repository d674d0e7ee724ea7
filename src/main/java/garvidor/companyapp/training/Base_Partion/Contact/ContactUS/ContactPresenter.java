/*
 * Loads the about-us data for the contact screen and reports the result to a ContactView.
 * getAboutUs shows the wait state and requests the data through the Retrofit interface, passing
 * the app's version code. On the main thread it then hides the wait state and gives the view
 * either the response body, a server failure or an error message. The subscription from each
 * request is added to a CompositeDisposable that the presenter owns.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ContactPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    /**
     * Collects the subscription from each getAboutUs call, so repeated calls add more entries.
     */
    private CompositeDisposable disposable;
    private ContactView contactView;
    private Context contInst;

    /**
     * The context is used right away to build the shared-preference helper and is also kept in
     * contInst.
     */
    public ContactPresenter(RetrofitApiInterface retrofitApiInterface, ContactView contactView,Context cont) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.contactView = contactView;
        sharedPreference = new ClsSharedPreference(cont);
        contInst=cont;
        disposable = new CompositeDisposable();
    }

    public void getAboutUs() {
        contactView.showWait();
        try {
            // The argument 0 is passed to the API unchanged. The network work runs on the io
            // scheduler and the callbacks are delivered on the main thread.
            retrofitApiInterface.Get_AboutUS(0,BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_AboutUs>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(Response<Ser_AboutUs> modelResponse) {
                            // The wait state is removed before dispatching on both the success and
                            // the error paths, so the view's handlers run with the indicator
                            // already hidden.
                            contactView.removeWait();
                            int code = modelResponse.code();
                            // Only exactly 200 counts as success; any other status, including
                            // other 2xx codes, goes to onServerFailure with whatever body()
                            // returned.
                            if (code == 200) {
                                contactView.Response(modelResponse.body());
                            } else {
                                contactView.onServerFailure(modelResponse.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and parsing failures arrive here instead of in onNext; only
                            // the exception message is passed on, and it may be null.
                            contactView.removeWait();
                            contactView.onFailure(e.getMessage());
                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }
    }
}
