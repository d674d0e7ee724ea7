/*
 * Forwards a click to one of two static handlers on the activity's timer types, after casting the
 * stored timer to the type that kind picks.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.os.CountDownTimer;
import android.view.View;

public final class ActivationClickListener implements View.OnClickListener {
    public final int kind;
    public final CountDownTimer timer;

    public ActivationClickListener(CountDownTimer countDownTimer,int kind) {
        this.kind=kind;
        this.timer = countDownTimer;
    }

    @Override
    public final void onClick(View it) {
        // kind selects which of the activity's countdown timers handles the click
        switch (kind){
            case 0:
                Act_Activation.ResendTimer.onTimerClick((Act_Activation.ResendTimer) timer, it);
                break;
            // Any kind other than 0 comes here, so the timer given must then be an ActiveTimer or
            // the cast throws ClassCastException.
            default:
                Act_Activation.ActiveTimer.onSecondTimerClick((Act_Activation.ActiveTimer) timer, it);

        }
    }
}
