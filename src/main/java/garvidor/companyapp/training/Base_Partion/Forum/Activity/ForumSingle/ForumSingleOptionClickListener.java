/*
 * Routes a click in a delete dialog to Act_ForumSingle by the action fixed at construction: 0
 * cancels a child-answer delete, 1 dismisses the dialog, and any other value cancels an answer
 * delete.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import android.view.View;

public final class ForumSingleOptionClickListener implements View.OnClickListener {
    public final int action;
    public final Act_ForumSingle activity;

    public ForumSingleOptionClickListener(Act_ForumSingle activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        if (i == 0) {
            this.activity.cancelDeleteChildern(v);
        } else if (i != 1) {
            this.activity.cancelDelete(v);
        } else {
            this.activity.dismissDialog(v);
        }
    }
}
