/*
 * Connects the settings activity to its layout. The constructor looks up each view, stores it in
 * the activity's annotated fields and attaches click listeners that call the activity's handlers,
 * and unbind undoes all of it. The four clickable views are kept in fields only so unbind can
 * detach their listeners.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_Setting_Push_ViewBinding implements Unbinder {
  private Act_Setting_Push target;

  private View tvSubmitView;
  private View tvAllTryconnectionView;
  private View tvRetryView;
  private View ivBackView;

  @UiThread
  public Act_Setting_Push_ViewBinding(Act_Setting_Push target) {
    // With no explicit source, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Setting_Push_ViewBinding(final Act_Setting_Push target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, naming the field or method given in
    // this description text.
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", CustomTextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next loop pass, so
    // a burst of taps does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", RelativeLayout.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // Both retry buttons call the same activity method.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Setting_Push target = this.target;
    // A second unbind fails here instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_train = null;
    target.tv_title = null;
    target.tv_submit = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.cl_main = null;
    target.AVLoading = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
