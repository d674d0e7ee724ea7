/*
 * Binds an activity's layout views to its fields and click handlers, and later undoes that
 * binding. The constructor finds each required view by id in the source view. It casts each view
 * to its field's type and attaches debounced click listeners that call methods on the activity. It
 * keeps the six clickable views in its own fields so that unbind can remove their listeners.
 * unbind works once after construction and throws if called again.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * One instance serves one activity; the constructors and unbind are UI-thread annotated.
 */
public class Act_ForumSingle_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private Act_ForumSingle target;

  /**
   * These six references exist only so unbind can remove their listeners; back, add-conversation,
   * try-connection and retry have no matching field on the activity.
   */
  private View countLikeView;
  private View countDislikeView;
  private View backView;
  private View addConversationView;
  private View tryConnectionView;
  private View retryView;

  @UiThread
  public Act_ForumSingle_ViewBinding(Act_ForumSingle target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ForumSingle_ViewBinding(final Act_ForumSingle target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_title_single = Utils.findRequiredViewAsType(source, R.id.tv_title_single, "field 'tv_title_single'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    // The like counter is found once, then both stored as a TextView field and made clickable, so
    // the same view displays the count and sends the vote.
    view = Utils.findRequiredView(source, R.id.tv_count_like, "field 'tv_count_like' and method 'tv_count_like'");
    target.tv_count_like = Utils.castView(view, R.id.tv_count_like, "field 'tv_count_like'", TextView.class);
    countLikeView = view;
    // The debouncing listener drops further clicks until the main thread runs its next posted
    // task, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_count_like();
      }
    });
    // Same pattern as the like counter: field and click handler share one view.
    view = Utils.findRequiredView(source, R.id.tv_count_dislike, "field 'tv_count_dislike' and method 'tv_count_dislike'");
    target.tv_count_dislike = Utils.castView(view, R.id.tv_count_dislike, "field 'tv_count_dislike'", TextView.class);
    countDislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_count_dislike();
      }
    });
    target.tv_count_reply = Utils.findRequiredViewAsType(source, R.id.tv_count_reply, "field 'tv_count_reply'", TextView.class);
    target.tv_count_view = Utils.findRequiredViewAsType(source, R.id.tv_count_view, "field 'tv_count_view'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.cl_Main = Utils.findRequiredViewAsType(source, R.id.cl_Main, "field 'cl_Main'", LinearLayout.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
    target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
    target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
    target.tv_play_voice = Utils.findRequiredViewAsType(source, R.id.tv_play_voice, "field 'tv_play_voice'", TextView.class);
    target.cl_play_voice = Utils.findRequiredViewAsType(source, R.id.cl_play_voice, "field 'cl_play_voice'", ConstraintLayout.class);
    target.cl_play_video = Utils.findRequiredViewAsType(source, R.id.cl_play_video, "field 'cl_play_video'", ConstraintLayout.class);
    target.tv_show_image = Utils.findRequiredViewAsType(source, R.id.tv_show_image, "field 'tv_show_image'", TextView.class);
    target.cl_show_image = Utils.findRequiredViewAsType(source, R.id.cl_show_image, "field 'cl_show_image'", ConstraintLayout.class);
    // The back icon gets only a listener; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "method 'tv_add_conversation'");
    addConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_conversation();
      }
    });
    // The no-connection view and the retry view below both call tvAll_tryconnection, so either one
    // starts the same reconnect attempt.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    retryView = view;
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
    // Copied to a local so the field can be cleared before the activity's fields are reset.
    Act_ForumSingle target = this.target;
    // Makes unbind one-shot: a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity drop its references to the views.
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.tv_title = null;
    target.tvNoitem = null;
    target.category = null;
    target.rv_list = null;
    target.sv_Main = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_title_single = null;
    target.tv_dec = null;
    target.tv_count_like = null;
    target.tv_count_dislike = null;
    target.tv_count_reply = null;
    target.tv_count_view = null;
    target.pv_loadingbt = null;
    target.cl_Main = null;
    target.iv_user = null;
    target.progress_dislike = null;
    target.progress_like = null;
    target.tv_play_video = null;
    target.tv_play_voice = null;
    target.cl_play_voice = null;
    target.cl_play_video = null;
    target.tv_show_image = null;
    target.cl_show_image = null;

    // Each listener is an anonymous class that captures the activity, so removing it breaks the
    // view-to-activity reference.
    countLikeView.setOnClickListener(null);
    countLikeView = null;
    countDislikeView.setOnClickListener(null);
    countDislikeView = null;
    backView.setOnClickListener(null);
    backView = null;
    addConversationView.setOnClickListener(null);
    addConversationView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
