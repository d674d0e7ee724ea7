/*
 * Debounced click listener on the tvRetry view. It calls Act_CreateFactor.tvAll_tryconnection, so
 * retry and try-connection clicks run one handler.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_CreateFactor_ViewBinding$5 extends DebouncingOnClickListener {
  public final Act_CreateFactor target;

  public Act_CreateFactor_ViewBinding$5(Act_CreateFactor target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.tvAll_tryconnection();
  }
}
