/*
 * Fills and clears the three view fields of Adapter_Category.ViewHolder. The constructor looks up
 * each id in the source view with a type check. unbind nulls those fields and the stored target,
 * so it can succeed only once.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Category$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Category.ViewHolder target;

  @UiThread
  public Adapter_Category$ViewHolder_ViewBinding(Adapter_Category.ViewHolder target, View source) {
    this.target = target;

    target.iv_image_background = Utils.findRequiredViewAsType(source, R.id.iv_image_background, "field 'iv_image_background'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Category.ViewHolder target = this.target;
    // A second call finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image_background = null;
    target.tv_title = null;
    target.cl_item = null;
  }
}
