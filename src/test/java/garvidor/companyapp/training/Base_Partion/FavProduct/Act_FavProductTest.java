/*
 * Opens the favourite products screen with a licensed, logged-in session and waits on the test
 * backend. One test checks that only the user's bookmarked product title appears. The other checks
 * that a token mismatch ends the session and starts Splash.
 */
package garvidor.companyapp.training.Base_Partion.FavProduct;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;

/** The bookmarked shop products. */
@RunWith(RobolectricTestRunner.class)
public class Act_FavProductTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void listsOnlyTheUsersBookmarkedProducts() {
        standIns.behindLicence().loggedIn();
        Act_FavProduct screen = Robolectric.buildActivity(Act_FavProduct.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Waits up to 30 s for the bookmarked title to show; only after that is the other
        // product's title checked as absent.
        AppHost.idleUntil(() -> shows(root, "کتاب ریاضی"), 30_000);
        assertFalse(shows(root, "کتاب برنامه‌نویسی"));
    }

    @Test
    public void anEndedSessionLogsOut() {
        standIns.behindLicence().loggedIn();
        // Overwrites the first backend user's api_token, so the token the app holds no longer
        // matches the backend's record.
        standIns.backend.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("api_token", "other");
        Act_FavProduct screen = Robolectric.buildActivity(Act_FavProduct.class).setup().get();
        AppHost.idleUntil(() -> !standIns.prefs.isLoggedIn(), 30_000);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
    }
}
