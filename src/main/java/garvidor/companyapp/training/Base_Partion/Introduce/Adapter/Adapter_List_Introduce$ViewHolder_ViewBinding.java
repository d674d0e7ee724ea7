/*
 * Fills the two TextView fields of an Adapter_List_Introduce.ViewHolder from its row view, and
 * unbind clears them again. The binding is used once per holder: unbind may run a single time, and
 * it leaves the holder without views.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the introduced-user row's name and mobile views.
 */
public class Adapter_List_Introduce$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_List_Introduce.ViewHolder target;

  @UiThread
  public Adapter_List_Introduce$ViewHolder_ViewBinding(Adapter_List_Introduce.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if item_introduce has no such id, or if the view there is not
    // a TextView.
    target.tv_nameuser = Utils.findRequiredViewAsType(source, R.id.tv_nameuser, "field 'tv_nameuser'", TextView.class);
    target.tv_phoneuser = Utils.findRequiredViewAsType(source, R.id.tv_phoneuser, "field 'tv_phoneuser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_Introduce.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nameuser = null;
    target.tv_phoneuser = null;
  }
}
