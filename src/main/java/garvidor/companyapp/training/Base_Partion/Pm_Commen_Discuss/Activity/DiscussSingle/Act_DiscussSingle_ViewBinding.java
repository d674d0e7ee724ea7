/*
 * Connects the views of an Act_DiscussSingle layout to the activity's fields and routes clicks on
 * eight views to the activity's handler methods. The constructor looks up each view by id inside a
 * source view, which defaults to the window's decor view, and assigns it to the matching activity
 * field. A view that is missing or of the wrong class fails with the quoted field or method
 * description. Each clickable view is also kept in a private field so that unbind can remove its
 * listener. unbind then nulls both the activity's fields and its own, and it may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Act_DiscussSingle_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private Act_DiscussSingle target;

  /**
   * Each of these eight fields holds a view that has a click listener, so unbind can detach the
   * listener later.
   */
  private View viewPlayVoiceUserClick;

  private View viewShowImageUserClick;

  private View viewPlayVideoUserClick;

  private View viewDislike;

  private View viewLike;

  private View viewBack;

  private View viewTryConnection;

  private View viewRetry;

  @UiThread
  public Act_DiscussSingle_ViewBinding(Act_DiscussSingle target) {
    // Searches the whole window, so the activity's content view must already be set when this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_DiscussSingle_ViewBinding(final Act_DiscussSingle target, View source) {
    this.target = target;

    View view;
    // Plain field bindings: a view is looked up by id and checked against the given class. None of
    // these get a listener.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.iv_user_image = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'iv_user_image'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_date_question_user = Utils.findRequiredViewAsType(source, R.id.tv_date_question_user, "field 'tv_date_question_user'", TextView.class);
    target.tv_content_question_user = Utils.findRequiredViewAsType(source, R.id.tv_content_question_user, "field 'tv_content_question_user'", TextView.class);
    target.cl_play_video_user = Utils.findRequiredViewAsType(source, R.id.cl_play_video_user, "field 'cl_play_video_user'", ConstraintLayout.class);
    target.cl_show_image_user = Utils.findRequiredViewAsType(source, R.id.cl_show_image_user, "field 'cl_show_image_user'", ConstraintLayout.class);
    target.cl_play_voice_user = Utils.findRequiredViewAsType(source, R.id.cl_play_voice_user, "field 'cl_play_voice_user'", ConstraintLayout.class);
    // When a view has both a field and a click method, it is found once. The view is then cast for
    // the field, remembered for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.cl_play_voice_userclick, "field 'cl_play_voice_userclick' and method 'cl_play_voice_userclick'");
    target.cl_play_voice_userclick = Utils.castView(view, R.id.cl_play_voice_userclick, "field 'cl_play_voice_userclick'", ConstraintLayout.class);
    viewPlayVoiceUserClick = view;
    // The debouncing listener drops a second click that arrives before the first has finished its
    // main-thread pass, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl_play_voice_userclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_show_image_userclick, "field 'cl_show_image_userclick' and method 'cl_show_image_userclick'");
    target.cl_show_image_userclick = Utils.castView(view, R.id.cl_show_image_userclick, "field 'cl_show_image_userclick'", ConstraintLayout.class);
    viewShowImageUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl_show_image_userclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_play_video_userclick, "field 'cl_play_video_userclick' and method 'cl_play_video_userclick'");
    target.cl_play_video_userclick = Utils.castView(view, R.id.cl_play_video_userclick, "field 'cl_play_video_userclick'", ConstraintLayout.class);
    viewPlayVideoUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl_play_video_userclick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.v_color = Utils.findRequiredView(source, R.id.v_color, "field 'v_color'");
    target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
    target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tv_dislike, "field 'tv_dislike' and method 'OnclickDisLike'");
    target.tv_dislike = Utils.castView(view, R.id.tv_dislike, "field 'tv_dislike'", TextView.class);
    viewDislike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickDisLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'OnclickLike'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickLike();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // This view has a handler but no activity field, so only viewBack keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_back();
      }
    });
    // Two different views, the try-connection text and the retry text, call the same handler. The
    // clicked view is passed along so the handler can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTryConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_DiscussSingle target = this.target;
    // A second unbind, or an unbind after clearing, fails here instead of running into null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.rlNoWifi = null;
    target.sv_Main = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.iv_user_image = null;
    target.tv_user_name = null;
    target.tv_date_question_user = null;
    target.tv_content_question_user = null;
    target.cl_play_video_user = null;
    target.cl_show_image_user = null;
    target.cl_play_voice_user = null;
    target.cl_play_voice_userclick = null;
    target.cl_show_image_userclick = null;
    target.cl_play_video_userclick = null;
    target.tv_title = null;
    target.v_color = null;
    target.progress_like = null;
    target.progress_dislike = null;
    target.tv_dislike = null;
    target.tv_like = null;
    target.rvList = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping the
    // activity reachable through those listeners.
    viewPlayVoiceUserClick.setOnClickListener(null);
    viewPlayVoiceUserClick = null;
    viewShowImageUserClick.setOnClickListener(null);
    viewShowImageUserClick = null;
    viewPlayVideoUserClick.setOnClickListener(null);
    viewPlayVideoUserClick = null;
    viewDislike.setOnClickListener(null);
    viewDislike = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
