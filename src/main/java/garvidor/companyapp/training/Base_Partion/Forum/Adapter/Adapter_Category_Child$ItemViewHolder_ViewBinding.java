/*
 * Stores the title and root views of one category row on its holder, looked up under the row view
 * passed as source, and clears them in unbind. No click listeners are attached here.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Category_Child.ItemViewHolder and clears them again in unbind.
 */
public class Adapter_Category_Child$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Category_Child.ItemViewHolder target;

  @UiThread
  public Adapter_Category_Child$ItemViewHolder_ViewBinding(final Adapter_Category_Child.ItemViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The type check throws if the view with the id root is not a ConstraintLayout.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Category_Child.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.root = null;
  }
}
