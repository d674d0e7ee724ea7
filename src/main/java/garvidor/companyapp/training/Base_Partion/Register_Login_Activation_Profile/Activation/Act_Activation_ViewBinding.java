/*
 * Each view is looked up by id in the source view and cast to its field's type. unbind later
 * clears the fields and detaches the two listeners, and it may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds Act_Activation's views, the code submit and the change-number row; cl_time's click is set by the countdowns.
 */
public class Act_Activation_ViewBinding implements Unbinder {
  private Act_Activation target;

  /**
   * Kept only so that unbind can remove the listeners; cl_changeNumber has no field in the
   * activity to reach it through.
   */
  private View viewtvsubmitcode;

  private View viewclchangeNumber;

  @UiThread
  public Act_Activation_ViewBinding(Act_Activation target) {
    // With no source given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Activation_ViewBinding(final Act_Activation target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.tv_user_mobile_activation = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile_activation, "field 'tv_user_mobile_activation'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_code, "field 'tv_submit_code' and method 'submitCode'");
    target.tv_submit_code = Utils.castView(view, R.id.tv_submit_code, "field 'tv_submit_code'", TextView.class);
    viewtvsubmitcode = view;
    // A debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    target.progresscode = Utils.findRequiredViewAsType(source, R.id.progresscode, "field 'progresscode'", AVLoadingIndicatorView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    // cl_time gets no click handler here; startTimers, showResend and showCodeExpired set it.
    target.cl_time = Utils.findRequiredViewAsType(source, R.id.cl_time, "field 'cl_time'", View.class);
    view = Utils.findRequiredView(source, R.id.cl_changeNumber, "method 'changeNumber'");
    viewclchangeNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Activation target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.iv_logo = null;
    target.nested = null;
    target.tv_user_mobile_activation = null;
    target.edtCode = null;
    target.tv_submit_code = null;
    target.progresscode = null;
    target.tv_timer = null;
    target.cl_time = null;

    // The listeners are removed so that the views stop holding the activity through these
    // anonymous classes.
    viewtvsubmitcode.setOnClickListener(null);
    viewtvsubmitcode = null;
    viewclchangeNumber.setOnClickListener(null);
    viewclchangeNumber = null;
  }
}
