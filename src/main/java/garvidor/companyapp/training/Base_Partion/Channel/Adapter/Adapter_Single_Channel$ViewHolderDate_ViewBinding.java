/*
 * Fills the three fields of an Adapter_Single_Channel.ViewHolderDate from the row view, including
 * a nested list, and nulls them in unbind. A second unbind throws.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Single_Channel.ViewHolderDate and clears them again in unbind.
 */
public class Adapter_Single_Channel$ViewHolderDate_ViewBinding implements Unbinder {
  private Adapter_Single_Channel.ViewHolderDate target;

  @UiThread
  public Adapter_Single_Channel$ViewHolderDate_ViewBinding(final Adapter_Single_Channel.ViewHolderDate target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    // Even this holder carries its own nested RecyclerView, rv_list.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // view is bound as a plain View with no type check, so only View methods are available on it
    // without a cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Single_Channel.ViewHolderDate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv_list = null;
    target.view = null;
  }
}
