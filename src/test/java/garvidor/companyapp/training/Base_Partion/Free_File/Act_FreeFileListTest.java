/*
 * Opens the free files list with the served sort config stored, waits for two rows, checks the
 * first title and taps that row. A logged-in user gets Dialog_Play_Voice, with the stored voice
 * link pointing at the backend file. A guest gets the account dialog and no new screen. When
 * PlayerService is reported as running, a dialog must be confirmed before playback opens.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.AppHost;
import backend.MediaEndpoints;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/** The free files, playable once logged in. */
@RunWith(RobolectricTestRunner.class)
public class Act_FreeFileListTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Before
    public void start() {
        standIns.behindLicence();
        MediaEndpoints.storeServedSortConfig(standIns.backend, standIns.prefs);
    }

    /**
     * Waits up to 30 s for exactly two rows, then lays the list out at 1080x2000 so row 0 has a
     * view holder. It checks that row's name and clicks its item area, leaving each test to check
     * what the click did.
     */
    private Act_FreeFileList openAndTapTheVoice() {
        Act_FreeFileList screen = Robolectric.buildActivity(Act_FreeFileList.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 30_000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("درس اول: شنیدن", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clItem).performClick();
        return screen;
    }

    @Test
    public void aFreeVoiceFilePlaysFromTheBackendOnceLoggedIn() {
        standIns.loggedIn();
        Act_FreeFileList screen = openAndTapTheVoice();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(Dialog_Play_Voice.class.getName(), player.getComponent().getClassName());
        // The link stored in prefs is the backend api URL plus the file path, so the voice is
        // played from the backend.
        assertEquals(standIns.backend.apiUrl() + "files/media-course-1/lesson-voice.mp3", standIns.prefs.getLinkVoiceComment());
    }

    @Test
    public void aGuestIsAskedToLogInInsteadOfPlaying() {
        Act_FreeFileList screen = openAndTapTheVoice();
        // For a guest no activity starts, and the latest dialog has the account title.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("حساب کاربری", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogc_title)).getText().toString());
    }

    @Test
    public void aFreeVoiceFilePlaysFromTheBackendOnceTheRunningPlayerIsClosed() {
        standIns.loggedIn();
        // Lists PlayerService as running in the shadowed ActivityManager, so the tap finds a
        // player active.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(standIns.app, PlayerService.class);
        shadowOf((ActivityManager) standIns.app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        Act_FreeFileList screen = openAndTapTheVoice();
        // Idles the main looper so the dialog is shown before its OK button is clicked;
        // Dialog_Play_Voice starts only after OK.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(Dialog_Play_Voice.class.getName(), player.getComponent().getClassName());
        assertEquals(standIns.backend.apiUrl() + "files/media-course-1/lesson-voice.mp3", standIns.prefs.getLinkVoiceComment());
    }
}
