/*
 * Connects an Adapter_CategoryWebinar.ViewHolder to its image, title and clickable container views
 * by id. Unbind clears those fields once, and a second unbind throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.webinar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_CategoryWebinar$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_CategoryWebinar.ViewHolder target;

  @UiThread
  public Adapter_CategoryWebinar$ViewHolder_ViewBinding(Adapter_CategoryWebinar.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the inflated item_category_webinar layout lacks the id or the view
    // has another type. The layout must therefore hold all three views, and cvItem must be a
    // ConstraintLayout.
    target.iv_image_background = Utils.findRequiredViewAsType(source, R.id.iv_image_background, "field 'iv_image_background'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cvItem, "field 'cvItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_CategoryWebinar.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image_background = null;
    target.tv_title = null;
    target.cvItem = null;
  }
}
