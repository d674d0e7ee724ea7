/*
 * Links the voice-recording screen's layout to its activity: the constructor looks up each view by
 * id, stores sixteen of them in the activity's fields, and attaches click listeners that call the
 * activity's handlers for send, repeat, record, pause, upload background, play, cancel upload and
 * back. The eight clicked views are also kept here so that unbind can detach their listeners after
 * it clears the activity's fields. Construction must happen after the layout is inflated, and
 * unbind may run at most once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Act_Record_Voice_New_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private Act_Record_Voice_New target;

  /**
   * Clickable views held only so unbind can remove their listeners; ivCancel_upload and iv_back
   * get no activity field, so these are the only references to them.
   */
  private View viewRlSendVoice;

  private View viewRlRepeat;

  private View viewRlRecord;

  private View viewRlPause;

  private View viewRlBgUpload;

  private View viewRlPlay;

  private View viewIvCancelUpload;

  private View viewIvBack;

  @UiThread
  public Act_Record_Voice_New_ViewBinding(Act_Record_Voice_New target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Record_Voice_New_ViewBinding(final Act_Record_Voice_New target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent, with the quoted
    // description in the message; castView likewise throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_send_voice, "field 'rl_send_voice' and method 'rl_send_voice'");
    target.rl_send_voice = Utils.castView(view, R.id.rl_send_voice, "field 'rl_send_voice'", RelativeLayout.class);
    viewRlSendVoice = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // post has run on the main thread, so taps landing in the same frame reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_send_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repeat, "field 'rl_repeat' and method 'rl_repeat'");
    target.rl_repeat = Utils.castView(view, R.id.rl_repeat, "field 'rl_repeat'", RelativeLayout.class);
    viewRlRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_repeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rl_record' and method 'rl_record'");
    target.rl_record = Utils.castView(view, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    viewRlRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_record();
      }
    });
    // Views bound without a listener, such as iv_play here, are only stored for the activity to
    // update.
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pause, "field 'rl_pause' and method 'rl_pause'");
    target.rl_pause = Utils.castView(view, R.id.rl_pause, "field 'rl_pause'", RelativeLayout.class);
    viewRlPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_pause();
      }
    });
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlBgUpload, "field 'rlBgUpload' and method 'rlBgUpload'");
    target.rlBgUpload = Utils.castView(view, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    viewRlBgUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the no-argument handlers above, rlBgUpload, onClickIvCancel_upload and back
        // receive the tapped view.
        target.rlBgUpload(v);
      }
    });
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    // The layout must supply the rey material ProgressView here, not a platform progress bar, or
    // the typed lookup throws.
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_size_voice = Utils.findRequiredViewAsType(source, R.id.tv_size_voice, "field 'tv_size_voice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rl_play' and method 'rl_play'");
    target.rl_play = Utils.castView(view, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    viewRlPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_play();
      }
    });
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
    target.tvchronometer = Utils.findRequiredViewAsType(source, R.id.tvchronometer, "field 'tvchronometer'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    // The cancel-upload icon is bound only to its handler; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    viewIvCancelUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIvCancel_upload(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after the field is nulled, and nulling first marks
    // this binding cleared even if a later step throws.
    Act_Record_Voice_New target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that runs after unbind
    // must not assume they are set.
    target.rl_send_voice = null;
    target.rl_repeat = null;
    target.rl_record = null;
    target.iv_play = null;
    target.rl_pause = null;
    target.ll_play = null;
    target.rlBgUpload = null;
    target.rl_upload = null;
    target.pv_uploadImage = null;
    target.tv_size_voice = null;
    target.rl_play = null;
    target.tv_progress_percentage = null;
    target.tv_play = null;
    target.tvchronometer = null;
    target.tv_title = null;
    target.chronometer = null;

    // Removing each listener drops the view's reference to the activity before the view field
    // itself is cleared.
    viewRlSendVoice.setOnClickListener(null);
    viewRlSendVoice = null;
    viewRlRepeat.setOnClickListener(null);
    viewRlRepeat = null;
    viewRlRecord.setOnClickListener(null);
    viewRlRecord = null;
    viewRlPause.setOnClickListener(null);
    viewRlPause = null;
    viewRlBgUpload.setOnClickListener(null);
    viewRlBgUpload = null;
    viewRlPlay.setOnClickListener(null);
    viewRlPlay = null;
    viewIvCancelUpload.setOnClickListener(null);
    viewIvCancelUpload = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
