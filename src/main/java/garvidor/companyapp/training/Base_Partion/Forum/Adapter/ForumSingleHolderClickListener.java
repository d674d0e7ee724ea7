/*
 * Passes a like or dislike click on an Adapter_Froum_Single row to the adapter with the row
 * position and the ItemViewHolder held since construction, letting the handler update that holder
 * directly. handlerId 0 means like; any other value means dislike.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class ForumSingleHolderClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_Froum_Single adapter;
    public final int position;
    /**
     * Kept with the position so the handler gets the exact holder this listener was built for.
     */
    public final Adapter_Froum_Single.ItemViewHolder holder;

    public ForumSingleHolderClickListener(Adapter_Froum_Single adapter, int position, Adapter_Froum_Single.ItemViewHolder holder, int handlerId) {
        this.handlerId = handlerId;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                this.adapter.onLikeClick(this.position, this.holder, view);
                return;
            default:
                this.adapter.onDislikeClick(this.position, this.holder, view);
                return;
        }
    }
}
