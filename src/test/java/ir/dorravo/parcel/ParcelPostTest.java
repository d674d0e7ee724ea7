package ir.dorravo.parcel;

import static backend.AnalyticsStandIn.passTimeUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import backend.AnalyticsStandIn;
import ir.dorravo.Metrix;

/**
 * The analytics library's parcels on a slow network. The library starts for the first time (no user id yet) in a
 * sandbox of this test's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.dorravo.parcel")
public class ParcelPostTest {

    @Rule
    public final AnalyticsStandIn analytics = new AnalyticsStandIn();

    /**
     * Counts the recorded calls that equal exactly this request line, so repeated posts are each
     * counted.
     */
    private long posts() {
        return analytics.calls().stream().filter("POST analytics.service.example/v3/engagement_event"::equals).count();
    }

    /**
     * The future's get() blocks, and its checked exceptions become an AssertionError so that the
     * polling lambdas below can call this without a throws clause.
     */
    private static List<WorkInfo> senderTasks(Application app) {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork("metrix_events_sender_task").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aParcelQueuedWhileTheFirstIsUnansweredGoesAfterItUnderTheSameUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsStandIn.startApp(app);
        // Held before the activity starts, so the first batch of events stays unanswered.
        analytics.holdParcels();
        Robolectric.buildActivity(Activity.class).setup();
        passTimeUntil(() -> posts() == 1);
        // Task ids that exist now, so any task outside this set later must have come after the
        // first post.
        Set<UUID> first = senderTasks(app).stream().map(WorkInfo::getId).collect(Collectors.toSet());

        Metrix.newEvent("while_unanswered");
        // the next sender task starts while the first parcel is still unanswered
        passTimeUntil(() -> posts() == 2 || senderTasks(app).stream()
                .anyMatch(task -> !first.contains(task.getId()) && task.getState() != WorkInfo.State.ENQUEUED));
        // Two seconds of real time pass before the answers are released, so the newer task has run
        // while the first batch is still pending.
        Thread.sleep(2000);
        analytics.answerParcels();

        passTimeUntil(() -> analytics.event("name", "while_unanswered") != null);
        // A second entry in users would mean the queued event went out before the first answer
        // gave the app its user.
        assertEquals(1, analytics.state.getAsJsonArray("users").size());
        List<String> ids = analytics.events().stream().map(event -> event.get("id").getAsString()).collect(Collectors.toList());
        // Set.copyOf drops repeats, so ids [a, b, a] give 3 against 2 and fail.
        assertEquals(ids.size(), Set.copyOf(ids).size());
    }
}
