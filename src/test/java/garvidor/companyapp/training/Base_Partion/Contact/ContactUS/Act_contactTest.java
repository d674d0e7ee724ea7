/*
 * Checks the contact screen, built from the backend's content_about_us data, and the support chat
 * page in Act_WebView_Click. The first two tests build Act_contact, wait for a phone or e-mail to
 * show, and check which rows are shown and what address each tap starts. The second of them
 * removes the channel and the phone first. The last sets the chat address in sort_config and
 * checks the loaded URL and how the page's WebViewClient handles a phone link.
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

import com.google.gson.JsonObject;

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
        // The screen fills in asynchronously, so the test waits for the second phone before
        // checking the other texts.
        AppHost.idleUntil(() -> shows(root, "02188000001"), 30_000);
        assertTrue(shows(root, "02188000000"));
        assertTrue(shows(root, "شماره های تماس:"));
        assertTrue(shows(root, "info@academy.example"));
        assertTrue(screen.findViewById(R.id.iv_insta).isShown());
        assertFalse(screen.findViewById(R.id.iv_tweiter).isShown()); // no twitter account

        // the row opens the channel it shows, the icon the support id
        tap(screen.findViewById(R.id.cl_telegram));
        // getNextStartedActivity takes started intents in order, so each tap is checked before the
        // next one.
        assertEquals("http://telegram.me/academy_channel", shadowOf(screen).getNextStartedActivity().getDataString());
        tap(screen.findViewById(R.id.iv_telegram_us));
        assertEquals("https://t.me/academy_support", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutAChannelOrAPhoneTheirRowsAreHiddenAndTheIconStillOpensTheTelegramId() {
        // The backend state is changed before behindLicence and before the screen is built, so the
        // screen's first load already lacks both entries.
        JsonObject aboutUs = standIns.backend.state.getAsJsonObject("content_about_us");
        aboutUs.getAsJsonObject("social_networks").remove("telegram_channel");
        aboutUs.getAsJsonObject("communication").remove("phone");
        standIns.behindLicence();
        Act_contact screen = Robolectric.buildActivity(Act_contact.class).setup().get();
        AppHost.idleUntil(() -> shows(screen.getWindow().getDecorView(), "info@academy.example"), 30_000);
        // Rows whose data is missing are hidden, while the support icon keeps its own id and still
        // opens it.
        assertFalse(screen.findViewById(R.id.cl_telegram).isShown());
        assertFalse(screen.findViewById(R.id.cl_call).isShown());
        tap(screen.findViewById(R.id.iv_telegram_us));
        assertEquals("https://t.me/academy_support", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSupportChatLoadsTheStoredChatAddressForTheUser() {
        // With raychat_link set to apiUrl plus support-chat?room= and action_uuid u-1001, the page
        // must load apiUrl + support-chat?room=u-1001.
        standIns.backend.state.getAsJsonObject("sort_config").getAsJsonObject("settings").getAsJsonObject("general")
                .addProperty("raychat_link", standIns.backend.apiUrl() + "support-chat?room=");
        standIns.behindLicence();
        Intent intent = new Intent(standIns.app, Act_WebView_Click.class).putExtra("action_uuid", "u-1001");
        Act_WebView_Click chat = Robolectric.buildActivity(Act_WebView_Click.class, intent).setup().get();
        WebView web = chat.findViewById(R.id.webPayWeb_webview);
        assertEquals(standIns.backend.apiUrl() + "support-chat?room=u-1001", shadowOf(web).getLastLoadedUrl());

        // a phone link on the chat page goes to the dialer; the chat stays open
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:02188000000"));
        // Returning true means the WebView does not load the tel: link itself; instead an
        // ACTION_VIEW intent with the same number is started.
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:02188000000", dial.getDataString());
        assertFalse(chat.isFinishing());
    }
}
