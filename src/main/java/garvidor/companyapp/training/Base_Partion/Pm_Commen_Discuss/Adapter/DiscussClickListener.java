/*
 * Routes a click on a discussion row to one of four Adapter_Discuss media actions, using the
 * position fixed at construction.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

public final class DiscussClickListener implements View.OnClickListener {
    // Selects which adapter action this listener triggers.
    public final int type;
    public final Adapter_Discuss adapter;
    public final int position;

    public DiscussClickListener(Adapter_Discuss adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls imageStopVoiceConfirm, 1 plays video and 2 shows the image. Any other value,
        // such as 3, plays voice.
        switch (this.type) {
            case 0:
                this.adapter.imageStopVoiceConfirm(this.position, view);
                return;
            case 1:
                this.adapter.videoPlay(this.position, view);
                return;
            case 2:
                this.adapter.imageShow(this.position, view);
                return;
            default:
                this.adapter.voicePlay(this.position, view);
                return;
        }
    }
}
