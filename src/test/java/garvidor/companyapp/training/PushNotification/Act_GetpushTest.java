/*
 * Feeds push intents to the messaging service, checks the notification it posts, then builds
 * Act_Getpush from that notification's saved content intent to see where a tap leads. A tap
 * reports the click to the backend under the push id and the logged-in user's uuid. A push naming
 * another app starts nothing, and a guest tapping a message push goes to Splash. A push without id
 * or target is posted under id 0 beside the earlier one and opens Splash. Token refresh must reach
 * the backend for the signed-in user, and freshProcess clears ApiClient's static Retrofit before
 * each test.
 */
package garvidor.companyapp.training.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Network.ApiClient;

/** A push message becomes the app's own notification; tapping it reports the click and opens its target. */
@RunWith(RobolectricTestRunner.class)
public class Act_GetpushTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ApiClient keeps its first Retrofit for the process; each test stands for a fresh process. */
    @Before
    public void freshProcess() throws Exception {
        // Without this reset, later tests would make their calls through the Retrofit built in an
        // earlier test.
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    /** A data message as FCM delivers it to the service. */
    private static Intent message(String id, String actionType, String link) {
        // The action a data message arrives with; handleIntent reads the gcm.notification title
        // and body plus the data extras set below.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("gcm.notification.title", "دوره جدید");
        intent.putExtra("gcm.notification.body", "دوره جاوا منتشر شد");
        // app_name must be "maher" for the push to be taken; the foreign case below uses "other"
        // and starts nothing.
        intent.putExtra("app_name", "maher");
        intent.putExtra("action_type", actionType);
        intent.putExtra("link", link);
        // id_push goes in as the string "71" and the notification is then found under id 71.
        intent.putExtra("id_push", id);
        return intent;
    }

    @Test
    public void tappedNotificationReportsTheClickAndOpensItsTraining() {
        // loggedIn returns the user whose uuid the click report must carry.
        JsonObject user = standIns.loggedIn();
        standIns.behindLicence();
        Robolectric.setupService(MyFirebaseMessagingService.class).handleIntent(message("71", "training", "t-100"));

        NotificationManager manager = (NotificationManager) standIns.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(71);
        assertEquals("دوره جدید", shadowOf(notification).getContentTitle().toString());
        // The saved intent of the pending intent is what a tap would deliver to Act_Getpush.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();

        Act_Getpush getpush = Robolectric.buildActivity(Act_Getpush.class, tap).setup().get();
        Intent next = shadowOf(getpush).getNextStartedActivity();
        // action_type training with link t-100 opens the training page with t-100 as its
        // product_uuid, and Act_Getpush finishes itself.
        assertTrue(next.getComponent().getClassName().contains("Act_Training_Single"));
        assertEquals("t-100", next.getStringExtra("product_uuid"));
        assertTrue(getpush.isFinishing());
        // The click report is asynchronous, so the test waits for the first push row's clicked_by
        // to hold one entry.
        JsonArray clicks = standIns.backend.state.getAsJsonArray("home_pushes").get(0).getAsJsonObject().getAsJsonArray("clicked_by");
        AppHost.idleUntil(() -> clicks.size() == 1, 10_000);
        assertEquals(user.get("uuid").getAsString(), clicks.get(0).getAsString());
    }

    @Test
    public void aPushForAnotherAppOrAScreenBehindLoginGoesNoFurther() {
        // No login in this test, so the second intent is tapped as a guest.
        standIns.behindLicence();
        Intent foreign = new Intent(standIns.app, Act_Getpush.class).putExtra("app_name", "other").putExtra("action_type", "training");
        Act_Getpush ignored = Robolectric.buildActivity(Act_Getpush.class, foreign).setup().get();
        // app_name "other" stops Act_Getpush before any target is opened.
        assertEquals(null, shadowOf(ignored).getNextStartedActivity());

        // a guest tapping a "message" push is sent to the start instead of the inbox
        Intent inbox = new Intent(standIns.app, Act_Getpush.class).putExtra("app_name", "maher")
                .putExtra("action_type", "message").putExtra("link", "").putExtra("id_push", 71);
        Act_Getpush guest = Robolectric.buildActivity(Act_Getpush.class, inbox).setup().get();
        assertTrue(shadowOf(guest).getNextStartedActivity().getComponent().getClassName().endsWith(".Splash"));
    }

    @Test
    public void aNewTokenFromThePlatformIsSentForTheSignedInUser() {
        JsonObject user = standIns.loggedIn();
        standIns.behindLicence();
        // onNewToken posts the token asynchronously, hence the wait on home_push_tokens.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-2");
        JsonArray tokens = standIns.backend.state.getAsJsonArray("home_push_tokens");
        AppHost.idleUntil(() -> tokens.size() == 1, 10_000);
        assertEquals("fcm-token-2", tokens.get(0).getAsJsonObject().get("push_token").getAsString());
        assertEquals(user.get("uuid").getAsString(), tokens.get(0).getAsJsonObject().get("user_uuid").getAsString());
    }

    @Test
    public void aLaterPushWithoutIdOrTargetKeepsTheEarlierNotificationAndOpensTheApp() {
        standIns.loggedIn();
        standIns.behindLicence();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.handleIntent(message("71", "training", "t-100"));
        // A second push with no id_push, action_type or link.
        Intent plain = new Intent("com.google.android.c2dm.intent.RECEIVE");
        plain.putExtra("gcm.notification.title", "اطلاعیه");
        plain.putExtra("gcm.notification.body", "به برنامه سر بزنید");
        plain.putExtra("app_name", "maher");
        service.handleIntent(plain);

        NotificationManager manager = (NotificationManager) standIns.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 71 keeps its title, so the later push did not replace it.
        assertEquals("دوره جدید", shadowOf(shadowOf(manager).getNotification(71)).getContentTitle().toString());
        // With no id the later notification is posted under id 0.
        Notification later = shadowOf(manager).getNotification(0);
        assertEquals("اطلاعیه", shadowOf(later).getContentTitle().toString());
        Act_Getpush getpush = Robolectric.buildActivity(Act_Getpush.class, shadowOf(later.contentIntent).getSavedIntent()).setup().get();
        assertTrue(shadowOf(getpush).getNextStartedActivity().getComponent().getClassName().endsWith(".Splash"));
    }
}
