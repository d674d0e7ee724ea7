/*
 * Sends a click on a forum list row to Adapter_Forum_List with the clicked view and the position
 * fixed at construction. handlerId selects the handler: 0 confirms stopping service, 1 opens the
 * forum item, 2 video, 3 image, and any other value voice.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class ForumListClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Adapter_Forum_List adapter;
    public final int position;

    public ForumListClickListener(Adapter_Forum_List adapter, int position, int handlerId) {
        this.handlerId = handlerId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                this.adapter.onStopServiceConfirmClick(this.position, view);
                return;
            case 1:
                this.adapter.onForumItemClick(this.position, view);
                return;
            case 2:
                this.adapter.onVideoItemClick(this.position, view);
                return;
            case 3:
                this.adapter.onImageItemClick(this.position, view);
                return;
            // Voice is the fallback, so an unmapped id reaches onVoiceItemClick instead of being
            // ignored.
            default:
                this.adapter.onVoiceItemClick(this.position, view);
                return;
        }
    }
}
