/*
 * Connects the views of an Act_Training_Single_Percent screen to that activity's fields and
 * attaches its click handlers, then detaches them on unbind. The constructor looks up each id
 * under a root view and assigns the result to the target. For each clickable view it also keeps a
 * private reference, so unbind can remove the listener. A required id that is missing makes the
 * lookup throw, and the message names the field or method that needed it. unbind may run only
 * once, because a second call throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.Component.NonSwipeableViewPager;
import garvidor.companyapp.training.R;

public class Act_Training_Single_Percent_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null here means the bindings were already cleared.
   */
  private Act_Training_Single_Percent target;

  /**
   * The clickable views are kept here, apart from the target's fields, so that unbind can still
   * reach them after those fields are nulled.
   */
  private View viewTvTrain;

  private View viewTvComment;

  private View viewTvAllTryconnection;

  private View viewTvRetry;

  private View viewIvBack;

  private View viewTvAddConversation;

  @UiThread
  public Act_Training_Single_Percent_ViewBinding(Act_Training_Single_Percent target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Training_Single_Percent_ViewBinding(final Act_Training_Single_Percent target,
      View source) {
    this.target = target;

    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.view_train = Utils.findRequiredView(source, R.id.view_train, "field 'view_train'");
    // Reused for each lookup that needs a click handler, then saved into the matching private
    // field.
    View view;
    // The description names both the field and the handler, so a missing id reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.tv_train, "field 'tv_train' and method 'tv_train'");
    target.tv_train = Utils.castView(view, R.id.tv_train, "field 'tv_train'", TextView.class);
    viewTvTrain = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // tv_train only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_train(p0);
      }
    });
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'tv_comment'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_comment(p0);
      }
    });
    target.tv_train_all = Utils.findRequiredViewAsType(source, R.id.tv_train_all, "field 'tv_train_all'", TextView.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.rl_train = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rl_train'", RelativeLayout.class);
    target.rl_descreption = Utils.findRequiredViewAsType(source, R.id.rl_descreption, "field 'rl_descreption'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rl_comments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rl_comments'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", NonSwipeableViewPager.class);
    target.rl_comment_c = Utils.findRequiredViewAsType(source, R.id.rl_comment_c, "field 'rl_comment_c'", RelativeLayout.class);
    target.cl_add_conversation = Utils.findRequiredViewAsType(source, R.id.cl_add_conversation, "field 'cl_add_conversation'", ConstraintLayout.class);
    target.rl_train_all = Utils.findRequiredViewAsType(source, R.id.rl_train_all, "field 'rl_train_all'", RelativeLayout.class);
    // This view and the three that follow get no target field, only a click handler.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The tryconnection view and the retry view both call clicktvAll_tryconnection, so either
    // button runs the same action.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    viewTvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "method 'tv_add_conversation'");
    viewTvAddConversation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_conversation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Training_Single_Percent target = this.target;
    // Guards against a second unbind, because the target reference is gone after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call already sees the bindings as
    // released.
    this.target = null;

    target.toolbar_layout = null;
    target.view_train = null;
    target.tv_train = null;
    target.view_comment = null;
    target.tv_comment = null;
    target.tv_train_all = null;
    target.rlLp_slider = null;
    target.rl_train = null;
    target.rl_descreption = null;
    target.mViewPager = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.rl_comments = null;
    target.rlNoWifi = null;
    target.indicator = null;
    target.pager = null;
    target.rl_comment_c = null;
    target.cl_add_conversation = null;
    target.rl_train_all = null;

    // Removing each listener drops the anonymous handler, which holds the target, from the view.
    viewTvTrain.setOnClickListener(null);
    viewTvTrain = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAddConversation.setOnClickListener(null);
    viewTvAddConversation = null;
  }
}
