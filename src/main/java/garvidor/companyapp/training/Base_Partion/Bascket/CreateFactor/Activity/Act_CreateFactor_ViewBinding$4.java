/*
 * Debounced click listener on the tvAll_tryconnection view. It calls
 * Act_CreateFactor.tvAll_tryconnection, the same method the tvRetry listener calls.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_CreateFactor_ViewBinding$4 extends DebouncingOnClickListener {
  public final Act_CreateFactor target;

  public Act_CreateFactor_ViewBinding$4(Act_CreateFactor target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.tvAll_tryconnection();
  }
}
