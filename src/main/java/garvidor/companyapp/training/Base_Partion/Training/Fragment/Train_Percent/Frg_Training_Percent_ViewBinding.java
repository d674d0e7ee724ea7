/*
 * Binds the fragment's widgets and click handlers from an inflated layout and later releases them.
 * The constructor looks up each required view by id in source, casts it to the field's type and
 * stores it on the fragment. Six clickable views also get a debouncing listener and are kept in
 * this object's own fields. unbind clears every fragment field and detaches those listeners; it
 * may run only once, and a second call throws. The constructor must run on the UI thread before
 * the fragment reads any bound field.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Frg_Training_Percent_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private Frg_Training_Percent target;

  /**
   * The six view fields here exist so unbind can remove their click listeners. Three of them,
   * tvAll_tryconnection, tvRetry and tv_add, have no matching field on the fragment.
   */
  private View viewIvReminder;

  private View viewIvFav;

  private View viewTvPayment;

  private View viewTvAllTryconnection;

  private View viewTvRetry;

  private View viewTvAdd;

  @UiThread
  public Frg_Training_Percent_ViewBinding(final Frg_Training_Percent target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted text in its message, if
    // the id is absent from source or the view has another type. A layout change that drops an id
    // therefore fails here, at bind time.
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    // A view with both a field and a click handler is found once, cast for the field, remembered
    // for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_reminder, "field 'iv_reminder' and method 'iv_reminder'");
    target.iv_reminder = Utils.castView(view, R.id.iv_reminder, "field 'iv_reminder'", ImageView.class);
    viewIvReminder = view;
    view.setOnClickListener(new Frg_Training_Percent_ViewBinding$1(target));
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'iv_fav' and method 'iv_fav'");
    target.iv_fav = Utils.castView(view, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    viewIvFav = view;
    view.setOnClickListener(new Frg_Training_Percent_ViewBinding$2(target));
    target.pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    target.tv_user_access_count = Utils.findRequiredViewAsType(source, R.id.tv_user_access_count, "field 'tv_user_access_count'", TextView.class);
    target.tv_bg_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_bg_tab1, "field 'tv_bg_tab1'", TextView.class);
    target.tv_bg_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_bg_tab2, "field 'tv_bg_tab2'", TextView.class);
    target.tv_bg_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_bg_tab3, "field 'tv_bg_tab3'", TextView.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tv_payment' and method 'tv_payment'");
    target.tv_payment = Utils.castView(view, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    viewTvPayment = view;
    view.setOnClickListener(new Frg_Training_Percent_ViewBinding$3(target));
    // Field names need not match ids: rl_main fills rlMain, tvexpandview fills tvbutton_toggle and
    // llbutton_toggle fills button_toggle.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", NestedScrollView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_frg_train_percent, "field 'tabLayout'", RecyclerTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_frg_train_percent, "field 'viewPager'", RtlViewPager.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Kept as a plain View, so no type check is made here.
    target.view_middle = Utils.findRequiredView(source, R.id.view_middle, "field 'view_middle'");
    // The remaining three views are bound for clicks only; tvAll_tryconnection and tvRetry both
    // lead to clicktvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(new Frg_Training_Percent_ViewBinding$4(target));
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    viewTvRetry = view;
    view.setOnClickListener(new Frg_Training_Percent_ViewBinding$5(target));
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'tv_add'");
    viewTvAdd = view;
    view.setOnClickListener(new Frg_Training_Percent_ViewBinding$6(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Training_Percent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call is rejected by the check above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, so widgets are not
    // reached after that view is gone.
    target.rl_fav = null;
    target.iv_reminder = null;
    target.iv_fav = null;
    target.pb_fav = null;
    target.tv_price = null;
    target.rl_payment = null;
    target.rl_add = null;
    target.tv_user_access_count = null;
    target.tv_bg_tab1 = null;
    target.tv_bg_tab2 = null;
    target.tv_bg_tab3 = null;
    target.rt_desc = null;
    target.rlNoWifi = null;
    target.tv_payment = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.ll_desc = null;
    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rvList = null;
    target.view_middle = null;

    // Removing each listener drops that listener's reference to the fragment; the stored view is
    // then released.
    viewIvReminder.setOnClickListener(null);
    viewIvReminder = null;
    viewIvFav.setOnClickListener(null);
    viewIvFav = null;
    viewTvPayment.setOnClickListener(null);
    viewTvPayment = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
