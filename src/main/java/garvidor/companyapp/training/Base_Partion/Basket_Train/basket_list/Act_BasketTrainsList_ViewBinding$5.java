/*
 * Click listener for the retry button. It calls the same tvAll_tryconnection() as the no-wifi
 * text, so both controls trigger an identical refetch.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_BasketTrainsList_ViewBinding$5 extends DebouncingOnClickListener {
  public final Act_BasketTrainsList target;

  public Act_BasketTrainsList_ViewBinding$5(Act_BasketTrainsList target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.tvAll_tryconnection();
  }
}
