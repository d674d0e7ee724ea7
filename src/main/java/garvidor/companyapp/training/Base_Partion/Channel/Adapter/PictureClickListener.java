/*
 * Forwards a click on a picture row to the adapter's like or dislike handler. It passes along the
 * position, the view holder and the clicked view that were stored when the listener was built.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;

public final class PictureClickListener implements View.OnClickListener {

    public final int type;
    public final Adapter_Single_Channel channel;
    public final int position;
    public final Adapter_Single_Channel.ViewHolderPicture picture;

    public PictureClickListener(Adapter_Single_Channel channel, int position, Adapter_Single_Channel.ViewHolderPicture viewHolder, int type) {
        this.type = type;
        this.channel = channel;
        this.position = position;
        this.picture = viewHolder;
    }

    @Override
    public final void onClick(View view) {

        // Only type 0 reaches the like handler. Every other value, including negative ones, is
        // treated as a dislike.
        switch (type) {
            case 0:
                channel.onPictureLikeClick(position, picture, view);
                break;
            default:
                channel.onPictureDislikeClick(position, picture, view);
                break;
        }

    }
}
