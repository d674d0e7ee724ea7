/*
 * Wires the new-version dialog's views to a Dialog_NewVersion. The constructor finds each view by
 * id under a root view, assigns tvUpdate on the target, and attaches click listeners that call the
 * target's tvGetApp_explorer, tvGetApp and tvNotdl methods. The three clickable views are kept in
 * fields only so unbind can detach their listeners. unbind clears the target's field and these
 * references, and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_NewVersion_ViewBinding implements Unbinder {
  private Dialog_NewVersion target;

  private View tvGetAppExplorer;

  private View tvGetApp;

  private View tvNotdl;

  @UiThread
  public Dialog_NewVersion_ViewBinding(Dialog_NewVersion target) {
    // Uses the window's decor view as the search root, so this must run after the dialog's content
    // view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_NewVersion_ViewBinding(final Dialog_NewVersion target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view found is not a RichText.
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", RichText.class);
    view = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "method 'tvGetApp_explorer'");
    tvGetAppExplorer = view;
    // The debouncing listener ignores clicks that arrive before its re-enable task runs on the
    // main thread, so a quick double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp_explorer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetApp, "method 'tvGetApp'");
    tvGetApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
    tvNotdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNotdl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_NewVersion target = this.target;
    // The first call nulls target on the next line, so any later call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdate = null;

    tvGetAppExplorer.setOnClickListener(null);
    tvGetAppExplorer = null;
    tvGetApp.setOnClickListener(null);
    tvGetApp = null;
    tvNotdl.setOnClickListener(null);
    tvNotdl = null;
  }
}
