/*
 * Looks up the webinar dialog's views by id and assigns them to its package-private fields, then
 * clears those fields again on unbind.
 */
package garvidor.companyapp.training.Component;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_CustomWebinar_ViewBinding implements Unbinder {
  private Dialog_CustomWebinar target;

  @UiThread
  public Dialog_CustomWebinar_ViewBinding(Dialog_CustomWebinar target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_CustomWebinar_ViewBinding(Dialog_CustomWebinar target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_dialog_ok, "field 'btnOk'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cancel, "field 'btnCancel'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvDialogc_desc, "field 'tvMessage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogc_title, "field 'tvTitle'", TextView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_CustomWebinar target = this.target;
    // A second unbind throws. target is cleared first so that the same instance cannot unbind
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.tvMessage = null;
    target.tvTitle = null;
    target.rlClose = null;
  }
}
