/*
 * Forwards a click on an order list row to Adapter_OrderList with the adapter and row position
 * stored at construction. Action 0 calls openCreateFactor, and any other value calls
 * openSingleOrder.
 */
package dravotia;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter.Adapter_OrderList;

public final class OrderListClickListener
        implements View.OnClickListener {

    public final int actionId;
    public final Adapter_OrderList adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                Adapter_OrderList.openCreateFactor(adapter, position, view);
                break;
            default:
                Adapter_OrderList.openSingleOrder(adapter, position, view);
        }
    }

    public OrderListClickListener(Adapter_OrderList adapter, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.position = position;
    }
}
