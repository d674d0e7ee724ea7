/*
 * Wires the views of an Adapter_Message row into its ItemViewHolder fields and later clears them.
 * The constructor looks up each required id inside the row view passed as source and assigns it to
 * the holder. unbind drops the holder reference and sets each field to null, so it can run only
 * once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Message$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which marks the binding as spent.
   */
  private Adapter_Message.ItemViewHolder target;

  @UiThread
  public Adapter_Message$ItemViewHolder_ViewBinding(Adapter_Message.ItemViewHolder target,
      View source) {
    this.target = target;

    target.rl_click = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rl_click'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tvCountProduct = Utils.findRequiredViewAsType(source, R.id.tvCountProduct, "field 'tvCountProduct'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    // The holder field is declared as a plain View, so no type cast is requested for
    // loadingDelete.
    target.loadingDelete = Utils.findRequiredView(source, R.id.loadingDelete, "field 'loadingDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Message.ItemViewHolder target = this.target;
    // A second unbind call finds null here and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_click = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_date = null;
    target.tvCountProduct = null;
    target.ivDelete = null;
    target.loadingDelete = null;
  }
}
