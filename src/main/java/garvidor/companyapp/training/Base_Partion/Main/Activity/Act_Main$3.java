package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

class Act_Main$3 extends OnBackPressedCallback {
    public final Act_Main this$0;

    public Act_Main$3(Act_Main activity) {
        super(true);
        this.this$0 = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Gravity 5 is Gravity.RIGHT, so the first Back press closes a right-side drawer.
        if (this.this$0.drawer.isDrawerOpen(5)) {
            this.this$0.drawer.closeDrawer(5);
        } else if (this.this$0.loaded) {
            this.this$0.finish();
        } else {
            // Exiting needs a second Back press within 2000 ms; after that the flag resets.
            this.this$0.loaded = true;
            Toast.makeText(Act_Main.getAppContext(this.this$0), "برای خروج دکمه بازگشت را دوباره بزنید.", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> this.this$0.loaded = false, 2000L);
        }
    }
}
