/*
 * Fills Adapter_OrderSingle.ViewHolder's fields from one row of the order detail list and clears
 * them again. No listeners are attached; the binding makes only required lookups, scoped to the
 * row view passed as source.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Adapter;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_OrderSingle.ViewHolder rows and clears them again in unbind().
 */
public class Adapter_OrderSingle$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_OrderSingle.ViewHolder target;

    @UiThread
    public Adapter_OrderSingle$ViewHolder_ViewBinding(Adapter_OrderSingle.ViewHolder target, View source) {
        this.target = target;

        // Ids and field names differ in case and spelling, so renaming one does not rename the
        // other: R.id.tv_productName_orderSingle feeds tv_productnameordersingle, for example.
        // Each lookup throws IllegalStateException if the id is missing or the view is not a
        // CustomTextView.
        target.tv_productnameordersingle = Utils.findRequiredViewAsType(source, R.id.tv_productName_orderSingle, "field 'tv_productnameordersingle'", CustomTextView.class);
        target.tv_total_price_ordersingle = Utils.findRequiredViewAsType(source, R.id.tv_total_price_orderSingle, "field 'tv_total_price_ordersingle'", CustomTextView.class);
        target.tv_priceordersingle = Utils.findRequiredViewAsType(source, R.id.tv_price_orderSingle, "field 'tv_priceordersingle'", CustomTextView.class);
        // Bound as a plain View, so any view class under this id is accepted.
        target.v_horizentallineordersingle = Utils.findRequiredViewAsType(source, R.id.v_horizentalLine, "field 'v_horizentallineordersingle'", View.class);
        target.tv_countordersingle = Utils.findRequiredViewAsType(source, R.id.tv_count_orderSingle, "field 'tv_countordersingle'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_OrderSingle.ViewHolder target = this.target;
        // target is nulled before the fields, so a second unbind() is detected here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_productnameordersingle = null;
        target.tv_total_price_ordersingle = null;
        target.tv_priceordersingle = null;
        target.v_horizentallineordersingle = null;
        target.tv_countordersingle = null;
    }
}
