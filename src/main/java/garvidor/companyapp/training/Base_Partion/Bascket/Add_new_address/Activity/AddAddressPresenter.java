/*
 * Runs the add-address screen's server calls: the province list, the city list of one province and
 * saving the address, plus a logout. Each call is an RxJava observer that routes the Retrofit
 * response to AddAddressView, or to UnauthorizedView on 401 and for logout. Every subscription
 * joins one CompositeDisposable, so onDestroy cancels whatever is still in flight. Each call shows
 * its own wait state first and removes it before reporting, so the view always sees a show/remove
 * pair per request.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads provinces and cities and stores a new or edited delivery address (user/address).
 */
public class AddAddressPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private AddAddressView addAddressView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects every request's Disposable. Once it is disposed in onDestroy, it also disposes
     * anything added later, so a presenter cannot be reused after that.
     */
    private CompositeDisposable disposable;

    public AddAddressPresenter(RetrofitApiInterface retrofitApiInterface, AddAddressView addAddressView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.addAddressView = addAddressView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void getProvinces() {
        addAddressView.showWaitProvinces();
        // subscribeOn moves the request onto the io scheduler whatever its place in the chain,
        // while observeOn delivers onNext and onError on the main thread, where the view callbacks
        // touch widgets. BuildConfig.VERSION_CODE is sent with every request in this class.
        retrofitApiInterface.getProvinces(0, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> response) {
                        // The wait is removed before the status check so it clears on success,
                        // failure and 401 alike.
                        addAddressView.removeWaitProvinces();
                        // Any HTTP reply lands in onNext, not onError. A 200 hands the parsed body
                        // to the view, a 401 asks UnauthorizedView to log out, and any other code
                        // passes the HTTP status message as the error text.
                        if (response.code() == 200) {
                            addAddressView.GetProvinces(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            addAddressView.onFailureProvinces(response.message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures with no usable HTTP reply, such as no connection
                        // or a body that cannot be parsed; the throwable's message becomes the
                        // error text.
                        addAddressView.removeWaitProvinces();
                        addAddressView.onFailureProvinces(e.getMessage());
                    }

                    // Left empty because the call emits one response and then completes; all
                    // handling is in onNext and onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The reply for one province's cities uses the same Ser_Provinces_City shape as the province
     * list, so both feed the same kind of adapter.
     */
    public void getCities(int province_id) {
        addAddressView.showWaitCities();
        retrofitApiInterface.getCities(province_id, 0, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> response) {
                        addAddressView.removeWaitCities();
                        if (response.code() == 200) {
                            addAddressView.GetCities(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            addAddressView.onFailureCities(response.message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        addAddressView.removeWaitCities();
                        addAddressView.onFailureCities(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * An empty communication_uuid stores a new address; an existing one is updated.
     */
    public void set_address(String api_token, String uuid, String communication_uuid, String address, String postal_code, int city_id) {
        addAddressView.showWait();
        // Saving uses the generic wait callbacks, not the province or city ones, so its indicator
        // is separate from the list indicators.
        retrofitApiInterface.set_address(api_token, uuid, communication_uuid, address, postal_code, city_id, 0, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        addAddressView.removeWait();
                        // Both 200 and 201 count as success here; any code other than these and
                        // 401 goes to onServerFailure with response.body().
                        if (response.code() == 200 || response.code() == 201) {
                            addAddressView.Response_address(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            addAddressView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        addAddressView.removeWait();
                        addAddressView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout reports only to UnauthorizedView: 201 is the one success code,
                        // and 401 and every other code take the same onServerFailure_logout path.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.onServerFailure_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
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

    public void onDestroy() {
        // Cancels every pending request so no callback reaches the view after this; call it when
        // the screen is destroyed.
        disposable.dispose();
    }
}
