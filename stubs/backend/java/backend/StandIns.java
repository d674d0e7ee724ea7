// The stand-ins as a JUnit rule for the app's Robolectric tests: the backend, the licence panel and the WordPress
// blog (routed through the JVM's proxy settings), Retrofit on its device platform, and the state the app has behind
// the licence check.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Component.ClsSharedPreference;

public class StandIns extends ExternalResource {

    public Backend backend;
    public PanelStandIn panel;
    public BlogWpStandIn blog;
    public Application app;
    public ClsSharedPreference prefs;

    @Override
    protected void before() throws Exception {
        AppHost.useDevicePlatformForRetrofit();
        backend = new Backend().start();
        panel = new PanelStandIn().start();
        blog = new BlogWpStandIn(backend).start();
        app = RuntimeEnvironment.getApplication();
        prefs = new ClsSharedPreference(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Override
    protected void after() {
        // runs what the test left posted, e.g. ButterKnife re-enabling clicks after a click
        shadowOf(Looper.getMainLooper()).idle();
        try {
            backend.shutdown();
            blog.shutdown();
            panel.shutdown();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // calls cut off by the shutdown answer on the main thread a moment later: let them land in this test,
        // not in the next one's set-up
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The state Splash stores after the panel has accepted the app, and its network graph. */
    public StandIns behindLicence() {
        AppHost.behindLicence(app, backend);
        return this;
    }

    /** The session of the seed's first user, as Act_Activation stores it. */
    public JsonObject loggedIn() {
        JsonObject user = backend.state.getAsJsonArray("users").get(0).getAsJsonObject();
        prefs.createLoginSession(user.get("uuid").getAsString(), user.get("api_token").getAsString());
        return user;
    }
}
