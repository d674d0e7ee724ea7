/*
 * Sends a click to one of two actions on Act_BlogWpSingle, chosen by the integer given when the
 * listener is built, so one listener class can serve several views.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle;

import android.view.View;

public final class BlogWpSingleClickListener implements View.OnClickListener {
    public final int id;
    public final Act_BlogWpSingle activity;

    public BlogWpSingleClickListener(Act_BlogWpSingle activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 maps to login; every other id, including negative ones, falls through to cancel.
        switch (this.id) {
            case 0:
                this.activity.onLoginClick(view);
                return;
            default:
                this.activity.onCancelClick(view);
                return;
        }
    }
}
