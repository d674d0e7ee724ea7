package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

/**
 * Like and dislike on an answer row need the holder as well as the position.
 */
public final class AnswerChildrenForumHolderClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_answer_childern_forum adapter;
    public final int position;
    public final Adapter_answer_childern_forum.ItemViewHolder holder;

    public AnswerChildrenForumHolderClickListener(Adapter_answer_childern_forum adapter_answer_childern_forum, int i, Adapter_answer_childern_forum.ItemViewHolder itemViewHolder, int i2) {
        this.handlerId = i2;
        this.adapter = adapter_answer_childern_forum;
        this.position = i;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                this.adapter.onLikeClick(this.position, this.holder, view);
                return;
            // Every id except 0 counts as dislike.
            default:
                this.adapter.onDislikeClick(this.position, this.holder, view);
                return;
        }
    }
}
