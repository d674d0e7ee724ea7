/*
 * Debounced click listener attached to the tv_payment view. A click calls Act_CreateFactor.payment
 * on the target activity.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_CreateFactor_ViewBinding$1 extends DebouncingOnClickListener {
  public final Act_CreateFactor target;

  public Act_CreateFactor_ViewBinding$1(Act_CreateFactor target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.payment();
  }
}
