/*
 * Debounced click listener attached to the iv_back view. A click calls Act_CreateFactor.Back on
 * the target activity.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_CreateFactor_ViewBinding$3 extends DebouncingOnClickListener {
  public final Act_CreateFactor target;

  public Act_CreateFactor_ViewBinding$3(Act_CreateFactor target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.Back();
  }
}
