/*
 * Routes a click to one of two static handlers on the channel activity, chosen by the type fixed
 * at construction.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.view.View;

public final class ChannelSingleClickListener implements View.OnClickListener {
    public final int type;
    public final Act_ChannelSingle activity;


    public ChannelSingleClickListener(Act_ChannelSingle activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to the login handler; every other value, including negatives, goes to the
        // cancel handler.
        switch (type) {
            case 0: {

                Act_ChannelSingle.onLoginClick(activity, view);

                break;
            }

            default: {

                Act_ChannelSingle.onCancelClick(activity, view);

            }
        }
    }
}
