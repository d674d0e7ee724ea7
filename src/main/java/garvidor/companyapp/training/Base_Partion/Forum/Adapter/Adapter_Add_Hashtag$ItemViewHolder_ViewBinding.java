/*
 * Looks up the three views of one hashtag row inside the row view passed in as source and stores
 * them on the holder; unbind nulls them again. No click listeners are attached here, not even to
 * iv_del or iv_add.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Add_Hashtag.ItemViewHolder and clears them again in unbind.
 */
public class Adapter_Add_Hashtag$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Add_Hashtag.ItemViewHolder target;

  @UiThread
  public Adapter_Add_Hashtag$ItemViewHolder_ViewBinding(final Adapter_Add_Hashtag.ItemViewHolder target, View source) {
    this.target = target;

    // edt_phone is typed as TextView, so an EditText in the layout also satisfies the type check,
    // since EditText extends TextView.
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Add_Hashtag.ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.iv_del = null;
    target.iv_add = null;
  }
}
