/*
 * Fetches a list over the network through the Retrofit interface and reports the outcome to a
 * ReminderView, with a separate UnauthorizedView that handles logout on 401. Get_List shows a wait
 * indicator and runs the request on the IO scheduler. It delivers results on the Android main
 * thread, where the indicator is removed before any outcome callback. Every subscription is kept
 * in one CompositeDisposable, so onDestroy can cancel requests still in flight; the owner should
 * call it when its screen goes away.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.ReminderList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ReminderListpresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private ReminderView all_caretsView;
    private UnauthorizedView unauthorizedView;
    /**
     * Once onDestroy has disposed it, a CompositeDisposable disposes anything added later, so a
     * Get_List call made after that is cancelled as soon as it subscribes.
     */
    private CompositeDisposable disposable;

    public ReminderListpresenter(RetrofitApiInterface retrofitApiInterface, ReminderView all_caretsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_caretsView = all_caretsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    public void Get_List(String token, String lang_code, int brand_id, int employee_id) {
        all_caretsView.showWait();

        // subscribeOn places the call on the IO scheduler wherever it appears in the chain, while
        // observeOn moves the callbacks below it onto the main thread. The app's version code is
        // sent along with the token, language code and ids.
        retrofitApiInterface.get_carets_list(token, lang_code, brand_id, employee_id, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Carets>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Carets> value) {
                        all_caretsView.removeWait();
                        // Only exactly 200 counts as success, and 401 triggers logout. Any other
                        // code, including other 2xx codes, goes to onServerFailure. For codes
                        // outside 200 to 299, Retrofit's body() is null, so onServerFailure then
                        // receives null.
                        if (value.code() == 200) {
                            all_caretsView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            all_caretsView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures with no HTTP response, such as a network error,
                        // and the wait indicator is removed here as well.
                        all_caretsView.removeWait();
                        all_caretsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        disposable.dispose();

    }
}
