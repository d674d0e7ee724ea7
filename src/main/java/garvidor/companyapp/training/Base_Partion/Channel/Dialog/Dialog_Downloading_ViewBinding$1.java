/*
 * Click listener for the main download button that calls the target's cancellDialog.
 * DebouncingOnClickListener ignores rapid repeat clicks.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Dialog_Downloading_ViewBinding$1 extends DebouncingOnClickListener {
  public final Dialog_Downloading val$target;

  public Dialog_Downloading_ViewBinding$1(Dialog_Downloading target) {
    val$target = target;
  }

  @Override
  public void doClick(View view)
  {
    val$target.cancellDialog();
  }
}
