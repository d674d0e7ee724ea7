/*
 * Opens the download list screen for a queued file, captures the DlResumService start intent it
 * issues, and runs that service through MediaLibrary.runDownloads against the test backend. Each
 * test then decrypts the bytes on disk with the row's key and checks them against the served
 * resource. It also reads the row's download status back through DbAdapter and inspects the
 * backend's recorded calls or requests. Setup runs in a fixed order: licence, then the served sort
 * config stored into prefs, then login.
 */
package garvidor.companyapp.training.Base_Partion.Download.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.MediaEndpoints;
import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Service.DlResumService;
import garvidor.companyapp.training.utils.CtrCipher;

/** Downloading course files for offline use. */
@RunWith(RobolectricTestRunner.class)
public class Act_ListDownloadTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Before
    public void start() {
        standIns.behindLicence();
        MediaEndpoints.storeServedSortConfig(standIns.backend, standIns.prefs);
        standIns.loggedIn();
    }

    /**
     * Builds and sets up Act_ListDownload with the "id_file" extra, asserts that its next started
     * service is DlResumService, and returns that intent so a test can feed it to the service. The
     * test fails if the screen started no service.
     */
    private Intent openDownloads(String idFile) {
        Act_ListDownload screen = Robolectric.buildActivity(Act_ListDownload.class,
                new Intent(standIns.app, Act_ListDownload.class).putExtra("id_file", idFile)).setup().get();
        Intent service = shadowOf(screen).getNextStartedService();
        assertNotNull(service);
        assertEquals(DlResumService.class.getName(), service.getComponent().getClassName());
        return service;
    }

    /**
     * Uses the same key lookup (Global.getkf on the row's key number) and the same fixed IV as the
     * writer. The whole stored file goes through one doFinal, so it must hold the complete
     * ciphertext from its first byte.
     */
    private byte[] decrypt(Obj_File row, File stored) throws Exception {
        Cipher cipher = CtrCipher.at(Cipher.DECRYPT_MODE, new SecretKeySpec(Global.getkf(row.getKeyNumber()).getBytes(), "AES"),
                new IvParameterSpec("0000000000000000".getBytes()), 0);
        return cipher.doFinal(Files.readAllBytes(stored.toPath()));
    }

    /**
     * Opens a fresh DbAdapter for each read and closes it afterwards, returning the status field
     * of the download row for the given id.
     */
    private int status(String id) {
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        int status = db.SELECT_ITEM_DOWNLOAD(id).getStatus();
        db.close();
        return status;
    }

    @Test
    public void queuedFileIsDownloadedFromTheBackendStoredEncryptedAndMarkedComplete() throws Exception {
        Obj_File row = MediaLibrary.queue(standIns.app, standIns.backend, "media-file-voice");
        MediaLibrary.runDownloads(openDownloads("media-file-voice"));

        File stored = Global.getProviderFindFile(standIns.app).getFileByType(Global.namefileEncrtput(row.getToken()), 2);
        byte[] original = MediaEndpoints.resource(MediaLibrary.file(standIns.backend, "media-file-voice"));
        // Equal length but differing bytes shows the file is transformed without padding and is
        // not stored as plaintext; decrypting it must then return the served resource exactly.
        assertEquals(original.length, stored.length());
        assertFalse(Arrays.equals(original, Files.readAllBytes(stored.toPath())));
        assertArrayEquals(original, decrypt(row, stored));
        assertEquals(2, status("media-file-voice"));
        // The last recorded backend call must be the fetch of this file's path.
        assertEquals("GET files/media-course-1/lesson-voice.mp3",
                standIns.backend.calls().get(standIns.backend.calls().size() - 1));
    }

    @Test
    public void aStoppedDownloadResumesFromTheBytesOnDisk() throws Exception {
        Obj_File row = MediaLibrary.queue(standIns.app, standIns.backend, "media-file-video");
        byte[] original = MediaEndpoints.resource(MediaLibrary.file(standIns.backend, "media-file-video"));
        // a first run stopped after 1000 bytes: they are on disk, encrypted
        File stored = Global.getProviderFindFile(standIns.app).getFileByType(Global.namefileEncrtput(row.getToken()), 1);
        // Encrypts the first 1000 bytes with the same key and IV from position 0; update is used
        // rather than doFinal, so only those 1000 bytes are written.
        Cipher cipher = CtrCipher.at(Cipher.ENCRYPT_MODE, new SecretKeySpec(Global.getkf(row.getKeyNumber()).getBytes(), "AES"),
                new IvParameterSpec("0000000000000000".getBytes()), 0);
        try (FileOutputStream out = new FileOutputStream(stored)) {
            out.write(cipher.update(original, 0, 1000));
        }
        MediaLibrary.runDownloads(openDownloads("media-file-video"));

        // The last request carries Range "bytes=1000-", so only the bytes after those already on
        // disk were asked for. Decrypting the whole file then shows the appended part continues
        // where the first 1000 encrypted bytes end.
        assertEquals("bytes=1000-", standIns.backend.requests.get(standIns.backend.requests.size() - 1).getHeader("Range"));
        assertArrayEquals(original, decrypt(row, stored));
        assertEquals(2, status("media-file-video"));
    }

    @Test
    public void aSecondStartHandledByTheSameServiceDownloadsItsFile() {
        MediaLibrary.queue(standIns.app, standIns.backend, "media-file-voice");
        Intent first = openDownloads("media-file-voice");
        // One IntentService instance is built and onHandleIntent is called on it twice directly,
        // so both files go through the same service object before onDestroy.
        DlResumService service = Robolectric.buildIntentService(DlResumService.class, first).create().get();
        service.onHandleIntent(first);
        // The second file is queued only after the first intent is handled, and the intent from
        // the second screen is the one passed in.
        MediaLibrary.queue(standIns.app, standIns.backend, "media-file-video");
        service.onHandleIntent(openDownloads("media-file-video"));
        service.onDestroy();

        assertEquals(2, status("media-file-voice"));
        assertEquals(2, status("media-file-video"));
    }
}
