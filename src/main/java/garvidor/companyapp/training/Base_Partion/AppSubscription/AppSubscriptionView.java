/*
 * Callbacks the subscription presenter drives, in four groups: plans, payment, discount and
 * consultation. Each group has a show and remove pair for its wait indicator, a string callback
 * for transport failures and a result callback. The presenter calls remove before either of the
 * others, on the main thread.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_AppPlans;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_Consultation;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;

public interface AppSubscriptionView {

  void showWait();
  void removeWait();
  void onFailure(String appErrorMessage);
  void Responce(Ser_AppPlans ser_appPlans);
  void onServerFailure(Ser_AppPlans body);

  void showWaitPayment();
  void removeWaitPayment();
  void onFailurePayment(String appErrorMessage);
  void responsePayment(Ser_Submit_Payment body, int pay_type);

  void showWaitDiscount();
  void removeWaitDiscount();
  void onFailureDiscount(String appErrorMessage);
  void responseDiscount(Ser_applyDiscountCode body);

  void showWaitConsultation();
  void removeWaitConsultation();
  void onFailureConsultation(String appErrorMessage);
  void responseConsultation(Ser_Consultation body);
}
