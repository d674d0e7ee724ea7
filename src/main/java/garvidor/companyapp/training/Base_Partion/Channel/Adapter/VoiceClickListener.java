/*
 * Forwards a click on a voice row to the adapter's like or dislike handler. It passes the position
 * and view holder captured at construction, plus the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;

public final class VoiceClickListener implements View.OnClickListener {

    public final int type;
    public final Adapter_Single_Channel channel;
    public final int position;
    public final Adapter_Single_Channel.ViewHolderVoice voice;

    public VoiceClickListener(Adapter_Single_Channel channel, int position, Adapter_Single_Channel.ViewHolderVoice viewHolder, int type) {
        this.type = type;
        this.channel = channel;
        this.position = position;
        this.voice = viewHolder;
    }

    @Override
    public final void onClick(View view) {

        // Type 0 selects like. Any other value falls to the default branch and is handled as a
        // dislike.
        switch (type) {
            case 0:
                channel.onVoiceLikeClick(position, voice, view);
                break;
            default:
                channel.onVoiceDislikeClick(position, voice, view);
                break;
        }

    }
}
