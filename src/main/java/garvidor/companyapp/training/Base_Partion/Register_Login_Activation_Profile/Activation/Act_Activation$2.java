package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Countdown of the code's validity (active duration), measured from the time the code was sent.
 * When it ends the code can no longer be used and the screen offers a new one.
 */
class Act_Activation$2 extends CountDownTimer {
    public final Act_Activation activity;

    public Act_Activation$2(Act_Activation activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.showCodeExpired(new ActivationClickListener(this, 1));
    }

    static void onSecondTimerClick(Act_Activation$2 timer, View view) {
        timer.activity.requestNewCode();
    }
}
