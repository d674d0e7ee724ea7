/*
 * Routes a click to one of two static handlers on the fragment, chosen by selector: 0 goes to
 * onLoginDialogConfirm and any other value goes to onLoginDialogCancel, each given the fragment
 * and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {
  public final int selector;

  public final Frg_Training_Percent target;

  public DispatchClickListener(Frg_Training_Percent target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      case 0:
      Frg_Training_Percent.onLoginDialogConfirm(target, view);
      break;
      default:
      Frg_Training_Percent.onLoginDialogCancel(target, view);
      break;
    }
  }
}
