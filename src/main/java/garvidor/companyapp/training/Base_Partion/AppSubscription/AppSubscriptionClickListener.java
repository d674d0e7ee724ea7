/*
 * Lets one click listener class serve eight buttons. Each instance holds the activity and an
 * action code fixed at construction, and onClick forwards the clicked view to the activity's
 * static method for that code.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import android.view.View;

public final class AppSubscriptionClickListener implements View.OnClickListener {
  public final int action;

  public final Act_App_Subscription activity;

  public AppSubscriptionClickListener(Act_App_Subscription activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        Act_App_Subscription.forwardBackClick(activity, view);
        return;
      case 1:
        Act_App_Subscription.forwardSupportClick(activity, view);
        return;
      case 2:
        Act_App_Subscription.forwardRetryClick(activity, view);
        return;
      case 3:
        Act_App_Subscription.forwardPayOnlineClick(activity, view);
        return;
      case 4:
        Act_App_Subscription.forwardPayWalletClick(activity, view);
        return;
      case 5:
        Act_App_Subscription.forwardConsultationClick(activity, view);
        return;
      case 6:
        Act_App_Subscription.forwardApplyDiscountClick(activity, view);
        return;
      // Any code other than 0 to 6, negative ones included, lands here, so a new action needs its
      // own case above this default.
      default:
        Act_App_Subscription.forwardSupportIconClick(activity, view);
        return;
    }
  }
}
