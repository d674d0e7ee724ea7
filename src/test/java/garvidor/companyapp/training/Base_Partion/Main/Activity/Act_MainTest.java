/*
 * Exercises Act_Main against the backend's changeable JSON state. Each test edits that state
 * before building the home screen: the sort config, dashboard tiles, teachers, popups or users. It
 * then waits on list adapters or on the backend's call log, and follows the intents the screen
 * records. The tests cover the signed-in dashboard with its drawer, basket badge and push-token
 * upload, and the guest variant. They also cover cards opening their pages and a session the
 * server rejects. Finally they cover the one-time announcement in both dialog and full-screen
 * form, and the update banner with its forced prompt. Row and page helpers come from the category
 * and training tests.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.row;
import static garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_SingleTest.loaded;
import static garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_SingleTest.own;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/** The home dashboard, the update prompt and the announcement popup it shows. */
@RunWith(RobolectricTestRunner.class)
public class Act_MainTest {

    /**
     * Each test sets its own state through this rule before calling home().
     */
    @Rule
    public final StandIns standIns = new StandIns();

    /** The token the platform handed over lives in a static field; the next test starts without one. */
    @After
    public void forgetPushToken() {
        // Clearing this static field keeps one test's push token from carrying over into the next
        // test.
        Global.refreshedToken = null;
    }

    /**
     * Reads 0 while no adapter is set, so waits can poll before a section loads.
     */
    private static int count(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static int count(android.app.Activity activity, int list) {
        return count(activity.getWindow().getDecorView(), list);
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Only VISIBLE counts. Both GONE and INVISIBLE sections read as hidden.
     */
    private static boolean shown(Act_Main home, int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs 100 ms of posted main-looper work such as layout and binding. Without it,
     * findViewHolderForAdapterPosition can return null right after a click or an update.
     */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * visible() attaches the window, which the rows need before they can be laid out and clicked.
     */
    private Act_Main home() {
        return Robolectric.buildActivity(Act_Main.class).setup().visible().get();
    }

    /**
     * Scans sort_config.sorts for the entry with this name and returns the live object, so edits
     * reach the app. An unknown name fails at once with that name, rather than leaving the edit to
     * change nothing.
     */
    private JsonObject sort(String name) {
        for (var e : standIns.backend.state.getAsJsonObject("sort_config").getAsJsonArray("sorts")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        throw new AssertionError(name);
    }

    /**
     * Returns the live settings object, so properties added to it are what the next home screen
     * built will read.
     */
    private JsonObject general() {
        return standIns.backend.state.getAsJsonObject("sort_config").getAsJsonObject("settings").getAsJsonObject("general");
    }

    @Test
    public void signedInHomeShowsItsSectionsTilesDrawerBadgeAndSendsThePushToken() {
        JsonObject user = standIns.loggedIn();
        // A sort entry with status 0 is expected to drop that section.
        sort("blog_wp").addProperty("status", 0);
        standIns.behindLicence();
        // Pointing the message mt-p3 at this user raises the unread count that the account
        // sub-item shows further down.
        for (var e : standIns.backend.state.getAsJsonArray("community_titles"))   // a third unread message to the user
            if (e.getAsJsonObject().get("uuid").getAsString().equals("mt-p3")) e.getAsJsonObject().add("to_user_uuid", user.get("uuid"));
        Act_Main home = home();
        // Waits until all six server-fed lists have adapters with items. The counts asserted below
        // only hold once every request has answered.
        AppHost.idleUntil(() -> count(home, R.id.rvBtn) > 0 && count(home, R.id.rv_train) > 0 && count(home, R.id.rv_shop) > 0
                && count(home, R.id.rv_teachers) > 0 && count(home, R.id.rv_Blog) > 0 && count(home, R.id.rv_story) > 0, 30_000);

        assertEquals("سارا احمدی", text(home, R.id.tv_name_user));
        assertEquals(4, count(home, R.id.rvBtn));           // the tile turned off is left out
        assertEquals(2, count(home, R.id.rv_train));        // and the training turned off
        assertEquals(2, count(home, R.id.rv_story));        // and the story that has ended
        assertEquals(2, count(home, R.id.rv_category));
        assertEquals(2, count(home, R.id.rv_shop));
        assertEquals(2, count(home, R.id.rv_Blog));
        // The two pagers get adapters separately from the lists, so they are awaited on their own.
        AppHost.idleUntil(() -> ((ViewPager) home.findViewById(R.id.viewpagerTop)).getAdapter() != null
                && ((ViewPager) home.findViewById(R.id.viewpagerOffer)).getAdapter() != null, 10_000);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpagerTop)).getAdapter().getCount());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewpagerOffer)).getAdapter().getCount());
        assertEquals("۲", text(home, R.id.tv_count_forum));

        // the first server tile (ALL_TRAINING_LIST)
        frames();
        RecyclerView tiles = home.findViewById(R.id.rvBtn);
        // Position 0 is the first tile the server sent.
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llOnClick).performClick();
        assertEquals(Act_List_All_Train.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // drawer: account row, then its wallet item
        home.findViewById(R.id.iv_navbar).performClick();
        frames();
        RecyclerView drawer = home.findViewById(R.id.rv_navigation_drawer);
        View account = drawer.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("حساب کاربری", text(account, R.id.tvTitle));
        // Clicking the account row expands its sub-items, and frames lets the nested list bind
        // before rows are read.
        account.findViewById(R.id.rl_main_item).performClick();
        frames();
        RecyclerView items = account.findViewById(R.id.rv_navigation_drawer_subItem);
        assertEquals("3", text(items.findViewHolderForAdapterPosition(1).itemView, R.id.tv_Content));   // unread messages
        // Position 1 of the sub-items carries the unread count, and position 2 is the wallet
        // entry.
        items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_parent).performClick();
        assertEquals(Act_WalletCharge.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // a training put in the basket elsewhere shows on the badge
        assertFalse(shown(home, R.id.tvCountBasketTrain));
        // The badge is hidden first and then updated from outside the screen. After one frame of
        // looper work it must show a count of one.
        Global.getUtilsBasketTrain(home).addToBasketTrain("t-100");
        frames();
        assertTrue(shown(home, R.id.tvCountBasketTrain));
        assertEquals("۱", text(home, R.id.tvCountBasketTrain));

        // the platform hands over the FCM token
        new PushTokenListener(home, new String[1]).onComplete(Tasks.forResult("fcm-token-1"));
        JsonArray tokens = standIns.backend.state.getAsJsonArray("home_push_tokens");
        AppHost.idleUntil(() -> tokens.size() == 1, 10_000);
        assertEquals("fcm-token-1", tokens.get(0).getAsJsonObject().get("push_token").getAsString());
        assertEquals(user.get("uuid").getAsString(), tokens.get(0).getAsJsonObject().get("user_uuid").getAsString());
    }

    @Test
    public void guestHomeHidesEmptyAndSwitchedOffSectionsOffersNoAccountRowsAndAsksLoginForMyTrainings() {
        // No loggedIn call here, so the screen runs as a guest. Shop is switched off, the first
        // tile's action is changed, and the teacher list is emptied.
        sort("shop").addProperty("status", 0);
        standIns.backend.state.getAsJsonArray("home_dashboard").get(0).getAsJsonObject().addProperty("btn_click_action", "USER_PRODUCT_LIST");
        standIns.backend.state.add("home_teachers", new JsonArray());
        standIns.behindLicence();
        Act_Main home = home();
        // Waiting for the teacher request first makes sure the empty answer has arrived before
        // checking that its section is hidden.
        AppHost.idleUntil(() -> count(home, R.id.rv_train) > 0
                && standIns.backend.calls().contains("GET v1/firstpage/user/teacher"), 30_000);
        AppHost.idleUntil(() -> !shown(home, R.id.ll_teachers), 10_000);

        assertFalse(shown(home, R.id.ll_shop));
        // A switched-off section is never requested, and a guest never asks the server for an
        // announcement.
        assertFalse(standIns.backend.calls().contains("GET v1/firstpage/shop-product/shop-product"));
        assertFalse(standIns.backend.calls().contains("POST v1/firstpage/dialog"));
        AppHost.idleUntil(() -> count(home, R.id.rv_navigation_drawer) > 0 && text(home, R.id.tv_name_user).length() > 0, 10_000);
        assertEquals("ورود / ثبت نام", text(home, R.id.tv_name_user));
        frames();
        RecyclerView drawer = home.findViewById(R.id.rv_navigation_drawer);
        // A guest's first drawer row is no longer the account row.
        assertEquals("مطالب", text(drawer.findViewHolderForAdapterPosition(0).itemView, R.id.tvTitle));

        // the "my trainings" tile asks a guest to log in first
        AppHost.idleUntil(() -> count(home, R.id.rvBtn) > 0, 10_000);
        frames();
        RecyclerView tiles = home.findViewById(R.id.rvBtn);
        // The first tile now carries USER_PRODUCT_LIST. For a guest, clicking it opens the login
        // dialog instead of starting a screen, and OK then starts the login screen.
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llOnClick).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertEquals("برای استفاده ابتدا وارد حساب کاربری شوید", ((TextView) login.findViewById(R.id.tvDialogc_desc)).getText().toString());
        login.findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith(".Act_Login"));
    }

    @Test
    public void seedTrainingTeacherAndCategoryCardsOpenTheirPages() {
        standIns.behindLicence();
        Act_Main home = home();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        row(home, R.id.rv_train, 0).findViewById(R.id.layout_clickable).performClick();
        // loaded waits for the training page to fill, and own reads a view belonging to that page.
        View training = loaded(Robolectric.buildActivity(Act_Training_Single.class, shadowOf(home).getNextStartedActivity()).setup().get());
        assertEquals("پایتون مقدماتی", ((TextView) own(training, R.id.tv_title)).getText().toString());

        row(home, R.id.rv_teachers, 0).findViewById(R.id.layout_clickable).performClick();
        TextView teacher = Robolectric.buildActivity(Act_Teachers_Single.class, shadowOf(home).getNextStartedActivity()).setup().get().findViewById(R.id.tv_name);
        AppHost.idleUntil(() -> teacher.getText().length() > 0, 30_000);
        assertEquals("مریم کریمی", teacher.getText().toString());

        row(home, R.id.rv_category, 0).findViewById(R.id.cl_item).performClick();
        Act_Category_Single category = Robolectric.buildActivity(Act_Category_Single.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("مکالمه انگلیسی", text(row(category, R.id.rvList, 0), R.id.tv_title_item_trains_allTrains));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsLoggedOut() {
        standIns.loggedIn();
        // Removing the token from the server's user leaves the app holding a session the server
        // does not know. The home screen is then expected to log out and finish.
        standIns.backend.state.getAsJsonArray("users").get(0).getAsJsonObject().remove("api_token");
        standIns.behindLicence();
        Act_Main home = home();
        AppHost.idleUntil(home::isFinishing, 30_000);
        assertFalse(standIns.prefs.isLoggedIn());
        Intent next = shadowOf(home).getNextStartedActivity();
        // Other starts may come before Splash, so the loop skips them until it finds Splash or
        // runs out of recorded intents.
        while (next != null && !next.getComponent().getClassName().equals(Splash.class.getName()))
            next = shadowOf(home).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void announcementIsShownOnceAndItsButtonOpensItsTarget() {
        standIns.loggedIn();
        standIns.behindLicence();
        Act_Main home = home();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 30_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the announcement's text. Its OK button opens the product the
        // announcement points at.
        assertEquals("جشنواره زمستانه شروع شد", ((TextView) dialog.findViewById(R.id.tvDialogc_desc)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        Intent target = shadowOf(home).getNextStartedActivity();
        assertTrue(target.getComponent().getClassName().contains("Act_Training_Single"));
        assertEquals("t-100", target.getStringExtra("product_uuid"));
        // The announcement's update time is kept in preferences. This stored value is what keeps
        // it from showing again.
        assertEquals("2026-12-10 09:00:00", standIns.prefs.get_popup_Updated_at());
        JsonArray seen = standIns.backend.state.getAsJsonArray("home_seen_dialogs");
        AppHost.idleUntil(() -> seen.size() == 1, 10_000);
        assertEquals("pp-2", seen.get(0).getAsJsonObject().get("dialog_uuid").getAsString());

        // the next start asks again but shows nothing, even where the server forgot it was seen
        seen.remove(0);
        ShadowDialog.reset();
        int asked = count("POST v1/firstpage/dialog");
        Act_Main again = home();
        AppHost.idleUntil(() -> count("POST v1/firstpage/dialog") > asked, 30_000);
        frames();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void announcementWithACoverOpensThePopupScreen() {
        standIns.loggedIn();
        JsonObject cover = new JsonObject();
        cover.addProperty("cover", "popups/winter.jpg");
        // Adding a cover to the second popup is expected to switch the announcement from a dialog
        // to the Dialog_Popup screen.
        standIns.backend.state.getAsJsonArray("home_popups").get(1).getAsJsonObject().add("file", cover);
        standIns.behindLicence();
        Act_Main home = home();
        AppHost.idleUntil(() -> count("POST v1/firstpage/dialog") > 0, 30_000);
        Intent popup = null;
        // The loop is bounded by 10 seconds of wall time. It runs looper work each round and skips
        // starts that are not Dialog_Popup. If the time runs out, popup stays null.
        long end = System.currentTimeMillis() + 10_000;
        while (popup == null && System.currentTimeMillis() < end) {
            frames();
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(Dialog_Popup.class.getName())) popup = next;
        }
        Dialog_Popup screen = Robolectric.buildActivity(Dialog_Popup.class, popup).setup().get();
        assertEquals("جشنواره زمستانه شروع شد", text(screen, R.id.txtDescription));
        // Submitting opens the target product, stores the update time and finishes the popup
        // screen.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("t-100", shadowOf(screen).getNextStartedActivity().getStringExtra("product_uuid"));
        assertEquals("2026-12-10 09:00:00", standIns.prefs.get_popup_Updated_at());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newerVersionShowsTheBannerAndAForcedOneOpensTheUpdatePrompt() {
        // The version is set above what the app reports, so the banner shows. Without
        // update_status, the prompt it opens gets an empty type.
        general().addProperty("version_android", "42");
        general().addProperty("new_app_url", "http://127.0.0.1/app.apk");
        standIns.behindLicence();
        Act_Main home = home();
        assertTrue(shown(home, R.id.rl_new_verion));
        home.findViewById(R.id.tv_newverion).performClick();
        Intent prompt = shadowOf(home).getNextStartedActivity();
        assertEquals(Dialog_NewVersion.class.getName(), prompt.getComponent().getClassName());
        assertEquals("", prompt.getStringExtra("type"));

        // The second home screen is built after the setting changes, so it reads update_status 1.
        // It starts the prompt at once as "force" with the app link, and that prompt must stay
        // open after setup.
        general().addProperty("update_status", 1);
        standIns.behindLicence();
        Act_Main forced = home();
        prompt = shadowOf(forced).getNextStartedActivity();
        assertEquals("force", prompt.getStringExtra("type"));
        assertEquals("http://127.0.0.1/app.apk", prompt.getStringExtra("link_app"));
        assertFalse(Robolectric.buildActivity(Dialog_NewVersion.class, prompt).setup().get().isFinishing());
    }

    /**
     * Counts only exact matches in the backend's call log, so a wait can compare against a count
     * taken before a screen starts.
     */
    private int count(String call) {
        int n = 0;
        for (String c : standIns.backend.calls()) if (c.equals(call)) n++;
        return n;
    }
}
