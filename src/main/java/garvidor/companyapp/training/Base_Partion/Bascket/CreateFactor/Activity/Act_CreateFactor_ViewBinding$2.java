/*
 * Debounced click listener attached to the tv_submit_code view. A click calls
 * Act_CreateFactor.tv_submit_code on the target activity.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_CreateFactor_ViewBinding$2 extends DebouncingOnClickListener {
  public final Act_CreateFactor target;

  public Act_CreateFactor_ViewBinding$2(Act_CreateFactor target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.tv_submit_code();
  }
}
