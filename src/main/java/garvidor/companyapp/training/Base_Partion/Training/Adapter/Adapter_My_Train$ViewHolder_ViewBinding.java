/*
 * Attaches the views of one Adapter_My_Train.ViewHolder to their layout ids, then detaches them
 * again. The constructor looks up each view under source by id and casts it to the field's type.
 * Utils.findRequiredViewAsType fails with the given field description when a view is missing.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_My_Train$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_My_Train.ViewHolder target;

  @UiThread
  public Adapter_My_Train$ViewHolder_ViewBinding(Adapter_My_Train.ViewHolder target, View source) {
    this.target = target;

    target.ivItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.iv_item_trains_AllTrains, "field 'ivItemTrainsAllTrains'", ImageView.class);
    target.tvTitleItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.tv_title_item_trains_allTrains, "field 'tvTitleItemTrainsAllTrains'", TextView.class);
    target.tvTypeItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.tv_parentTitle_item_trains_allTrains, "field 'tvTypeItemTrainsAllTrains'", TextView.class);
    target.tvPriceItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.tv_price_item_trains_allTrains, "field 'tvPriceItemTrainsAllTrains'", TextView.class);
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", CardView.class);
    // ll_present is declared as a plain View, so it is fetched without a type cast.
    target.ll_present = Utils.findRequiredView(source, R.id.ll_present, "field 'll_present'");
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_My_Train.ViewHolder target = this.target;
    // Clears target before nulling the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping references to the row's views.
    target.ivItemTrainsAllTrains = null;
    target.tvTitleItemTrainsAllTrains = null;
    target.tvTypeItemTrainsAllTrains = null;
    target.tvPriceItemTrainsAllTrains = null;
    target.tv_display_price = null;
    target.cl_item = null;
    target.ll_present = null;
    target.tv_present = null;
    target.progressbar = null;
  }
}
