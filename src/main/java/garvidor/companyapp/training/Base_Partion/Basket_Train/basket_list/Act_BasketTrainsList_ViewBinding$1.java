/*
 * Click listener for the back icon. Each click that gets past the debounce in
 * DebouncingOnClickListener calls the activity's Back(), which finishes it.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_BasketTrainsList_ViewBinding$1 extends DebouncingOnClickListener {
  public final Act_BasketTrainsList target;

  public Act_BasketTrainsList_ViewBinding$1(Act_BasketTrainsList target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.Back();
  }
}
