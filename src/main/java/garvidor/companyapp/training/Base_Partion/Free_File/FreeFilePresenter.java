package garvidor.companyapp.training.Base_Partion.Free_File;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the pages of product/list/free-file for Act_FreeFileList.
 */
public class FreeFilePresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final FreeFileView freeFileView;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public FreeFilePresenter(RetrofitApiInterface retrofitApiInterface, FreeFileView freeFileView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.freeFileView = freeFileView;
    }

    public void Get_List(int page) {
        freeFileView.showWait();
        retrofitApiInterface.Get_Free_Files(page, 0, 41)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Trainings_Free>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Trainings_Free> response) {
                        freeFileView.removeWait();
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
    }

    public void onDestroy() {
        disposable.dispose();
    }
}
