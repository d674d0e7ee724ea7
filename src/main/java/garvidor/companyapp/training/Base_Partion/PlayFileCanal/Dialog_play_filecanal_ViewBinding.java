/*
 * Connects the play dialog's close icon to its iv_close handler and removes that link again on
 * unbind.
 */
package garvidor.companyapp.training.Base_Partion.PlayFileCanal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_play_filecanal_ViewBinding implements Unbinder {
  private Dialog_play_filecanal target;

  private View viewIvClose;

  @UiThread
  public Dialog_play_filecanal_ViewBinding(Dialog_play_filecanal target) {
    // Using the decor view as the search root lets the lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_play_filecanal_ViewBinding(final Dialog_play_filecanal target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks iv_close, and the quoted text names the
    // method in that message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, so each binding can be cleared only once; removing the listener
    // drops the icon's reference back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
