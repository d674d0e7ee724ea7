/*
 * Runs the subscription screen's five server calls: plans, payment, discount, consultation and
 * logout. Each request runs on the IO scheduler, and its results come back on the Android main
 * thread. Every call shows its own wait indicator and registers its subscription in the shared
 * CompositeDisposable. It then clears the indicator in onNext or onError, and onNext routes by
 * HTTP status to the view or to the unauthorized view. Failed payment, discount and consultation
 * responses are rebuilt from the error body by the private helpers. onDestroy must be called when
 * the screen goes away.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_AppPlans;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_Consultation;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends the subscription screen's network calls and routes each result to the view. 401 goes to
 * the unauthorized logout path; the logout call's own 401 ends the session.
 */
public class AppSubscriptionPresenter {
  private RetrofitApiInterface retrofitApiInterface;
  private UnauthorizedView unauthorizedView;
  private AppSubscriptionView appSubscriptionView;
  /**
   * Collects the Disposable of every request started here so onDestroy can cancel them all at
   * once.
   */
  private CompositeDisposable disposable;

  public AppSubscriptionPresenter(RetrofitApiInterface retrofitApiInterface,
      UnauthorizedView unauthorizedView, AppSubscriptionView appSubscriptionView) {
    this.retrofitApiInterface = retrofitApiInterface;
    this.unauthorizedView = unauthorizedView;
    this.appSubscriptionView = appSubscriptionView;
    disposable = new CompositeDisposable();
  }

  /**
   * Fetches plans for plan_id with the app's version code appended. A 200 hands the parsed body to
   * Responce, 401 triggers logout, and anything else goes to onServerFailure.
   */
  public void getPlans(final String my_id, String token, int plan_id) {
    appSubscriptionView.showWait();
    // subscribeOn moves the request to the IO pool and observeOn brings every callback back to the
    // main thread, so the view methods below run on the UI thread.
    retrofitApiInterface.getSubscriptionPlans(my_id, token, plan_id, BuildConfig.VERSION_CODE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<Response<Ser_AppPlans>>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposable.add(d);
              }

              @Override
              public void onNext(Response<Ser_AppPlans> response) {
                // Removed before the status switch so the indicator clears whatever the code is. A
                // request disposed before it answers reaches neither this line nor onError, so its
                // indicator stays shown.
                appSubscriptionView.removeWait();
                switch (response.code()) {
                  case 200:
                    appSubscriptionView.Responce(response.body());
                    break;
                  case 401:
                    unauthorizedView.SetLogOut();
                    break;
                  default:
                    // Retrofit leaves body() null for non-2xx codes, so onServerFailure usually
                    // receives null. A 2xx other than 200, such as 202, also lands here, carrying
                    // its parsed body.
                    appSubscriptionView.onServerFailure(response.body());
                    break;
                }
              }

              @Override
              public void onError(Throwable e) {
                appSubscriptionView.removeWait();
                appSubscriptionView.onFailure(e.getMessage());
              }

              @Override
              public void onComplete() {
              }
            });
  }

  /**
   * Logs the user out through the unauthorized view, which has its own wait indicator and result
   * callbacks, separate from the subscription view.
   */
  public void Logout(String my_id, String api_token, String app_version_name, String app_language, int app_version_code) {
    unauthorizedView.showWait_logout();
    retrofitApiInterface.logout(my_id, api_token, app_version_name, app_language, app_version_code, BuildConfig.VERSION_CODE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<Response<Ser_Status_Change>>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposable.add(d);
              }

              @Override
              public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Only 201 counts as success here. A 401 and every other code go to
                // onServerFailure_logout with the body, which Retrofit leaves null for non-2xx
                // codes.
                switch (response.code()) {
                  case 201:
                    unauthorizedView.Responce_logout(response.body());
                    break;
                  case 401:
                    unauthorizedView.onServerFailure_logout(response.body());
                    break;
                  default:
                    unauthorizedView.onServerFailure_logout(response.body());
                    break;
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
   * Pays for plan_id with an optional coupon. A pay_type of 1 debits the wallet, and any other
   * value, for example 2, goes to prepareSubscriptionPayment. pay_type is passed back so the view
   * can tell which route answered.
   */
  public void payForSubscription(String my_id, String api_token, String plan_id, int pay_type, String coupon_code) {
    appSubscriptionView.showWaitPayment();
    Observable<Response<Ser_Submit_Payment>> observable =
            pay_type == 1 ?
                    retrofitApiInterface.submit_payment_wallet(my_id, api_token, "", "", plan_id, coupon_code, 0, BuildConfig.VERSION_CODE)
                    :
                    retrofitApiInterface.prepareSubscriptionPayment(api_token, my_id, 1, plan_id, coupon_code, 0, BuildConfig.VERSION_CODE);
    observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposable.add(d);
              }

              @Override
              public void onNext(Response<Ser_Submit_Payment> response) {
                appSubscriptionView.removeWaitPayment();
                // Both 200 and 201 count as success. Failures other than 401 also reach
                // responsePayment, with a model rebuilt by paymentErrorOf, so the view must
                // inspect the model itself and accept null.
                if (response.code() == 200 || response.code() == 201) {
                  appSubscriptionView.responsePayment(response.body(), pay_type);
                } else if (response.code() == 401) {
                  unauthorizedView.SetLogOut();
                } else {
                  appSubscriptionView.responsePayment(paymentErrorOf(response), pay_type);
                }
              }

              @Override
              public void onError(Throwable e) {
                appSubscriptionView.removeWaitPayment();
                appSubscriptionView.onFailurePayment(e.getMessage());
              }

              @Override
              public void onComplete() {
              }
            });
  }

  /**
   * Checks discount_code against plan_id. Unlike payment, only 200 counts as success here, so a
   * 201 takes the error branch; discountErrorOf then returns its parsed body unchanged.
   */
  public void applyDiscount(String discount_code, String my_id, String api_token, String plan_id) {
    appSubscriptionView.showWaitDiscount();
    retrofitApiInterface.applyDiscountSubscription(discount_code, my_id, api_token, plan_id, 0, BuildConfig.VERSION_CODE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<Response<Ser_applyDiscountCode>>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposable.add(d);
              }

              @Override
              public void onNext(Response<Ser_applyDiscountCode> response) {
                appSubscriptionView.removeWaitDiscount();
                if (response.code() == 200) {
                  appSubscriptionView.responseDiscount(response.body());
                } else if (response.code() == 401) {
                  unauthorizedView.SetLogOut();
                } else {
                  appSubscriptionView.responseDiscount(discountErrorOf(response));
                }
              }

              @Override
              public void onError(Throwable e) {
                appSubscriptionView.removeWaitDiscount();
                appSubscriptionView.onFailureDiscount(e.getMessage());
              }

              @Override
              public void onComplete() {
              }
            });
  }

  /**
   * Submits the consultation description. A 200 or 201 passes the body straight to
   * responseConsultation, and other codes except 401 pass the model rebuilt by
   * consultationErrorOf.
   */
  public void storeConsultation(String my_id, String api_token, String description) {
    appSubscriptionView.showWaitConsultation();
    retrofitApiInterface.storeConsultation(my_id, api_token, description, 0, BuildConfig.VERSION_CODE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<Response<Ser_Consultation>>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposable.add(d);
              }

              @Override
              public void onNext(Response<Ser_Consultation> response) {
                appSubscriptionView.removeWaitConsultation();
                if (response.code() == 200 || response.code() == 201) {
                  appSubscriptionView.responseConsultation(response.body());
                } else if (response.code() == 401) {
                  unauthorizedView.SetLogOut();
                } else {
                  appSubscriptionView.responseConsultation(consultationErrorOf(response));
                }
              }

              @Override
              public void onError(Throwable e) {
                appSubscriptionView.removeWaitConsultation();
                appSubscriptionView.onFailureConsultation(e.getMessage());
              }

              @Override
              public void onComplete() {
              }
            });
  }

  /**
   * Builds a payment model for a response that was not accepted. A present body, which means a 2xx
   * other than 200 or 201, is returned as is; otherwise the error body's JSON is parsed into the
   * same class.
   */
  private Ser_Submit_Payment paymentErrorOf(Response<Ser_Submit_Payment> response) {
      /*if Error body is not null (error came from server)
      then return that error model
      */
    if (response.body() != null)
      return response.body();
    else {
      // errorBody().string() consumes the stream, so it is read only here. An IO error, malformed
      // JSON or a missing error body all yield null.
      try {
        if (response.errorBody() != null)
          return new Gson().fromJson(response.errorBody().string(), Ser_Submit_Payment.class);
        else
          return null;
      } catch (Exception e) {
        return null;
      }
    }
  }

  /**
   * Uses the same recovery as paymentErrorOf for the discount model. Because applyDiscount accepts
   * only 200, a 201 body is returned from the first branch.
   */
  private Ser_applyDiscountCode discountErrorOf(Response<Ser_applyDiscountCode> response) {
      /*if Error body is not null (error came from server)
      then return that error model
      */
    if (response.body() != null)
      return response.body();
    else {
      try {
        if (response.errorBody() != null)
          return new Gson().fromJson(response.errorBody().string(), Ser_applyDiscountCode.class);
        else
          return null;
      } catch (Exception e) {
        return null;
      }
    }
  }

  /**
   * Uses the same recovery for the consultation model, and a null result reaches
   * responseConsultation unchanged.
   */
  private Ser_Consultation consultationErrorOf(Response<Ser_Consultation> response) {
      /*if Error body is not null (error came from server)
      then return that error model
      */
    if (response.body() != null)
      return response.body();
    else {
      try {
        if (response.errorBody() != null)
          return new Gson().fromJson(response.errorBody().string(), Ser_Consultation.class);
        else
          return null;
      } catch (Exception e) {
        return null;
      }
    }
  }

  /**
   * Cancels every pending request so no callback reaches a destroyed view. A disposed
   * CompositeDisposable disposes anything added later, so requests started after this call deliver
   * nothing.
   */
  public void onDestroy() {
    disposable.dispose();
  }
}
