/*
 * Loads a page of list data from the server for an AddReminderView and routes the result back to
 * it. Get_List shows a wait state, runs the Retrofit call on the io scheduler and delivers results
 * on the Android main thread. There a 200 goes to Response, a 401 triggers logout through
 * UnauthorizedView, and any other code goes to onServerFailure. Every subscription is collected in
 * one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder;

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

public class AddReminderPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private AddReminderView all_caretsView;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;


    public AddReminderPresenter(RetrofitApiInterface retrofitApiInterface, AddReminderView all_caretsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_caretsView = all_caretsView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }


    /**
     * limit and start select the page of the list. The app's version code is sent with every
     * request.
     */
    public void Get_List(String id_user, String visit_type , int limit, int start){
        all_caretsView.showWait();
        retrofitApiInterface.get_carets_list(id_user,visit_type,limit, start, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Carets>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Carets> carets_response) {
                        // The wait state is cleared before the status code is checked, so it is
                        // hidden for every response code.
                        all_caretsView.removeWait();
                        if (carets_response.code()==200){
                            all_caretsView. Response(carets_response.body());
                        }else if (carets_response.code() == 401){
                            unauthorizedView.SetLogOut();
                        }else {
                            // Any status other than 200 or 401, such as 500, is passed to the view
                            // as a server failure.
                            all_caretsView.onServerFailure(carets_response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors also clear the wait state before the message
                        // is passed to the view.
                        all_caretsView.removeWait();
                        all_caretsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void onDestroy(){
        // Once disposed, a CompositeDisposable disposes anything added later right away, so a
        // Get_List call after onDestroy delivers no results.
        disposable.dispose();
    }

}
