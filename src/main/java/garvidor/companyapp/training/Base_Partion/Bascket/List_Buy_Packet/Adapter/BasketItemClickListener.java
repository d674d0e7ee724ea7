/*
 * Forwards a tap on a basket row's plus or minus control to the adapter. The adapter, row holder
 * and bound position are fixed when the listener is created.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Adapter;

import android.view.View;

public final class BasketItemClickListener implements View.OnClickListener {
    // 0 increases the item count, any other value decreases it
    public final int kind;
    public final Adapter_Basket_list1 basketList;
    public final Adapter_Basket_list1.ViewHolder holder;
    public final int position;

    public BasketItemClickListener(Adapter_Basket_list1 adapter_Basket_list1, Adapter_Basket_list1.ViewHolder viewHolder, int position, int kind) {
        this.kind = kind;
        this.basketList = adapter_Basket_list1;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is checked, so any other kind, such as the 1 passed for the minus control,
        // decrements the count.
        switch (this.kind) {
            case 0:
                this.basketList.handlePlusClick(this.holder, this.position, view);
                return;
            default:
                this.basketList.handleMinusClick(this.holder, this.position, view);
                return;
        }
    }
}
