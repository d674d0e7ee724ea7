/*
 * Robolectric tests of deep-link handling. A VIEW intent on the app's link scheme must resolve to
 * Act_Callback_Link, which passes the type and value query parameters on to Splash as the
 * type_link and value_link extras and finishes. The first test then starts Act_Main with those
 * extras and follows the activity it starts into the forum thread. The last test drives
 * LinkIntentProvider directly with several keys. Started intents are read with
 * getNextStartedActivity, which pops them one at a time, so the order of those calls matters.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;

/** An external link goes through Splash to the home screen, which opens its target. */
@RunWith(RobolectricTestRunner.class)
public class Act_Callback_LinkTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void appLinkReachesTheCallbackWhichOpensItsForumThreadOnTopOfHome() {
        // The query gives type forum and value mt-f1, which are asserted below as extras;
        // CATEGORY_BROWSABLE is added as a browser would add it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("garvidor.companyapp.maher://link?type=forum&value=mt-f1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest routes this link to
        // Act_Callback_Link.
        assertEquals(Act_Callback_Link.class.getName(),
                standIns.app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // setup drives create, start and resume, so the forwarding has already happened when get
        // returns.
        Act_Callback_Link callback = Robolectric.buildActivity(Act_Callback_Link.class, link).setup().get();
        Intent start = shadowOf(callback).getNextStartedActivity();
        assertEquals(Splash.class.getName(), start.getComponent().getClassName());
        assertEquals("forum", start.getStringExtra("type_link"));
        assertEquals("mt-f1", start.getStringExtra("value_link"));
        // isFinishing confirms the callback closed itself after forwarding.
        assertTrue(callback.isFinishing());

        // behind the licence check Splash hands the same extras to the home screen
        standIns.behindLicence();
        // Splash itself is not run; Act_Main is started directly with the two extras copied from
        // the intent Splash received.
        Intent home = new Intent(standIns.app, Act_Main.class)
                .putExtra("type_link", start.getStringExtra("type_link")).putExtra("value_link", start.getStringExtra("value_link"));
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        // The first activity Act_Main starts is the link's target, and value_link is passed on to
        // it as message_uuid.
        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_ForumSingle.class.getName(), target.getComponent().getClassName());
        assertEquals("mt-f1", target.getStringExtra("message_uuid"));
        Act_ForumSingle thread = Robolectric.buildActivity(Act_ForumSingle.class, target).setup().get();
        // Polls until the thread's view tree shows the expected text, which needs its content to
        // have loaded, or until the idleUntil limit passes.
        AppHost.idleUntil(() -> ContentScreens.shows(thread.getWindow().getDecorView(), "تفاوت کلاس و شیء"), 30_000);
    }

    @Test
    public void appLinkWithoutAQueryStillGoesOnToSplash() {
        // With no query at all, type and value are absent, yet the callback still forwards to
        // Splash and finishes.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("garvidor.companyapp.maher://link"));
        Act_Callback_Link callback = Robolectric.buildActivity(Act_Callback_Link.class, link).setup().get();
        assertEquals(Splash.class.getName(), shadowOf(callback).getNextStartedActivity().getComponent().getClassName());
        assertTrue(callback.isFinishing());
    }

    @Test
    public void linkKeysRouteByTheirRules() {
        standIns.behindLicence();
        // Act_Main is created without link extras, and the loop that follows pops whatever it
        // starts on its own. After that, each getNextStartedActivity returns only what link_intent
        // started.
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // LinkIntentProvider starts activities through main, so their intents queue on main's
        // shadow.
        LinkIntentProvider links = new LinkIntentProvider(main);

        // shop_list with an empty value opens Act_List_All_Shop.
        links.link_intent("shop_list", "");
        assertEquals(Act_List_All_Shop.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a guest asking for the inbox is asked to log in
        links.link_intent("message", "m-1");
        // Only the end of the class name is checked, so the login activity's package is not fixed
        // here; no loggedIn call was made, so the user is a guest.
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith(".Act_Login"));
        // linksite puts the http scheme in front of a bare host and path and opens it as a VIEW
        // intent.
        links.link_intent("linksite", "example.org/page");
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://example.org/page", site.getDataString());
        // an unknown key opens nothing
        links.link_intent("no-such-key", "x");
        // Null means nothing at all was queued after the site intent was popped.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
