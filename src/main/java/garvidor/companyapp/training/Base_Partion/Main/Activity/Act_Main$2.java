package garvidor.companyapp.training.Base_Partion.Main.Activity;

class Act_Main$2 implements Runnable {
    public final Act_Main this$0;

    public Act_Main$2(Act_Main activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        // Hides the new-version banner; 8 is View.GONE.
        this.this$0.rl_new_verion.setVisibility(8);
    }
}
