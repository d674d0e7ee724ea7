package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Countdown until a new code may be requested, measured from the time the code was sent. When it
 * ends, the timer row becomes the "send again" action.
 */
class Act_Activation$1 extends CountDownTimer {
    public final Act_Activation activity;

    public Act_Activation$1(Act_Activation activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.showRemaining(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        activity.showResend(new ActivationClickListener(this, 0));
    }

    static void onTimerClick(Act_Activation$1 timer, View view) {
        timer.activity.requestNewCode();
    }
}
