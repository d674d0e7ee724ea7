/*
 * Binds Dialog_SelectCategory's views: it finds rv_category into rv_list_category and wires
 * rl_close to iv_close through a debouncing listener, and unbind reverses both.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_SelectCategory_ViewBinding implements Unbinder {
  private Dialog_SelectCategory target;

  private View rlClose;

  @UiThread
  public Dialog_SelectCategory_ViewBinding(Dialog_SelectCategory target) {
    // Searches from the window's decor view, so it only works after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_SelectCategory_ViewBinding(final Dialog_SelectCategory target, View source) {
    this.target = target;

    View view;
    target.rv_list_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_list_category'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'iv_close'");
    rlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_SelectCategory target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list_category = null;

    // Removing the listener drops the view's reference to the target activity.
    rlClose.setOnClickListener(null);
    rlClose = null;
  }
}
