/*
 * Binds a dialog's title, image and four type-choice views into the dialog's fields and sends
 * clicks on the four type views to the dialog's matching methods. The constructor looks every view
 * up and attaches debounced click listeners. unbind() reverses this once: it clears the dialog's
 * fields, removes the listeners and drops its own view references.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_SelectType_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind() sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private Dialog_SelectType target;

  /**
   * Views kept only so unbind() can remove their listeners; the text, voice and video views have
   * no field on the dialog, so these are their only references here.
   */
  private View tvTypeImageView;

  private View tvTypeTextView;

  private View tvTypeVoiceView;

  private View tvTypeVideoView;

  @UiThread
  public Dialog_SelectType_ViewBinding(Dialog_SelectType target) {
    // Looks views up under the dialog window's decor view, so the dialog's content must already be
    // set, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_SelectType_ViewBinding(final Dialog_SelectType target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vImage = Utils.findRequiredView(source, R.id.vImage, "field 'vImage'");
    view = Utils.findRequiredView(source, R.id.tvTypeImage, "field 'tvTypeImage' and method 'tvTypeImage'");
    target.tvTypeImage = view;
    tvTypeImageView = view;
    // The debouncing listener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap calls tvTypeImage() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTypeImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTypeText, "method 'tvTypeText'");
    tvTypeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTypeText();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTypeVoice, "method 'tvTypeVoice'");
    tvTypeVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTypeVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTypeVideo, "method 'tvTypeVideo'");
    tvTypeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTypeVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_SelectType target = this.target;
    // A second call throws instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vImage = null;
    target.tvTypeImage = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the dialog.
    tvTypeImageView.setOnClickListener(null);
    tvTypeImageView = null;
    tvTypeTextView.setOnClickListener(null);
    tvTypeTextView = null;
    tvTypeVoiceView.setOnClickListener(null);
    tvTypeVoiceView = null;
    tvTypeVideoView.setOnClickListener(null);
    tvTypeVideoView = null;
  }
}
