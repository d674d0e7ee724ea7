/*
 * Dispatches row-less clicks to Adapter_Froum_Single with only the view: handlerId 0 confirms
 * login, 1 cancels login, and any other value calls onStopCancelClick.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class ForumSingleSimpleClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_Froum_Single adapter;

    /**
     * The adapter comes first here, unlike AnswerChildrenForumSimpleClickListener.
     */
    public ForumSingleSimpleClickListener(Adapter_Froum_Single adapter, int handlerId) {
        this.handlerId = handlerId;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                this.adapter.onLoginConfirmClick(view);
                return;
            case 1:
                this.adapter.onLoginCancelClick(view);
                return;
            default:
                this.adapter.onStopCancelClick(view);
                return;
        }
    }
}
