/*
 * Signs out from Act_Main's drawer in a right-to-left Persian setup. The test waits for the drawer
 * list to fill and scrolls to its last row. It finds the sign-out row by its title and confirms
 * the dialog that opens. It then checks that the preferences, the backend's user object and the
 * backend's call log all show the session ended, and that Splash was started as the home screen
 * finished. The RTL flag and the locale are set before the activity is built, because the layout
 * direction is read when the views are inflated.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

/** The drawer's sign-out ends the session on the server and in the app, then the app starts again. */
@RunWith(RobolectricTestRunner.class)
public class Act_MainSignOutTest {

    @Rule
    public final StandIns standIns = new StandIns();
    /**
     * Captured when the test object is created, so settle can restore the default locale that
     * setQualifiers may have changed.
     */
    private final java.util.Locale locale = java.util.Locale.getDefault();

    /** ButterKnife takes a click only after its re-enabling post has run; that post must not be left behind. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
        java.util.Locale.setDefault(locale);
    }

    @Test
    public void drawerSignOutEndsTheSessionAndReturnsToSplash() {
        // The app's users read right to left and the drawer opens from the right (Act_Main closes it with
        // Gravity.RIGHT); the manifest does not yet say android:supportsRtl="true", so the test says it.
        standIns.app.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_SUPPORTS_RTL;
        // The "fa" language qualifier selects Persian resources for this test only, and settle
        // undoes the locale afterwards.
        RuntimeEnvironment.setQualifiers("fa-rIR");
        standIns.behindLicence();
        JsonObject user = standIns.loggedIn();
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        RecyclerView drawer = home.findViewById(R.id.rv_navigation_drawer);
        AppHost.idleUntil(() -> drawer.getAdapter() != null && drawer.getChildCount() > 0, 30_000);
        // scrollToPosition only requests the row. The wait that follows lets the layout bind it
        // before the title search runs.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1); // the last row
        AppHost.idleUntil(() -> signOutRow(drawer) != null, 10_000);

        signOutRow(drawer).findViewById(R.id.rl_main_item).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_dialog_ok).performClick();
        AppHost.idleUntil(home::isFinishing, 30_000);

        assertFalse(standIns.prefs.isLoggedIn());
        // loggedIn returned the backend's own user object, so logout must have removed the token
        // from it.
        assertFalse(user.has("api_token"));
        assertTrue(standIns.backend.calls().contains("POST v1/user/logout"));
        assertEquals(Splash.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches only the children that are currently attached. It returns null when no child has
     * the sign-out title, and the caller keeps waiting until the result is non-null.
     */
    private static View signOutRow(RecyclerView drawer) {
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView title = drawer.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null && "خروج از حساب کاربری".equals(title.getText().toString())) return drawer.getChildAt(i);
        }
        return null;
    }
}
