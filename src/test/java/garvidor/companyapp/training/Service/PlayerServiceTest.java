/*
 * Runs PlayerService under Robolectric on a voice file that MediaLibrary marks as downloaded
 * before each test. playVoice starts it the way the library row does, and send delivers later
 * commands. Each lets the main looper run 500 ms. runUntil polls in real time, since the player's
 * playback thread runs on its own. playbackThreadsLeft counts "ExoPlayer:Playback" threads made
 * during the test that are still alive. Tests cover the notification and saved position, moving to
 * the next file, audio focus, the sleep timer, and calls.
 */
package garvidor.companyapp.training.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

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
        // Each test starts with "media-file-voice" of course "media-course-1" downloaded.
        MediaLibrary.downloaded(standIns, "media-file-voice");
    }

    /** Starts the player as the voice row of the offline library does. */
    private ServiceController<PlayerService> playVoice() {
        Intent start = new Intent(standIns.app, PlayerService.class)
                .setAction("garvidor.company.training.component.action.startservicep")
                .putExtra("idfile", "media-file-voice").putExtra("course_uuid", "media-course-1");
        // create only runs onCreate, so the start Intent is handed to onStartCommand directly,
        // with startId 1.
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class, start).create();
        controller.get().onStartCommand(start, 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller;
    }

    private void send(PlayerService service, Intent command) {
        // setClass fills in the component, so the action-only Intents the tests build are
        // addressed to this service; later commands use startId 2.
        service.onStartCommand(command.setClass(standIns.app, PlayerService.class), 0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the host until the condition holds; the player's own thread moves on in real time, at the host clock's pace. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20,000 ms of real time. Each round advances Robolectric's clock by 100 ms
        // and sleeps 20 ms, so the playback thread can make progress.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The player's button twice, pause then play, each pressed once the player plays. */
    private void pauseAndPlay(PlayerService service) throws InterruptedException {
        Intent play = new Intent("garvidor.company.training.component.action.play");
        // Both presses wait until playback has started; the two play commands toggle pause, then
        // play.
        runUntil(() -> service.mPlayer.isPlaying());
        send(service, play);
        send(service, play);
        runUntil(() -> service.mPlayer.isPlaying());
    }

    /** The players' playback threads that are still running, of those made since {@code before}. */
    private static long playbackThreadsLeft(Set<Thread> before) throws InterruptedException {
        // Threads from the snapshot are skipped. Each new one gets up to 2,000 ms to end before it
        // counts as alive.
        long alive = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!t.getName().equals("ExoPlayer:Playback") || before.contains(t)) continue;
            t.join(2000);
            if (t.isAlive()) alive++;
        }
        return alive;
    }

    @Test
    public void voiceFilePlaysInTheForegroundWithItsNotificationAndItsPositionIsSavedInViewFile() {
        ServiceController<PlayerService> controller = playVoice();
        PlayerService service = controller.get();

        Notification playing = shadowOf(service).getLastForegroundNotification();
        assertNotNull(playing);
        // The foreground notification's title must carry the playing lesson's name.
        assertTrue(playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("درس اول: شنیدن"));

        // Seeks with extra "seekchane" set to 600. The position is read right away, and destroy
        // must store that same value in ViewFile for the prefs user, with type "voice".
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
    public void nextMovesToAVoiceFileWithTheSameSortValueAndLeavesNoPlayerRunning() throws Exception {
        // The thread snapshot is taken before any player exists, so threads from earlier tests are
        // not counted.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        // a second downloaded voice file of the course with the same sort value
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        // The copy keeps every other field of the downloaded row, sort value and course included;
        // only id and name change.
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
        // Exactly one new playback thread stays alive after next, the second file's, so the first
        // file's player must have ended.
        assertEquals(1, playbackThreadsLeft(before)); // the first file's player is released

        controller.destroy();
        assertEquals(0, playbackThreadsLeft(before));
        // After destroy no playback thread may remain, and watchRunnable must not be left queued
        // on watchHandler.
        assertFalse(service.watchHandler.hasCallbacks(service.watchRunnable));
    }

    /** Focus as the platform hands it over: another app's short sound (ducking), then a call. */
    @Test
    public void aDuckLowersTheMusicOneStepUntilFocusReturnsAndPlayAfterACallIsHeard() {
        AudioManager audio = (AudioManager) standIns.app.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 8 lets a one-step duck be seen as 7 and the restore as 8.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        ServiceController<PlayerService> controller = playVoice();
        PlayerService service = controller.get();

        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1f, service.mPlayer.getVolume(), 0);

        // A transient loss, as during a call, followed by gain must leave the player at full
        // volume.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, service.mPlayer.getVolume(), 0);
        controller.destroy();
    }

    /** The platform may move focus, and the player's screen ask for its state, before a file is loaded. */
    @Test
    public void focusAndStatusWithoutAFileLeaveTheServiceRunning() {
        // Created without a start Intent, so no file is loaded; focus changes and the status
        // command must not throw, and mPlayer stays null.
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        send(service, new Intent("garvidor.company.training.component.action.statusid"));
        assertNull(service.mPlayer);
    }

    @Test
    public void aSleepTimerSetAgainReplacesTheFirst() {
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        // The counter sits in an array so the receiver can change it.
        int[] finished = {0};
        LocalBroadcastManager.getInstance(standIns.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished[0]++;
            }
        }, new IntentFilter("countdownfinish_string"));
        Intent timer = new Intent("garvidor.company.training.component.action.countdown");
        // The 90 s idle passes the point where a 1-minute timer would end, and the next 40 s
        // passes the 2-minute mark. One broadcast in total means the first timer was dropped.
        send(service, timer.putExtra("countdown", 1));
        send(service, timer.putExtra("countdown", 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals(0, finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(1, finished[0]);
    }

    /** Pausing now and then, then a call: the music stops while it rings and goes on after it. */
    @Test
    public void aCallPausesPlaybackUntilItEnds() throws InterruptedException {
        ServiceController<PlayerService> controller = playVoice();
        PlayerService service = controller.get();
        // Two pause-and-play rounds come before the call, so the call is tested after manual
        // pauses.
        pauseAndPlay(service);
        pauseAndPlay(service);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) standIns.app.getSystemService(Context.TELEPHONY_SERVICE));
        // The assertions right after each call state expect the service's listener to have acted
        // already.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(service.mPlayer.getPlayWhenReady());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(service.mPlayer.getPlayWhenReady());
        controller.destroy();
    }

    /** In the timer's "end of this file" mode the player is let go at the file's end. */
    @Test
    public void afterTheFileEndsACallIsIgnoredAndPlayStartsTheFileAgain() throws InterruptedException {
        ServiceController<PlayerService> controller = playVoice();
        PlayerService service = controller.get();
        pauseAndPlay(service);
        // "last" set to 1 selects the end-of-file mode; the wait ends once the service has let the
        // player go.
        send(service, new Intent("garvidor.company.training.component.action.countdown").putExtra("last", 1));
        runUntil(() -> service.mPlayer == null);

        // With no player, the ringing call must be ignored, and the play command afterwards must
        // build a new player with play-when-ready on.
        shadowOf((TelephonyManager) standIns.app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        send(service, new Intent("garvidor.company.training.component.action.play"));
        assertTrue(service.mPlayer.getPlayWhenReady());
        controller.destroy();
    }
}
