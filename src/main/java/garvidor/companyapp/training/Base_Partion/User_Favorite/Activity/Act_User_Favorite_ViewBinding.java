/*
 * Connects an Act_User_Favorite to its layout. The constructor fills the activity's seven view
 * fields and attaches three click listeners, and unbind undoes both. iv_back gets a listener that
 * calls back. tvAll_tryconnection and tvRetry each get their own listener object, and both
 * listeners call clicktvAll_tryconnection.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_User_Favorite_ViewBinding implements Unbinder {
  private Act_User_Favorite target;

  private View ivBackView;
  private View tvAllTryconnectionView;
  private View tvRetryView;

  @UiThread
  public Act_User_Favorite_ViewBinding(Act_User_Favorite target) {
    // With no source given, lookups start at the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_User_Favorite_ViewBinding(final Act_User_Favorite target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with a message naming the field, when the id is absent or the view has
    // another type, instead of leaving the field null.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The listener views are kept so unbind can detach their listeners later.
    ivBackView = view;
    view.setOnClickListener(new Act_User_Favorite_ViewBinding$1(target));
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new Act_User_Favorite_ViewBinding$2(target));
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new Act_User_Favorite_ViewBinding$3(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_User_Favorite target = this.target;
    // A second unbind throws because target was cleared by the first; it is cleared here before
    // any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.ll_main = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.tv_title = null;
    target.viewPager = null;
    target.recyclerTabLayout = null;

    // Removing the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
