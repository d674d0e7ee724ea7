/*
 * Binds the single-training screen's views to fields of its activity and routes their clicks to
 * the activity's methods, then releases them again. The constructor looks up each view by id under
 * a root view, stores it in the matching field of target, and attaches debounced click listeners
 * that call back into target. The seven clickable views are also kept here so that unbind can
 * detach their listeners. unbind is meant to run once after construction: it clears all twenty
 * bound fields on target, and a second call throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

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

public class Act_Training_Single_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set until unbind, and null here means the bindings
   * are already cleared.
   */
  private Act_Training_Single target;

  /**
   * Holds a clickable view only so unbind can remove its listener; the next six fields serve the
   * same purpose for the other clickable views.
   */
  private View tvTrainView;

  private View tvCommentView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  private View ivBackView;

  private View ivBasketTrainView;

  private View tvAddConversationView;

  @UiThread
  public Act_Training_Single_ViewBinding(Act_Training_Single target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Training_Single_ViewBinding(final Act_Training_Single target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted description names the failing field in the message.
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.view_train = Utils.findRequiredView(source, R.id.view_train, "field 'view_train'");
    View view;
    // A single lookup serves both the field and the click binding, which is why the description
    // mentions both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_train, "field 'tv_train' and method 'tv_train'");
    target.tv_train = Utils.castView(view, R.id.tv_train, "field 'tv_train'", TextView.class);
    tvTrainView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. The clicked view is passed on to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.tv_train(p0);
      }
    });
    target.tv_train_all = Utils.findRequiredViewAsType(source, R.id.tv_train_all, "field 'tv_train_all'", TextView.class);
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'tv_comment'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.tv_comment(p0);
      }
    });
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    // Field names need not match ids: view_pager_slider fills mViewPager, viewpager fills pager,
    // and rl_comment_c fills rl_comment.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rl_train = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rl_train'", RelativeLayout.class);
    target.rl_descreption = Utils.findRequiredViewAsType(source, R.id.rl_descreption, "field 'rl_descreption'", RelativeLayout.class);
    target.rl_comments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rl_comments'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", NonSwipeableViewPager.class);
    target.cl_add_conversation = Utils.findRequiredViewAsType(source, R.id.cl_add_conversation, "field 'cl_add_conversation'", ConstraintLayout.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment_c, "field 'rl_comment'", RelativeLayout.class);
    target.rl_train_all = Utils.findRequiredViewAsType(source, R.id.rl_train_all, "field 'rl_train_all'", RelativeLayout.class);
    target.tvCountBasketTrain = Utils.findRequiredViewAsType(source, R.id.tvCountBasketTrain, "field 'tvCountBasketTrain'", TextView.class);
    // This view and tvRetry are bound only for clicks, not to fields, and both call the same
    // handler, so two buttons share one retry action.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The back, basket and add-conversation views are click-only bindings that call handlers
    // taking no arguments.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBasketTrain, "method 'ivBasketTrain'");
    ivBasketTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.ivBasketTrain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "method 'tv_add_conversation'");
    tvAddConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.tv_add_conversation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local variable before clearing the field, so the guard and the clearing
    // work on the same instance.
    Act_Training_Single target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later call fails the null check above instead of clearing
    // everything again.
    this.target = null;

    target.toolbar_layout = null;
    target.view_train = null;
    target.tv_train = null;
    target.tv_train_all = null;
    target.view_comment = null;
    target.tv_comment = null;
    target.rlLp_slider = null;
    target.mViewPager = null;
    target.rlLoading = null;
    target.rl_train = null;
    target.rl_descreption = null;
    target.rl_comments = null;
    target.rlRetry = null;
    target.rlNoWifi = null;
    target.indicator = null;
    target.pager = null;
    target.cl_add_conversation = null;
    target.rl_comment = null;
    target.rl_train_all = null;
    target.tvCountBasketTrain = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable after unbind.
    tvTrainView.setOnClickListener(null);
    tvTrainView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBasketTrainView.setOnClickListener(null);
    ivBasketTrainView = null;
    tvAddConversationView.setOnClickListener(null);
    tvAddConversationView = null;
  }
}
