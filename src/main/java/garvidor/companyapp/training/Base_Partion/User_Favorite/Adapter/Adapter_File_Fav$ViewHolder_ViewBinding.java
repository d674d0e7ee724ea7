/*
 * Fills the file ViewHolder's title, type label, image, container and show text from the row view.
 * unbind clears the same five fields and throws if it is called a second time.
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
public class Adapter_File_Fav$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_File_Fav.ViewHolder target;

  @UiThread
  public Adapter_File_Fav$ViewHolder_ViewBinding(Adapter_File_Fav.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when its view is missing or has
    // the wrong type, which points to the layout id to check.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_Type = Utils.findRequiredViewAsType(source, R.id.tv_Type, "field 'tv_Type'", TextView.class);
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.rl_Item = Utils.findRequiredViewAsType(source, R.id.rl_Item, "field 'rl_Item'", RelativeLayout.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_File_Fav.ViewHolder target = this.target;
    // A null target means unbind already ran, so the second call stops here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_Type = null;
    target.iv_file = null;
    target.rl_Item = null;
    target.tv_show = null;
  }
}
