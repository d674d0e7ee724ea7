/*
 * Click listener for the final-basket text. Each debounced click calls tvFinalBasket(), which
 * starts the pay-order screen for the basket.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_BasketTrainsList_ViewBinding$3 extends DebouncingOnClickListener {
  public final Act_BasketTrainsList target;

  public Act_BasketTrainsList_ViewBinding$3(Act_BasketTrainsList target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.tvFinalBasket();
  }
}
