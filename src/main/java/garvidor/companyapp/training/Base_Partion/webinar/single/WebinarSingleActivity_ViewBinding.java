/*
 * Binds the views of WebinarSingleActivity's layout to its fields, wires click handlers to its
 * methods, and undoes both in unbind. The constructor looks up each id under a root view, casts
 * the view to the field's type and assigns it. Six views also get a debounced listener that calls
 * back into the activity, and this object keeps those views in its own fields. unbind must be
 * called only once; afterwards the activity's view fields are null and the listeners are removed.
 */
package garvidor.companyapp.training.Base_Partion.webinar.single;

import CustomView.WebinarInfoView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.R;

public class WebinarSingleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WebinarSingleActivity target;

  /**
   * Views with click listeners are held here as well as in the activity, so unbind can detach
   * their listeners after clearing the activity's fields; the two retry views and the more-result
   * view have no activity field at all.
   */
  private View ivDiscussView;

  private View ivFavView;

  private View ivBackView;

  private View tryConnectionView;

  private View retryView;

  private View moreResultView;

  @UiThread
  public WebinarSingleActivity_ViewBinding(WebinarSingleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebinarSingleActivity_ViewBinding(final WebinarSingleActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, since castView and
    // setOnClickListener both need the raw View.
    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted string only names the binding in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", NestedScrollView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    // Field names do not always match ids: mViewPager is view_pager_slider, tvNotItem is tvNoitem
    // and tvbutton_toggle is tvexpandview, so search by id when editing the layout.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    // Found once as a plain View, then cast for the field, so the same instance gets the listener
    // and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ivDiscuss, "field 'ivDiscuss' and method 'ivDiscuss'");
    target.ivDiscuss = Utils.castView(view, R.id.ivDiscuss, "field 'ivDiscuss'", ImageView.class);
    ivDiscussView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself after a
    // previous click, so a quick double tap runs ivDiscuss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivDiscuss();
      }
    });
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    // Id iv_fav feeds the field iv_favorite and the handler iv_fav; renaming either one in the
    // activity means editing this binding too.
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'iv_favorite' and method 'iv_fav'");
    target.iv_favorite = Utils.castView(view, R.id.iv_fav, "field 'iv_favorite'", ImageView.class);
    ivFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'Back'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
    target.pb_favorite = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_favorite'", AVLoadingIndicatorView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlFree = Utils.findRequiredViewAsType(source, R.id.rlFree, "field 'rlFree'", RelativeLayout.class);
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.flName = Utils.findRequiredViewAsType(source, R.id.flName, "field 'flName'", FrameLayout.class);
    // Six WebinarInfoView fields, each from its own id; the layout's view type must match or the
    // cast check throws.
    target.webinarInfoTeacher = Utils.findRequiredViewAsType(source, R.id.webinarInfoTeacher, "field 'webinarInfoTeacher'", WebinarInfoView.class);
    target.webinarInfoCat = Utils.findRequiredViewAsType(source, R.id.webinarInfoCat, "field 'webinarInfoCat'", WebinarInfoView.class);
    target.webinarInfoCapacity = Utils.findRequiredViewAsType(source, R.id.webinarInfoCapacity, "field 'webinarInfoCapacity'", WebinarInfoView.class);
    target.webinarInfoCount = Utils.findRequiredViewAsType(source, R.id.webinarInfoCount, "field 'webinarInfoCount'", WebinarInfoView.class);
    target.webinarInfoStatus = Utils.findRequiredViewAsType(source, R.id.webinarInfoStatus, "field 'webinarInfoStatus'", WebinarInfoView.class);
    target.webinarInfoLocation = Utils.findRequiredViewAsType(source, R.id.webinarInfoLocation, "field 'webinarInfoLocation'", WebinarInfoView.class);
    target.llMeeting = Utils.findRequiredViewAsType(source, R.id.llMeeting, "field 'llMeeting'", LinearLayout.class);
    target.llBtnStart = Utils.findRequiredViewAsType(source, R.id.llBtnStart, "field 'llBtnStart'", LinearLayout.class);
    target.llFreeRezerve = Utils.findRequiredViewAsType(source, R.id.llFreeRezerve, "field 'llFreeRezerve'", LinearLayout.class);
    target.llListTickets = Utils.findRequiredViewAsType(source, R.id.llListTickets, "field 'llListTickets'", LinearLayout.class);
    target.llCountDowner = Utils.findRequiredViewAsType(source, R.id.llCountDowner, "field 'llCountDowner'", LinearLayout.class);
    target.llListUserResult = Utils.findRequiredViewAsType(source, R.id.llListUserResult, "field 'llListUserResult'", LinearLayout.class);
    target.rvListResult = Utils.findRequiredViewAsType(source, R.id.rvListResult, "field 'rvListResult'", RecyclerView.class);
    // Four counter text views are bound separately, and the layout must hold all four ids.
    target.tvCounterRoz = Utils.findRequiredViewAsType(source, R.id.tvCounterRoz, "field 'tvCounterRoz'", TextView.class);
    target.tvCounterHours = Utils.findRequiredViewAsType(source, R.id.tvCounterHours, "field 'tvCounterHours'", TextView.class);
    target.tvCounterMin = Utils.findRequiredViewAsType(source, R.id.tvCounterMin, "field 'tvCounterMin'", TextView.class);
    target.tvCounterSec = Utils.findRequiredViewAsType(source, R.id.tvCounterSec, "field 'tvCounterSec'", TextView.class);
    target.tvFreeRezerve = Utils.findRequiredViewAsType(source, R.id.tvFreeRezerve, "field 'tvFreeRezerve'", TextView.class);
    target.llSectionInstagram = Utils.findRequiredViewAsType(source, R.id.llSectionInstagram, "field 'llSectionInstagram'", LinearLayout.class);
    target.tvInstagramLink = Utils.findRequiredViewAsType(source, R.id.tvInstagramLink, "field 'tvInstagramLink'", TextView.class);
    target.tvBtnStart = Utils.findRequiredViewAsType(source, R.id.tvBtnStart, "field 'tvBtnStart'", TextView.class);
    target.avlBtnStart = Utils.findRequiredViewAsType(source, R.id.avlBtnStart, "field 'avlBtnStart'", AVLoadingIndicatorView.class);
    target.rvListSuggestion = Utils.findRequiredViewAsType(source, R.id.rvListSuggestion, "field 'rvListSuggestion'", RecyclerView.class);
    target.llListSuggestion = Utils.findRequiredViewAsType(source, R.id.llListSuggestion, "field 'llListSuggestion'", LinearLayout.class);
    target.llWebViewContainer = Utils.findRequiredViewAsType(source, R.id.llWebViewContainer, "field 'llWebViewContainer'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    // Looked up without a type argument, so the result is a plain View; giving either field a
    // narrower type would need a typed lookup here.
    target.llArchive = Utils.findRequiredView(source, R.id.llArchive, "field 'llArchive'");
    target.ivBgArchive = Utils.findRequiredView(source, R.id.ivBgArchive, "field 'ivBgArchive'");
    // No activity field receives this view. It is kept only for unbind, and both
    // tvAll_tryconnection and tvRetry route to clicktvAll_tryconnection, so either retry button
    // runs the same handler.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    // tvMoreResult is likewise only a click source, calling the activity method of the same name.
    view = Utils.findRequiredView(source, R.id.tvMoreResult, "method 'tvMoreResult'");
    moreResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvMoreResult();
      }
    });
  }

  /**
   * Per CallSuper, subclasses that override unbind must call this, or the activity keeps its views
   * and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebinarSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later unbind call hits the check above and throws.
    this.target = null;

    // Dropping every view reference lets the destroyed layout be collected even if the activity
    // object outlives it.
    target.rvList = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.rlMain = null;
    target.indicator = null;
    target.rlLp_slider = null;
    target.mViewPager = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.ll_desc = null;
    target.ivDiscuss = null;
    target.rl_fav = null;
    target.iv_favorite = null;
    target.ivBack = null;
    target.pb_favorite = null;
    target.tv_title = null;
    target.rlFree = null;
    target.toolbar_layout = null;
    target.tv_name2 = null;
    target.flName = null;
    target.webinarInfoTeacher = null;
    target.webinarInfoCat = null;
    target.webinarInfoCapacity = null;
    target.webinarInfoCount = null;
    target.webinarInfoStatus = null;
    target.webinarInfoLocation = null;
    target.llMeeting = null;
    target.llBtnStart = null;
    target.llFreeRezerve = null;
    target.llListTickets = null;
    target.llCountDowner = null;
    target.llListUserResult = null;
    target.rvListResult = null;
    target.tvCounterRoz = null;
    target.tvCounterHours = null;
    target.tvCounterMin = null;
    target.tvCounterSec = null;
    target.tvFreeRezerve = null;
    target.llSectionInstagram = null;
    target.tvInstagramLink = null;
    target.tvBtnStart = null;
    target.avlBtnStart = null;
    target.rvListSuggestion = null;
    target.llListSuggestion = null;
    target.llWebViewContainer = null;
    target.llLoading = null;
    target.llArchive = null;
    target.ivBgArchive = null;

    // Each listener is an anonymous class capturing target, so it is removed to stop the views
    // keeping the activity reachable; the View fields are then nulled.
    ivDiscussView.setOnClickListener(null);
    ivDiscussView = null;
    ivFavView.setOnClickListener(null);
    ivFavView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    // moreResultView is last; any new view that gets a listener needs a matching pair of lines
    // here as well as in the constructor.
    moreResultView.setOnClickListener(null);
    moreResultView = null;
  }
}
