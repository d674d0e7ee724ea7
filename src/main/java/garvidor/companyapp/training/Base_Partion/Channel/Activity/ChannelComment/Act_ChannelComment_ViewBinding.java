/*
 * Finds every view of Act_ChannelComment by id and stores it in the activity's fields. It routes
 * clicks on the back, reconnect and retry controls to the activity's handlers. It needs the layout
 * already set, and unbind, allowed once, clears both the fields and the listeners.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

/**
 * Binds the views and click handlers of Act_ChannelComment and clears them again in unbind.
 */
public class Act_ChannelComment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private Act_ChannelComment target;

  /**
   * Held only so that unbind can remove its listener.
   */
  private View ivBackView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  @UiThread
  public Act_ChannelComment_ViewBinding(Act_ChannelComment target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ChannelComment_ViewBinding(final Act_ChannelComment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    View view;
    // Click-only views are found untyped.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    ivBackView = view;
    // Debouncing ignores a repeat click that arrives before the first has run, so a quick double
    // tap calls Back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // Both tvAll_tryconnection and tvRetry end in the same handler, which reloads from page 1.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ChannelComment target = this.target;
    // A second call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views.
    target.tv_title = null;
    target.rlMain = null;
    target.rvList = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.tvNoitem = null;
    target.pv_loadingbt = null;

    // Removing the listeners releases the views' hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
