/*
 * ButterKnife binding for Dialog_SendPhone. It finds the phone field, the submit button and the
 * spinner, and it sends taps on submit and close to the activity's handlers. The clicked views are
 * kept so that unbind can take their listeners off.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds the phone dialog's views and its submit and close clicks.
 */
public class Dialog_SendPhone_ViewBinding implements Unbinder {
  private Dialog_SendPhone target;

  private View viewSubmit;

  private View viewClose;

  @UiThread
  public Dialog_SendPhone_ViewBinding(Dialog_SendPhone target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_SendPhone_ViewBinding(final Dialog_SendPhone target, View source) {
    this.target = target;

    View view;
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    // tv_submit is found once and used twice, both as a field and as the view that receives the
    // submit click.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap sends only one check request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_submit();
      }
    });
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    // iv_close is looked up only for its click, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_SendPhone target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.tv_submit = null;
    target.pb_submit = null;

    // Taking the listeners off stops the views from holding a reference to the dialog.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
