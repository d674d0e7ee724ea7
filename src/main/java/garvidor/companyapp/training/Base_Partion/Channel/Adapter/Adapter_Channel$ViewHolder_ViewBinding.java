/*
 * Fills each field of an Adapter_Channel.ViewHolder from the row view passed as source, checking
 * both id and type, and nulls them all again in unbind. The target field doubles as the marker
 * that tells whether the bindings are still live.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Channel.ViewHolder and clears them again in unbind.
 */
public class Adapter_Channel$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Channel.ViewHolder target;

  @UiThread
  public Adapter_Channel$ViewHolder_ViewBinding(final Adapter_Channel.ViewHolder target, View source) {
    this.target = target;

    // rl_item is typed CardView despite its prefix. tv_dec is the app's CustomTextView, while the
    // other text fields are plain TextViews.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", CardView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", CustomTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // A lookup that finds no view or a view of the wrong type throws here, when the holder is
    // created.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Channel.ViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.tv_dec = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_time = null;
    target.iv_image = null;
  }
}
