package garvidor.companyapp.training.Base_Partion.Main.Activity;

class NewVersionBannerHider implements Runnable {
    public final Act_Main activity;

    public NewVersionBannerHider(Act_Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hides the new-version banner; 8 is View.GONE.
        this.activity.rl_new_verion.setVisibility(8);
    }
}
