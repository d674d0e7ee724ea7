/*
 * Connects a product list holder to its item view. The constructor looks up each required view by
 * id in the source view, casts it to the expected type, and stores it in the holder's matching
 * field. The quoted string names that field in the error raised when a view is missing or has
 * another type. unbind clears the stored holder reference and then every field it set, and it can
 * run only once.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_TrainsProduct_All$Viewholder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private Adapter_TrainsProduct_All.Viewholder target;

  @UiThread
  public Adapter_TrainsProduct_All$Viewholder_ViewBinding(Adapter_TrainsProduct_All.Viewholder target, View source) {
    this.target = target;

    target.ivItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.iv_item_trains_AllTrains, "field 'ivItemTrainsAllTrains'", ImageView.class);
    target.tvTitleItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.tv_title_item_trains_allTrains, "field 'tvTitleItemTrainsAllTrains'", TextView.class);
    target.tvTypeItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.tv_parentTitle_item_trains_allTrains, "field 'tvTypeItemTrainsAllTrains'", TextView.class);
    target.tvPriceItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.tv_price_item_trains_allTrains, "field 'tvPriceItemTrainsAllTrains'", TextView.class);
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", CardView.class);
    target.ll_present = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'll_present'", LinearLayout.class);
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivAddBasket = Utils.findRequiredViewAsType(source, R.id.ivAddBasket, "field 'ivAddBasket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TrainsProduct_All.Viewholder target = this.target;
    // A second unbind call reaches this check and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeat call fails at the check
    // above.
    this.target = null;

    target.ivItemTrainsAllTrains = null;
    target.tvTitleItemTrainsAllTrains = null;
    target.tvTypeItemTrainsAllTrains = null;
    target.tvPriceItemTrainsAllTrains = null;
    target.tv_display_price = null;
    target.cl_item = null;
    target.ll_present = null;
    target.tv_present = null;
    target.progressbar = null;
    target.ivAddBasket = null;
  }
}
