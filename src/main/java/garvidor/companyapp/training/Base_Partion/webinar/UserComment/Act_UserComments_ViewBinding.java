/*
 * Binds the comments activity's title view and attaches a debounced click handler on iv_back that
 * calls back(). unbind() nulls the title, detaches the handler and throws if called a second time.
 */
package garvidor.companyapp.training.Base_Partion.webinar.UserComment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the comments screen's title and back button.
 */
public class Act_UserComments_ViewBinding implements Unbinder {
  private Act_UserComments target;

  private View viewBack;

  @UiThread
  public Act_UserComments_ViewBinding(Act_UserComments target) {
    // Looks the ids up through the window's decor view, so they can be anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_UserComments_ViewBinding(final Act_UserComments target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    // DebouncingOnClickListener ignores a rapid second tap, so back() runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_UserComments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
