/*
 * Finds the three row views of Adapter_DisscussTab.ViewHolder under the row view source and nulls
 * them again in unbind, which may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_DisscussTab.ViewHolder and clears them again in unbind.
 */
public class Adapter_DisscussTab$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_DisscussTab.ViewHolder target;

  @UiThread
  public Adapter_DisscussTab$ViewHolder_ViewBinding(final Adapter_DisscussTab.ViewHolder target, View source) {
    this.target = target;

    // The field title comes from the id tv_title, so renaming either side means changing this
    // lookup.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    // There is no class check here: view_comment is whatever View the layout holds under that id,
    // but that view must exist.
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_DisscussTab.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cl_item = null;
    target.view_comment = null;
  }
}
