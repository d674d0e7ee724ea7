/*
 * Fetches one page of free files and reports the outcome to a FreeFileView. Get_List signals the
 * wait state, subscribes to the API call on the IO scheduler and handles the reply on the main
 * thread. Each subscription is collected in one CompositeDisposable that onDestroy disposes, and
 * no calls are expected after that.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the pages of free files (product/list/free-file).
 */
public class FreeFilePresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private FreeFileView freeFileView;
    private CompositeDisposable disposable;

    public FreeFilePresenter(RetrofitApiInterface retrofitApiInterface, FreeFileView freeFileView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.freeFileView = freeFileView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(int page) {
        // Runs before the request, so current_paging must already hold the requested page when
        // showWait reads it.
        freeFileView.showWait();
        try {
            // The try block covers only building and subscribing; failures during the request
            // reach onError rather than the catch.
            retrofitApiInterface.Get_Free_Files(page, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings_Free>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings_Free> response) {
                            // The wait state ends before the result is handled, on both the
                            // success and the error path.
                            freeFileView.removeWait();
                            // Only 200 counts as success; any other status, including other 2xx
                            // codes, goes to onServerFailure.
                            if (response.code() == 200) {
                                freeFileView.Response(response.body());
                            } else {
                                freeFileView.onServerFailure(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            freeFileView.removeWait();
                            freeFileView.onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    public void onDestroy() {
        // Cancels every pending request. Because a disposed CompositeDisposable disposes anything
        // added later at once, a Get_List call after this still calls showWait but never delivers
        // a reply.
        disposable.dispose();
    }
}
