/*
 * Exercises the PDF row of the offline file list in two ways. With the in-app reader, the reader
 * is handed a decrypted copy, deletes it once opened, draws two pages through the shadowed
 * PdfRenderer and moves between them with the next and previous buttons. With the external reader,
 * it is first offered for download; once its launcher activity is registered with the package
 * manager, it is launched with the file's path and this app's package. Both tests start at
 * tapThePdfRow, whose chooser dialog offers tvLocal and tvExternal.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.AppHost;
import backend.MediaEndpoints;
import backend.MediaLibrary;
import backend.ShadowPdfRenderer;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_DownloadPdfReader;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/** The PDF readers (the app's, over the downloaded encrypted PDF, and the external one), from the offline library. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class PdfactTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Before
    public void downloaded() {
        // Registers media-file-pdf as downloaded, so course media-course-1 lists it at position 0.
        MediaLibrary.downloaded(standIns, "media-file-pdf");
    }

    /** Draws the screen a frame at a time for a second, as the display would, so that the pager's scroll runs. */
    private static void drawFrames(View root) {
        // The canvas matches the root's size, so the root must already be laid out:
        // Bitmap.createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms advance the clock by 960 ms. Each idleFor runs the callbacks that
        // fall due, and each draw lets the pager compute its next scroll step.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** The PDF's row in the offline library: it offers the app's reader or the external one. */
    private Act_Offline_File tapThePdfRow() {
        // The course name extra is supplied as well as the course uuid.
        Intent intent = new Intent(standIns.app, Act_Offline_File.class)
                .putExtra("uuid_course", "media-course-1").putExtra("course_name", "دوره تلفظ");
        Act_Offline_File files = Robolectric.buildActivity(Act_Offline_File.class, intent).setup().get();
        RecyclerView list = files.findViewById(R.id.rvList);
        // Measure and layout create the row holders, so position 0 can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performClick();
        return files;
    }

    @Test
    public void downloadedPdfOpensInTheReaderAndTurnsPagesAndLeavesNoPlainCopy() throws Exception {
        Act_Offline_File files = tapThePdfRow();
        // The tap on the row opened a chooser dialog, and tvLocal picks the app's own reader.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLocal).performClick();
        // Decryption does not finish within the click, so the test waits up to 10 seconds for the
        // reader Intent. peek leaves the Intent queued for the get on the next line.
        AppHost.idleUntil(() -> shadowOf(files).peekNextStartedActivity() != null, 10_000);
        Intent reader = shadowOf(files).getNextStartedActivity();
        assertEquals(Pdfact.class.getName(), reader.getComponent().getClassName());

        // the reader is handed the decrypted PDF, and deletes it once it has opened it
        File plain = Global.getProviderFindFile(files).getFileByType("namePdfFile.pdf", 3);
        assertArrayEquals(MediaEndpoints.resource(MediaLibrary.file(standIns.backend, "media-file-pdf")), Files.readAllBytes(plain.toPath()));
        Pdfact pdf = Robolectric.buildActivity(Pdfact.class, reader).setup().get();
        // setup runs onCreate through onResume, and by then the reader has opened the plain copy
        // and removed it.
        assertFalse(plain.exists());
        TextView count = pdf.findViewById(R.id.tv_count_page);
        // The counter reads current page / total, counting from one.
        assertEquals("1 / 2", count.getText().toString());
        // the first page is drawn: its left half is black, its right half white paper
        ViewGroup pages = pdf.findViewById(R.id.pdfViewPager);
        Bitmap first = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // Sampling at one quarter and three quarters of the width, at half height, lands inside
        // each half of the page that ShadowPdfRenderer draws.
        assertEquals(Color.BLACK, first.getPixel(first.getWidth() / 4, first.getHeight() / 2));
        assertEquals(Color.WHITE, first.getPixel(first.getWidth() * 3 / 4, first.getHeight() / 2));

        // The next button only starts a smooth scroll, and drawFrames runs it to its end before
        // the counter is read.
        pdf.findViewById(R.id.tv_next_page).performClick();
        drawFrames(pages.getRootView());
        assertEquals("2 / 2", count.getText().toString());
        // On the last page next is INVISIBLE, so it keeps its space, and previous becomes visible.
        assertEquals(View.INVISIBLE, pdf.findViewById(R.id.tv_next_page).getVisibility());
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.tv_pre_page).getVisibility());
        // The encrypted file stays under the name namefileEncrtput gives for its path, so only the
        // plain copy was removed.
        assertTrue(Global.getProviderFindFile(pdf).getFileByType(Global.namefileEncrtput("media-course-1/lesson-notes.pdf"), 3).exists());
    }

    @Test
    public void externalReaderIsOfferedForDownloadUntilInstalledThenOpensTheFile() {
        Act_Offline_File files = tapThePdfRow();
        // With no reader installed, tvExternal leads to the download offer rather than to a
        // launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExternal).performClick();
        Intent offer = shadowOf(files).getNextStartedActivity();
        assertEquals(Dialog_DownloadPdfReader.class.getName(), offer.getComponent().getClassName());
        Dialog_DownloadPdfReader dialog = Robolectric.buildActivity(Dialog_DownloadPdfReader.class, offer).setup().get();
        dialog.findViewById(R.id.tvGetApp_explorer).performClick();
        Intent browser = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Global.BASE_GARVIDOR_PDF, browser.getDataString());
        // Opening the browser finishes the offer screen. Idling the looper lets that finish
        // complete before the chooser dialog is used again.
        assertTrue(dialog.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        // the reader installed
        ComponentName reader = new ComponentName("garvidor.companyapp.pdfreader", "garvidor.companyapp.pdfreader.Main");
        // Registering the activity with a MAIN/LAUNCHER filter makes a launcher query resolve to
        // it. This is enough for the same choice to launch the reader instead of offering the
        // download.
        ShadowPackageManager packages = shadowOf(standIns.app.getPackageManager());
        packages.addActivityIfNotPresent(reader);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(reader, launcher);
        // The chooser dialog from the first tap is still the latest one, so the choice is repeated
        // without tapping the row again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExternal).performClick();
        Intent opened = shadowOf(files).getNextStartedActivity();
        assertEquals(reader, opened.getComponent());
        // The reader receives the file's relative path, not a decrypted copy, along with this
        // app's package name.
        assertEquals("media-course-1/lesson-notes.pdf", opened.getStringExtra("path"));
        assertEquals(standIns.app.getPackageName(), opened.getStringExtra("app_package"));
    }
}
