/*
 * Robolectric test of the image viewer. With media-file-image downloaded in @Before, a click on
 * its row in the course page opens Act_ShowPic_adpter, whose first pager page must show the
 * decoded original image. Pressing download must then write the original bytes, not the stored
 * copy, to the public Downloads folder, named after the file_name extra plus .jpeg. The test waits
 * for the download toast before checking the file.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.AppHost;
import backend.MediaEndpoints;
import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.R;

/** The image viewer over a downloaded (encrypted) image, opened from its course page. */
@RunWith(RobolectricTestRunner.class)
public class Act_ShowPic_adpterTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Before
    public void downloaded() {
        MediaLibrary.downloaded(standIns, "media-file-image");
    }

    @Test
    public void downloadedImageOpensFromItsRowAndIsSavedPlainToDownloads() {
        Act_Course_Single_New course = MediaLibrary.coursePage(standIns.app);
        RecyclerView list = course.findViewById(R.id.rv_list);
        // The item at adapter position 3 is the one expected to open the viewer.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rl_item).performClick();
        Intent viewer = shadowOf(course).getNextStartedActivity();
        assertEquals(Act_ShowPic_adpter.class.getName(), viewer.getComponent().getClassName());

        // The viewer is built from the exact intent the course page started, so it keeps that
        // intent's extras.
        Act_ShowPic_adpter pictures = Robolectric.buildActivity(Act_ShowPic_adpter.class, viewer).setup().get();
        // These are the bytes the backend serves for the image; the stored copy is encrypted, so a
        // match shows the viewer decrypted it.
        byte[] original = MediaEndpoints.resource(MediaLibrary.file(standIns.backend, "media-file-image"));
        Bitmap expected = BitmapFactory.decodeByteArray(original, 0, original.length);
        // The first page's first child is taken to be the ImageView, and its drawable must be a
        // BitmapDrawable for the cast to succeed.
        ViewGroup page = (ViewGroup) ((ViewGroup) pictures.findViewById(R.id.pager)).getChildAt(0);
        Bitmap shown = ((BitmapDrawable) ((ImageView) page.getChildAt(0)).getDrawable()).getBitmap();
        // Only the width and the single pixel at (3, 3) are compared, not the whole bitmap.
        assertEquals(expected.getWidth(), shown.getWidth());
        assertEquals(expected.getPixel(3, 3), shown.getPixel(3, 3));

        // the device's Downloads folder
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // mkdirs makes sure the folder exists before anything is saved into it.
        downloads.mkdirs();
        pictures.findViewById(R.id.iv_download).performClick();
        String saved = pictures.getString(R.string.download);
        // Saving is awaited by polling until the latest toast equals the download string, within
        // the 10_000 limit.
        AppHost.idleUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The saved name is the file_name extra with .jpeg appended, and its bytes must equal the
        // original, not the encrypted copy.
        assertArrayEquals(original, readAll(new File(downloads, viewer.getStringExtra("file_name") + ".jpeg")));
    }

    /**
     * Wraps an IOException in an AssertionError, so a missing or unreadable file fails the test.
     */
    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
