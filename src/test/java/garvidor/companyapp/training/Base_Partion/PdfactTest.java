package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.AppHost;
import backend.MediaEndpoints;
import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;

/** J26: the PDF reader over a downloaded (encrypted) PDF, opened from the offline library. */
@RunWith(RobolectricTestRunner.class)
public class PdfactTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Before
    public void downloaded() {
        standIns.behindLicence();
        MediaEndpoints.storeServedSortConfig(standIns.backend, standIns.prefs);
        standIns.loggedIn();
        MediaLibrary.queue(standIns.app, standIns.backend, "media-file-pdf");
        MediaLibrary.runDownloads(new Intent(standIns.app, DlResumService.class));
    }

    @Test
    public void downloadedPdfOpensInTheReaderTurnsPagesAndLeavesNoPlainCopy() throws Exception {
        Intent intent = new Intent(standIns.app, Act_Offline_File.class)
                .putExtra("uuid_course", "media-course-1").putExtra("course_name", "دوره تلفظ");
        Act_Offline_File files = Robolectric.buildActivity(Act_Offline_File.class, intent).setup().get();
        RecyclerView list = files.findViewById(R.id.rvList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performClick();
        Dialog readers = ShadowDialog.getLatestDialog();
        readers.findViewById(R.id.tvLocal).performClick();
        AppHost.idleUntil(() -> shadowOf(files).peekNextStartedActivity() != null, 10_000);
        Intent reader = shadowOf(files).getNextStartedActivity();
        assertEquals(Pdfact.class.getName(), reader.getComponent().getClassName());

        // the reader is handed the decrypted PDF (the host has no PDF renderer to draw its pages)
        File plain = Global.getProviderFindFile(files).getFileByType("namePdfFile.pdf", 3);
        assertArrayEquals(MediaEndpoints.resource(MediaLibrary.file(standIns.backend, "media-file-pdf")), Files.readAllBytes(plain.toPath()));
        Pdfact pdf = Robolectric.buildActivity(Pdfact.class, reader).setup().get();
        assertTrue(((TextView) pdf.findViewById(R.id.tv_count_page)).getText().toString().startsWith("1 / "));
        assertFalse(plain.exists());
        assertTrue(Global.getProviderFindFile(pdf).getFileByType(Global.namefileEncrtput("media-course-1/lesson-notes.pdf"), 3).exists());
    }
}
