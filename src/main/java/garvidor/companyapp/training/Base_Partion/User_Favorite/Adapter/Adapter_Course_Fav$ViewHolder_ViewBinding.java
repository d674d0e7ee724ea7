/*
 * Fills the course ViewHolder's title, file count, image, two price texts and item container from
 * the row view, and unbind clears the same six fields. The constructor runs once for each inflated
 * row. unbind may run only once, because a second call finds target null and throws.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the ViewHolder's views by id; each lookup throws if its view is missing or of another type.
 */
public class Adapter_Course_Fav$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Course_Fav.ViewHolder target;

  @UiThread
  public Adapter_Course_Fav$ViewHolder_ViewBinding(Adapter_Course_Fav.ViewHolder target, View source) {
    // target is stored first so that unbind can later null exactly the fields set here.
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_file_count = Utils.findRequiredViewAsType(source, R.id.tv_file_count, "field 'tv_file_count'", TextView.class);
    target.iv_course = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'iv_course'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
    // rl_Item is checked as a RelativeLayout, so changing the container's type in the layout also
    // means changing it here, or this lookup throws.
    target.rl_Item = Utils.findRequiredViewAsType(source, R.id.rl_Item, "field 'rl_Item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Course_Fav.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_file_count = null;
    target.iv_course = null;
    target.tv_price = null;
    target.tv_display_price = null;
    target.rl_Item = null;
  }
}
