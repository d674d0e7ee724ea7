/*
 * Fills one tab row's holder with its title text, a plain view_comment view and the item
 * container, all looked up under the row view passed as source. unbind nulls the same three fields
 * and throws if it is called twice.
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
 * Binds the views of Adapter_ForumTab.ViewHolder and clears them again in unbind.
 */
public class Adapter_ForumTab$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_ForumTab.ViewHolder target;

  @UiThread
  public Adapter_ForumTab$ViewHolder_ViewBinding(final Adapter_ForumTab.ViewHolder target, View source) {
    this.target = target;

    // The holder field is named title but is found under the id tv_title.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // findRequiredView does no type check, so view_comment may be any kind of View.
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_ForumTab.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.view_comment = null;
    target.cl_item = null;
  }
}
