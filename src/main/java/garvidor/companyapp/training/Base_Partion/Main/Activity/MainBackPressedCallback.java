/*
 * Handles Back on the main activity as a two-step exit. An open right drawer is closed first;
 * otherwise the first press sets the activity's shared loaded flag and shows a toast, and a second
 * press while that flag is still set finishes the activity.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

class MainBackPressedCallback extends OnBackPressedCallback {
    public final Act_Main activity;

    public MainBackPressedCallback(Act_Main activity) {
        // Passing true builds the callback enabled, so it receives Back presses as soon as it is
        // added to a dispatcher.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // The first Back press closes a right-side drawer.
        if (this.activity.drawer.isDrawerOpen(Gravity.RIGHT)) {
            this.activity.drawer.closeDrawer(Gravity.RIGHT);
        } else if (this.activity.loaded) {
            this.activity.finish();
        } else {
            // Exiting needs a second Back press within 2000 ms; after that the flag resets.
            this.activity.loaded = true;
            Toast.makeText(Act_Main.getAppContext(this.activity), "برای خروج دکمه بازگشت را دوباره بزنید.", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> this.activity.loaded = false, 2000L);
        }
    }
}
