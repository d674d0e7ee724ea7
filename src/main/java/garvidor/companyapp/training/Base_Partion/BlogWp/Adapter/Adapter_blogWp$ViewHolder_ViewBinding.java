/*
 * Connects the four view fields of an Adapter_blogWp.ViewHolder to the views of one item layout,
 * and later releases them. The constructor looks up each view by id in the given root view, and
 * unbind clears the fields again. ButterKnife.bind in the ViewHolder constructor finds this class
 * by its _ViewBinding name.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.Adapter;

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

public class Adapter_blogWp$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_blogWp.ViewHolder target;

  @UiThread
  public Adapter_blogWp$ViewHolder_ViewBinding(Adapter_blogWp.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class, so the item layout must contain all four ids with matching types.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", RichText.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_blogWp.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.cl_main = null;
  }
}
