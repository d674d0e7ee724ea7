/*
 * Requests one page of the education product list and sends the result to a LearningAppView. Each
 * call shows the waiting indicator, runs the request on io and brings the reply back to the main
 * thread. There it hides the indicator and passes on either the body or a failure. Every
 * subscription goes into a CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the pages of the app guide (product/list/education).
 */
public class LearningAppPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private LearningAppView learningAppView;
    private CompositeDisposable disposable;

    public LearningAppPresenter(RetrofitApiInterface retrofitApiInterface, LearningAppView learningAppView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.learningAppView = learningAppView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(int page) {
        // The activity's showWait reads current_paging, which the caller has already set, to
        // choose which loader to show.
        learningAppView.showWait();
        try {
            // The arguments are the page number, 0 and BuildConfig.VERSION_CODE.
            retrofitApiInterface.get_education_list(page, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Products>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Products> response) {
                            // The indicator is hidden before dispatch on every path of onNext.
                            learningAppView.removeWait();
                            if (response.code() == 200) {
                                learningAppView.Response(response.body());
                            } else {
                                // Every code other than 200 ends up here, 401 included. With
                                // Retrofit, body() is null for replies that are not successful, so
                                // the view gets null here in practice.
                                learningAppView.onServerFailure(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            learningAppView.removeWait();
                            // Reached when there is no reply at all, such as on a network or parse
                            // error.
                            learningAppView.onFailure(e.getMessage());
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
        // Cancels the pending request so that no callback reaches the view after this point.
        disposable.dispose();
    }
}
