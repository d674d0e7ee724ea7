/*
 * Loads one level of categories from the server for a CategorySelectView and reports the outcome
 * through that view's callbacks. Get_Category first shows the view's wait state. It then runs the
 * request on an io thread and handles the reply on the main thread. There the wait state is
 * removed before the data, server-failure or network-failure callback runs. A single
 * CompositeDisposable holds whatever request is pending.
 */
package garvidor.companyapp.training.Base_Partion.Category.Provider;

import garvidor.companyapp.training.BuildConfig;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class CategorySelectPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CategorySelectView categorySelectView;
    private CompositeDisposable disposable;


    /**
     * The composite is built once and reused for the presenter's whole life. After onDestroy
     * disposes it, RxJava disposes anything added to it at once, so a request made after onDestroy
     * never reaches the view.
     */
    public CategorySelectPresenter(RetrofitApiInterface retrofitApiInterface, CategorySelectView categorySelectView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categorySelectView = categorySelectView;
        disposable = new CompositeDisposable();

    }

    public void Get_Category(int type_info,String uuid,int page) {
        categorySelectView.showWaitCategory();
        // Clearing the composite disposes earlier requests, so only the latest call can reach
        // the view, and onDestroy disposes every pending subscription.
        disposable.clear();
        // The first argument 1 is fixed for every call; only type_info, uuid and page vary.
        retrofitApiInterface.getcategoryList(1,type_info, uuid, page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        categorySelectView.removeWaitCategory();
                        // Only exactly 200 counts as success. Any other status, including other
                        // 2xx codes, goes to the server-failure callback with whatever body()
                        // returns.
                        if (response.code() == 200) {
                            categorySelectView.ResponseCategory(response.body());
                        } else {
                            categorySelectView.onServerFailureCategory(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in onNext, the wait state is removed first, so the view leaves its
                        // waiting state on either path.
                        categorySelectView.removeWaitCategory();
                        categorySelectView.onFailureCategory(e.getMessage());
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
