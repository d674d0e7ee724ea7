/*
 * Routes a view click to one of two Global handlers, choosing by the stored dialog type and
 * casting the stored dialog to the class that handler expects.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int dialogType;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int dialogType) {
        this.dialogType = dialogType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 casts to Dialog_Custom; any other value is treated as a Dialog_CustomWebinar, so
        // the dialog passed in must match the type given.
        switch (dialogType) {
            case 0:
                Global.onCustomDialogClick(((Dialog_Custom) dialog), v);
                break;
            default:
                Global.onWebinarDialogClick(((Dialog_CustomWebinar) dialog), v);
                break;
        }
    }
}
