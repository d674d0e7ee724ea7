/*
 * Connects Dialog_Vote to its layout. rateBar, tv_submit and pb_submit are set on the activity,
 * and debounced listeners send taps on tv_submit and iv_close to the methods of the same names.
 * unbind nulls those fields, removes both listeners and throws if the binding was already cleared.
 */
package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds the rating dialog's views and its submit and close clicks.
 */
public class Dialog_Vote_ViewBinding implements Unbinder {
  private Dialog_Vote target;

  private View viewSubmit;

  private View viewClose;

  @UiThread
  public Dialog_Vote_ViewBinding(Dialog_Vote target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Vote_ViewBinding(final Dialog_Vote target, View source) {
    this.target = target;

    View view;
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
    // Looked up once and cast to TextView, so the same view serves as the field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_submit();
      }
    });
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    // iv_close has no field; only its click is bound.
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
    Dialog_Vote target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateBar = null;
    target.tv_submit = null;
    target.pb_submit = null;

    // Removing the listeners drops the views' references to the finished activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
