package ir.dorravo;

import static backend.AnalyticsStandIn.passTimeUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.AnalyticsStandIn;
import ir.dorravo.config.ConfigValueHolder;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ServerConfigProvider;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.messaging.RevenueCurrency;

/**
 * The analytics library as the app starts it (its provider in the manifest) and the app's calls to it, against the
 * stand-in of its servers. The library lives as long as the process: these tests have a sandbox of their own (a
 * configuration of their own, its network package instrumented), where one stand-in serves them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.dorravo.network")
public class MetrixTest {

    @ClassRule
    public static final AnalyticsStandIn analytics = new AnalyticsStandIn();

    @Before
    public void startTheApp() throws Exception {
        AnalyticsStandIn.startApp(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() takes a new activity through create, start and resume. The controller is returned so
     * that a test can pause the activity later.
     */
    private static ActivityController<Activity> onScreen() {
        return Robolectric.buildActivity(Activity.class).setup();
    }

    /** The provider reads the app's settings from the manifest and takes the server's config (5 attributes at most). */
    @Test
    public void startsWithTheAppThroughItsProviderWithTheManifestsAndTheServersSettings() {
        // A registered component shows the library started without the test calling any init
        // method itself.
        assertNotNull(MetrixInternals.INSTANCE.getComponent(MetrixComponent.class));
        assertEquals("companyapptraining", ConfigValueHolder.appId);
        passTimeUntil(() -> analytics.calls().contains("GET cdn.tracker.example/config/sdk-config"));
        // This is a second wait because the config request can be recorded before its answer has
        // been parsed into the provider.
        passTimeUntil(() -> ServerConfigProvider.INSTANCE.get().getConfig().getMaxEventAttributesCount() == 5);
    }

    @Test
    public void aCustomEventIsPostedWithItsSessionAndTheStamps() {
        Metrix.newEvent("course_opened", Map.of("course", "12"));

        // The event is looked up again after the wait instead of being captured inside the
        // condition.
        passTimeUntil(() -> analytics.event("name", "course_opened") != null);
        JsonObject event = analytics.event("name", "course_opened");
        assertEquals("custom", event.get("type").getAsString());
        assertEquals("12", event.getAsJsonObject("attributes").get("course").getAsString());
        assertTrue(event.has("sessionId") && event.has("sessionNum") && event.has("time"));
        JsonObject stamps = event.getAsJsonObject("metaData");
        assertEquals("k2v9tq", stamps.getAsJsonObject("systemAttr").get("trackerToken").getAsString());
        assertTrue(stamps.has("app") && stamps.has("device") && stamps.has("connection"));
    }

    @Test
    public void aRevenueIsPostedWithItsAmountCurrencyAndOrder() {
        Metrix.newRevenue("course_bought", 250000.0, RevenueCurrency.IRR, "order-71");

        // The revenue is matched by its order id, which no other test uses.
        passTimeUntil(() -> analytics.event("orderId", "order-71") != null);
        JsonObject revenue = analytics.event("orderId", "order-71");
        assertEquals("revenue", revenue.get("type").getAsString());
        assertEquals("course_bought", revenue.get("slug").getAsString());
        // A delta of 0 requires an exact match, and 250000.0 is exactly representable as a double.
        assertEquals(250000.0, revenue.get("amount").getAsDouble(), 0);
        assertEquals("IRR", revenue.get("currency").getAsString());
    }

    /** The server's config allows 5 attributes of 32 bytes each (a Persian letter takes 2). */
    @Test
    public void eventsOverTheServersAttributeLimitsAreDropped() {
        // Six attributes are one over the limit of 5.
        Metrix.newEvent("six_attributes", Map.of("a", "1", "b", "2", "c", "3", "d", "4", "e", "5", "f", "6"));
        Metrix.newEvent("long_value", Map.of("title", "دوره‌ی مقدماتی برنامه نویسی"));
        // The key has 34 ASCII characters, so it is 34 bytes, over the 32-byte limit.
        Metrix.newEvent("long_key", Map.of("a_key_that_is_longer_than_32_bytes", "1"));
        // This event has exactly 5 attributes and each is within the byte limit, so it is the
        // control case that must arrive.
        Metrix.newEvent("within_limits", Map.of("a", "1", "b", "2", "c", "3", "d", "4", "title", "دوره‌ی مقدماتی"));

        // The three assertNull checks count on the earlier, rejected events having been handled by
        // the time the later within_limits event shows up.
        passTimeUntil(() -> analytics.event("name", "within_limits") != null);
        assertNull(analytics.event("name", "six_attributes"));
        assertNull(analytics.event("name", "long_value"));
        assertNull(analytics.event("name", "long_key"));
    }

    @Test
    public void userAttributesGoWithTheNextParcel() {
        // The attributes are set before the event so that they appear in that event's
        // metaData.userAttr.
        Metrix.addUserAttributes(Map.of("level", "advanced"));
        Metrix.newEvent("after_attributes");

        passTimeUntil(() -> analytics.event("name", "after_attributes") != null);
        JsonObject stamps = analytics.event("name", "after_attributes").getAsJsonObject("metaData");
        assertEquals("advanced", stamps.getAsJsonObject("userAttr").get("level").getAsString());
    }

    @Test
    public void thePushTokenIsPostedAsASystemMessage() {
        Metrix.setPushToken("fcm-token-5521");

        // The has("labels") guard skips events without labels before the token is read.
        passTimeUntil(() -> analytics.events().stream().anyMatch(e -> e.has("labels")
                && "fcm-token-5521".equals(e.getAsJsonObject("labels").get("token").getAsString())));
    }

    @Test
    public void theUserIdListenerGetsTheIdTheServerGave() {
        // An activity is resumed first. The ids list is copy-on-write because the listener may be
        // called from a thread other than the test's.
        onScreen();
        List<String> ids = new CopyOnWriteArrayList<>();
        Metrix.setUserIdListener(ids::add);
        Metrix.newEvent("user_id_probe");

        passTimeUntil(() -> !ids.isEmpty());
        passTimeUntil(() -> analytics.event("name", "user_id_probe") != null);
        // The last id received is compared, because the listener may fire more than once.
        assertEquals(analytics.event("name", "user_id_probe").get("userId").getAsString(), ids.get(ids.size() - 1));
    }

    @Test
    public void theAttributionListenerGetsTheStandInsAttribution() {
        onScreen();
        List<AttributionData> received = new CopyOnWriteArrayList<>();
        Metrix.setOnAttributionChangedListener(received::add);
        Metrix.newEvent("attribution_probe");

        passTimeUntil(() -> !received.isEmpty());
        JsonObject user = analytics.state.getAsJsonArray("users").get(0).getAsJsonObject();
        JsonObject tracker = analytics.state.getAsJsonObject("trackers").getAsJsonObject(user.get("tracker").getAsString());
        AttributionData attribution = received.get(0);
        assertEquals(AttributionStatus.ATTRIBUTED, attribution.getAttributionStatus());
        assertEquals(tracker.get("acquisitionSource").getAsString(), attribution.getAcquisitionSource());
        assertEquals(tracker.get("acquisitionCampaign").getAsString(), attribution.getAcquisitionCampaign());
    }

    /** The server's config ends a session 2 seconds after its last activity paused. */
    @Test
    public void aSessionIsCountedFromAnActivitysResumeToItsPause() throws InterruptedException {
        List<Integer> numbers = new CopyOnWriteArrayList<>();
        List<String> ids = new CopyOnWriteArrayList<>();
        Metrix.setSessionNumberListener(numbers::add);
        Metrix.setSessionIdListener(ids::add);

        ActivityController<Activity> activity = onScreen();
        passTimeUntil(() -> !numbers.isEmpty() && !ids.isEmpty());
        // This is a real sleep of 1500 ms between resume and pause, which is what the duration >=
        // 1500 check at the end relies on.
        Thread.sleep(1500);
        // Pausing the only activity starts the 2-second end-of-session timeout.
        activity.pause();

        // The wait needs both an event carrying the latest session id and a sessionStop for that
        // same id.
        passTimeUntil(() -> analytics.event("sessionId", ids.get(ids.size() - 1)) != null
                && analytics.events().stream().anyMatch(e -> "sessionStop".equals(e.get("type").getAsString())
                && ids.get(ids.size() - 1).equals(e.get("sessionId").getAsString())));
        JsonObject stop = analytics.events().stream().filter(e -> "sessionStop".equals(e.get("type").getAsString())
                && ids.get(ids.size() - 1).equals(e.get("sessionId").getAsString())).findFirst().get();
        assertEquals((int) numbers.get(numbers.size() - 1), stop.get("sessionNum").getAsInt());
        // The tag is the simple class name of the paused activity.
        assertEquals("Activity", stop.getAsJsonArray("tags").get(0).getAsString());
        assertTrue(stop.get("duration").getAsLong() >= 1500);
    }

    /** The network and the place are read for each parcel, as they change while the app runs. */
    @Test
    public void eachParcelCarriesTheNetworkAndThePlaceOfItsTime() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the first event so that the network and location
        // stamps can be read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // the library's own location service (it keeps the context it started with)
        LocationManager places = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class).locationProvider().getLocationManager().getValue();
        // The provider is enabled on the library's own manager, because setLastKnownLocation below
        // acts on that same shadow.
        shadowOf(places).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // Each event is awaited before the network and place are switched, so the first parcel
        // cannot be stamped with the second setting.
        onNetworkAt(app, places, NetworkCapabilities.TRANSPORT_WIFI, 35.7);
        Metrix.newEvent("at_home");
        passTimeUntil(() -> analytics.event("name", "at_home") != null);
        onNetworkAt(app, places, NetworkCapabilities.TRANSPORT_CELLULAR, 32.6);
        Metrix.newEvent("on_the_road");
        passTimeUntil(() -> analytics.event("name", "on_the_road") != null);

        JsonObject home = analytics.event("name", "at_home").getAsJsonObject("metaData");
        JsonObject road = analytics.event("name", "on_the_road").getAsJsonObject("metaData");
        // The two parcels differ both in transport (wifi vs cellular) and in latitude (35.7 vs
        // 32.6), which shows the stamps are read per parcel and not cached.
        assertEquals("wifi", home.getAsJsonObject("connection").get("connectionType").getAsString());
        assertEquals(35.7, home.getAsJsonObject("location").get("lat").getAsDouble(), 0);
        assertEquals("cellular", road.getAsJsonObject("connection").get("connectionType").getAsString());
        assertEquals(32.6, road.getAsJsonObject("location").get("lat").getAsDouble(), 0);
    }

    /**
     * This sets both the transport of the active network and the last known GPS fix. Only the
     * latitude varies, and the longitude is held at 51.4.
     */
    private static void onNetworkAt(Application app, LocationManager places, int transport, double latitude) {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        // The capabilities of the current active network are replaced, so every later capability
        // lookup sees only the given transport.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(51.4);
        // The fix is stamped with the current time so that it counts as a recent location.
        here.setTime(System.currentTimeMillis());
        shadowOf(places).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }
}
