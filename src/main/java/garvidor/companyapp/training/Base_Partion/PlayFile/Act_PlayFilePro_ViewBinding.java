/*
 * Ties an Act_PlayFilePro screen to the views of its layout. The constructor looks up each
 * required view by resource id under a root view and stores most of them in the screen's fields.
 * It also attaches debounced click listeners that forward taps to the screen's handler methods.
 * Several views share a handler: three controls route to tvSpeed, three to tv_timer, two each to
 * onClickPlay, tvSinglePlay, tv_driving, ivPlayeFile_backward and ivPlayeFile_forward. unbind
 * undoes all of this exactly once by nulling the screen's view fields and detaching every listener
 * this object set.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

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

import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

/**
 * Holds the bound screen plus a private reference to each clickable view, so that unbind can later
 * detach exactly the listeners attached here.
 */
public class Act_PlayFilePro_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value marks the binding as
   * already released.
   */
  private Act_PlayFilePro target;

  /**
   * This field and the other View fields below exist only so unbind can reach each clicked view
   * again. Some of these views, such as the next, preview, forward and backward buttons, are never
   * stored in the screen at all.
   */
  private View tvPlayeFileCloseView;

  private View ivPlayeFileBackView;

  private View imgPlaystopView;

  private View ivbackView;

  private View tvSinglePlayView;

  private View tvSpdView;

  private View tvSpeedView;

  private View tvTimerView;

  private View tvSleepView;

  private View ivTimerView;

  private View ivSpeedView;

  private View ivDrivingView;

  private View tvDrivingView;

  private View ivSinglePlayView;

  private View imgPlaystop2View;

  private View ivPlayeFileNextView;

  private View ivCloseSleepView;

  private View ivPlayeFilePreviewView;

  private View ivPlayeFileBackwardView;

  private View ivPlayeFileBackward2View;

  private View ivPlayeFileForwardView;

  private View ivPlayeFileForward2View;

  private View tvFavListView;

  @UiThread
  public Act_PlayFilePro_ViewBinding(Act_PlayFilePro target) {
    // Uses the window's decor view as the search root, so the screen's content layout must already
    // be set when this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_PlayFilePro_ViewBinding(final Act_PlayFilePro target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts; here the view with id rvPlayeFile_media must be
    // a RecyclerView.
    target.rv_media = Utils.findRequiredViewAsType(source, R.id.rvPlayeFile_media, "field 'rv_media'", RecyclerView.class);
    target.rl_fav_list = Utils.findRequiredViewAsType(source, R.id.rl_fav_list, "field 'rl_fav_list'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_coursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'tv_coursename'", CustomTextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // One local variable is reused for every view that needs a click listener. Each value is
    // copied into its own field before the variable is overwritten.
    View view;
    // Clickable views are found first as plain Views and then cast separately, so the same
    // reference can be both stored in the screen and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tvPlayeFile_close, "field 'tv_close' and method 'closetv'");
    target.tv_close = Utils.castView(view, R.id.tvPlayeFile_close, "field 'tv_close'", CustomTextView.class);
    tvPlayeFileCloseView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending re-enable on the main thread. A quick double tap therefore runs the handler
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the handler receives which view fired.
        target.closetv(p0);
      }
    });
    target.tv_finaltime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime, "field 'tv_finaltime'", CustomTextView.class);
    target.tvPlayeFile_firstTime2 = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime2, "field 'tvPlayeFile_firstTime2'", CustomTextView.class);
    // The field tv_currenttime is filled from the id tvPlayeFile_firstTime, while
    // tvPlayeFile_firstTime2 keeps a matching field name. Changing either id in the layout breaks
    // this lookup at startup.
    target.tv_currenttime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime, "field 'tv_currenttime'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_back, "field 'img_close' and method 'close'");
    target.img_close = Utils.castView(view, R.id.ivPlayeFile_back, "field 'img_close'", ImageView.class);
    ivPlayeFileBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // img_playstop and img_playstop2 both call onClickPlay with the tapped view. That handler can
    // tell the two apart only through its argument.
    view = Utils.findRequiredView(source, R.id.img_playstop, "field 'img_playstop' and method 'onClickPlay'");
    target.img_playstop = Utils.castView(view, R.id.img_playstop, "field 'img_playstop'", ImageView.class);
    imgPlaystopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'back'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    ivbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // The waveform view is only looked up here; no listener is attached to it.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", AudioWaveView.class);
    target.tvPauseRepeat = Utils.findRequiredViewAsType(source, R.id.tvPauseRepeat, "field 'tvPauseRepeat'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSinglePlay, "field 'tvSinglePlay' and method 'tvSinglePlay'");
    target.tvSinglePlay = Utils.castView(view, R.id.tvSinglePlay, "field 'tvSinglePlay'", CustomTextView.class);
    tvSinglePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvSinglePlay takes no argument. Taps on tvSinglePlay and ivSinglePlay are
        // indistinguishable to it.
        target.tvSinglePlay();
      }
    });
    target.tvAllPlay = Utils.findRequiredViewAsType(source, R.id.tvAllPlay, "field 'tvAllPlay'", CustomTextView.class);
    // tv_spd, tvSpeed and iv_speed all route to tvSpeed, each passing itself as the argument.
    view = Utils.findRequiredView(source, R.id.tv_spd, "field 'tv_spd' and method 'tvSpeed'");
    target.tv_spd = Utils.castView(view, R.id.tv_spd, "field 'tv_spd'", TextView.class);
    tvSpdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSpeed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSpeed, "field 'tvSpeed' and method 'tvSpeed'");
    target.tvSpeed = Utils.castView(view, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    tvSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSpeed(p0);
      }
    });
    // tv_timer, tv_sleep and iv_timer all route to the screen's tv_timer method with the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tv_timer' and method 'tv_timer'");
    target.tv_timer = Utils.castView(view, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    tvTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_timer(p0);
      }
    });
    // rl_sleep is stored without a listener; closing it goes through the separate iv_close_sleep
    // button bound further down.
    target.rl_sleep = Utils.findRequiredViewAsType(source, R.id.rl_sleep, "field 'rl_sleep'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sleep, "field 'tv_sleep' and method 'tv_timer'");
    target.tv_sleep = Utils.castView(view, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
    tvSleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_timer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timer, "field 'iv_timer' and method 'tv_timer'");
    target.iv_timer = Utils.castView(view, R.id.iv_timer, "field 'iv_timer'", ImageView.class);
    ivTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_timer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'iv_speed' and method 'tvSpeed'");
    target.iv_speed = Utils.castView(view, R.id.iv_speed, "field 'iv_speed'", ImageView.class);
    ivSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSpeed(p0);
      }
    });
    // iv_driving and tv_driving share the no-argument tv_driving handler, so both trigger the same
    // action.
    view = Utils.findRequiredView(source, R.id.iv_driving, "field 'iv_driving' and method 'tv_driving'");
    target.iv_driving = Utils.castView(view, R.id.iv_driving, "field 'iv_driving'", ImageView.class);
    ivDrivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_driving();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driving, "field 'tv_driving' and method 'tv_driving'");
    target.tv_driving = Utils.castView(view, R.id.tv_driving, "field 'tv_driving'", TextView.class);
    tvDrivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_driving();
      }
    });
    // These three containers are only stored in the screen; none of them gets a click listener.
    target.llpublish = Utils.findRequiredViewAsType(source, R.id.llpublish, "field 'llpublish'", LinearLayout.class);
    target.cl_progress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'cl_progress'", ConstraintLayout.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.llIcon, "field 'llIcon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSinglePlay, "field 'ivSinglePlay' and method 'tvSinglePlay'");
    target.ivSinglePlay = Utils.castView(view, R.id.ivSinglePlay, "field 'ivSinglePlay'", ImageView.class);
    ivSinglePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSinglePlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_playstop2, "field 'img_playstop2' and method 'onClickPlay'");
    target.img_playstop2 = Utils.castView(view, R.id.img_playstop2, "field 'img_playstop2'", ImageView.class);
    imgPlaystop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay(p0);
      }
    });
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    // From here on, each view is bound for its click alone. The screen gets no field for it, and
    // only the private field here keeps it reachable for unbind.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_next, "method 'onClickNext'");
    ivPlayeFileNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_sleep, "method 'iv_close_sleep'");
    ivCloseSleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close_sleep();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_preview, "method 'onClickPreview'");
    ivPlayeFilePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview(p0);
      }
    });
    // ivPlayeFile_backward and ivPlayeFile_backward2 both call the no-argument
    // ivPlayeFile_backward. Likewise, the two forward ids below share ivPlayeFile_forward.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_backward, "method 'ivPlayeFile_backward'");
    ivPlayeFileBackwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayeFile_backward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_backward2, "method 'ivPlayeFile_backward'");
    ivPlayeFileBackward2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayeFile_backward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_forward, "method 'ivPlayeFile_forward'");
    ivPlayeFileForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayeFile_forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_forward2, "method 'ivPlayeFile_forward'");
    ivPlayeFileForward2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayeFile_forward();
      }
    });
    // The tapped view tv_fav_list triggers tv_fav_list, while the rl_fav_list container bound
    // earlier is a separate view held by the screen.
    view = Utils.findRequiredView(source, R.id.tv_fav_list, "method 'tv_fav_list'");
    tvFavListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_fav_list();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_PlayFilePro target = this.target;
    // A second call finds target null and throws rather than silently doing nothing. Callers must
    // therefore unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work. If a later step throws, a retry still fails fast
    // instead of repeating partial cleanup.
    this.target = null;

    // Every screen field assigned in the constructor is reset to null here, so the screen keeps no
    // references to views of a layout it no longer uses. Code touching these fields after unbind
    // sees null.
    target.rv_media = null;
    target.rl_fav_list = null;
    target.tv_name = null;
    target.tv_coursename = null;
    target.ll_top = null;
    target.tv_close = null;
    target.tv_finaltime = null;
    target.tvPlayeFile_firstTime2 = null;
    target.tv_currenttime = null;
    target.img_close = null;
    target.img_playstop = null;
    target.ivback = null;
    target.waveView = null;
    target.tvPauseRepeat = null;
    target.tvSinglePlay = null;
    target.tvAllPlay = null;
    target.tv_spd = null;
    target.tvSpeed = null;
    target.tv_timer = null;
    target.rl_sleep = null;
    target.tv_sleep = null;
    target.iv_timer = null;
    target.iv_speed = null;
    target.iv_driving = null;
    target.tv_driving = null;
    target.llpublish = null;
    target.cl_progress = null;
    target.llIcon = null;
    target.ivSinglePlay = null;
    target.img_playstop2 = null;
    target.iv_file = null;

    // Each anonymous listener captures target. Setting it to null breaks the link from the view
    // back to the screen, and nulling the field afterwards drops this object's own hold on the
    // view.
    tvPlayeFileCloseView.setOnClickListener(null);
    tvPlayeFileCloseView = null;
    ivPlayeFileBackView.setOnClickListener(null);
    ivPlayeFileBackView = null;
    imgPlaystopView.setOnClickListener(null);
    imgPlaystopView = null;
    ivbackView.setOnClickListener(null);
    ivbackView = null;
    tvSinglePlayView.setOnClickListener(null);
    tvSinglePlayView = null;
    tvSpdView.setOnClickListener(null);
    tvSpdView = null;
    tvSpeedView.setOnClickListener(null);
    tvSpeedView = null;
    tvTimerView.setOnClickListener(null);
    tvTimerView = null;
    tvSleepView.setOnClickListener(null);
    tvSleepView = null;
    ivTimerView.setOnClickListener(null);
    ivTimerView = null;
    ivSpeedView.setOnClickListener(null);
    ivSpeedView = null;
    ivDrivingView.setOnClickListener(null);
    ivDrivingView = null;
    tvDrivingView.setOnClickListener(null);
    tvDrivingView = null;
    ivSinglePlayView.setOnClickListener(null);
    ivSinglePlayView = null;
    imgPlaystop2View.setOnClickListener(null);
    imgPlaystop2View = null;
    ivPlayeFileNextView.setOnClickListener(null);
    ivPlayeFileNextView = null;
    ivCloseSleepView.setOnClickListener(null);
    ivCloseSleepView = null;
    ivPlayeFilePreviewView.setOnClickListener(null);
    ivPlayeFilePreviewView = null;
    ivPlayeFileBackwardView.setOnClickListener(null);
    ivPlayeFileBackwardView = null;
    ivPlayeFileBackward2View.setOnClickListener(null);
    ivPlayeFileBackward2View = null;
    ivPlayeFileForwardView.setOnClickListener(null);
    ivPlayeFileForwardView = null;
    ivPlayeFileForward2View.setOnClickListener(null);
    ivPlayeFileForward2View = null;
    // The last of the clicked views is released here. After this point the binding holds no views
    // and no screen, and it cannot be reused.
    tvFavListView.setOnClickListener(null);
    tvFavListView = null;
  }
}
