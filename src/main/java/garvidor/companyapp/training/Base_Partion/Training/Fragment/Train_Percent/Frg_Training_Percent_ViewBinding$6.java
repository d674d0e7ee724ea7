/*
 * Forwards a click on the tv_add view to the fragment's tv_add method. That view is bound for
 * clicks only and has no field on the fragment.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Frg_Training_Percent_ViewBinding$6 extends DebouncingOnClickListener {
  public final Frg_Training_Percent target;

  public Frg_Training_Percent_ViewBinding$6(Frg_Training_Percent frg_Training_Percent) {
    super();
    target = frg_Training_Percent;
  }

  @Override
  public void doClick(View p0) {
    target.tv_add();
  }
}
