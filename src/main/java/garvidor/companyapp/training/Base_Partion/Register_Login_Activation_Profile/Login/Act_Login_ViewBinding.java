/*
 * Binds Act_Login's annotated view fields to views found under a root view, and routes clicks on
 * tv_submit to the activity's tv_submit() through a debouncing listener. Every lookup is required,
 * so a missing id or a wrong view type throws during construction. unbind() reverses the work
 * once, clearing the fields and the click listener.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Act_Login_ViewBinding implements Unbinder {
  private Act_Login target;

  private View submitView;

  @UiThread
  public Act_Login_ViewBinding(Act_Login target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Login_ViewBinding(final Act_Login target, View source) {
    this.target = target;

    View view;
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'spinner'", Spinner.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.edtMobileNum, "field 'ed_phone'", EditText.class);
    // A single lookup serves as both the field and the click target. castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so its view fields can still
    // be nulled below; a second call throws.
    Act_Login target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.iv_logo = null;
    target.nested = null;
    target.spinner = null;
    target.tvCode = null;
    target.ed_phone = null;
    target.tv_submit = null;
    target.pb_submit = null;

    // Removing the listener means the view no longer refers to the activity through it.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
