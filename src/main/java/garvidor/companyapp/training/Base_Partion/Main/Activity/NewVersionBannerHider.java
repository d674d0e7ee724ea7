/*
 * Hides the new-version banner when run; it is packaged as a Runnable so it can be posted for
 * later execution.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

class NewVersionBannerHider implements Runnable {
    public final Act_Main activity;

    public NewVersionBannerHider(Act_Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hides the new-version banner.
        this.activity.rl_new_verion.setVisibility(View.GONE);
    }
}
