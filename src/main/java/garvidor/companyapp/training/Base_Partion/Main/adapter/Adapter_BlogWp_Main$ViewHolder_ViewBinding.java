/*
 * Fills the views of one blog row into an Adapter_BlogWp_Main.ViewHolder and clears them again.
 * The constructor looks up each view by resource id inside the source view and stores it in the
 * holder. unbind then nulls those fields, and it can run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_BlogWp_Main$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private Adapter_BlogWp_Main.ViewHolder target;

  @UiThread
  public Adapter_BlogWp_Main$ViewHolder_ViewBinding(Adapter_BlogWp_Main.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given class, so a layout lacking any of these ids fails at bind time.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", RichText.class);
    target.cl_Item = Utils.findRequiredViewAsType(source, R.id.cl_Item, "field 'cl_Item'", ConstraintLayout.class);
    // The cl_click field is filled from the id layout_clickable, not from an id matching its name.
    target.cl_click = Utils.findRequiredViewAsType(source, R.id.layout_clickable, "field 'cl_click'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BlogWp_Main.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind throw instead of running again.
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_category = null;
    target.cl_Item = null;
    target.cl_click = null;
  }
}
