/*
 * Connects an Adapter_UsersResults.ItemViewHolder to its row views. The constructor looks up four
 * views in the source view by id and stores them in the holder's fields, and unbind clears those
 * fields again. A second unbind throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.webinar.UsersResults;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_UsersResults$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_UsersResults.ItemViewHolder target;

  @UiThread
  public Adapter_UsersResults$ItemViewHolder_ViewBinding(Adapter_UsersResults.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or the view has another type, so the item layout
    // must contain all four views.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_UsersResults.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.cl_root = null;
    target.tvName = null;
    target.tvText = null;
  }
}
