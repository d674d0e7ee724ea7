/*
 * Dispatches clicks that carry no row to Adapter_answer_childern_forum, passing only the view:
 * handlerId 0 dismisses, 1 logs in, and any other value cancels.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class AnswerChildrenForumSimpleClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_answer_childern_forum adapter;

    /**
     * Takes handlerId before the adapter, the reverse of the other listeners here; the differing
     * types keep a swapped call from compiling.
     */
    public AnswerChildrenForumSimpleClickListener(int handlerId, Adapter_answer_childern_forum adapter) {
        this.handlerId = handlerId;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                this.adapter.onDismissClick(view);
                return;
            case 1:
                this.adapter.onLoginClick(view);
                return;
            default:
                this.adapter.onCancelClick(view);
                return;
        }
    }
}
