/*
 * Drives the offline library with Robolectric. A voice file is put into the local database and the
 * active network is cleared, then the tests walk the training list, the course list and the file
 * list. Each screen is built from the Intent the previous screen started. The tests also check the
 * empty-library message and that the file list survives recreation of its screen. StandIns is a
 * JUnit rule, so it applies before the @Before method and gives each test a fresh app, backend and
 * prefs.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.AppHost;
import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_All_Offline;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/** The offline library, from the local database with the network off. */
@RunWith(RobolectricTestRunner.class)
public class Act_Offline_TrainTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Before
    public void downloaded() {
        // The later assertions rely on this single downloaded file giving exactly one training
        // row, one course row and one file row.
        MediaLibrary.downloaded(standIns, "media-file-voice");
        ConnectivityManager cm = (ConnectivityManager) standIns.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection, so the screens
        // see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * RecyclerView creates no view holders until it has been measured and laid out. The fixed
     * 1080x2000 bounds leave room for the first row, so the holder at position 0 exists.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void downloadedTrainingLeadsToItsCourseAndFileWhichPlaysWithoutNetwork() {
        // The request count is taken before any screen opens, so the loop at the end looks only at
        // calls made by the three screens.
        int calls = standIns.backend.requests.size();
        Act_Offline_Train trains = Robolectric.buildActivity(Act_Offline_Train.class).setup().get();
        RecyclerView list = trains.findViewById(R.id.rvList);
        assertEquals(1, list.getAdapter().getItemCount());
        // The click listener sits on rl_Item inside the row. getNextStartedActivity pops the
        // recorded Intent, and the test must build the next screen from it because Robolectric
        // does not start it.
        firstRow(list).findViewById(R.id.rl_Item).performClick();
        Intent course = shadowOf(trains).getNextStartedActivity();
        assertEquals("media-training-1", course.getStringExtra("uuid_training"));

        Act_Offline_Course courses = Robolectric.buildActivity(Act_Offline_Course.class, course).setup().get();
        RecyclerView courseList = courses.findViewById(R.id.rvList);
        assertEquals(1, courseList.getAdapter().getItemCount());
        firstRow(courseList).findViewById(R.id.rl_Item).performClick();
        Intent files = shadowOf(courses).getNextStartedActivity();
        assertEquals("media-course-1", files.getStringExtra("uuid_course"));

        Act_Offline_File fileScreen = Robolectric.buildActivity(Act_Offline_File.class, files).setup().get();
        // rvList exists only once the screen's content, and any fragment holding it, is attached,
        // which can take several looper turns. The test waits up to 5 seconds before reading it.
        AppHost.idleUntil(() -> fileScreen.findViewById(R.id.rvList) != null, 5_000);
        RecyclerView fileList = fileScreen.findViewById(R.id.rvList);
        assertEquals(1, fileList.getAdapter().getItemCount());
        View row = firstRow(fileList);
        assertEquals("درس اول: شنیدن", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.findViewById(R.id.rl_item).performClick();
        Intent player = shadowOf(fileScreen).getNextStartedActivity();
        assertEquals(Act_PlayFilePro.class.getName(), player.getComponent().getClassName());
        // no API call (only the cover images, which Glide asks for and an offline device would not get)
        for (String call : standIns.backend.calls().subList(calls, standIns.backend.calls().size())) {
            // A call containing " v1/" is an API request. The call text doubles as the failure
            // message, so a failure names the request that was made.
            assertEquals(call, false, call.contains(" v1/"));
        }
    }

    @Test
    public void anEmptyLibrarySaysSo() {
        // Removing the only downloaded file leaves the training list with nothing to show, so the
        // no-item text must appear.
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        db.DELETE_BYID_File("media-file-voice");
        db.close();
        Act_Offline_Train trains = Robolectric.buildActivity(Act_Offline_Train.class).setup().get();
        assertEquals(View.VISIBLE, trains.findViewById(R.id.tvNoitem).getVisibility());
        assertEquals("آموزشی دانلود نشده است", ((TextView) trains.findViewById(R.id.tvNoitem)).getText().toString());
    }

    @Test
    public void theCoursesFilesStayListedWhenTheScreenIsRecreated() {
        Intent files = new Intent(standIns.app, Act_Offline_File.class).putExtra("uuid_course", "media-course-1");
        ActivityController<Act_Offline_File> screen = Robolectric.buildActivity(Act_Offline_File.class, files).setup();
        screen.recreate(); // a rotation
        View all = null;
        // After recreate the fragment manager restores its fragments, and the All fragment is
        // found by type. If none is found, all stays null and the next line throws
        // NullPointerException.
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) if (f instanceof Frg_File_All_Offline) all = f.getView();
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
