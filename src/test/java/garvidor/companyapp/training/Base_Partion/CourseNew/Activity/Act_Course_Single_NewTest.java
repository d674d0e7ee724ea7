/*
 * Tests a course page against the media backend. File rows get view types by their state. A free
 * file is claimed and queued for download, while locked and unpaid files are refused until a
 * purchase exists. A downloaded file then shows as playable. Every test starts from the same
 * setup, which stores the served sort config and logs a user in, and each opens the page through
 * MediaLibrary.coursePage. State is read from the adapter's view types, from the backend arrays
 * media_free_claims and media_purchases, and from the download table behind DbAdapter.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.MediaEndpoints;
import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Dialog_Peyment;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Service.DlResumService;

/** A course page and its files. */
@RunWith(RobolectricTestRunner.class)
public class Act_Course_Single_NewTest {

    @Rule
    public final StandIns standIns = new StandIns();
    /**
     * The logged-in user's JSON, kept so a purchase can later be recorded under its uuid.
     */
    private JsonObject user;

    @Before
    public void start() {
        standIns.behindLicence();
        MediaEndpoints.storeServedSortConfig(standIns.backend, standIns.prefs);
        user = standIns.loggedIn();
    }

    /**
     * Each call builds a new page, which is how the second test sees the purchase it adds.
     */
    private Act_Course_Single_New open() {
        return MediaLibrary.coursePage(standIns.app);
    }

    /**
     * Reads getItemViewType for every adapter position, so it reflects the adapter's data even for
     * rows that are not laid out. Four files give an array such as [2, 0, 1, 2].
     */
    private static int[] rowTypes(Act_Course_Single_New course) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) course.findViewById(R.id.rv_list)).getAdapter();
        int[] types = new int[adapter.getItemCount()];
        for (int i = 0; i < types.length; i++) types[i] = adapter.getItemViewType(i);
        return types;
    }

    /**
     * The row at position must be bound; otherwise findViewHolderForAdapterPosition returns null
     * and this throws.
     */
    private static View row(Act_Course_Single_New course, int position, int id) {
        return ((RecyclerView) course.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The colour in the middle of a piece of art: opaque where the art shows. */
    public static int middle(Drawable art) {
        // Works only for a BitmapDrawable; any other drawable fails the cast. The sample is the
        // ARGB pixel at (width / 2, height / 2), for example (50, 20) in a 100 by 40 bitmap.
        Bitmap bitmap = ((BitmapDrawable) art).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void courseListsItsFilesByStateAndAClaimedFreeFileIsQueuedForDownload() {
        Act_Course_Single_New course = open();
        assertEquals("دوره تلفظ", ((TextView) course.findViewById(R.id.tv_title_course)).getText().toString());
        assertTrue(((TextView) course.findViewById(R.id.tv_price_course)).getText().toString().endsWith(" تومان"));
        // voice free, video to buy with the course, pdf locked, image free
        assertEquals("[2, 0, 1, 2]", java.util.Arrays.toString(rowTypes(course)));

        // Row 0 is the free voice, so its download button claims the file.
        row(course, 0, R.id.tv_download).performClick();
        // Two waits in turn: first the claim appears in backend state, then the next activity is
        // started.
        AppHost.idleUntil(() -> standIns.backend.state.getAsJsonArray("media_free_claims").size() == 1, 30_000);
        AppHost.idleUntil(() -> shadowOf(course).peekNextStartedActivity() != null, 10_000);
        Intent downloads = shadowOf(course).getNextStartedActivity();
        assertEquals(Act_ListDownload.class.getName(), downloads.getComponent().getClassName());
        assertEquals("media-file-voice", downloads.getStringExtra("id_file"));
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        // Looks up the queued row by file id. The token is the course uuid joined to the file
        // name, and status 0 is expected right after queueing.
        Obj_File queued = db.SELECT_ITEM_DOWNLOAD("media-file-voice");
        db.close();
        assertNotNull(queued);
        assertEquals("media-course-1/lesson-voice.mp3", queued.getToken());
        assertEquals(0, queued.getStatus());
    }

    @Test
    public void unpaidAndLockedFilesAreRefusedUntilTheCourseIsBought() {
        Act_Course_Single_New course = open();
        // The claim count staying at 0 and the absence of a started intent show that this tap does
        // nothing.
        row(course, 1, R.id.rl_root).performClick();
        assertEquals(0, standIns.backend.state.getAsJsonArray("media_free_claims").size());
        assertNull(shadowOf(course).getNextStartedActivity());
        // the locked file is refused alone: the course is offered for payment, nothing is queued
        row(course, 2, R.id.rl_item).performClick();
        assertEquals("آموزش به صورت تکی قابل خرید نیست!", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so the payment intent is read only
        // once.
        assertEquals(Dialog_Peyment.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        assertNull(db.SELECT_ITEM_DOWNLOAD("media-file-pdf"));
        db.close();
        // The refusals leave every row's view type as it was.
        assertEquals("[2, 0, 1, 2]", java.util.Arrays.toString(rowTypes(course)));

        // the test's own call marks the course paid
        JsonObject paid = new JsonObject();
        paid.add("user_uuid", user.get("uuid"));
        paid.addProperty("product_uuid", "media-course-1");
        // Appending this entry is all it takes for a newly opened page to treat the course as
        // paid.
        standIns.backend.state.getAsJsonArray("media_purchases").add(paid);
        Act_Course_Single_New again = open();
        assertEquals("پرداخت شده", ((TextView) again.findViewById(R.id.tv_price_course)).getText().toString());
        // Once the course is paid, every file row takes view type 2, the type the free files
        // already had.
        assertEquals("[2, 2, 2, 2]", java.util.Arrays.toString(rowTypes(again)));
    }

    @Test
    public void aDownloadedFileIsListedAsDownloaded() {
        // The voice is queued and the downloads run before the page opens, so the page is built
        // already seeing a downloaded file.
        MediaLibrary.queue(standIns.app, standIns.backend, "media-file-voice");
        MediaLibrary.runDownloads(new Intent(standIns.app, DlResumService.class));
        Act_Course_Single_New course = open();
        // After the download, row 0 moves from type 2 to type 3, and the other rows keep their
        // types.
        assertEquals("[3, 0, 1, 2]", java.util.Arrays.toString(rowTypes(course)));
        assertEquals("دانلود شده", ((TextView) row(course, 0, R.id.tv_time)).getText().toString());
        // the downloaded voice plays, the free image is still to download: the rows' states and kinds show apart
        assertEquals("پخش فایل", ((TextView) row(course, 0, R.id.tv_download)).getText().toString());
        assertEquals("دانلود فایل", ((TextView) row(course, 3, R.id.tv_download)).getText().toString());
        // For both the button and the file-type label, the two backgrounds must be opaque at their
        // centre and must differ in colour. This keeps a played-file row visibly apart from a
        // to-download row.
        for (int id : new int[]{R.id.tv_download, R.id.tv_type_file}) {
            int played = middle(row(course, 0, id).getBackground());
            int free = middle(row(course, 3, id).getBackground());
            assertEquals(255, Color.alpha(played));
            assertEquals(255, Color.alpha(free));
            assertNotEquals(played, free);
        }
    }
}
