/*
 * Routes a click to one of four Adapter_Answer media actions, passing along the position fixed at
 * construction and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

public final class AnswerClickListener implements View.OnClickListener {
    // Selects which adapter action this listener triggers.
    public final int type;
    public final Adapter_Answer adapter;
    public final int position;

    public AnswerClickListener(Adapter_Answer adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 0 plays voice, 1 shows the image and 2 stops voice. Every other value, such as 3 or -1,
        // plays video.
        switch (this.type) {
            case 0:
                this.adapter.playVoice(this.position, view);
                return;
            case 1:
                this.adapter.showImage(this.position, view);
                return;
            case 2:
                this.adapter.stopVoice(this.position, view);
                return;
            default:
                this.adapter.playVideo(this.position, view);
                return;
        }
    }
}
