/*
 * Sends the single-product screen's server requests through RetrofitApiInterface and reports each
 * outcome to a view callback: product details, add to basket, stock alert, favourite and logout.
 * Every request shows a wait indicator first, runs on an IO thread and delivers its results on the
 * Android main thread. It removes the indicator before it reports success, a server error or a
 * transport failure. A 401 reply on the product requests goes to UnauthorizedView.SetLogOut rather
 * than the screen view. Every subscription is collected in one CompositeDisposable that onDestroy
 * disposes, so the owner calls onDestroy when the screen ends.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ShopProductSinglePresenter {

    /**
     * Holds the subscription of every request started by this presenter until onDestroy disposes
     * them together.
     */
    private CompositeDisposable disposable;
    private ShopProductSingleView allShopView;
    private RetrofitApiInterface retrofitApiInterface;


    /**
     * Receives the logout callbacks, and also the session-expired signal (SetLogOut) for an HTTP
     * 401 reply on the product requests.
     */
    private UnauthorizedView unauthorizedView;

    public ShopProductSinglePresenter(RetrofitApiInterface retrofitApiInterface, ShopProductSingleView allShopView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.allShopView = allShopView;
        disposable = new CompositeDisposable();
        this.unauthorizedView = unauthorizedView;
    }


    /**
     * Logs the device out; the app's BuildConfig.VERSION_CODE is sent with the caller's arguments,
     * as in every request here. Only status 201 counts as success; 401 and every other code both
     * go to onServerFailure_logout with the response body, which Retrofit leaves null for a
     * non-2xx reply.
     */
    public void Logout(String cellphon, String uuid_device, String type_device, String token, int api_version) {
        unauthorizedView.showWait_logout();
        // subscribeOn puts the network call on the IO scheduler and observeOn moves the callbacks
        // to the main thread so they can touch views; the order of these two calls does not change
        // that.
        retrofitApiInterface.logout(cellphon, uuid_device, type_device, token, api_version,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroy cancel a request that is still
                        // running when the screen closes, so no callback reaches a destroyed view.
                        disposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures such as no connection, a timeout or an unparsable
                        // body arrive here instead of onNext; the indicator is removed first so it
                        // does not stay on screen.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {

                        unauthorizedView.removeWait_logout();
                        if (value.code() == 201) {
                            unauthorizedView.Responce_logout(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.onServerFailure_logout(value.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(value.body());
                        }
                    }
                });
    }

    /**
     * Adds a quantity of a product in a chosen colour to the basket; numberof and key_color are
     * sent as strings, and only status 201 counts as success.
     */
    public void add_basket(String cellphone, String key_token, String key_product, String numberof, String key_color, int api_version) {
        allShopView.showWaitAdd();
        retrofitApiInterface.add_basket(cellphone, key_token, key_product, numberof, key_color, api_version,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        allShopView.removeWaitAdd();
                        allShopView.onFailureAdd(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {

                        // The indicator is hidden before branching, so every status code,
                        // including 401, leaves the screen without a spinner.
                        allShopView.removeWaitAdd();
                        if (value.code() == 201) {
                            allShopView.SetAdd_basket(value.body());
                        }  else if (value.code() == 401) {
                            // A refused session is not shown as a basket error; it goes to the
                            // logout path instead.
                            unauthorizedView.SetLogOut();
            }else {
                            allShopView.onServerFailureAdd(value.body());
                        }
                    }
                });
    }

    /**
     * Loads the product shown on this screen; unlike the basket and alert calls, success here is
     * status 200, and the parsed Ser_Single_Shop_Product_Single goes to Response.
     */
    public void get_Shop_Product_single(String cellphone, String key_token, String key_product, int api_version) {
        allShopView.showWait();
        retrofitApiInterface.shopProduct_single(cellphone, key_token, key_product, api_version,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_Shop_Product_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        allShopView.removeWait();
                        allShopView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Response<Ser_Single_Shop_Product_Single> value) {

                        allShopView.removeWait();
                        if (value.code() == 200) {
                            allShopView.Response(value.body());
                        }  else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
            }else {
                            allShopView.onServerFailure(value.body());
                        }
                    }
                });
    }


    /**
     * Registers a stock alert for the product; a 201 reply goes to Response_alert, 401 goes to
     * SetLogOut and any other code goes to onServerFailure_alert.
     */
    public void set_alert(String cellphone, String key_token, String key_product, int api_version) {
        allShopView.showWait_alert();
        retrofitApiInterface.set_alert(cellphone, key_token, key_product, api_version,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        allShopView.removeWait_alert();
                        allShopView.onFailure_alert(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {

                        allShopView.removeWait_alert();
                        if (value.code() == 201) {
                            allShopView.Response_alert(value.body());
                        }  else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
            }else {
                            allShopView.onServerFailure_alert(value.body());
                        }
                    }
                });
    }

    /**
     * Sets the product's favourite state through the favourite_store endpoint. An empty string
     * fills the third argument, and the product key travels after api_version, followed by the
     * caller's type value; success is status 200.
     */
    public void set_favotite(String cellphone, String key_token, String key_product, int api_version, int type) {
        allShopView.showWaitFav();
        retrofitApiInterface.favorite_store(cellphone, key_token, "", api_version, key_product, type,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        allShopView.removeWaitFav();
                        allShopView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> value) {

                        allShopView.removeWaitFav();
                        if (value.code() == 200) {
                            allShopView.SetFavorite(value.body());
                        }  else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
            }else {
                            allShopView.onServerFailureFav(value.body());
                        }
                    }
                });
    }


    /**
     * Disposes every tracked subscription; after this the CompositeDisposable is disposed, so
     * RxJava cancels any request added later as soon as it subscribes.
     */
    public void onDestroy() {
        disposable.dispose();
    }

}
