// Stand-in for the analytics library's servers (ir.dorravo): its configuration (https://cdn.tracker.example/config/
// sdk-config), engagement events and attribution (https://analytics.service.example/), tracker links
// (https://tracker.service.example/) and crash store (https://sdk-sentry.tracker.example/api/6/store/). One HTTPS
// server answers the four hosts from its state (seeded from backend/analytics.json) and the request. Like the licence
// panel it is reached through a CONNECT proxy named in https.proxyHost/https.proxyPort, with its test certificate
// added to javax.net.ssl.trustStore; other hosts are passed on to the proxy named before it.
package backend;

import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Serves the library's four hosts from one local HTTPS MockWebServer whose site certificate,
 * naming every host in HOSTS, is signed by a process-wide test root, and routes each request by
 * its Host header, method and path to a handler that reads and grows the shared JSON state.
 * start() must run before the app reaches those hosts: it builds the certificate, picks the TLS
 * provider per connection, installs the dispatcher and opens the tunnel, while shutdown() first
 * releases any held parcels so that no dispatch stays blocked, then closes the tunnel and server.
 * Each request is recorded in requests, and engagement posts wait on parcelGate before the lock,
 * so a held parcel does not stop the other hosts from answering. Answers are built under a lock on
 * state, which events() also takes, so the test thread reads a consistent list of parcels. The
 * static startApp and passTimeUntil helpers set up WorkManager and the library's provider and
 * advance Robolectric's clock while the library's threads work.
 */
public final class AnalyticsStandIn extends ExternalResource {

    static final String[] HOSTS = {"cdn.tracker.example", "analytics.service.example", "tracker.service.example",
            "sdk-sentry.tracker.example"};

    /** One test root for every stand-in of a process: the library's HTTP client, built once, trusts it from then on. */
    private static final HeldCertificate ROOT = new HeldCertificate.Builder().certificateAuthority(0).build();

    private final MockWebServer server = new MockWebServer();
    private HostTunnel tunnel;
    /** apps (appId: sdkConfig), trackers (token: campaign and deeplink), and what the servers were sent: users, parcels, clicks, crashes. */
    public final JsonObject state;
    /** Every request, in order. */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** Open unless a test holds the parcels back. */
    private volatile CountDownLatch parcelGate = new CountDownLatch(0);

    public AnalyticsStandIn() {
        try (Reader seed = new InputStreamReader(AnalyticsStandIn.class.getResourceAsStream("/backend/analytics.json"),
                StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(seed).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        try {
            shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public AnalyticsStandIn start() throws Exception {
        HeldCertificate.Builder site = new HeldCertificate.Builder().signedBy(ROOT);
        for (String host : HOSTS) site.addSubjectAlternativeName(host);
        server.setProtocols(List.of(Protocol.HTTP_1_1));
        HandshakeCertificates certificates = new HandshakeCertificates.Builder().heldCertificate(site.build(), ROOT.certificate()).build();
        server.useHttps(serverSockets(certificates), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                requests.add(request);
                if (request.getPath().startsWith("/v3/engagement_event")) parcelGate.await();
                synchronized (state) {
                    return answer(request);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HostTunnel.trust(ROOT, "analytics");
        tunnel = new HostTunnel("analytics-proxy", server.getPort(), HOSTS);
        return this;
    }

    /** Stops the server and gives https traffic back to the proxy named before it. */
    public void shutdown() throws IOException {
        answerParcels();
        tunnel.close();
        server.shutdown();
    }

    /** From now on the parcels posted wait unanswered (and unstored), as on a slow network, until answerParcels(). */
    public void holdParcels() {
        parcelGate = new CountDownLatch(1);
    }

    public void answerParcels() {
        parcelGate.countDown();
    }

    /** The requests' method, host and path so far, e.g. "POST analytics.service.example/v3/engagement_event". */
    public List<String> calls() {
        List<String> calls = new CopyOnWriteArrayList<>();
        for (RecordedRequest r : requests) {
            calls.add(r.getMethod() + " " + r.getHeader("Host").replaceFirst(":\\d+$", "") + r.getRequestUrl().encodedPath());
        }
        return calls;
    }

    /**
     * What a device does as the app starts and Robolectric leaves out: starts WorkManager as its AAR's manifest
     * would (this build merges no library manifest; once a process, on Robolectric's clock so that its delays pass
     * while a test lets time pass), and creates the analytics library's provider that the app's manifest names. The
     * host has no store here: the library finds no install referrer service.
     */
    public static void startApp(Application app) throws Exception {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setClock(SystemClock::uptimeMillis)
                    .setDefaultProcessName(Application.getProcessName()).build());
        }
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            if (provider.name.startsWith("ir.dorravo.")) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        }
    }

    /** As {@link #startApp(Application)}, with the app installed from the store, whose referrer service holds installReferrer. */
    public static void startApp(Application app, String installReferrer) throws Exception {
        InstallReferrerStandIn.install(app, installReferrer);
        startApp(app);
    }

    /** Lets time pass on the main looper's clock until the condition holds (the library's threads run meanwhile). */
    public static void passTimeUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The events of every parcel posted so far, each with its parcel's userId and metaData added. */
    public List<JsonObject> events() {
        List<JsonObject> events = new CopyOnWriteArrayList<>();
        synchronized (state) {
            for (JsonElement stored : state.getAsJsonArray("parcels")) {
                JsonObject parcel = stored.getAsJsonObject().getAsJsonObject("parcel");
                for (JsonElement e : parcel.getAsJsonArray("events")) {
                    JsonObject event = e.getAsJsonObject().deepCopy();
                    event.add("userId", stored.getAsJsonObject().get("userId"));
                    event.add("metaData", parcel.get("metaData"));
                    events.add(event);
                }
            }
        }
        return events;
    }

    /** The first posted event whose field has the value, or null. */
    public JsonObject event(String field, String value) {
        for (JsonObject event : events()) {
            if (event.has(field) && event.get(field).isJsonPrimitive() && event.get(field).getAsString().equals(value)) return event;
        }
        return null;
    }

    private MockResponse answer(RecordedRequest r) {
        String host = r.getHeader("Host").replaceFirst(":\\d+$", "");
        String path = r.getRequestUrl().encodedPath();
        String[] parts = path.substring(1).split("/");
        if (host.equals("cdn.tracker.example") && r.getMethod().equals("GET") && path.equals("/config/sdk-config")) {
            return sdkConfig(r.getRequestUrl().queryParameter("appId"));
        }
        if (host.equals("analytics.service.example")) {
            if (r.getMethod().equals("POST") && path.equals("/v3/engagement_event")) return engagementEvent(r);
            if (r.getMethod().equals("GET") && parts.length == 5 && parts[0].equals("apps") && parts[2].equals("users")
                    && parts[4].equals("attribution-info")) {
                return attributionInfo(parts[1], parts[3]);
            }
        }
        if (host.equals("tracker.service.example") && r.getMethod().equals("GET") && parts.length == 1) return tracker(parts[0]);
        if (host.equals("sdk-sentry.tracker.example") && r.getMethod().equals("POST") && path.equals("/api/6/store/")) {
            return crash(r);
        }
        return Backend.json(404, "{\"message\":\"not found\"}");
    }

    /** The configuration stored for the app; an unknown app gets 404. */
    private MockResponse sdkConfig(String appId) {
        JsonObject app = appId == null ? null : state.getAsJsonObject("apps").getAsJsonObject(appId);
        if (app == null) return Backend.json(404, "{\"message\":\"unknown app\"}");
        return Backend.json(200, app.get("sdkConfig"));
    }

    /**
     * Stores the parcel for its user: the user whose id the Authorization header or the parcel names, else a new one.
     * A user is attributed to the first tracker whose token a parcel names, and re-attributed by a parcel that asks
     * for it with a tracker's metrix_token. Answers with the user's id.
     */
    private MockResponse engagementEvent(RecordedRequest r) {
        String appId = r.getHeader("X-Application-Id");
        if (appId == null || !state.getAsJsonObject("apps").has(appId)) return Backend.json(403, "{\"message\":\"unknown app\"}");
        String body = r.getBody().readUtf8();
        JsonElement parcel;
        try {
            parcel = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return Backend.json(400, "{\"message\":\"malformed parcel\"}");
        }
        JsonObject user = null;
        for (JsonElement e : state.getAsJsonArray("users")) {
            String id = e.getAsJsonObject().get("userId").getAsString();
            if (id.equals(r.getHeader("Authorization")) || body.contains("\"" + id + "\"")) user = e.getAsJsonObject();
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", UUID.randomUUID().toString());
            user.addProperty("appId", appId);
            state.getAsJsonArray("users").add(user);
        }
        JsonObject trackers = state.getAsJsonObject("trackers");
        String reAttribution = reAttributionToken(parcel);
        if (reAttribution != null && trackers.has(reAttribution)) {
            user.addProperty("tracker", reAttribution);
        } else if (!user.has("tracker")) {
            for (String token : trackers.keySet()) {
                if (body.contains("\"" + token + "\"")) user.addProperty("tracker", token);
            }
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("userId", user.get("userId").getAsString());
        stored.addProperty("platform", r.getHeader("MTX-Platform"));
        stored.addProperty("sdkVersion", r.getHeader("MTX-SDK-Version"));
        stored.add("parcel", parcel);
        state.getAsJsonArray("parcels").add(stored);
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", user.get("userId").getAsString());
        return Backend.json(200, answer);
    }

    /** The metrix_token a parcel's re-attribution carries, found wherever the parcel holds it, or null. */
    private static String reAttributionToken(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                String token = reAttributionToken(item);
                if (token != null) return token;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("metrix_token") && o.get("metrix_token").isJsonPrimitive()) return o.get("metrix_token").getAsString();
            for (Map.Entry<String, JsonElement> field : o.entrySet()) {
                String token = reAttributionToken(field.getValue());
                if (token != null) return token;
            }
        }
        return null;
    }

    /** The user's attribution: its tracker's campaign once a parcel named a tracker, else not attributed yet. */
    private MockResponse attributionInfo(String appId, String userId) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!user.get("userId").getAsString().equals(userId) || !user.get("appId").getAsString().equals(appId)) continue;
            JsonObject answer = new JsonObject();
            if (user.has("tracker")) {
                JsonObject tracker = state.getAsJsonObject("trackers").getAsJsonObject(user.get("tracker").getAsString());
                for (String field : new String[]{"acquisitionSource", "acquisitionCampaign", "acquisitionAdSet", "acquisitionAd"}) {
                    answer.add(field, tracker.get(field));
                }
                answer.addProperty("attributionStatus", "ATTRIBUTED");
            } else {
                answer.addProperty("attributionStatus", "NOT_ATTRIBUTED_YET");
            }
            return Backend.json(200, answer);
        }
        return Backend.json(404, "{\"message\":\"unknown user\"}");
    }

    /** A tracker link asked for by the library: counts the click and answers with the tracker's deeplink as an intent location. */
    private MockResponse tracker(String token) {
        JsonObject tracker = state.getAsJsonObject("trackers").getAsJsonObject(token);
        if (tracker == null) return Backend.json(404, "{\"message\":\"unknown tracker\"}");
        state.getAsJsonArray("clicks").add(token);
        String[] deeplink = tracker.get("deeplink").getAsString().split("://", 2);
        return new MockResponse().setResponseCode(200)
                .setHeader("Location", "intent://" + deeplink[1] + "#Intent;scheme=" + deeplink[0] + ";end");
    }

    /** Stores a crash report whose Sentry auth header names an app's key (its sentryDSN). */
    private MockResponse crash(RecordedRequest r) {
        String auth = r.getHeader("X-Sentry-Auth");
        boolean known = false;
        for (Map.Entry<String, JsonElement> app : state.getAsJsonObject("apps").entrySet()) {
            JsonElement dsn = app.getValue().getAsJsonObject().getAsJsonObject("sdkConfig").get("sentryDSN");
            known |= auth != null && dsn != null && auth.contains("sentry_key=" + dsn.getAsString());
        }
        if (!known) return Backend.json(401, "{\"message\":\"unknown key\"}");
        JsonObject stored = new JsonObject();
        stored.addProperty("auth", auth);
        stored.add("report", JsonParser.parseString(r.getBody().readUtf8()));
        state.getAsJsonArray("crashes").add(stored);
        String id = UUID.randomUUID().toString().replace("-", "");
        return Backend.json(200, "{\"id\":\"" + id + "\"}");
    }

    /**
     * The server's TLS from the provider in force when a connection comes: Robolectric puts its Conscrypt first, and
     * the JDK's own TLS cannot start under it (its curve table asks Conscrypt for curves Conscrypt lacks), so the
     * server then speaks Conscrypt as the library's client does.
     */
    private static SSLSocketFactory serverSockets(HandshakeCertificates certificates) {
        return new SSLSocketFactory() {
            private SSLSocketFactory chosen() throws IOException {
                Provider first = Security.getProviders()[0];
                if (!first.getName().equals("Conscrypt")) return certificates.sslSocketFactory();
                try {
                    SSLContext context = SSLContext.getInstance("TLS", first);
                    context.init(new KeyManager[]{certificates.keyManager()}, new TrustManager[]{certificates.trustManager()}, null);
                    return context.getSocketFactory();
                } catch (GeneralSecurityException e) {
                    throw new IOException(e);
                }
            }

            @Override
            public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
                return chosen().createSocket(socket, host, port, autoClose);
            }

            @Override
            public Socket createSocket(String host, int port) throws IOException {
                return chosen().createSocket(host, port);
            }

            @Override
            public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
                return chosen().createSocket(host, port, localHost, localPort);
            }

            @Override
            public Socket createSocket(InetAddress host, int port) throws IOException {
                return chosen().createSocket(host, port);
            }

            @Override
            public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
                return chosen().createSocket(address, port, localAddress, localPort);
            }

            @Override
            public String[] getDefaultCipherSuites() {
                return certificates.sslSocketFactory().getDefaultCipherSuites();
            }

            @Override
            public String[] getSupportedCipherSuites() {
                return certificates.sslSocketFactory().getSupportedCipherSuites();
            }
        };
    }
}
