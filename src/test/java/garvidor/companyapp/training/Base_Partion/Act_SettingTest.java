/*
 * Robolectric tests for Act_Setting, opened in @Before for a logged-in user after
 * MediaEndpoints.storeServedSortConfig has run. One test downloads a voice file and a video file,
 * then checks that the delete-voice dialog removes only the voice's file and database row. The
 * other flips the crash-report and autoplay switches and picks the small font, which is stored and
 * restarts the app through Splash. Clicks are separated by idle so that each lands in its own
 * main-looper frame.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.MediaEndpoints;
import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;

/** App settings and removing downloaded data by kind. */
@RunWith(RobolectricTestRunner.class)
public class Act_SettingTest {

    @Rule
    public final StandIns standIns = new StandIns();
    private Act_Setting settings;

    @Before
    public void open() {
        standIns.behindLicence();
        MediaEndpoints.storeServedSortConfig(standIns.backend, standIns.prefs);
        standIns.loggedIn();
        // setup runs the activity through resume, so its views and switches are bound before each
        // test.
        settings = Robolectric.buildActivity(Act_Setting.class).setup().get();
    }

    /** ButterKnife takes one click a frame: the frame ends. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File stored(Obj_File row) {
        // Finds the file a downloaded row was saved under, from its token passed through
        // Global.namefileEncrtput together with the row's type.
        return Global.getProviderFindFile(standIns.app).getFileByType(Global.namefileEncrtput(row.getToken()), row.getType());
    }

    /** Ends the last frame: ButterKnife takes one click a frame and lifts its guard at the frame's end. */
    @After
    public void endFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletingTheVoicesRemovesTheirFilesAndRowsAndKeepsTheVideos() {
        // Both files are queued and then fetched by running DlResumService through MediaLibrary,
        // so each has a stored file before the deletion.
        Obj_File voice = MediaLibrary.queue(standIns.app, standIns.backend, "media-file-voice");
        Obj_File video = MediaLibrary.queue(standIns.app, standIns.backend, "media-file-video");
        MediaLibrary.runDownloads(new Intent(standIns.app, DlResumService.class));
        // This precondition matters: without both files present, the later exists checks would
        // prove nothing.
        assertTrue(stored(voice).exists() && stored(video).exists());

        // Opening the confirmation dialog and pressing its OK are two clicks, each followed by
        // idle so that ButterKnife accepts the second.
        settings.findViewById(R.id.tv_delete_voice).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        idle();

        // The confirmation toast text must match exactly.
        assertEquals("تمامی فایل های صوتی حذف گردید", ShadowToast.getTextOfLatestToast());
        assertFalse(stored(voice).exists());
        assertTrue(stored(video).exists());
        // Database rows are checked by token: the voice's row must be gone and the video's row
        // must remain.
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        assertNull(db.SELECT_ITEM_DOWNLOAD("media-file-voice"));
        assertNotNull(db.SELECT_ITEM_DOWNLOAD("media-file-video"));
        db.close();
    }

    @Test
    public void fontSizeRestartsTheAppAndTheSwitchesAreStored() {
        Switch crash = settings.findViewById(R.id.scCrash);
        // Each switch is checked against its own prior value, so the test holds whichever way the
        // preference started.
        boolean before = standIns.prefs.getCheckCrashReport();
        crash.performClick();
        assertEquals(!before, standIns.prefs.getCheckCrashReport());
        Switch autoplay = settings.findViewById(R.id.swType_autoplay);
        boolean autoplayBefore = standIns.prefs.get_auto_play();
        autoplay.performClick();
        // idle ends the frame, so the next ButterKnife click is taken.
        idle();
        assertEquals(!autoplayBefore, standIns.prefs.get_auto_play());

        // Choosing small and submitting are two clicks; the idle between them ends the first one's
        // frame.
        settings.findViewById(R.id.tv_small).performClick();
        idle();
        settings.findViewById(R.id.tv_submit).performClick();
        // Submit stores the font size as the string Small.
        assertEquals("Small", standIns.prefs.get_font_size());
        // Applying the font starts Splash and finishes the settings screen, which restarts the app
        // from its first screen.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
