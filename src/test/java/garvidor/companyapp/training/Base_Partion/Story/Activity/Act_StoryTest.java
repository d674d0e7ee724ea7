/*
 * Tests the story viewer activity and the home story row. The story helper builds image stories
 * with a sort and a time label. notWatched reads the unwatched uuids from the app database, and
 * item and ring lay out the home row to find which drawable each story's ring was created from.
 * The first test seeds two stories, plays them from position 0, checks that each shown story
 * leaves the unwatched list, and rates the last one through the vote dialog. The second checks
 * that only the watched story's ring turns gray on the home, and the third ends a video story by
 * hand and expects the next story.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/** Stories play in order, a shown one is stored as watched, and a story is rated. */
@RunWith(RobolectricTestRunner.class)
public class Act_StoryTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * type_file is set to 0 here and switched to 1 for the video story below; the uuid is reused
     * as the image path so each story's file differs.
     */
    private static Obj_Story story(String uuid, int sort, String hours) {
        Obj_Story story = new Obj_Story();
        story.setUuid(uuid);
        story.setSort(sort);
        story.setType_file(0);
        story.setTime("60");
        story.setLast_hours(hours);
        story.setImgPath(uuid + ".jpg");
        return story;
    }

    /**
     * Opens and closes its own connection on each call, so every check sees the watched marks the
     * activity has written by then.
     */
    private List<String> notWatched() {
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        List<String> uuids = new ArrayList<>();
        for (Obj_Story s : db.SELECT_List_Story_not_watch()) uuids.add(s.getUuid());
        db.close();
        return uuids;
    }

    @Test
    public void storiesPlayInOrderAreMarkedWatchedAndARatingIsStored() {
        standIns.behindLicence();
        standIns.loggedIn();
        ArrayList<Obj_Story> stories = new ArrayList<>();
        // The viewer starts at the passed pos, so st-1 shows first even though its sort is higher
        // than st-2's.
        stories.add(story("st-1", 2, "۲ ساعت پیش"));
        stories.add(story("st-2", 1, "۵ ساعت پیش"));
        DbAdapter db = new DbAdapter(standIns.app); // as the home page stores the stories it receives
        db.open();
        for (Obj_Story s : stories) db.INSERT_Story(s);
        db.close();

        Intent intent = new Intent(standIns.app, Act_Story.class)
                .putParcelableArrayListExtra("stories", stories).putExtra("pos", 0)
                .putExtra("type_show", "all").putExtra("uuid", "st-1");
        Act_Story screen = Robolectric.buildActivity(Act_Story.class, intent).setup().get();
        assertEquals("۲ ساعت پیش", ((TextView) screen.findViewById(R.id.tvTime)).getText().toString());
        // Showing st-1 during setup already marks it watched, leaving only st-2 unwatched.
        assertEquals(List.of("st-2"), notWatched());

        tap(screen.findViewById(R.id.rl_next_show));
        assertEquals("۵ ساعت پیش", ((TextView) screen.findViewById(R.id.tvTime)).getText().toString());
        // On the last story the next control turns invisible, and st-2 is now marked watched as
        // well.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.rl_next_show).getVisibility());
        assertTrue(notWatched().isEmpty());

        // rl_point opens the vote dialog for the story on screen, which is now st-2.
        tap(screen.findViewById(R.id.rl_point));
        Intent vote = shadowOf(screen).getNextStartedActivity();
        assertEquals("st-2", vote.getStringExtra("story_uuid"));
        Dialog_Vote dialog = Robolectric.buildActivity(Dialog_Vote.class, vote).setup().get();
        tap(dialog.findViewById(R.id.tv_submit)); // no stars chosen: nothing is sent
        assertEquals("لطفا امتیاز خود را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.rateBar)).setRating(4);
        tap(dialog.findViewById(R.id.tv_submit));
        AppHost.idleUntil(dialog::isFinishing, 30_000);
        assertEquals("امتیاز شما ثبت شد", ShadowToast.getTextOfLatestToast());
        // The rate is stored as the first entry of content_rates, holding the story uuid and the
        // star value.
        JsonObject rate = standIns.backend.state.getAsJsonArray("content_rates").get(0).getAsJsonObject();
        assertEquals("st-2", rate.get("story_uuid").getAsString());
        assertEquals(4, rate.get("value").getAsInt());
    }

    /** A story of the home's row, scrolled into view (a row item is as wide as the row). */
    private static View item(RecyclerView stories, int position) {
        stories.scrollToPosition(position);
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1080 by 400 layout then binds the
        // holder scrolled to above.
        stories.measure(0, 0);
        stories.layout(0, 0, 1080, 400);
        return stories.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the resource id the ring background was created from, so tests compare drawable ids
     * rather than pixels.
     */
    private static int ring(RecyclerView stories, int position) {
        return shadowOf(item(stories, position).findViewById(R.id.clContent).getBackground()).getCreatedFromResId();
    }

    @Test
    public void afterWatchingOneOfTwoNewStoriesOnlyItsRingOnTheHomeTurnsGray() {
        standIns.behindLicence();
        // The controller is kept so the test can pause and resume the home later.
        ActivityController<Act_Main> controller = Robolectric.buildActivity(Act_Main.class).setup().visible();
        Act_Main home = controller.get();
        RecyclerView stories = home.findViewById(R.id.rv_story);
        // Waits for the row to hold both stories; with none watched, both rings are red.
        AppHost.idleUntil(() -> stories.getAdapter() != null && stories.getAdapter().getItemCount() == 2, 30_000);
        assertEquals(R.drawable.border_circle_red, ring(stories, 0));
        assertEquals(R.drawable.border_circle_red, ring(stories, 1));

        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The loop above drops the intents from loading, so the next intent is the story viewer
        // opened by this tap.
        tap(item(stories, 0).findViewById(R.id.clClick));
        // The viewer is built from that intent, marks the first story watched during setup, and is
        // finished at once.
        Robolectric.buildActivity(Act_Story.class, shadowOf(home).getNextStartedActivity()).setup().get().finish();
        // The rings are checked only after a pause and resume of the home, which is when the row
        // reflects the new watch.
        controller.pause().resume();
        assertEquals(R.drawable.bg_white_border_gray, ring(stories, 0));
        assertEquals(R.drawable.border_circle_red, ring(stories, 1));
    }

    @Test
    public void aVideoStoryThatPlaysToItsEndMovesOnToTheNextStory() {
        standIns.behindLicence();
        ArrayList<Obj_Story> stories = new ArrayList<>();
        Obj_Story video = story("st-1", 1, "۲ ساعت پیش");
        video.setType_file(1);
        video.setLinkPath("st-1.mp4");
        stories.add(video);
        stories.add(story("st-2", 2, "۵ ساعت پیش"));
        Intent intent = new Intent(standIns.app, Act_Story.class)
                .putParcelableArrayListExtra("stories", stories).putExtra("pos", 0)
                .putExtra("type_show", "all").putExtra("uuid", "st-1");
        Act_Story screen = Robolectric.buildActivity(Act_Story.class, intent).setup().get();
        assertEquals("۲ ساعت پیش", ((TextView) screen.findViewById(R.id.tvTime)).getText().toString());
        // The host cannot decode video, so the completion listener is called directly, and that
        // call moves the viewer to the next story.
        shadowOf((VideoView) screen.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        assertEquals("۵ ساعت پیش", ((TextView) screen.findViewById(R.id.tvTime)).getText().toString());
    }
}
