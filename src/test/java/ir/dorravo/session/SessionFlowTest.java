package ir.dorravo.session;

import static backend.AnalyticsStandIn.passTimeUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.AnalyticsStandIn;

/**
 * The analytics library's sessions: one lasts until the app has stayed paused past the server's threshold. The
 * library starts afresh here, in a sandbox of this test's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.dorravo.session")
public class SessionFlowTest {

    @Rule
    public final AnalyticsStandIn analytics = new AnalyticsStandIn();

    /**
     * Returns the first match in recording order, or null while none exists, so it can serve
     * directly as a polling condition.
     */
    private JsonObject event(String type, int sessionNum) {
        for (JsonObject event : analytics.events()) {
            if (event.get("type").getAsString().equals(type) && event.get("sessionNum").getAsInt() == sessionNum) return event;
        }
        return null;
    }

    @Test
    public void aReturnWithinTheThresholdKeepsTheSessionAndOnePastItStartsTheNext() throws Exception {
        AnalyticsStandIn.startApp(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, which opens session 0.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        passTimeUntil(() -> event("sessionStart", 0) != null);

        // back before the stand-in's 2 s threshold: the same session, its activity resumed again
        activity.pause().resume();
        // This pause is left unresumed, so the stop of session 0 is awaited.
        activity.pause();
        passTimeUntil(() -> event("sessionStop", 0) != null);
        JsonObject start = event("sessionStart", 0);
        JsonObject stop = event("sessionStop", 0);
        assertEquals(start.get("sessionId"), stop.get("sessionId"));
        // Compared as exact JSON text, so if the second resume added a second entry, this check
        // would fail.
        assertEquals("[\"Activity\"]", stop.get("tags").toString());

        // This resume comes only after session 0's stop was recorded, so it must open session 1
        // with a different id.
        activity.resume();
        passTimeUntil(() -> event("sessionStart", 1) != null);
        assertNotEquals(start.get("sessionId"), event("sessionStart", 1).get("sessionId"));
    }
}
