/*
 * Routes a click to one of four static Frg_Training handlers, chosen by an index fixed at
 * construction, so one listener class can serve several buttons and dialogs.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.view.View;

public final class TrainingClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final Frg_Training trainingFragment;

    /**
     * The index cannot change after construction, and nothing checks its range.
     */
    public TrainingClickListener(Frg_Training fragmentTraining, int index) {
        this.clickIndex = index;
        this.trainingFragment = fragmentTraining;
    }

    @Override
    public final void onClick(View view) {
        switch (clickIndex) {
            case 0:
                Frg_Training.openSubscriptionFromClick(trainingFragment, view);
                return;
            case 1:
                Frg_Training.openSubscriptionFromResponse(trainingFragment, view);
                return;
            case 2:
                Frg_Training.dismissDialogOpenLogin(trainingFragment, view);
                return;
            default:
                // Any index other than 0, 1 or 2, including negative values, dismisses the login
                // dialog.
                Frg_Training.dismissLoginDialog(trainingFragment, view);
                return;
        }
    }
}
