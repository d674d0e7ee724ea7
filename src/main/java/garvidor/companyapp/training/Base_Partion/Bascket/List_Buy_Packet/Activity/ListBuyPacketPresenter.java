/*
 * Sends the basket check and the logout through RetrofitApiInterface with RxJava and maps each
 * HTTP result to a view callback. Work is subscribed on the io scheduler and observed on the main
 * thread, so every callback may touch views. Each subscription is added to one
 * CompositeDisposable. onDestroy disposes all of them and must be called by the owning screen when
 * it is destroyed.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Checks the local basket lines against the server (basket/check) and handles logout.
 */
public class ListBuyPacketPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private ListBuyPacketView listBuyPacketView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every in-flight subscription; once it is disposed, anything added later is disposed at
     * once, so requests made after onDestroy deliver nothing.
     */
    private CompositeDisposable disposable;

    public ListBuyPacketPresenter(RetrofitApiInterface retrofitApiInterface, ListBuyPacketView listBuyPacketView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.listBuyPacketView = listBuyPacketView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void check_packet(String api_token, String uuid, String data, int device_os) {
        // showWait comes before subscribing, and both onNext and onError call removeWait, so the
        // wait state ends however the call finishes, unless it was disposed first.
        listBuyPacketView.showWait();
        // Because the stream carries Retrofit's Response, non-2xx codes arrive in onNext; onError
        // is left for transport and parsing failures. VERSION_CODE is sent with every call.
        retrofitApiInterface.check_packet(api_token, uuid, data, device_os, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Check_BascketList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Check_BascketList> response) {
                        listBuyPacketView.removeWait();
                        // Only 200 counts as success and a 401 hands over to logout. Any other
                        // code reaches onServerFailure, where body() is null for an unsuccessful
                        // Retrofit response.
                        if (response.code() == 200) {
                            listBuyPacketView.Check_Packet(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            listBuyPacketView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listBuyPacketView.removeWait();
                        // getMessage() may be null.
                        listBuyPacketView.onFailure(e.getMessage());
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
                        // Logout expects 201; a 401 and every other code both go to
                        // onServerFailure_logout.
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
        // Call once, from the view's onDestroy.
        disposable.dispose();
    }
}
