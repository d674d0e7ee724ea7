package ir.dorravo;

import static backend.AnalyticsStandIn.passTimeUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.JsonArray;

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
import ir.dorravo.referrer.ReferrerData;
import ir.dorravo.referrer.StampBase;

/**
 * A tracker link's deeplink, deferred through the install: it counts only in the app's first session, so this test
 * has a sandbox of its own (a configuration of its own: the referrer package instrumented), where the library starts
 * for the first time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.dorravo.referrer")
public class DeferredDeeplinkTest {

    @Rule
    public final AnalyticsStandIn analytics = new AnalyticsStandIn();

    @Test
    public void theDeeplinkOfTheTrackerLinkThatInstalledTheAppReachesTheDeeplinkListener() throws Exception {
        AnalyticsStandIn.startApp(RuntimeEnvironment.getApplication());
        // The install referrer the store hands over after a click on the tracker link (no store's referrer service
        // is bound on this host).
        passTimeUntil(() -> StampBase.INSTANCE.getReferrerSource() != null);
        StampBase.INSTANCE.getReferrerSource().getReferrers()
                .add(new ReferrerData(true, "com.android.vending", 0L, 0L, "metrix_token=x7c4pd&is_deeplink=true"));
        List<Uri> deeplinks = new CopyOnWriteArrayList<>();
        Metrix.setOnDeeplinkResponseListener(deeplink -> deeplinks.add(deeplink) && false);

        Robolectric.buildActivity(Activity.class).setup();

        passTimeUntil(() -> !deeplinks.isEmpty());
        assertEquals(Uri.parse("garvidor://course/12"), deeplinks.get(0));
        JsonArray clicks = analytics.state.getAsJsonArray("clicks");
        assertEquals("x7c4pd", clicks.get(0).getAsString());
    }
}
