/*
 * Routes a click on a row of Adapter_Froum_Single to one of its handlers, passing the position
 * captured at construction and the clicked view. handlerId maps 0 to reply, 1 video, 2 voice, 3
 * file, 4 delete, 5 stop confirm, and any other value to image.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class ForumSingleClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_Froum_Single adapter;
    public final int position;

    public ForumSingleClickListener(Adapter_Froum_Single adapter, int position, int handlerId) {
        this.handlerId = handlerId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                this.adapter.onReplyClick(this.position, view);
                return;
            case 1:
                this.adapter.onVideoClick(this.position, view);
                return;
            case 2:
                this.adapter.onVoiceClick(this.position, view);
                return;
            case 3:
                this.adapter.onFileClick(this.position, view);
                return;
            case 4:
                this.adapter.onDeleteClick(this.position, view);
                return;
            case 5:
                this.adapter.onStopConfirmClick(this.position, view);
                return;
            // Image is the catch-all, so a new id needs its own case above this one or it will
            // reach onImageClick.
            default:
                this.adapter.onImageClick(this.position, view);
                return;
        }
    }
}
