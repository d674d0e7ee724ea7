/*
 * Sends the basket-check and logout requests through Retrofit and RxJava. Work runs on the io
 * scheduler and results arrive on the main thread. Each response's HTTP code chooses which view
 * callback gets it: basket results go to BasketTrainsListView and session results go to
 * UnauthorizedView. Both calls add their subscriptions to one CompositeDisposable, which onDestroy
 * disposes. fakeData builds a local SerBasket without any network call.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.BasketItemModel;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class BasketTrainsListPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private BasketTrainsListView categoryView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by both requests so that onDestroy can cancel whatever is still in flight.
     */
    private CompositeDisposable disposable;

    public BasketTrainsListPresenter(RetrofitApiInterface retrofitApiInterface, BasketTrainsListView categoryView,
                                     UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categoryView = categoryView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    public void Get_List(String uuid, String token, String lang, int position) {
        // Every showWait is matched by removeWait in either onNext or onError, so the spinner is
        // cleared on any outcome.
        this.categoryView.showWait();

        retrofitApiInterface.basketTrainCheckProductBasketItems(token, uuid, lang, position, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<SerBasket>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<SerBasket> response) {
                categoryView.removeWait();
                // 200 delivers the parsed body, 401 ends the session through the unauthorized
                // view, and any other code goes to onServerFailure with the body.
                if (response.code() == 200) {
                    categoryView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                }
                else
                    categoryView.onServerFailure(response.body());
            }

            @Override
            public void onError(Throwable e) {
                categoryView.removeWait();
                // Network or parsing exceptions arrive here instead of in onNext, so only the
                // exception message reaches the view.
                categoryView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The logout call treats 201, not 200, as success; any other code, 401 included, ends the session.
     */
    public void Logout(String user_id, String device_id, String device, String old_version, int getotp) {
        // Uses the logout-specific wait and result callbacks, so it does not touch the basket
        // view's spinner.
        this.unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(user_id, device_id, device, old_version, getotp, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.onServerFailure_logout(response.body());
                }
                else
                    unauthorizedView.onServerFailure_logout(response.body());
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Makes one item per uuid from the parsed string. Prices are built by string concatenation,
     * not addition: for i = 2 the price is "10002" and the previous price is "11002".
     */
    public SerBasket fakeData(String uuids) {
        SerBasket ser = new SerBasket();
        List<String> list = Global.convertStringToList(uuids);
        ArrayList<BasketItemModel> res = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BasketItemModel obj = new BasketItemModel();
            obj.setUuid(list.get(i));
            obj.setTitle("محصول" + i);
            obj.setCategory_title(list.get(i));
            obj.setImage("uploads/01-11-2022/image/dwertg433t/cf70c87bfd904c9049f94b0c43864a42.jpg");
            obj.setType(1);
            obj.setPrice("1000"+i);
            obj.setEx_price("1100"+i);
            res.add(obj);
        }
        ser.setBasket_items(res);

        return ser;
    }

    public void onDestroy() {
        // Cancels pending requests so no callback reaches a destroyed view. A CompositeDisposable
        // disposes anything added after this point straight away, so the presenter cannot be
        // reused.
        disposable.dispose();
    }
}
