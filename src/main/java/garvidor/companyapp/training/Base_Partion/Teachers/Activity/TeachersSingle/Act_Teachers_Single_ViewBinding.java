/*
 * Connects the teacher detail screen's layout to its activity. It looks up each required view
 * under a root view, stores it in a field of the activity, and routes clicks on eight views to the
 * activity's handler methods through debounced listeners. Construction must come after the
 * activity's content view is set, because a lookup throws when an id is absent. unbind reverses
 * this work once: it clears the activity's view fields and detaches every listener so the views
 * stop referencing the activity.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * Keeps the activity it fills and a private reference to each clicked view, because unbind must
 * remove those listeners even where the activity has no field for the view.
 */
public class Act_Teachers_Single_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private Act_Teachers_Single target;

  /**
   * These view fields exist only so unbind can detach listeners; the back view and the
   * tvAll_tryconnection view have no matching field on the activity.
   */
  private View viewTvAllTryconnection;

  private View viewIvTelegram;

  private View viewIvTweiter;

  private View viewIvInsta;

  private View viewIvFacebook;

  private View viewIvSite;

  private View viewIvBack;

  private View viewTvRetry;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  @UiThread
  public Act_Teachers_Single_ViewBinding(Act_Teachers_Single target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field from its description string, when
   * the id is missing or the view has a different class. A layout change that drops or retypes a
   * view therefore fails here rather than later as a null.
   */
  @UiThread
  public Act_Teachers_Single_ViewBinding(final Act_Teachers_Single target, View source) {
    this.target = target;

    View view;
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    target.tvLoading_text = Utils.findRequiredViewAsType(source, R.id.tvLoading_text, "field 'tvLoading_text'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // tvRetry is both a field and a click source, so it is found untyped, cast for the field, kept
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tvRetry, "field 'tvRetry' and method 'tvAll_tryconnection'");
    target.tvRetry = Utils.castView(view, R.id.tvRetry, "field 'tvRetry'", TextView.class);
    viewTvRetry = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap does not run the handler twice; it passes the clicked view on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the tvAll_tryconnection view bound below, so both retry controls trigger
        // one action; the handler receives the clicked view and can tell the two apart.
        target.tvAll_tryconnection(p0);
      }
    });
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_teacher_img = Utils.findRequiredViewAsType(source, R.id.iv_teacher_img, "field 'iv_teacher_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count_course = Utils.findRequiredViewAsType(source, R.id.tv_count_course, "field 'tv_count_course'", TextView.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.rt_resume = Utils.findRequiredViewAsType(source, R.id.rt_resume, "field 'rt_resume'", RichText.class);
    target.llbutton_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'llbutton_toggle'", LinearLayout.class);
    target.llbutton_toggle_resume = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle_resume, "field 'llbutton_toggle_resume'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.ll_resume = Utils.findRequiredViewAsType(source, R.id.ll_resume, "field 'll_resume'", LinearLayout.class);
    target.tvexpandview = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvexpandview'", TextView.class);
    target.tvexpandview_resume = Utils.findRequiredViewAsType(source, R.id.tvexpandview_resume, "field 'tvexpandview_resume'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    // Each social icon follows the tvRetry pattern but has its own handler that takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.iv_telegram, "field 'iv_telegram' and method 'iv_telegram'");
    target.iv_telegram = Utils.castView(view, R.id.iv_telegram, "field 'iv_telegram'", ImageView.class);
    viewIvTelegram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_telegram();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tweiter, "field 'iv_tweiter' and method 'iv_tweiter'");
    target.iv_tweiter = Utils.castView(view, R.id.iv_tweiter, "field 'iv_tweiter'", ImageView.class);
    viewIvTweiter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_tweiter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insta, "field 'iv_insta' and method 'iv_insta'");
    target.iv_insta = Utils.castView(view, R.id.iv_insta, "field 'iv_insta'", ImageView.class);
    viewIvInsta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_insta();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "field 'iv_facebook' and method 'iv_facebook'");
    target.iv_facebook = Utils.castView(view, R.id.iv_facebook, "field 'iv_facebook'", ImageView.class);
    viewIvFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_facebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_site, "field 'iv_site' and method 'iv_site'");
    target.iv_site = Utils.castView(view, R.id.iv_site, "field 'iv_site'", ImageView.class);
    viewIvSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_site();
      }
    });
    target.cl_socialnetwork = Utils.findRequiredViewAsType(source, R.id.cl_socialnetwork, "field 'cl_socialnetwork'", LinearLayout.class);
    // The back view is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivback'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  /**
   * Call at most once; a second call throws. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_Teachers_Single target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so that a repeated call fails at the check above.
    this.target = null;

    // After this, activity code that reads these fields sees null rather than a view from the
    // cleared layout.
    target.rlLoading = null;
    target.pb_submit = null;
    target.tvLoading_text = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.tvRetry = null;
    target.cl_main = null;
    target.tv_title = null;
    target.iv_teacher_img = null;
    target.tv_name = null;
    target.tv_count_course = null;
    target.rt_desc = null;
    target.rt_resume = null;
    target.llbutton_toggle = null;
    target.llbutton_toggle_resume = null;
    target.ll_desc = null;
    target.ll_resume = null;
    target.tvexpandview = null;
    target.tvexpandview_resume = null;
    target.rv_list = null;
    target.tvNoitem = null;
    target.pv_loadingbt = null;
    target.iv_telegram = null;
    target.iv_tweiter = null;
    target.iv_insta = null;
    target.iv_facebook = null;
    target.iv_site = null;
    target.cl_socialnetwork = null;

    // Each anonymous listener captures the activity, so removing the listener breaks the link from
    // the view back to the activity before the private reference is dropped.
    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
    viewIvTelegram.setOnClickListener(null);
    viewIvTelegram = null;
    viewIvTweiter.setOnClickListener(null);
    viewIvTweiter = null;
    viewIvInsta.setOnClickListener(null);
    viewIvInsta = null;
    viewIvFacebook.setOnClickListener(null);
    viewIvFacebook = null;
    viewIvSite.setOnClickListener(null);
    viewIvSite = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
  }
}
