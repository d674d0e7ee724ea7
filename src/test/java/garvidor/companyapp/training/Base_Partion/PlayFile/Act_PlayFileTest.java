/*
 * Plays a downloaded voice file through PlayerService the way the app does it. A course page or
 * bookmark list starts a player screen, and the screens send commands as service Intents. deliver
 * passes each command to one PlayerService built with ServiceController, so the tests can read its
 * player's position and speed and its foreground notification. The tests cover play, pause and
 * close with the position saved in view_file; the speed menu; and a moment bookmarked in the pro
 * player and replayed in Act_PlayFile. Each click that sends a command must be followed by deliver
 * in the same order, or a later deliver receives an older command.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/** The audio player screens over PlayerService, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class Act_PlayFileTest {

    /**
     * The title of media-file-voice as the screens and the notification show it.
     */
    private static final String TITLE = "درس اول: شنیدن";

    @Rule
    public final StandIns standIns = new StandIns();
    /**
     * Stays null until the first deliver creates the service. That one instance then receives
     * every command in the test.
     */
    private ServiceController<PlayerService> service;

    @Before
    public void downloaded() {
        MediaLibrary.downloaded(standIns, "media-file-voice");
    }

    /** Ends the last frame: ButterKnife takes one click a frame and lifts its guard at the frame's end. */
    @After
    public void endFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void frame(Duration length) {
        // Advances the main looper's clock by length and runs the timed callbacks that fall due.
        // This is what lets the player's position move past zero before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(length);
    }

    /** Hands the service the command the app sent last, as the platform does (starting it the first time). */
    private PlayerService deliver() {
        // getNextStartedService pops the queue, so each command is delivered once and in the order
        // it was sent.
        Intent command = shadowOf(standIns.app).getNextStartedService();
        assertEquals(PlayerService.class.getName(), command.getComponent().getClassName());
        // Only the first command creates the service. create runs onCreate but not onStartCommand,
        // which is called below for every command.
        if (service == null) {
            service = Robolectric.buildService(PlayerService.class, command).create();
            // the platform lists it as running from now on
            ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
            running.service = new ComponentName(standIns.app, PlayerService.class);
            // setServices replaces the whole list, so PlayerService is the only service reported
            // as running.
            shadowOf((ActivityManager) standIns.app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        }
        // Flags 0 and startId 1 are passed every time; the startId never grows.
        service.get().onStartCommand(command, 0, 1);
        return service.get();
    }

    /** The voice row of the course page: the file is downloaded, so a tap plays it. */
    private Act_PlayFilePro playFromTheCoursePage() {
        // coursePage returns the course page already built, and its first row is the downloaded
        // voice file.
        Act_Course_Single_New course = MediaLibrary.coursePage(standIns.app);
        RecyclerView list = course.findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performClick();
        Intent screen = shadowOf(course).getNextStartedActivity();
        assertEquals(Act_PlayFilePro.class.getName(), screen.getComponent().getClassName());
        // The row's tap also sent a play command, which is delivered before the player screen is
        // created.
        deliver();
        Act_PlayFilePro player = Robolectric.buildActivity(Act_PlayFilePro.class, screen).setup().get();
        // One second of looper time lets playback run before the screen is inspected.
        frame(Duration.ofSeconds(1));
        return player;
    }

    private void assertPlayingInTheForeground() {
        // The last notification passed to startForeground, which must carry the file's title.
        Notification playing = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue(playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains(TITLE));
    }

    /** Pause, then the screen's close: the service stops itself, the platform destroys it, and its position is in view_file. */
    private void pauseCloseAndAssertThePositionIsSaved(Activity player) {
        // img_playstop toggles, and here it pauses because playback is running.
        player.findViewById(R.id.img_playstop).performClick();
        deliver();
        frame(Duration.ofMillis(100));
        player.findViewById(R.id.tvPlayeFile_close).performClick();
        assertTrue(player.isFinishing());
        // Closing sends one more command, after which the service has called stopSelf, as its
        // shadow records.
        PlayerService stopping = deliver();
        assertTrue(shadowOf(stopping).isStoppedBySelf());
        // The position is read while the service is still alive. destroy then runs onDestroy, and
        // afterwards view_file must hold the same number, stored as a string.
        long at = stopping.mPlayer.getCurrentPosition();
        assertTrue(at > 0);
        service.destroy();
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        // view_file rows are looked up by the user's uuid and the file's uuid.
        Obj_ViewFile saved = db.SELECT_ViewFile(standIns.prefs.get_uuid(), "media-file-voice");
        db.close();
        assertEquals(String.valueOf(at), saved.getTime());
    }

    @Test
    public void voiceRowOfTheCoursePagePlaysInTheProPlayerAndItsPositionIsSavedOnClose() {
        Act_PlayFilePro player = playFromTheCoursePage();
        assertEquals(TITLE, ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        assertPlayingInTheForeground();
        pauseCloseAndAssertThePositionIsSaved(player);
    }

    @Test
    public void speedMenuOffersItsSpeedsAndOnePointFiveSpeedsThePlayerUp() {
        Act_PlayFilePro player = playFromTheCoursePage();
        player.findViewById(R.id.tvSpeed).performClick();
        // The speed menu is a popup whose content is a ListView of MenuItems, and the list is
        // checked in the order the menu shows it.
        ListView menu = (ListView) shadowOf(standIns.app).getLatestPopupWindow().getContentView();
        ListAdapter items = menu.getAdapter();
        List<String> speeds = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) speeds.add(((MenuItem) items.getItem(i)).getTitle().toString());
        assertEquals(List.of("1x (عادی)", "1.5x", "2x", "3x"), speeds);

        // Position 1 is 1.5x. The click sends a speed command, and deliver hands it to the service
        // before the player's speed is compared with zero tolerance.
        menu.performItemClick(null, 1, 0);
        assertEquals(1.5f, deliver().mPlayer.getPlaybackParameters().speed, 0f);
        assertEquals("1.5x", ((TextView) player.findViewById(R.id.tv_spd)).getText().toString());
    }

    @Test
    public void momentBookmarkedInTheProPlayerReplaysInThePlayer() {
        Act_PlayFilePro pro = playFromTheCoursePage();
        // The forward command and a second of playback set the moment that the bookmark screen
        // receives as time_file.
        pro.findViewById(R.id.ivPlayeFile_forward).performClick();
        deliver();
        frame(Duration.ofSeconds(1));
        // tv_fav_list sends a command to the service and starts Dialog_FavFile with the current
        // moment in time_file.
        pro.findViewById(R.id.tv_fav_list).performClick();
        deliver();
        frame(Duration.ofMillis(100));
        Intent bookmark = shadowOf(pro).getNextStartedActivity();
        String moment = bookmark.getStringExtra("time_file");
        Dialog_FavFile dialog = Robolectric.buildActivity(Dialog_FavFile.class, bookmark).setup().get();
        ((EditText) dialog.findViewById(R.id.edt_title)).setText("تلفظ th");
        // The bookmark is saved under course media-course-1, which is the course the bookmark list
        // below is opened with.
        dialog.findViewById(R.id.tv_submit).performClick();
        frame(Duration.ofMillis(100));

        // the bookmark list of the course (as its course row opens it)
        Act_FavFile_File moments = Robolectric.buildActivity(Act_FavFile_File.class,
                new Intent(standIns.app, Act_FavFile_File.class).putExtra("id_course", "media-course-1")).setup().get();
        RecyclerView list = moments.findViewById(R.id.rvList);
        // Measure and layout create the first row's holder so it can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Intent screen = shadowOf(moments).getNextStartedActivity();
        assertEquals(Act_PlayFile.class.getName(), screen.getComponent().getClassName());
        assertEquals(moment, screen.getStringExtra("time_file"));
        // the service plays the file from the moment
        assertEquals(Long.parseLong(moment), deliver().mPlayer.getCurrentPosition());
        Act_PlayFile player = Robolectric.buildActivity(Act_PlayFile.class, screen).setup().get();
        frame(Duration.ofSeconds(1));
        assertEquals(TITLE, ((TextView) player.findViewById(R.id.tv_name1)).getText().toString());
        assertPlayingInTheForeground();
        // The plain player closes by the same path and must save the position too.
        pauseCloseAndAssertThePositionIsSaved(player);
    }
}
