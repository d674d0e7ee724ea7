/*
 * Checks the contact screen against the server's settings. It waits for one phone number, then
 * expects the other phone, the heading, the e-mail and the Instagram icon, with the Twitter icon
 * hidden. Tapping the Telegram entry starts an intent whose data is the channel link. The second
 * test sets raychat_link in the backend's sort_config and expects the chat page to load that link
 * with the user's uuid appended.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static garvidor.companyapp.training.Base_Partion.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Act_WebView_Click;
import garvidor.companyapp.training.R;

/** Contact us (phones, e-mail, channels, about text) and the support chat page. */
@RunWith(RobolectricTestRunner.class)
public class Act_contactTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void showsTheServersPhonesAndLinksAndAPhoneDials() {
        standIns.behindLicence();
        Act_contact screen = Robolectric.buildActivity(Act_contact.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Waiting for one phone is enough; the remaining texts are read right after it without
        // further waits.
        AppHost.idleUntil(() -> shows(root, "02188000001"), 30_000);
        assertTrue(shows(root, "02188000000"));
        assertTrue(shows(root, "شماره های تماس:"));
        assertTrue(shows(root, "info@academy.example"));
        assertTrue(screen.findViewById(R.id.iv_insta).isShown());
        assertFalse(screen.findViewById(R.id.iv_tweiter).isShown()); // no twitter account

        // tap idles the main looper after the click, so the started intent is already recorded
        // when it is read.
        tap(screen.findViewById(R.id.cl_telegram));
        assertEquals("http://telegram.me/academy_support", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSupportChatLoadsTheStoredChatAddressForTheUser() {
        // Written into backend state before behindLicence is called, so the setting is in place
        // before the licence step.
        standIns.backend.state.getAsJsonObject("sort_config").getAsJsonObject("settings").getAsJsonObject("general")
                .addProperty("raychat_link", standIns.backend.apiUrl() + "support-chat?room=");
        standIns.behindLicence();
        Intent intent = new Intent(standIns.app, Act_WebView_Click.class).putExtra("action_uuid", "u-1001");
        Act_WebView_Click chat = Robolectric.buildActivity(Act_WebView_Click.class, intent).setup().get();
        WebView web = chat.findViewById(R.id.webPayWeb_webview);
        // The expected address is the link prefix plus action_uuid: apiUrl() +
        // "support-chat?room=" + "u-1001".
        assertEquals(standIns.backend.apiUrl() + "support-chat?room=u-1001", shadowOf(web).getLastLoadedUrl());
    }
}
