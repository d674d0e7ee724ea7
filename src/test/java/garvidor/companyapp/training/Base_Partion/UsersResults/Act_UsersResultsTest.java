/*
 * Opens the students' results screen for a category given by category_uuid. It checks that only
 * that category's results are listed, that the second row starts Act_VideoPlayer with the full
 * file link, and that a category with no results shows its empty message with an empty adapter.
 * The open helper prepares the licence and login each time, before the activity is built.
 */
package garvidor.companyapp.training.Base_Partion.UsersResults;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static garvidor.companyapp.training.Base_Partion.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.R;

/** The students' result videos of a category. */
@RunWith(RobolectricTestRunner.class)
public class Act_UsersResultsTest {

    @Rule
    public final StandIns standIns = new StandIns();

    private Act_UsersResults open(String category) {
        standIns.behindLicence().loggedIn();
        Intent intent = new Intent(standIns.app, Act_UsersResults.class).putExtra("category_uuid", category);
        return Robolectric.buildActivity(Act_UsersResults.class, intent).setup().get();
    }

    @Test
    public void theCategorysResultsAreListedAndOneOpensInTheVideoPlayer() {
        Act_UsersResults screen = open("c-50");
        View root = screen.getWindow().getDecorView();
        AppHost.idleUntil(() -> shows(root, "نتیجه مریم: پرتره"), 30_000);
        assertTrue(shows(root, "نتیجه علی: منظره"));
        // A result that belongs to another category must not be shown.
        assertFalse(shows(root, "نتیجه وبینار نور"));

        RecyclerView rv = screen.findViewById(R.id.rvList);
        // The tap goes to the row's cl_root at adapter position 1, the second result.
        tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_root));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), play.getComponent().getClassName());
        // The file link is the stored file URL prefix followed by the result's relative path.
        assertEquals(standIns.prefs.get_file_url() + "results/ur2.mp4", play.getStringExtra("file_name"));
        // the player streams the link through its caching proxy
        Act_VideoPlayer player = Robolectric.buildActivity(Act_VideoPlayer.class, play).setup().get();
        // The URI's last segment equals the whole file_name, so the original link travels inside
        // the player's URI.
        assertEquals(play.getStringExtra("file_name"),
                player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.getLastPathSegment());
    }

    @Test
    public void aCategoryWithoutResultsSaysSo() {
        Act_UsersResults screen = open("rc-none");
        AppHost.idleUntil(() -> shows(screen.getWindow().getDecorView(), "نتیجه‌ای یافت نشد"), 30_000);
        // The adapter must be empty, not merely hidden behind the empty message.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
