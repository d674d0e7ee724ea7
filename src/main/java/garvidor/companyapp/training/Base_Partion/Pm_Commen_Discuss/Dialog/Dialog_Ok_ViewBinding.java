/*
 * Connects Dialog_Ok's after text view and its return button to the activity, and undoes both in
 * unbind.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Ok_ViewBinding implements Unbinder {
  private Dialog_Ok target;

  private View tvReturnView;

  @UiThread
  public Dialog_Ok_ViewBinding(Dialog_Ok target) {
    // When no source view is given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Ok_ViewBinding(final Dialog_Ok target, View source) {
    this.target = target;

    View view;
    target.after = Utils.findRequiredViewAsType(source, R.id.after, "field 'after'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'tv_return'");
    tvReturnView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap calls tv_return once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_return(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Ok target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.after = null;

    // Both the listener and the reference are removed, so the button no longer calls back into the
    // released activity.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
