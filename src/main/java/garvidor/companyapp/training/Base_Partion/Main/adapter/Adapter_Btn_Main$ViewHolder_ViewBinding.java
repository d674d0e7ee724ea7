/*
 * Fills the six views of one button row into an Adapter_Btn_Main.ViewHolder and clears them again.
 * The constructor finds each view by id in the source view. unbind nulls the fields and throws if
 * the binding was already cleared.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Btn_Main$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Btn_Main.ViewHolder target;

  @UiThread
  public Adapter_Btn_Main$ViewHolder_ViewBinding(Adapter_Btn_Main.ViewHolder target,
      View source) {
    this.target = target;

    // vBadge is a plain View in the holder, so it is found without a type check; the other lookups
    // also check the class, and each one throws if its id is missing.
    target.vBadge = Utils.findRequiredView(source, R.id.vBadge, "field 'vBadge'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.llOnClick = Utils.findRequiredViewAsType(source, R.id.llOnClick, "field 'llOnClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Btn_Main.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail with IllegalStateException.
    this.target = null;

    target.vBadge = null;
    target.ivIcon = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.llItem = null;
    target.llOnClick = null;
  }
}
