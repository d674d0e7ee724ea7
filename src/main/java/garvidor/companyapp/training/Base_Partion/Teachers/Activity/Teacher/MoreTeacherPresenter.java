/*
 * Loads one page of the teacher list and reports the outcome to a MoreTeacherView. Get_List shows
 * the wait state, sends the request on an IO thread and handles the reply on the main thread.
 * There it removes the wait state before choosing one result callback. Every subscription joins
 * one CompositeDisposable, so onDestroy cancels any request still in flight and no callback
 * reaches a destroyed view.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Presenter of the teacher list (teacher/list); the request carries no user identity, so there is
 * no logout path here.
 */
public class MoreTeacherPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private MoreTeacherView moreTeacherView;
    /**
     * Holds every request this presenter starts. Once disposed, it disposes any later subscription
     * at once, so the presenter cannot be reused after onDestroy.
     */
    private CompositeDisposable disposable;

    public MoreTeacherPresenter(RetrofitApiInterface retrofitApiInterface, MoreTeacherView moreTeacherView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.moreTeacherView = moreTeacherView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(int page, int device_os) {
        moreTeacherView.showWait();
        retrofitApiInterface.moreteacher(page, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Teacher>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Teacher> value) {
                        moreTeacherView.removeWait();
                        // Only 200 counts as success. For a non-2xx code Retrofit leaves body()
                        // null, so onServerFailure then receives null.
                        if (value.code() == 200) {
                            moreTeacherView.Response(value.body());
                        } else {
                            moreTeacherView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers transport and parsing failures; the message passed on may be
                        // null.
                        moreTeacherView.removeWait();
                        moreTeacherView.onFailure(e.getMessage());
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
