/*
 * Connects Act_BlogWpSingle to its layout. The constructor finds each view by id in the source
 * view, assigns it to the activity's field, and attaches debounced click listeners that call
 * ivBack or tvAll_tryconnection. unbind reverses this by nulling every field and removing the
 * listeners, and it can succeed only once.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Act_BlogWpSingle_ViewBinding implements Unbinder {
  private Act_BlogWpSingle target;

  private View ivBackView;

  private View tvAllTryConnectionView;

  private View tvRetryView;

  /**
   * Uses the window's decor view as the source, so the content view must already be set, as
   * onCreate does before binding.
   */
  @UiThread
  public Act_BlogWpSingle_ViewBinding(Act_BlogWpSingle target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_BlogWpSingle_ViewBinding(final Act_BlogWpSingle target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or the view has another type. A layout
    // missing any of these ids therefore fails at bind time rather than at first use.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_blog, "field 'tvTitle'", TextView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_shadowvoice = Utils.findRequiredViewAsType(source, R.id.iv_shadowvoice, "field 'iv_shadowvoice'", ImageView.class);
    target.pbFav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pbFav'", AVLoadingIndicatorView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.llWebViewContainer = Utils.findRequiredViewAsType(source, R.id.llWebViewContainer, "field 'llWebViewContainer'", LinearLayout.class);
    target.nsMain = Utils.findRequiredViewAsType(source, R.id.nsvmain, "field 'nsMain'", NestedScrollView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    // The clickable views are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset runs,
    // so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // tvRetry and tvAll_tryconnection share one handler, so both buttons re-run the same post
    // request.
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
    Act_BlogWpSingle target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.tvTitle = null;
    target.ivFav = null;
    target.iv_image = null;
    target.iv_shadowvoice = null;
    target.pbFav = null;
    target.appbar = null;
    target.llWebViewContainer = null;
    target.nsMain = null;
    target.llLoading = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTryConnectionView.setOnClickListener(null);
    tvAllTryConnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
