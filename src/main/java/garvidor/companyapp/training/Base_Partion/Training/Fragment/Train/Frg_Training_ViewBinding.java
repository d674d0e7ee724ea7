/*
 * Connects the Frg_Training fragment's fields to the views in its inflated layout and wires its
 * click handlers. The constructor looks up each view by resource id inside the source view and
 * assigns it to the matching fragment field. It also attaches debounced listeners that call the
 * fragment's methods. unbind reverses all of this and may be called only once, since a second call
 * throws.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import CustomView.TextImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import net.cachapa.expandablelayout.ExpandableLayout;

import garvidor.companyapp.training.R;

public class Frg_Training_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private Frg_Training target;

  /**
   * These click views are kept only so unbind can detach their listeners. Three of them have no
   * field in the fragment at all.
   */
  private View favClickView;

  private View reminderClickView;

  private View tryConnectionClickView;

  private View retryClickView;

  private View addClickView;

  @UiThread
  public Frg_Training_ViewBinding(final Frg_Training target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout or the view has the wrong type. A layout change that drops any of these ids
    // therefore fails here instead of leaving a null field.
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    // The ids cross over here: the rv_list_course field comes from R.id.rvList, while the rvList
    // field further down comes from R.id.rv_list.
    target.rv_list_course = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rv_list_course'", RecyclerView.class);
    // The view is fetched untyped first because it serves both as the iv_fav field and as a click
    // target; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'iv_fav' and method 'iv_fav'");
    target.iv_fav = Utils.castView(view, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    favClickView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls iv_fav only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fav();
      }
    });
    // Same pattern as iv_fav: the reminder icon is both a stored field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_reminder, "field 'iv_reminder' and method 'iv_reminder'");
    target.iv_reminder = Utils.castView(view, R.id.iv_reminder, "field 'iv_reminder'", ImageView.class);
    reminderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_reminder();
      }
    });
    target.pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.ll_subscription_btn = Utils.findRequiredViewAsType(source, R.id.ll_subscription_btn, "field 'll_subscription_btn'", LinearLayout.class);
    target.rl_subscription_payment = Utils.findRequiredViewAsType(source, R.id.rl_subscription_payment, "field 'rl_subscription_payment'", RelativeLayout.class);
    target.tv_subscription_payment = Utils.findRequiredViewAsType(source, R.id.tv_subscription_payment, "field 'tv_subscription_payment'", TextImageView.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    target.tv_user_access_count = Utils.findRequiredViewAsType(source, R.id.tv_user_access_count, "field 'tv_user_access_count'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // view_middle is kept as a plain View, so no type check is made on it.
    target.view_middle = Utils.findRequiredView(source, R.id.view_middle, "field 'view_middle'");
    target.ll_present = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'll_present'", LinearLayout.class);
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The field names differ from the ids here: tvbutton_toggle is bound to tvexpandview, and
    // button_toggle to llbutton_toggle.
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.elDes = Utils.findRequiredViewAsType(source, R.id.elDes, "field 'elDes'", ExpandableLayout.class);
    target.llWebViewContainer = Utils.findRequiredViewAsType(source, R.id.llWebViewContainer, "field 'llWebViewContainer'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    // The try-connection view is only a click target; the fragment stores no field for it.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tryConnectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The retry button calls the same clicktvAll_tryconnection method as the try-connection view,
    // so both recovery paths behave the same.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The add button is also click-only; its listener calls tv_add on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'tv_add'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Training target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the view tree from the fragment. Code that touches these
    // fields after unbind gets a NullPointerException.
    target.rl_fav = null;
    target.rv_list_course = null;
    target.iv_fav = null;
    target.iv_reminder = null;
    target.pb_fav = null;
    target.tv_price = null;
    target.tv_display_price = null;
    target.rl_payment = null;
    target.ll_subscription_btn = null;
    target.rl_subscription_payment = null;
    target.tv_subscription_payment = null;
    target.rl_add = null;
    target.tv_user_access_count = null;
    target.rlNoWifi = null;
    target.llMain = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;
    target.ll_desc = null;
    target.tv_title = null;
    target.tv_payment = null;
    target.rvList = null;
    target.view_middle = null;
    target.ll_present = null;
    target.tv_present = null;
    target.progressbar = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.elDes = null;
    target.llWebViewContainer = null;
    target.llLoading = null;
    target.nested = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment, so
    // the views no longer keep it alive.
    favClickView.setOnClickListener(null);
    favClickView = null;
    reminderClickView.setOnClickListener(null);
    reminderClickView = null;
    tryConnectionClickView.setOnClickListener(null);
    tryConnectionClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
