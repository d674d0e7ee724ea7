/*
 * Assigns the dialog's five view fields by looking up their ids, and clears them again on unbind.
 * The one-argument constructor searches the dialog window's decor view; the two-argument one
 * searches a given root.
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

public class Dialog_Custom_RichText_ViewBinding implements Unbinder {
  private Dialog_Custom_RichText target;

  @UiThread
  public Dialog_Custom_RichText_ViewBinding(Dialog_Custom_RichText target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Custom_RichText_ViewBinding(Dialog_Custom_RichText target, View source) {
    // ButterKnife's findRequiredViewAsType throws, naming the quoted field, when an id is missing
    // or the view has another class, so a layout lacking any of these ids fails here.
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_dialog_ok, "field 'btnOk'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cancel, "field 'btnCancel'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvDialogc_desc, "field 'tvMessage'", RichText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogc_title, "field 'tvTitle'", TextView.class);
    target.cl_close_download = Utils.findRequiredViewAsType(source, R.id.cl_close_download, "field 'cl_close_download'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Custom_RichText target = this.target;
    // Calling unbind a second time throws; target is cleared first, so the binder keeps no
    // reference to the dialog afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.tvMessage = null;
    target.tvTitle = null;
    target.cl_close_download = null;
  }
}
