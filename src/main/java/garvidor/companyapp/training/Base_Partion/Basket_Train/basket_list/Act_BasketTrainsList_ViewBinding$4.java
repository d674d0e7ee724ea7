/*
 * Click listener for the no-wifi retry text. Each debounced click calls tvAll_tryconnection(),
 * which repeats the basket fetch or shows the no-wifi panel again.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_BasketTrainsList_ViewBinding$4 extends DebouncingOnClickListener {
  public final Act_BasketTrainsList target;

  public Act_BasketTrainsList_ViewBinding$4(Act_BasketTrainsList target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.tvAll_tryconnection();
  }
}
