/*
 * Connects the CvPay and CvWallet views of a Dialog_Peyment to its click methods, and unbind
 * undoes that; unbind may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Peyment_ViewBinding implements Unbinder {
  private Dialog_Peyment target;

  private View viewCvPay;

  private View viewCvWallet;

  @UiThread
  public Dialog_Peyment_ViewBinding(Dialog_Peyment target) {
    // Uses the window's decor view as the root for finding both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Peyment_ViewBinding(final Dialog_Peyment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.CvPay, "method 'CvPay'");
    viewCvPay = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // a later main-thread pass, so a fast double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CvPay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.CvWallet, "method 'CvWallet'");
    viewCvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CvWallet(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Peyment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops their references to the old target as well as the stored views.
    viewCvPay.setOnClickListener(null);
    viewCvPay = null;
    viewCvWallet.setOnClickListener(null);
    viewCvWallet = null;
  }
}
