/*
 * Routes a click on an attachment in a single forum message to the matching Act_ForumSingle
 * handler. It passes along the message detail and the clicked view, and the action value fixed at
 * construction picks the handler.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;

public final class ForumSingleActionClickListener implements View.OnClickListener {
    public final int action;
    public final Act_ForumSingle activity;
    public final Ser_Message_Detail detail;

    public ForumSingleActionClickListener(Act_ForumSingle activity, Ser_Message_Detail detail, int action) {
        this.action = action;
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        if (i == 0) {
            this.activity.openImageViewer(this.detail, v);
        } else if (i == 1) {
            this.activity.openVideo(this.detail, v);
        } else if (i != 2) {
            this.activity.stopPlayerAndPlayVoice(this.detail, v);
        } else {
            this.activity.playVoice(this.detail, v);
        }
    }
}
