/*
 * Wires the four views of one Adapter_blog.ViewHolder from its item view and clears them again on
 * unbind.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the ViewHolder's views by id; each lookup throws if its view is missing or of another type.
 */
public class Adapter_blog$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_blog.ViewHolder target;

  @UiThread
  public Adapter_blog$ViewHolder_ViewBinding(Adapter_blog.ViewHolder target, View source) {
    this.target = target;

    // The string argument only names the field in the exception message when a lookup fails.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_blog.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the holder object lives on; any use of
    // them after unbind throws a NullPointerException.
    target.iv_image = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.cl_main = null;
  }
}
