/*
 * Attaches a push-settings group row's title and nested list to its holder, and detaches them in
 * unbind(), which throws on a second call.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the ItemViewHolder's views by id; each lookup throws if its view is missing or of another type.
 */
public class Adapter_push$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_push.ItemViewHolder target;

  @UiThread
  public Adapter_push$ItemViewHolder_ViewBinding(Adapter_push.ItemViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The group row carries its own RecyclerView. This binding only finds it; giving it a layout
    // manager and an adapter is left to the holder's users.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_push.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_list = null;
  }
}
