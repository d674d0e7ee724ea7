/*
 * Debounced click listener that forwards taps on the retry view to Frg_Train.tvAll_tryconnection,
 * which reloads the list.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Frg_Train_ViewBinding$2 extends DebouncingOnClickListener {
  public Frg_Train_ViewBinding$2(Frg_Train train) {
    this.train = train;
  }

  public final Frg_Train train;

  @Override
  public void doClick(
    View view
  ) {
    train.tvAll_tryconnection(view);
  }
}
