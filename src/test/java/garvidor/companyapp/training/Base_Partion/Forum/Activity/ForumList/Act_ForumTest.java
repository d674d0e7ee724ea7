/*
 * Exercises the forum: listing threads, writing a text thread under a chosen category, retrying a
 * list first asked for offline, rebuilding after rotation, a dislike carried back to the list, and
 * the rules for voice threads. Three public static helpers are also used by other screen tests.
 * list waits for a RecyclerView to hold a given count and lays it out; tap clicks and runs the
 * main looper; next checks and builds the next started screen. Results of screens opened for a
 * result are handed back by hand with receiveResult, and saved data is read from the backend state
 * held by standIns.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;

/** The forum. */
@RunWith(RobolectricTestRunner.class)
public class Act_ForumTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Waits until the view exists, has an adapter and holds exactly rows items, with idleUntil
     * bounded by 20_000; it then finds the view again and lays it out at 1080 by 4000 so that
     * getChildAt returns bound rows.
     */
    public static RecyclerView list(Activity screen, int id, int rows) {
        AppHost.idleUntil(() -> {
            RecyclerView list = screen.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        }, 20_000);
        RecyclerView list = screen.findViewById(id);
        // A MeasureSpec of 0 is UNSPECIFIED, so the list measures to its content before the fixed
        // layout box is applied.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** A tap, then the frame after it (ButterKnife takes one tap a frame). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next intent the from screen started and fails if it names another class; it builds
     * the screen from that same intent so the extras arrive, and each call consumes one intent.
     */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aThreadIsWrittenUnderACategoryAndListed() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_Forum forum = Robolectric.buildActivity(Act_Forum.class).setup().get();
        RecyclerView threads = list(forum, R.id.rvList, 2);
        assertEquals("رنگ‌های مکمل", ((TextView) threads.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        forum.findViewById(R.id.tv_add_conversation).performClick();
        // The chain runs forum, type picker, create screen, then category picker, each built from
        // the intent the screen before it started.
        Dialog_SelectType select = next(forum, Dialog_SelectType.class);
        select.findViewById(R.id.tvTypeText).performClick();
        Act_Forum_Create create = next(select, Act_Forum_Create.class);
        create.findViewById(R.id.tv_category).performClick();
        Dialog_SelectCategory categories = next(create, Dialog_SelectCategory.class);
        list(categories, R.id.rv_category, 2).getChildAt(0).findViewById(R.id.tv_title).performClick();
        // Tapping a category finishes the picker with its result.
        assertTrue(categories.isFinishing());
        // Robolectric does not deliver the picker's result by itself, so receiveResult hands the
        // picker's result intent to the create screen with result code 1, matched to the request
        // create started.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, 1, shadowOf(categories).getResultIntent());
        ((EditText) create.findViewById(R.id.et_title)).setText("آرایه در جاوا");
        ((EditText) create.findViewById(R.id.et_description)).setText("آرایه را چطور مرتب کنم؟");
        create.findViewById(R.id.tv_submit).performClick();
        // A successful submit finishes the create screen and opens Dialog_Ok.
        AppHost.idleUntil(create::isFinishing, 20_000);
        assertEquals(Dialog_Ok.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        // The new thread is found by title in community_titles, and the last match wins; it must
        // carry the first category's uuid, cat-f1, and the user's uuid, u-1001.
        JsonObject stored = null;
        for (JsonElement e : standIns.backend.state.getAsJsonArray("community_titles")) {
            if (e.getAsJsonObject().get("title").getAsString().equals("آرایه در جاوا")) stored = e.getAsJsonObject();
        }
        assertEquals("cat-f1", stored.get("category_uuid").getAsString());
        assertEquals("u-1001", stored.get("user_uuid").getAsString());

        // the forum of that category lists it
        Intent category = new Intent(standIns.app, Act_Forum.class).putExtra("category_uuid", "cat-f1");
        Act_Forum programming = Robolectric.buildActivity(Act_Forum.class, category).setup().get();
        // The cat-f1 forum holds two threads, and the new one is listed first.
        RecyclerView listed = list(programming, R.id.rvList, 2);
        assertEquals("آرایه در جاوا", ((TextView) listed.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aListFirstAskedForOfflineLoadsOnRetry() {
        standIns.behindLicence();
        standIns.loggedIn();
        ConnectivityManager network = (ConnectivityManager) standIns.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network at setup, the first request finds no connection and the no-Wi-Fi
        // panel shows.
        shadowOf(network).setActiveNetworkInfo(null);
        Act_Forum forum = Robolectric.buildActivity(Act_Forum.class).setup().get();
        assertTrue(forum.findViewById(R.id.rlNoWifi).isShown());

        shadowOf(network).setActiveNetworkInfo(online);
        // Restoring the saved network info and tapping retry must load the two threads.
        tap(forum.findViewById(R.id.tvAll_tryconnection));
        list(forum, R.id.rvList, 2);
    }

    /** A rotation makes the screen and its pages again; the pages list again on the next refresh. */
    @Test
    public void theForumIsMadeAgainAfterARotation() {
        standIns.behindLicence();
        standIns.loggedIn();
        ActivityController<Act_Forum> controller = Robolectric.buildActivity(Act_Forum.class).setup();
        list(controller.get(), R.id.rvList, 2);
        // recreate replaces the instance behind controller.get(), so the next wait reads the new
        // screen, whose pages list after the refresh_forum event on EventBus's default bus.
        controller.recreate();
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.refresh_forum, null));
        list(controller.get(), R.id.rvList, 2);
    }

    @Test
    public void aDislikeInAThreadShowsInTheForumListOnReturn() {
        standIns.behindLicence();
        standIns.loggedIn();
        ActivityController<Act_Forum> controller = Robolectric.buildActivity(Act_Forum.class).setup();
        Act_Forum forum = controller.get();
        list(forum, R.id.rvList, 2).getChildAt(1).performClick();
        Act_ForumSingle single = next(forum, Act_ForumSingle.class);
        // Waiting for the like count of 1 makes sure the thread has loaded before dislike is
        // tapped.
        AppHost.idleUntil(() -> ((TextView) single.findViewById(R.id.tv_count_like)).getText().toString().equals("1"), 20_000);
        single.findViewById(R.id.tv_count_dislike).performClick();
        AppHost.idleUntil(() -> ((TextView) single.findViewById(R.id.tv_count_dislike)).getText().toString().equals("1"), 20_000);

        // Pausing and resuming the forum brings it back into view; the list is taken again inside
        // the wait because its rows may be rebuilt.
        controller.pause().resume();
        AppHost.idleUntil(() -> {
            RecyclerView rows = list(forum, R.id.rvList, 2);
            return "1".equals(((TextView) rows.getChildAt(1).findViewById(R.id.tv_count_dislike)).getText().toString());
        }, 20_000);
    }

    @Test
    public void aVoiceThreadUploadsItsFileFirstAndAThreadWithoutCategoryOrTextIsRefused() throws Exception {
        standIns.behindLicence();
        standIns.loggedIn();
        standIns.prefs.set_max_size_upload(20000); // what the forum list stores
        Intent intent = new Intent(standIns.app, Act_Forum_Create.class)
                .putExtra("type", "voice").putExtra("type_product", 4).putExtra("product_uuid", "");
        Act_Forum_Create create = Robolectric.buildActivity(Act_Forum_Create.class, intent).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("صدای رنگ");
        ((EditText) create.findViewById(R.id.et_description)).setText("بدون دسته");
        // With title and text set but no category, submit is refused with the category toast, so
        // the category is checked before the text.
        tap(create.findViewById(R.id.tv_submit));
        assertEquals("لطفا دسته بندی را وارد کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_description)).setText("");
        tap(create.findViewById(R.id.tv_category));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, 1,
                new Intent().putExtra("uuid", "cat-f2").putExtra("title", "طراحی"));
        ((EditText) create.findViewById(R.id.et_title)).setText("صدای رنگ");
        tap(create.findViewById(R.id.tv_submit));
        assertEquals("لطفا متن را بررسی کنید", ShadowToast.getTextOfLatestToast());

        File voice = File.createTempFile("my_voice", ".mp3");
        Files.write(voice.toPath(), new byte[3000]);
        tap(create.findViewById(R.id.iv_media_question));
        // A 3000-byte temporary file comes back as the voice picker's RESULT_OK result, with its
        // size and path as extras.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("size_voice", "3 KB").putExtra("size", voice.length()).putExtra("myUriVoice", voice.getPath()));
        ((EditText) create.findViewById(R.id.et_description)).setText("این صدا چه رنگی است؟");
        tap(create.findViewById(R.id.tv_submit));
        AppHost.idleUntil(create::isFinishing, 20_000);
        // The upload must have been called, and the stored thread's file_uuid then points at the
        // uploaded record.
        assertTrue(standIns.backend.calls().contains("POST v1/upload"));

        JsonObject stored = null;
        for (JsonElement e : standIns.backend.state.getAsJsonArray("community_titles")) {
            if (e.getAsJsonObject().get("title").getAsString().equals("صدای رنگ")) stored = e.getAsJsonObject();
        }
        String fileUuid = stored.get("file_uuid").getAsString();
        // The matching file record must be a voice, type 2, with the 3000 bytes written above.
        for (JsonElement e : standIns.backend.state.getAsJsonArray("community_files")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("uuid").getAsString().equals(fileUuid)) {
                assertEquals(2, f.get("type").getAsInt());
                assertEquals(3000, f.get("bytes").getAsInt());
            }
        }
        assertEquals("cat-f2", stored.get("category_uuid").getAsString());
    }

    @Test
    public void aVoiceOverTheUploadLimitIsNotSent() throws Exception {
        standIns.behindLicence();
        standIns.loggedIn();
        standIns.prefs.set_max_size_upload(2); // 2 KB
        Intent intent = new Intent(standIns.app, Act_Forum_Create.class)
                .putExtra("type", "voice").putExtra("type_product", 4).putExtra("product_uuid", "");
        Act_Forum_Create create = Robolectric.buildActivity(Act_Forum_Create.class, intent).setup().get();
        tap(create.findViewById(R.id.tv_category));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, 1,
                new Intent().putExtra("uuid", "cat-f2").putExtra("title", "طراحی"));
        File voice = File.createTempFile("my_voice", ".mp3");
        // The same 3000-byte file that passed under the 20000 limit in the test before is larger
        // than 2 KB (2048 bytes) here.
        Files.write(voice.toPath(), new byte[3000]);
        tap(create.findViewById(R.id.iv_media_question));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("size_voice", "3 KB").putExtra("size", voice.length()).putExtra("myUriVoice", voice.getPath()));
        ((EditText) create.findViewById(R.id.et_title)).setText("صدای بلند");
        ((EditText) create.findViewById(R.id.et_description)).setText("این صدا بزرگ است");
        // Category, title and text are all set, so only the file size is left to refuse; submit
        // shows the file-choice toast and sends no upload.
        tap(create.findViewById(R.id.tv_submit));
        assertEquals("فایل مورد نظر خود را انتخاب نمایید", ShadowToast.getTextOfLatestToast());
        assertFalse(standIns.backend.calls().contains("POST v1/upload"));
    }
}
