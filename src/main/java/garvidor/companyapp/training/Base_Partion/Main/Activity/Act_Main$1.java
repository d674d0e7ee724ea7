package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import garvidor.companyapp.training.Component.Global;

/**
 * Receives the push token and stores it through a shared one-element array.
 */
class Act_Main$1 implements OnCompleteListener<String> {
    public final Act_Main this$0;
    public final String[] val$token;

    public Act_Main$1(Act_Main activity, String[] tokenHolder) {
        this.this$0 = activity;
        this.val$token = tokenHolder;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        String[] tokenHolder = this.val$token;
        try {
            // An incomplete task is ignored and the token is left unchanged.
            if (!task.isComplete()) {
                return;
            }
            String result = task.getResult();
            tokenHolder[0] = task.getResult();
            Log.e("AppConstants", "onComplete: new Token got: " + this.val$token[0]);
            String token = this.val$token[0];
            // Only a non-null token is published globally and sent on via setPushToken.
            if (token != null) {
                Global.refreshedToken = token;
                this.this$0.setPushToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
