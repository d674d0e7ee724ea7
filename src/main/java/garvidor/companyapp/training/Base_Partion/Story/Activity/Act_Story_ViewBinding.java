/*
 * Connects Act_Story to its layout. Nine view fields are looked up from the source view, and three
 * views get debounced click listeners that call rl_next, rl_prev and rl_point on the activity. The
 * three clicked views are kept so that unbind can detach their listeners. unbind then nulls every
 * field and throws if it is called twice.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the story viewer's views and its previous, next and rate clicks.
 */
public class Act_Story_ViewBinding implements Unbinder {
  private Act_Story target;

  private View viewPrev;

  private View viewNext;

  private View viewPoint;

  @UiThread
  public Act_Story_ViewBinding(Act_Story target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Story_ViewBinding(final Act_Story target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Field and id names differ here: videoplay comes from video_view and, below, pbShow from
    // progressbar. Renaming either side means updating the other.
    target.videoplay = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoplay'", VideoView.class);
    // rl_next_show is both a field and a click target, so it is found once as a View and then
    // cast. castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_next_show, "field 'rl_next_show' and method 'rl_next'");
    target.rl_next_show = Utils.castView(view, R.id.rl_next_show, "field 'rl_next_show'", RelativeLayout.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_next();
      }
    });
    // Same pattern as the next button: one lookup serves both the field and the click.
    view = Utils.findRequiredView(source, R.id.rl_prev_show, "field 'rl_prev_show' and method 'rl_prev'");
    target.rl_prev_show = Utils.castView(view, R.id.rl_prev_show, "field 'rl_prev_show'", RelativeLayout.class);
    viewPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_prev();
      }
    });
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.rl_clickvideo = Utils.findRequiredViewAsType(source, R.id.rl_clickvideo, "field 'rl_clickvideo'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.pbShow = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'pbShow'", ProgressBar.class);
    target.ll_load_video = Utils.findRequiredViewAsType(source, R.id.ll_load_video, "field 'll_load_video'", LinearLayout.class);
    // rl_point has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_point, "method 'rl_point'");
    viewPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_point();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Story target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, any later use of these fields by the activity throws.
    target.tvTime = null;
    target.videoplay = null;
    target.rl_next_show = null;
    target.rl_prev_show = null;
    target.rl_video = null;
    target.rl_clickvideo = null;
    target.iv_image = null;
    target.pbShow = null;
    target.ll_load_video = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPrev.setOnClickListener(null);
    viewPrev = null;
    viewPoint.setOnClickListener(null);
    viewPoint = null;
  }
}
