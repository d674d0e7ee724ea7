package garvidor.companyapp.training.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Data.DbAdapter;

/** The audio player's service over a downloaded voice file. */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Before
    public void downloaded() {
        MediaLibrary.downloaded(standIns, "media-file-voice");
    }

    /** Starts the player as the voice row of the offline library does. */
    private ServiceController<PlayerService> playVoice() {
        Intent start = new Intent(standIns.app, PlayerService.class)
                .setAction("garvidor.company.training.component.action.startservicep")
                .putExtra("idfile", "media-file-voice").putExtra("course_uuid", "media-course-1");
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class, start).create();
        controller.get().onStartCommand(start, 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller;
    }

    @Test
    public void voiceFilePlaysInTheForegroundWithItsNotificationAndItsPositionIsSavedInViewFile() {
        ServiceController<PlayerService> controller = playVoice();
        PlayerService service = controller.get();

        Notification playing = shadowOf(service).getLastForegroundNotification();
        assertNotNull(playing);
        assertTrue(playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("درس اول: شنیدن"));

        service.onStartCommand(new Intent(standIns.app, PlayerService.class)
                .setAction("garvidor.company.training.component.action.seek").putExtra("seekchane", 600), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        long at = service.mPlayer.getCurrentPosition();
        controller.destroy();

        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        Obj_ViewFile saved = db.SELECT_ViewFile(standIns.prefs.get_uuid(), "media-file-voice");
        db.close();
        assertEquals(String.valueOf(at), saved.getTime());
        assertEquals("voice", saved.getType_file());
    }

    @Test
    public void nextMovesToAVoiceFileWithTheSameSortValue() {
        // a second downloaded voice file of the course with the same sort value
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        Obj_File second = db.SELECT_ITEM_DOWNLOAD("media-file-voice");
        second.setId("media-file-voice-2");
        second.setName("درس دوم: تکرار");
        db.INSERT_Files(second);
        db.close();
        ServiceController<PlayerService> controller = playVoice();
        PlayerService service = controller.get();

        service.onStartCommand(new Intent(standIns.app, PlayerService.class)
                .setAction("garvidor.company.training.component.action.next").putExtra("course_uuid", "media-course-1"), 0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Notification playing = shadowOf(service).getLastForegroundNotification();
        assertTrue(playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("درس دوم: تکرار"));
        controller.destroy();
    }

    /** Focus as the platform hands it over: another app's short sound (ducking), then a call. */
    @Test
    public void aDuckLowersTheMusicOneStepUntilFocusReturnsAndPlayAfterACallIsHeard() {
        AudioManager audio = (AudioManager) standIns.app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        ServiceController<PlayerService> controller = playVoice();
        PlayerService service = controller.get();

        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1f, service.mPlayer.getVolume(), 0);

        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, service.mPlayer.getVolume(), 0);
        controller.destroy();
    }
}
