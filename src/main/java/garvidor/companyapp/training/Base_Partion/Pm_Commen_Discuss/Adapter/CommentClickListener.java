/*
 * Routes a click on a comment row to an Adapter_Comment media action for the position fixed at
 * construction.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

public final class CommentClickListener implements View.OnClickListener {
    // Selects which adapter action this listener triggers.
    public final int type;
    public final Adapter_Comment adapter;
    public final int position;

    public CommentClickListener(Adapter_Comment adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 0 plays video and 1 plays voice. Any other value calls onStopAndPlayVoiceClick with the
        // same position and view.
        switch (this.type) {
            case 0:
                this.adapter.onPlayVideoClick(this.position, view);
                return;
            case 1:
                this.adapter.onPlayVoiceClick(this.position, view);
                return;
            default:
                this.adapter.onStopAndPlayVoiceClick(this.position, view);
                return;
        }
    }
}
