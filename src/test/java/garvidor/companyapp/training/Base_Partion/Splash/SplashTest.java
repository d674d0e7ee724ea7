/*
 * Covers the splash activity's start paths under Robolectric. Without behindLicence, the licence
 * panel refuses and the splash finishes without storing an API URL or calling the backend. With
 * the panel unreachable but a stored API URL, it loads the sort config, falls back to default
 * configs and opens home only when the splash video completes. A logged-in user whose device is
 * blocked or removed is logged out, with or without a dialog. With no active network, a logged-in
 * user goes straight to the offline library without asking the panel.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import backend.Backend;
import backend.PanelStandIn;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/** The app's start. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public final StandIns standIns = new StandIns();
    private Backend backend;
    private PanelStandIn panel;
    private Application app;
    private ClsSharedPreference prefs;

    /**
     * Copies the rule's fields into short names; runs after the rule has set them up.
     */
    @Before
    public void names() {
        backend = standIns.backend;
        panel = standIns.panel;
        app = standIns.app;
        prefs = standIns.prefs;
    }

    /** A start that the panel cannot answer, with the backend URL that an earlier start stored. */
    private Splash startWithPanelUnreachable() throws Exception {
        // The URL and the unreachable panel are set before the activity is built, because setup
        // runs the splash's start at once.
        prefs.setApiUrl(backend.apiUrl());
        PanelStandIn.unreachable();
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    @Test
    public void launcherShowsItsVersionAndTheLicencePanelsRefusalThenCloses() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The version label is filled during setup, so it is read before any waiting.
        assertEquals("V 1.7.1_b 41", ((TextView) splash.findViewById(R.id.tv_version)).getText().toString());

        // The splash finishes once it has the panel's answer, and only then is the refusal toast
        // read.
        AppHost.idleUntil(splash::isFinishing, 30_000);
        assertEquals(PanelStandIn.REFUSAL, ShadowToast.getTextOfLatestToast());
        // The first panel config request carries version=41 in its text.
        assertTrue(panel.configCalls.get(0).contains("version=41"));
        // A refusal leaves the stored API URL empty and sends nothing to the backend.
        assertEquals("", prefs.getApiUrl());
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void homeOpensBehindTheLicenceCheckWithTheStateSplashStores() {
        // behindLicence prepares the state the splash would store, so Act_Main is built directly
        // with no splash in front.
        standIns.behindLicence();
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        AppHost.idleUntil(() -> backend.calls().contains("POST v1/firstpage"), 30_000);
        assertFalse(home.isFinishing());
        // The first backend request carries a flavor query parameter.
        assertEquals("product", backend.requests.get(0).getRequestUrl().queryParameter("flavor"));
    }

    @Test
    public void unreachablePanelFallsBackToDefaultsAndTheStoredServerThenOpensHome() throws Exception {
        Splash splash = startWithPanelUnreachable();
        // The sort-config request is seen first and its parsed result reaches the preferences
        // later, hence two separate waits.
        AppHost.idleUntil(() -> backend.calls().contains("GET v1/sort-config"), 30_000);
        AppHost.idleUntil(() -> prefs.getSortConfigs() != null, 10_000);
        // Loading alone does not leave the splash: no activity has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // the splash video ends (the host has no video decoder)
        shadowOf((VideoView) splash.findViewById(R.id.video_player)).getOnCompletionListener().onCompletion(null);
        // The completion listener fired by hand above is what starts home and finishes the splash.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Act_Main.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // With no panel answer the configs fall back to a list of 50, whose entry at index 24 has
        // type 25.
        assertEquals(50, Splash.GetConfigs(app).size());
        assertEquals(25, Splash.GetConfigs(app).get(24).getType());
        assertFalse(prefs.get_Percent_Active());
        assertEquals(1, prefs.getSortConfigs().getSettings().getGeneral().getPrivacy_status());
    }

    @Test
    public void blockedUserIsToldThenLoggedOut() throws Exception {
        standIns.loggedIn();
        // The device name is added to blocked_devices before the start, so the splash's user check
        // meets it.
        backend.state.getAsJsonArray("blocked_devices").add(Global.getDeviceName());
        startWithPanelUnreachable();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 30_000);
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertEquals("حساب کاربری شما مسدود شده است",
                ((TextView) blocked.findViewById(R.id.tvDialogc_desc)).getText().toString());

        // Confirming the dialog starts the logout; the wait is on the local session clearing,
        // after which the backend user no longer has an api_token.
        blocked.findViewById(R.id.btn_dialog_ok).performClick();
        AppHost.idleUntil(() -> !prefs.isLoggedIn(), 30_000);
        assertTrue(backend.calls().contains("POST v1/user/logout"));
        assertFalse(backend.state.getAsJsonArray("users").get(0).getAsJsonObject().has("api_token"));
    }

    @Test
    public void removedDeviceIsLoggedOutWithoutADialog() throws Exception {
        standIns.loggedIn();
        // A removed device takes the same logout path as a blocked one, but no dialog is shown.
        backend.state.getAsJsonArray("removed_devices").add(Global.getDeviceName());
        startWithPanelUnreachable();
        AppHost.idleUntil(() -> !prefs.isLoggedIn(), 30_000);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(backend.calls().contains("POST v1/user/logout"));
    }

    @Test
    public void offlineUserWithASessionGetsTheOfflineLibrary() {
        standIns.loggedIn();
        // Clearing the active network info makes the connectivity check report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        // No wait is needed because the offline route starts during setup; the empty configCalls
        // shows the panel was never asked.
        Intent offline = shadowOf(splash).getNextStartedActivity();
        assertNotNull(offline);
        assertEquals(Act_Offline_Train.class.getName(), offline.getComponent().getClassName());
        assertEquals("train", offline.getStringExtra("type"));
        assertTrue(panel.configCalls.isEmpty());
    }
}
