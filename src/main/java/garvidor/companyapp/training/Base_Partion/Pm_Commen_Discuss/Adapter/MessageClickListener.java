/*
 * Turns a click on an Adapter_Message row into an open or a delete action for the position
 * captured when the row was bound.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    // Selects which adapter action this listener triggers.
    public final int type;
    public final Adapter_Message adapter;
    public final int position;

    public MessageClickListener(Adapter_Message adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onItemClick. Any other value, such as the 1 used for the delete icon, calls
        // onDeleteClick.
        switch (this.type) {
            case 0:
                this.adapter.onItemClick(this.position, view);
                return;
            default:
                this.adapter.onDeleteClick(this.position, view);
                return;
        }
    }
}
