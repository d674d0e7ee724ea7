/*
 * Lets one listener class serve several dialog buttons of Act_Main. The variant fixed at
 * construction chooses which static Act_Main handler receives the activity and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    public final int variant;
    public final Act_Main activity;

    public MainClickListener(Act_Main activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(variant){
            case 0:
                Act_Main.dismissFirstDialog(activity, view);
                return;
            case 1:
                Act_Main.openFirstDialogAction(activity, view);
                return;
            case 2:
                Act_Main.logoutFromDialog(activity, view);
                return;

            // Any variant other than 0, 1 or 2 falls through to dismissCustomDialog.
            default:
                Act_Main.dismissCustomDialog(activity, view);
                return;
        }
    }
}
