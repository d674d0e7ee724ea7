/*
 * Fills the pager item ViewHolder's image, title, comment view and container from its view. unbind
 * nulls them and throws if it is called again.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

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
public class Adapter_ViewPagerUserFav$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_ViewPagerUserFav.ViewHolder target;

  @UiThread
  public Adapter_ViewPagerUserFav$ViewHolder_ViewBinding(Adapter_ViewPagerUserFav.ViewHolder target, View source) {
    this.target = target;

    // Field names differ from the ids here: imageView comes from iv_img and title from tv_title,
    // so a renamed id must change in both this lookup and the layout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // view_comment is bound as a plain View with no class check, so any widget under that id is
    // accepted.
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_ViewPagerUserFav.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.view_comment = null;
    target.cl_item = null;
  }
}
