/*
 * Robolectric tests of Act_VideoPlayer over media-file-video, downloaded in @Before and found on
 * disk through Global.namefileEncrtput of its token with type 1. The first test reads the stored
 * file through EncryptedFileDataSourceFactory2 and expects the served bytes back, both from the
 * start and from position 1001. The others check three things: resuming from a saved position with
 * the watermark shown and the stop position saved, opening with no player when the file is gone,
 * and a type 2 video staying open through pause and resume. The activity tests step the lifecycle
 * through ActivityController and always end with destroy.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.C;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.MediaEndpoints;
import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.WaterMarkMovable;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.utils.EncryptedFileDataSourceFactory2;

/** The video player over a downloaded (encrypted) file. */
@RunWith(RobolectricTestRunner.class)
public class Act_VideoPlayerTest {

    @Rule
    public final StandIns standIns = new StandIns();
    private Obj_File video;
    private File stored;

    @Before
    public void downloaded() {
        video = MediaLibrary.downloaded(standIns, "media-file-video");
        stored = Global.getProviderFindFile(standIns.app).getFileByType(Global.namefileEncrtput(video.getToken()), 1);
    }

    /**
     * Drains a DataSource the way a player reads it: it opens at the spec's position, reads until
     * RESULT_END_OF_INPUT and then closes.
     */
    private static byte[] readAll(DataSource source, DataSpec spec) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.open(spec);
        // A 333-byte buffer is not a multiple of 16, the AES block size, so chunk edges fall
        // inside cipher blocks.
        byte[] buffer = new byte[333];
        int n;
        while ((n = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) out.write(buffer, 0, n);
        source.close();
        return out.toByteArray();
    }

    @Test
    public void storedFileDecryptsToTheOriginalBytesThroughTheDataSourceFromAnyPosition() throws Exception {
        byte[] original = MediaEndpoints.resource(MediaLibrary.file(standIns.backend, "media-file-video"));
        // The key comes from Global.getkf for the row's key number, with its bytes used as a raw
        // AES key.
        SecretKeySpec key = new SecretKeySpec(Global.getkf(video.getKeyNumber()).getBytes(), "AES");
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        // createDataSource gives a source that decrypts as it reads; the same source is reused for
        // both reads below.
        DataSource source = new EncryptedFileDataSourceFactory2(null, key, iv, null).createDataSource();
        Uri uri = Uri.fromFile(stored);

        // A full read must equal the served bytes exactly. The second read starts at 1001, which
        // is 62 blocks of 16 plus 9 bytes, and must equal the tail copied from 1001 on.
        assertArrayEquals(original, readAll(source, new DataSpec(uri)));
        // a seek lands in the middle of a cipher block
        assertArrayEquals(Arrays.copyOfRange(original, 1001, original.length),
                readAll(source, new DataSpec.Builder().setUri(uri).setPosition(1001).build()));
    }

    @Test
    public void downloadedVideoResumesAtItsSavedPositionUnderTheWatermarkAndSavesWhereItStopped() {
        // A saved position of 700 is written for the token first, so the player must start from
        // it.
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        db.UPDATE_Final_Time(video.getToken(), "700");
        db.close();
        // The extras are built from the downloaded row: its token as file_name, plus its id, name
        // and watermarkable flag.
        Intent intent = new Intent(standIns.app, Act_VideoPlayer.class)
                .putExtra("file_name", video.getToken()).putExtra("id_file", video.getId())
                .putExtra("name_file", video.getName()).putExtra("watermarkable", video.getWatermarkable())
                .putExtra("favVisibility", true);
        ActivityController<Act_VideoPlayer> controller = Robolectric.buildActivity(Act_VideoPlayer.class, intent).setup();
        Act_VideoPlayer player = controller.get();
        // position, read straight off the activity, shows that the saved 700 was loaded during
        // setup.
        assertEquals(700, player.position);
        ViewGroup watermark = player.findViewById(R.id.rlSizeWaterMark);
        // the decoder reports the picture's size (the host has none, so it is reported as the player would)
        player.onVideoSizeChanged(new VideoSize(32, 32));
        // Advances the main looper clock by 200 ms, so tasks due by then run before the watermark
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // rlSizeWaterMark must hold exactly one child, a WaterMarkMovable, and be visible.
        assertEquals(1, watermark.getChildCount());
        assertEquals(View.VISIBLE, watermark.getVisibility());
        assertTrue(watermark.getChildAt(0) instanceof WaterMarkMovable);

        // The position is read after stop but before destroy, while exoPlayer still exists; after
        // destroy the database must hold that same value as text.
        controller.pause().stop();
        String at = String.valueOf(player.exoPlayer.getCurrentPosition());
        controller.destroy();
        db.open();
        assertEquals(at, db.Select_Pos_By_Id(video.getToken()));
        db.close();
    }

    @Test
    public void aDownloadedVideoGoneFromStorageOpensWithoutAPlayer() {
        // delete must succeed, so the test really starts with the file missing.
        assertTrue(stored.delete());
        Intent intent = new Intent(standIns.app, Act_VideoPlayer.class)
                .putExtra("file_name", video.getToken()).putExtra("id_file", video.getId()).putExtra("name_file", video.getName());
        ActivityController<Act_VideoPlayer> controller = Robolectric.buildActivity(Act_VideoPlayer.class, intent).setup();
        // With the file gone no exoPlayer is created, and pause, stop and destroy must still run
        // without one.
        assertNull(controller.get().exoPlayer);
        controller.pause().stop().destroy();
    }

    @Test
    public void aChannelVideoPausedAndResumedStaysOpen() {
        // Type 2, with a token built from a channel path rather than from a downloaded row.
        Intent intent = new Intent(standIns.app, Act_VideoPlayer.class)
                .putExtra("file_name", Global.namefileEncrtput("channel/clip.mp4")).putExtra("type", 2);
        ActivityController<Act_VideoPlayer> controller = Robolectric.buildActivity(Act_VideoPlayer.class, intent).setup();
        // Pausing and resuming must leave the activity open.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
