/*
 * Starts the analytics library as a first launch with an install referrer that names a tracker
 * token. It registers a deeplink listener and shows an activity so the session begins. The test
 * then checks the deeplink delivered, the click recorded for the token and the referrer metadata
 * on the first event.
 */
package ir.dorravo;

import static backend.AnalyticsStandIn.passTimeUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.AnalyticsStandIn;

/**
 * A tracker link's deeplink, deferred through the install (the store's install referrer names the link's token): it
 * counts only in the app's first session, so this test has a sandbox of its own (a configuration of its own: the
 * referrer package instrumented), where the library starts for the first time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.dorravo.referrer")
public class DeferredDeeplinkTest {

    @Rule
    public final AnalyticsStandIn analytics = new AnalyticsStandIn();

    @Test
    public void theDeeplinkOfTheTrackerLinkThatInstalledTheAppReachesTheDeeplinkListener() throws Exception {
        // installed from the store after a click on the tracker link: the store's referrer service holds its token
        AnalyticsStandIn.startApp(RuntimeEnvironment.getApplication(), "metrix_token=x7c4pd&is_deeplink=true");
        List<Uri> deeplinks = new CopyOnWriteArrayList<>();
        // The lambda records each Uri, and because add returns true, true && false makes it always
        // return false.
        Metrix.setOnDeeplinkResponseListener(deeplink -> deeplinks.add(deeplink) && false);

        // A resumed activity starts the session in which the deferred deeplink is resolved.
        Robolectric.buildActivity(Activity.class).setup();

        // passTimeUntil advances time until the listener has fired.
        passTimeUntil(() -> !deeplinks.isEmpty());
        assertEquals(Uri.parse("garvidor://course/12"), deeplinks.get(0));
        JsonArray clicks = analytics.state.getAsJsonArray("clicks");
        assertEquals("x7c4pd", clicks.get(0).getAsString());
        passTimeUntil(() -> !analytics.events().isEmpty());
        JsonObject referrer = analytics.events().get(0).getAsJsonObject("metaData").getAsJsonObject("referrer");
        assertTrue(referrer.get("available").getAsBoolean());
        assertEquals("metrix_token=x7c4pd&is_deeplink=true", referrer.get("referrer").getAsString());
    }
}
