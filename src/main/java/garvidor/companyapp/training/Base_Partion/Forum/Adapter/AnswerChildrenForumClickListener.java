/*
 * Turns a click on one control of an answer row into a call on Adapter_answer_childern_forum,
 * passing the row position and the clicked view. The handlerId given at construction picks the
 * handler: 0 stop service, 1 delete, 2 video, 3 voice, 4 image, and any other value edit.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class AnswerChildrenForumClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_answer_childern_forum adapter;
    public final int position;

    public AnswerChildrenForumClickListener(Adapter_answer_childern_forum adapter, int position, int handlerId) {
        this.handlerId = handlerId;
        this.adapter = adapter;
        // The position is fixed when the listener is built, so a click reports the row index as it
        // was when the listener was created.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                this.adapter.onStopServiceClick(this.position, view);
                return;
            case 1:
                this.adapter.onDeleteClick(this.position, view);
                return;
            case 2:
                this.adapter.onVideoClick(this.position, view);
                return;
            case 3:
                this.adapter.onVoiceClick(this.position, view);
                return;
            case 4:
                this.adapter.onImageClick(this.position, view);
                return;
            default:
                this.adapter.onEditClick(this.position, view);
                return;
        }
    }
}
