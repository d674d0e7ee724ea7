/*
 * Before each test, sets a downloaded video's final time, opens it in Act_VideoPlayer with the
 * offline-library extras, and waits until the player knows the duration. It then taps the bookmark
 * control, keeps the started intent's time_file as the moment, and builds Dialog_FavFile from that
 * intent. One test submits the dialog with a title and walks trainings, courses and files down to
 * the saved moment. The other submits it without a title and finds nothing listed. After each test
 * the main looper is idled to end the last frame.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.media3.common.C;

import backend.AppHost;
import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/** A moment bookmarked in the video player, listed by training, course and file, resumes there. */
@RunWith(RobolectricTestRunner.class)
public class Act_FavFile_TrainTest {

    @Rule
    public final StandIns standIns = new StandIns();
    /**
     * Built from the player's bookmark intent before each test.
     */
    private Dialog_FavFile dialog;
    /**
     * The time_file extra the player sent; the replay intent must carry the same value.
     */
    private String moment;

    @Before
    public void bookmarkFromThePlayer() {
        Obj_File video = MediaLibrary.downloaded(standIns, "media-file-video");
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        db.UPDATE_Final_Time(video.getToken(), "700");
        db.close();
        // the video row of the offline library
        Intent open = new Intent(standIns.app, Act_VideoPlayer.class).putExtra("file_name", video.getToken())
                .putExtra("name_file", video.getName()).putExtra("name_train", video.getName_train())
                .putExtra("name_course", video.getName_course()).putExtra("id_file", video.getId())
                .putExtra("id_train", video.getId_train()).putExtra("id_course", video.getId_course())
                .putExtra("watermarkable", 0).putExtra("favVisibility", true);
        Act_VideoPlayer player = Robolectric.buildActivity(Act_VideoPlayer.class, open).setup().get();
        // the video has loaded (its length is known) when the person bookmarks a moment
        AppHost.idleUntil(() -> player.exoPlayer.getDuration() != C.TIME_UNSET, 10_000);
        player.findViewById(R.id.tv_favfile).performClick();
        Intent bookmark = shadowOf(player).getNextStartedActivity();
        moment = bookmark.getStringExtra("time_file");
        dialog = Robolectric.buildActivity(Dialog_FavFile.class, bookmark).setup().get();
    }

    /**
     * Lays the list out at 1080x2000 so that row 0 has a view holder, clicks the given view inside
     * it, and returns the next activity the screen started. The list must already hold a row,
     * otherwise the view holder lookup gives null.
     */
    private static Intent tapFirstRow(Activity screen, int id) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Ends the last frame: ButterKnife takes one click a frame and lifts its guard at the frame's end. */
    @After
    public void endFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookmarkedMomentIsListedAndReopensThePlayerAtItsTime() {
        ((EditText) dialog.findViewById(R.id.edt_title)).setText("تلفظ r");
        // Submitting saves the bookmark; the training list built next must read it back.
        dialog.findViewById(R.id.tv_submit).performClick();

        Act_FavFile_Train trains = Robolectric.buildActivity(Act_FavFile_Train.class).setup().get();
        // Each level passes its id to the next screen: the training id to the courses, then the
        // course id to the file moments.
        Intent courses = tapFirstRow(trains, R.id.rl_Item);
        assertEquals("media-training-1", courses.getStringExtra("id_train"));
        Intent files = tapFirstRow(Robolectric.buildActivity(Act_FavFile_Course.class, courses).setup().get(), R.id.rl_Item);
        assertEquals("media-course-1", files.getStringExtra("id_course"));
        Act_FavFile_File moments = Robolectric.buildActivity(Act_FavFile_File.class, files).setup().get();
        Intent replay = tapFirstRow(moments, R.id.ll_item);
        assertEquals(Act_VideoPlayer.class.getName(), replay.getComponent().getClassName());
        assertEquals(moment, replay.getStringExtra("time_file"));
        // The replay intent names the same file token the player was opened with.
        assertEquals("media-course-1/lesson-video.mp4", replay.getStringExtra("file_name"));
    }

    @Test
    public void aMomentWithoutATitleIsNotSaved() {
        // With no title entered, submit shows the expected toast, and the training list then shows
        // its empty-state view.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("لطفا عنوان نشان را وارد نمایید", ShadowToast.getTextOfLatestToast());
        Act_FavFile_Train trains = Robolectric.buildActivity(Act_FavFile_Train.class).setup().get();
        assertEquals(View.VISIBLE, trains.findViewById(R.id.tvNoitem).getVisibility());
    }
}
