/*
 * Fills each field of an Adapter_Comment_Channel.ItemViewHolder from the row view by id and type,
 * then nulls them all in unbind. Nulling target at the start of unbind is what makes a second
 * unbind fail.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Comment_Channel.ItemViewHolder and clears them again in unbind.
 */
public class Adapter_Comment_Channel$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Comment_Channel.ItemViewHolder target;

  @UiThread
  public Adapter_Comment_Channel$ItemViewHolder_ViewBinding(final Adapter_Comment_Channel.ItemViewHolder target, View source) {
    this.target = target;

    // Four of the fields are plain TextViews; any id or type mismatch throws while the holder is
    // being built.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // ll_admin is the only container bound in this holder.
    target.ll_admin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'll_admin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Comment_Channel.ItemViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvUser = null;
    target.tv_answer = null;
    target.tvDate = null;
    target.ll_admin = null;
  }
}
