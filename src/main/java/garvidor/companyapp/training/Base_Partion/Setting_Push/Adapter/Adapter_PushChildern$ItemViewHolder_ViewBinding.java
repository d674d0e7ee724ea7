/*
 * Attaches a push-setting child row's switch and title to its holder when constructed, and
 * detaches both in unbind(), which may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the ItemViewHolder's views by id; each lookup throws if its view is missing or of another type.
 */
public class Adapter_PushChildern$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check in unbind() relies on that.
   */
  private Adapter_PushChildern.ItemViewHolder target;

  @UiThread
  public Adapter_PushChildern$ItemViewHolder_ViewBinding(Adapter_PushChildern.ItemViewHolder target, View source) {
    this.target = target;

    // Typed as android.widget.Switch, so the layout must use that class or a subclass at this id.
    target.s_switch = Utils.findRequiredViewAsType(source, R.id.s_switch, "field 's_switch'", Switch.class);
    target.tv_titlepush = Utils.findRequiredViewAsType(source, R.id.tv_titlepush, "field 'tv_titlepush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_PushChildern.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.s_switch = null;
    target.tv_titlepush = null;
  }
}
