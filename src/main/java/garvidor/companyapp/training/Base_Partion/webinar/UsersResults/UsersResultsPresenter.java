/*
 * Loads a user's results list over Retrofit and lets the user log out, routing each HTTP outcome
 * to UserResultsView or UnauthorizedView. Each request first shows a wait state, runs on the io
 * scheduler and delivers on the Android main thread. On the main thread the wait is removed before
 * the outcome is reported. All subscriptions go into one CompositeDisposable, and onDestroy
 * disposes it so replies no longer reach the views.
 */
package garvidor.companyapp.training.Base_Partion.webinar.UsersResults;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class UsersResultsPresenter {
    /**
     * Shared by both requests, so one dispose stops everything still in flight.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private UserResultsView viewData;
    private UnauthorizedView unauthorizedView;

    public UsersResultsPresenter(RetrofitApiInterface retrofitApiInterface, UserResultsView viewData,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.viewData = viewData;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The type argument selects the endpoint. "webinar" uses listUserResultWebinar, and any other
     * value uses listUserResult with an empty string as its third argument. A null type throws on
     * equals.
     */
    public void getUsersResutls(String userUuid, String token, String type, String deviceId, int version, final int actCode) {
        viewData.showWait();

        Observable<Response<Ser_Products>> objectObservable = retrofitApiInterface.listUserResult(userUuid,token,"",deviceId,version,actCode,BuildConfig.VERSION_CODE);


        if (type.equals("webinar")){
            objectObservable = retrofitApiInterface.listUserResultWebinar(userUuid,token,deviceId,version,actCode,BuildConfig.VERSION_CODE);
        }



        objectObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products> value) {
                viewData.removeWait();
                // Code 200 passes the body on, and 401 triggers the unauthorized logout path. Any
                // other code goes to onServerFailure. Retrofit's body() is null for non-2xx codes,
                // so that callback may receive null.
                switch (value.code()) {
                    case 200:
                        viewData.Response(value.body());
                        break;
                    case 401:
                        unauthorizedView.SetLogOut();
                        break;
                    default:
                        viewData.onServerFailure(value.body());

                }
            }

            @Override
            public void onError(Throwable e) {
                viewData.removeWait();
                viewData.onFailure(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void Logout(String userId, String code, String uuid, String fcmToken, int albumCategoryId) {

        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(userId, code, uuid, fcmToken, albumCategoryId, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                unauthorizedView.removeWait_logout();
                // Logout success is 201, not 200. Both 401 and every other code, including 200,
                // take the same onServerFailure_logout path.
                switch (value.code()) {
                    case 201:
                        unauthorizedView.Responce_logout(value.body());
                        break;
                    case 401:
                        unauthorizedView.onServerFailure_logout(value.body());
                        break;
                    default:
                        unauthorizedView.onServerFailure_logout(value.body());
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

    /**
     * Once disposed, the CompositeDisposable also disposes anything added later, so requests
     * started after this never reach their callbacks.
     */
    public void onDestroy() {
        disposable.dispose();

    }
}
