/*
 * Click listener for the continue-buying text. Each debounced click calls tvContinueBuy(), which
 * opens the search screen in basket mode.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_BasketTrainsList_ViewBinding$2 extends DebouncingOnClickListener {
  public final Act_BasketTrainsList target;

  public Act_BasketTrainsList_ViewBinding$2(Act_BasketTrainsList target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.tvContinueBuy();
  }
}
