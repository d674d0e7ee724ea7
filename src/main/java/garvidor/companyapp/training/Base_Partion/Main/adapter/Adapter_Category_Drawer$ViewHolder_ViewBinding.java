/*
 * Connects each view field of an Adapter_Category_Drawer.ViewHolder to its child view in the
 * inflated item and clears those fields again. The constructor looks up every field by resource
 * id, and unbind() nulls the same fields so the holder no longer keeps the views.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

import garvidor.companyapp.training.R;

public class Adapter_Category_Drawer$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private Adapter_Category_Drawer.ViewHolder target;

  @UiThread
  public Adapter_Category_Drawer$ViewHolder_ViewBinding(Adapter_Category_Drawer.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field in the library's error when the
    // id is missing from the item layout or the view has another type.
    target.iv_image_background = Utils.findRequiredViewAsType(source, R.id.iv_image_background, "field 'iv_image_background'", ImageView.class);
    target.shadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'shadow'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", CardView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // loading is fetched as a plain View with no cast because the holder only toggles its
    // visibility.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.rv_sub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rv_sub'", RecyclerView.class);
    target.expandable_layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandable_layout'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Category_Drawer.ViewHolder target = this.target;
    // Calling unbind() a second time fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image_background = null;
    target.shadow = null;
    target.tv_title = null;
    target.cl_item = null;
    target.ivArrow = null;
    target.loading = null;
    target.rv_sub = null;
    target.expandable_layout = null;
  }
}
