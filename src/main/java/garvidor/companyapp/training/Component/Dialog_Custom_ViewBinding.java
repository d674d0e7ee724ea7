/*
 * Binds the same five ids onto a Dialog_Custom, reading from its window's decor view unless a root
 * is passed. Here the message is looked up as a plain TextView, not a RichText.
 */
package garvidor.companyapp.training.Component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Custom_ViewBinding implements Unbinder {
  private Dialog_Custom target;

  @UiThread
  public Dialog_Custom_ViewBinding(Dialog_Custom target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Custom_ViewBinding(Dialog_Custom target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes findRequiredViewAsType throw, with the quoted field
    // name in the error.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_dialog_ok, "field 'btnOk'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cancel, "field 'btnCancel'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvDialogc_desc, "field 'tvMessage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogc_title, "field 'tvTitle'", TextView.class);
    target.cl_close_download = Utils.findRequiredViewAsType(source, R.id.cl_close_download, "field 'cl_close_download'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Custom target = this.target;
    // Calling unbind a second time throws; after that, the dialog's fields no longer refer to the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.tvMessage = null;
    target.tvTitle = null;
    target.cl_close_download = null;
  }
}
