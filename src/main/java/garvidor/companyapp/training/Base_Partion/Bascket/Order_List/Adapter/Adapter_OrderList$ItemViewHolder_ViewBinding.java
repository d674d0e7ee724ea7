/*
 * Fills an Adapter_OrderList.ItemViewHolder's view fields from one row view and empties them again
 * in unbind(). The holder is the single target and no listeners are attached, so binding is a
 * straight sequence of required lookups against the row passed as source.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_OrderList.ItemViewHolder rows and clears them again in unbind().
 */
public class Adapter_OrderList$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind(), which uses it to detect a second
     * call.
     */
    private Adapter_OrderList.ItemViewHolder target;

    @UiThread
    public Adapter_OrderList$ItemViewHolder_ViewBinding(Adapter_OrderList.ItemViewHolder target, View source) {
        this.target = target;

        // Lookups are scoped to source, so iv_back here is the row's own view with that id, not
        // the activity's back button. A missing id or a different view class throws
        // IllegalStateException at bind time.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Bound as a plain View, so any view class under this id is accepted.
        target.v_side_status_my_order = Utils.findRequiredViewAsType(source, R.id.v_side_status_my_order, "field 'v_side_status_my_order'", View.class);
        target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
        target.tv_status_my_order_item = Utils.findRequiredViewAsType(source, R.id.tv_status_my_order_item, "field 'tv_status_my_order_item'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.ordercode = Utils.findRequiredViewAsType(source, R.id.ordercode, "field 'ordercode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_OrderList.ItemViewHolder target = this.target;
        // A second unbind() throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from referencing the row's views after unbinding.
        target.iv_back = null;
        target.v_side_status_my_order = null;
        target.cl_item = null;
        target.tv_status_my_order_item = null;
        target.tv_date = null;
        target.tv_address = null;
        target.tv_price = null;
        target.ordercode = null;
    }
}
