/*
 * Fills the five TextView fields of a wallet history row holder from the row's view and clears
 * them again in unbind(). There are no click handlers, so unbinding only nulls fields. Each lookup
 * throws if its id is missing from the row layout or the view is not a TextView.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * ButterKnife binding for the wallet history row holder; every view is required.
 */
public class Adapter_History_Wallet$ItemViewHolder_ViewBinding implements Unbinder {
    private Adapter_History_Wallet.ItemViewHolder target;

    @UiThread
    public Adapter_History_Wallet$ItemViewHolder_ViewBinding(Adapter_History_Wallet.ItemViewHolder target, View source) {
        this.target = target;

        // source is the row's item view, so these ids must belong to the row layout the adapter
        // inflates, not to the activity's layout.
        target.tv_price_item = Utils.findRequiredViewAsType(source, R.id.tv_price_item, "field 'tv_price_item'", TextView.class);
        target.tv_row_item = Utils.findRequiredViewAsType(source, R.id.tv_row_item, "field 'tv_row_item'", TextView.class);
        target.tv_trackingcode_item = Utils.findRequiredViewAsType(source, R.id.tv_trackingcode_item, "field 'tv_trackingcode_item'", TextView.class);
        target.tv_time_item = Utils.findRequiredViewAsType(source, R.id.tv_time_item, "field 'tv_time_item'", TextView.class);
        target.tv_title_item = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tv_title_item'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_History_Wallet.ItemViewHolder target = this.target;
        // A second unbind() throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_price_item = null;
        target.tv_row_item = null;
        target.tv_trackingcode_item = null;
        target.tv_time_item = null;
        target.tv_title_item = null;
    }
}
