/*
 * Forwards a like or dislike click to Adapter_answer_childern_forum together with the row position
 * and the ItemViewHolder captured at construction, so the handler can work on that row's views.
 * handlerId 0 selects like; every other value selects dislike.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class AnswerChildrenForumHolderClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_answer_childern_forum adapter;
    public final int position;
    public final Adapter_answer_childern_forum.ItemViewHolder holder;

    public AnswerChildrenForumHolderClickListener(Adapter_answer_childern_forum adapter, int position, Adapter_answer_childern_forum.ItemViewHolder holder, int handlerId) {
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
            // Any id but 0, negative ones included, counts as dislike.
            default:
                this.adapter.onDislikeClick(this.position, this.holder, view);
                return;
        }
    }
}
