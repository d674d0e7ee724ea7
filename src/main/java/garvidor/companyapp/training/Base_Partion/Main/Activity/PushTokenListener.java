/*
 * Stores an asynchronous push-token result in a caller-supplied one-element array, so a caller
 * holding the same array sees the token after the callback. A non-null token is also copied to
 * Global.refreshedToken before the activity's setPushToken is called, so that call runs with the
 * new value already in place.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import garvidor.companyapp.training.Component.Global;

/**
 * Receives the push token and stores it through a shared one-element array.
 */
class PushTokenListener implements OnCompleteListener<String> {
    public final Act_Main activity;
    public final String[] tokenHolder;

    public PushTokenListener(Act_Main activity, String[] tokenHolder) {
        this.activity = activity;
        this.tokenHolder = tokenHolder;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        try {
            // An incomplete task is ignored and the token is left unchanged.
            if (!task.isComplete()) {
                return;
            }
            // A failed task makes getResult throw. That exception, like one from an empty
            // tokenHolder array, lands in the catch and leaves the holder unchanged.
            tokenHolder[0] = task.getResult();
            Log.e("AppConstants", "onComplete: new Token got: " + this.tokenHolder[0]);
            String token = this.tokenHolder[0];
            // Only a non-null token is published globally and sent on via setPushToken.
            if (token != null) {
                Global.refreshedToken = token;
                this.activity.setPushToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
