/*
 * Forwards a list-item click to one of two static handlers on WebinarSingleActivity. The kind
 * fixed at construction picks the handler: kind 0 treats the clicked object as an ObjWebinar
 * suggestion, and any other kind treats it as an ObjWebinarSingle ticket.
 */
package garvidor.companyapp.training.Base_Partion.webinar.single;

import garvidor.companyapp.training.Base_Partion.webinar.model.Interface_T;
import garvidor.companyapp.training.Base_Partion.webinar.model.ObjWebinar;
import garvidor.companyapp.training.Base_Partion.webinar.model.ObjWebinarSingle;

public final class WebinarSingleItemClickListener implements Interface_T {
    public final int kind;
    public final WebinarSingleActivity activity;

    public WebinarSingleItemClickListener(WebinarSingleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // garvidor.companyapp.training.Base_Partion.webinar.model.Interface_T
    public final void onClick(int i, Object obj) {
        // The cast must match what the adapter passes for this kind; for example, an
        // ObjWebinarSingle reaching kind 0 throws ClassCastException.
        switch (this.kind) {
            case 0:
                WebinarSingleActivity.onSuggestionSelected(this.activity, i, (ObjWebinar) obj);
                break;
            default:
                WebinarSingleActivity.onTicketSelected(this.activity, i, (ObjWebinarSingle) obj);
                break;
        }
    }
}
