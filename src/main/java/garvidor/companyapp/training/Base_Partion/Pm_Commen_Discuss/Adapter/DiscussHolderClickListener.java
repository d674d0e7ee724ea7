/*
 * Forwards a like or dislike click to Adapter_Discuss. It passes the row's position and the
 * ItemViewHolder captured at construction along with the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

public final class DiscussHolderClickListener implements View.OnClickListener {
    // Selects which adapter action this listener triggers.
    public final int type;
    public final Adapter_Discuss adapter;
    public final int position;
    public final Adapter_Discuss.ItemViewHolder holder;

    public DiscussHolderClickListener(Adapter_Discuss adapter, int position, Adapter_Discuss.ItemViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means dislike. Every other value, including 1, calls likeClick.
        switch (this.type) {
            case 0:
                this.adapter.dislikeClick(this.position, this.holder, view);
                return;
            default:
                this.adapter.likeClick(this.position, this.holder, view);
                return;
        }
    }
}
