/*
 * Butter Knife click listener that passes each click on the bound view, once the base class has
 * filtered out rapid repeats, to Dialog_Codeoff's tvOkOff method.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Dialog_Codeoff_ViewBinding$2 extends DebouncingOnClickListener {
  public final Dialog_Codeoff codeoff;

  public Dialog_Codeoff_ViewBinding$2(Dialog_Codeoff target) {
    this.codeoff = target;
  }

  @Override
  public void doClick(View view) {
    codeoff.tvOkOff(view);
  }
}
