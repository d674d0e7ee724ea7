/*
 * One click listener serves four buttons of the profile fragment's cancel prompts: the index fixed
 * at construction picks which static Frg_Profile handler receives the fragment and the clicked
 * view.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Frg_Profile profileFragment;

    public ProfileClickListener(Frg_Profile profileFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                Frg_Profile.onCancelUploadConfirmed(profileFragment, view);
                return;
            }
            case 1: {
                Frg_Profile.onCancelUploadDismissed(profileFragment, view);
                return;
            }
            case 2: {
                Frg_Profile.onCancelDeleteConfirmed(profileFragment, view);
                return;
            }
            // Any index other than 0, 1 or 2, including negatives, lands here.
            default: {
                Frg_Profile.onCancelDeleteDismissed(profileFragment, view);
            }
        }
    }
}
