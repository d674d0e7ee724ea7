/*
 * Connects the Act_Setting screen's views to its fields and click handlers, and later undoes that
 * link. The constructor looks up each view in the source hierarchy by resource id, assigns the
 * typed ones to the target's fields, and attaches debounced click listeners that forward to the
 * target's handler methods. Views that carry listeners are also kept in private fields. unbind may
 * run once after construction: it clears the target's fields and detaches every listener so
 * neither object keeps the other reachable.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Setting_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null value here marks the bindings as
   * already cleared.
   */
  private Act_Setting target;

  /**
   * Each view that gets a click listener is held in one of these fields so unbind can detach the
   * listener again.
   */
  private View viewSwTypeAutoplay;

  private View viewTvLarge;

  private View viewTvSmall;

  private View viewTvMedium;

  private View viewTvSubmit;

  private View viewTvAllDelete;

  private View viewTvDeleteVideo;

  private View viewTvDeleteImage;

  private View viewTvDeleteVoice;

  private View viewTvDeletePdf;

  private View viewTvDeleteCanal;

  private View viewIvBack;

  @UiThread
  public Act_Setting_ViewBinding(Act_Setting target) {
    // Binds against the activity's whole window through its decor view, so the activity's content
    // must be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Setting_ViewBinding(final Act_Setting target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type; the quoted text is used only in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_chanal = Utils.findRequiredViewAsType(source, R.id.cl_chanal, "field 'cl_chanal'", ConstraintLayout.class);
    target.rb_small = Utils.findRequiredViewAsType(source, R.id.rb_small, "field 'rb_small'", RadioButton.class);
    target.rb_medium = Utils.findRequiredViewAsType(source, R.id.rb_medium, "field 'rb_medium'", RadioButton.class);
    target.rb_large = Utils.findRequiredViewAsType(source, R.id.rb_large, "field 'rb_large'", RadioButton.class);
    // swType_autoplay is both a field and a click source, so it is found once, cast to Switch,
    // stored for unbind, and only then given its listener.
    view = Utils.findRequiredView(source, R.id.swType_autoplay, "field 'swType_autoplay' and method 'click'");
    target.swType_autoplay = Utils.castView(view, R.id.swType_autoplay, "field 'swType_autoplay'", Switch.class);
    viewSwTypeAutoplay = view;
    // The debouncing listener ignores a click that follows another handled click too closely, so a
    // fast double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    // scCrash is bound as a field only and gets no click listener here.
    target.scCrash = Utils.findRequiredViewAsType(source, R.id.scCrash, "field 'scCrash'", Switch.class);
    // From here on the views are bound for clicks only; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_large, "method 'tv_large'");
    viewTvLarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_large();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_small, "method 'tv_small'");
    viewTvSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_small();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medium, "method 'tv_medium'");
    viewTvMedium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_medium();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    // The view id and the handler name differ here (tv_all_delete calls rl_delete_all), as they do
    // for several delete rows and for iv_back calling Back, so renaming either side must keep this
    // pairing.
    view = Utils.findRequiredView(source, R.id.tv_all_delete, "method 'rl_delete_all'");
    viewTvAllDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_delete_all();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_video, "method 'rl_delete_video'");
    viewTvDeleteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_delete_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_image, "method 'tv_delete_image'");
    viewTvDeleteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_delete_image();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_voice, "method 'rl_delete_voice'");
    viewTvDeleteVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_delete_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_pdf, "method 'rl_delete_pdf'");
    viewTvDeletePdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_delete_pdf();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_canal, "method 'rl_delete_channel'");
    viewTvDeleteCanal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_delete_channel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Setting target = this.target;
    // A second call throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so any later call fails the check above.
    this.target = null;

    // Clearing the target's view fields lets those views be collected even if the activity object
    // outlives its window.
    target.tv_title = null;
    target.cl_chanal = null;
    target.rb_small = null;
    target.rb_medium = null;
    target.rb_large = null;
    target.swType_autoplay = null;
    target.scCrash = null;

    // Detaching each listener drops the anonymous class's captured reference to target; these
    // fields are all non-null here because the constructor either sets every one of them or
    // throws.
    viewSwTypeAutoplay.setOnClickListener(null);
    viewSwTypeAutoplay = null;
    viewTvLarge.setOnClickListener(null);
    viewTvLarge = null;
    viewTvSmall.setOnClickListener(null);
    viewTvSmall = null;
    viewTvMedium.setOnClickListener(null);
    viewTvMedium = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvAllDelete.setOnClickListener(null);
    viewTvAllDelete = null;
    viewTvDeleteVideo.setOnClickListener(null);
    viewTvDeleteVideo = null;
    viewTvDeleteImage.setOnClickListener(null);
    viewTvDeleteImage = null;
    viewTvDeleteVoice.setOnClickListener(null);
    viewTvDeleteVoice = null;
    viewTvDeletePdf.setOnClickListener(null);
    viewTvDeletePdf = null;
    viewTvDeleteCanal.setOnClickListener(null);
    viewTvDeleteCanal = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
