/*
 * Forwards a view click to one of two static handlers on WebinarSingleActivity, passing the
 * clicked view and the webinar captured at construction. Kind 0 opens the archived course, and any
 * other kind opens the Instagram link.
 */
package garvidor.companyapp.training.Base_Partion.webinar.single;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.webinar.model.SerWebinarSingle;

public final class WebinarSingleViewClickListener implements View.OnClickListener {
    public final int kind;
    public final WebinarSingleActivity activity;
    public final SerWebinarSingle webinarSingle;

    public WebinarSingleViewClickListener(WebinarSingleActivity activity, SerWebinarSingle webinarSingle, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.webinarSingle = webinarSingle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The webinar is final, so a reloaded webinar does not reach a listener that was built
        // earlier.
        switch (this.kind) {
            case 0:
                WebinarSingleActivity.openArchiveCourse(this.activity, this.webinarSingle, view);
                break;
            default:
                WebinarSingleActivity.openInstagramLink(this.activity, this.webinarSingle, view);
                break;
        }
    }
}
