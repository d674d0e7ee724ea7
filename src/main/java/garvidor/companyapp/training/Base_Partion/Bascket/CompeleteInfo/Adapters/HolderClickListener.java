/*
 * Routes a click on an address row to Adapter_Address_List: kind 0 goes to onTitleClick and any
 * other kind goes to onCheckClick, and both only check the row's radio.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Adapter_Address_List.ItemViewHolder holder;

    public HolderClickListener(Adapter_Address_List.ItemViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Adapter_Address_List.onTitleClick(this.holder, v);
                return;
            default:
                Adapter_Address_List.onCheckClick(this.holder, v);
                return;
        }
    }
}
