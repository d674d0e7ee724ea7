/*
 * Links Act_WebWebinar's annotated fields and its back-button handler to views under a source
 * view, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * the source.
 */
package garvidor.companyapp.training.Base_Partion.webinar.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/* Generated class from Butter Knife. Do not modify! */
public class Act_WebWebinar_ViewBinding implements Unbinder {
  private Act_WebWebinar target;

  private View view7f0a023a;

  @UiThread
  public Act_WebWebinar_ViewBinding(Act_WebWebinar target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_WebWebinar_ViewBinding(final Act_WebWebinar target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.rlSizeWaterMark = Utils.findRequiredViewAsType(source, R.id.rlSizeWaterMark, "field 'rlSizeWaterMark'", RelativeLayout.class);
    target.llWebViewContainer = Utils.findRequiredViewAsType(source, R.id.llWebViewContainer, "field 'llWebViewContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f0a023a = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_WebWebinar target = this.target;
    // target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.llLoading = null;
    target.rlSizeWaterMark = null;
    target.llWebViewContainer = null;

    // Removing the listener stops the button from keeping a reference back to the activity.
    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
  }
}
