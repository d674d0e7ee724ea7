/*
 * Looks up every view the course screen needs from a root view, stores each one in a field of the
 * activity, and hooks each clickable view to an activity method through a debouncing click
 * listener. The constructor does all lookups and wiring at once, so the layout must already be in
 * place. unbind undoes both halves: it clears the fields and detaches the listeners, and it may
 * run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds the course header, the type tabs, the file list and the loading, retry and no-network panels of the course screen, and their actions.
 */
public class Act_Course_Single_New_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private Act_Course_Single_New target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener after the activity's
   * own fields are cleared.
   */
  private View viewtvAll_tryconnection;
  private View viewtvRetry;
  private View viewiv_back;
  private View viewtv_video;
  private View viewtv_voice;
  private View viewtv_Pdf;
  private View viewiv_fav;
  private View viewrl_payment;
  private View viewrl_download_all;

  @UiThread
  public Act_Course_Single_New_ViewBinding(Act_Course_Single_New target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Course_Single_New_ViewBinding(final Act_Course_Single_New target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once with an error naming the field if the id is not in the
    // layout or the view is of another type. The quoted text only feeds that message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.iv_course = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'iv_course'", ImageView.class);
    target.tv_title_course = Utils.findRequiredViewAsType(source, R.id.tv_title_course, "field 'tv_title_course'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_price_course = Utils.findRequiredViewAsType(source, R.id.tv_price_course, "field 'tv_price_course'", TextView.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.iv_fav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    target.pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    // rl_download_all is taken as a plain View, so only View methods are available through that
    // field.
    target.rl_download_all = Utils.findRequiredViewAsType(source, R.id.rl_download_all, "field 'rl_download_all'", View.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.tv_Pdf = Utils.findRequiredViewAsType(source, R.id.tv_Pdf, "field 'tv_Pdf'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.pb_more = Utils.findRequiredViewAsType(source, R.id.pb_retry, "field 'pb_more'", View.class);
    // The same local view variable is reused for every click target, so only the stored field
    // keeps each one for unbind.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewtvAll_tryconnection = view;
    // Debouncing listeners drop a click that arrives while an earlier one is still being handled,
    // so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // The retry button and the try-connection button call the same activity method, so both panels
    // restart loading in the same way.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewtvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    // The three type tabs share selectType and pass the clicked view, so the activity tells video,
    // voice and PDF apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'selectType'");
    viewtv_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "method 'selectType'");
    viewtv_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Pdf, "method 'selectType'");
    viewtv_Pdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    // The favourite toggle, payment and download-all views get both a field and a click handler
    // from the same lookup id.
    view = Utils.findRequiredView(source, R.id.iv_fav, "method 'iv_fav'");
    viewiv_fav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment, "method 'rl_payment'");
    viewrl_payment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_payment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download_all, "method 'rl_download_all'");
    viewrl_download_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_download_all();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Course_Single_New target = this.target;
    // Nulling the target before clearing anything makes a repeated unbind fail here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are nulled here; the views themselves stay in the layout.
    target.tv_title = null;
    target.llMain = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.rlNoWifi = null;
    target.iv_course = null;
    target.tv_title_course = null;
    target.tv_description = null;
    target.tv_price_course = null;
    target.rl_payment = null;
    target.iv_fav = null;
    target.pb_fav = null;
    target.rl_download_all = null;
    target.AVLoading = null;
    target.tv_video = null;
    target.tv_voice = null;
    target.tv_Pdf = null;
    target.rv_list = null;
    target.tvNoitem = null;
    target.pb_more = null;

    // Listeners are removed so that the views no longer reach back to the activity through the
    // click callbacks.
    viewtvAll_tryconnection.setOnClickListener(null);
    viewtvAll_tryconnection = null;
    viewtvRetry.setOnClickListener(null);
    viewtvRetry = null;
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
    viewtv_video.setOnClickListener(null);
    viewtv_video = null;
    viewtv_voice.setOnClickListener(null);
    viewtv_voice = null;
    viewtv_Pdf.setOnClickListener(null);
    viewtv_Pdf = null;
    viewiv_fav.setOnClickListener(null);
    viewiv_fav = null;
    viewrl_payment.setOnClickListener(null);
    viewrl_payment = null;
    viewrl_download_all.setOnClickListener(null);
    viewrl_download_all = null;
  }
}
