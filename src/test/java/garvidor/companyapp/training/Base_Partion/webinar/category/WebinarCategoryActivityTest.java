/*
 * Walks from the webinar category screen through its list to a detail page and into payment. Each
 * hop goes through follow, which checks the next started activity's class and builds it from that
 * intent, so extras flow exactly as the app passes them. Rows are tapped through tapRow, which
 * needs the row's view holder to be bound. The first test ends at the online payment screen,
 * checking its extras and that no ticket for wb-2 exists yet; the second opens a category with no
 * webinars and expects the empty-list message.
 */
package garvidor.companyapp.training.Base_Partion.webinar.category;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static garvidor.companyapp.training.Base_Partion.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.webinar.list.WebinarActivity;
import garvidor.companyapp.training.Base_Partion.webinar.single.WebinarSingleActivity;
import garvidor.companyapp.training.R;

/** Webinar categories lead to a list, a detail page, and a ticket's payment. */
@RunWith(RobolectricTestRunner.class)
public class WebinarCategoryActivityTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Consumes the next started intent of from and fails if its class is not to, before setting up
     * the target screen.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    private static void tapRow(Activity screen, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // first wait for its text to show or scroll it into view.
        RecyclerView rv = screen.findViewById(R.id.rvList);
        tap(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    @Test
    public void aCategoryListsItsWebinarsAndATicketGoesToPaymentUnpaid() {
        standIns.behindLicence().loggedIn();
        WebinarCategoryActivity categories = Robolectric.buildActivity(WebinarCategoryActivity.class).setup().get();
        AppHost.idleUntil(() -> shows(categories.getWindow().getDecorView(), "وبینارهای عکاسی"), 30_000);
        tapRow(categories, 0, R.id.cvItem);

        WebinarActivity list = follow(categories, WebinarActivity.class);
        View listRoot = list.getWindow().getDecorView();
        AppHost.idleUntil(() -> shows(listRoot, "وبینار نورپردازی"), 30_000);
        ((RecyclerView) list.findViewById(R.id.rvList)).scrollToPosition(1);
        // scrollToPosition(1) and this wait bring the second webinar on screen, so tapRow(list, 1,
        // ...) finds a bound holder.
        AppHost.idleUntil(() -> shows(listRoot, "وبینار عکاسی خیابانی"), 30_000);
        tapRow(list, 1, R.id.cvItem);

        WebinarSingleActivity single = follow(list, WebinarSingleActivity.class);
        View page = single.getWindow().getDecorView();
        AppHost.idleUntil(() -> shows(page, "بلیت ویژه"), 30_000);
        assertTrue(shows(page, "به زودی"));
        assertFalse(single.findViewById(R.id.llBtnStart).isShown()); // not running yet: no join button

        // Row 1 of the detail page's ticket list is the one priced 180000 with price uuid wp-3;
        // its button opens a payment sheet dialog.
        tapRow(single, 1, R.id.tvBtn);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing online payment starts Dialog_Codeoff with the price uuid, webinar uuid and
        // price as string extras.
        tap(sheet.findViewById(R.id.tv_pay_online));
        Intent pay = shadowOf(single).getNextStartedActivity();
        assertEquals(Dialog_Codeoff.class.getName(), pay.getComponent().getClassName());
        assertEquals("wp-3", pay.getStringExtra("price_uuid"));
        assertEquals("wb-2", pay.getStringExtra("webinar_uuid"));
        assertEquals("180000", pay.getStringExtra("price"));
        // Starting a payment must not create a ticket: no row of content_webinar_tickets may name
        // wb-2.
        for (JsonElement t : standIns.backend.state.getAsJsonArray("content_webinar_tickets"))
            assertFalse(t.getAsJsonObject().get("webinar_uuid").getAsString().equals("wb-2"));
    }

    @Test
    public void aCategoryWithoutWebinarsShowsAnEmptyList() {
        standIns.behindLicence().loggedIn();
        // An empty product_uuid with a category_uuid asks the list screen for that category's
        // webinars; wc-design has none in the backend state.
        Intent intent = new Intent(standIns.app, WebinarActivity.class).putExtra("product_uuid", "").putExtra("category_uuid", "wc-design");
        WebinarActivity list = Robolectric.buildActivity(WebinarActivity.class, intent).setup().get();
        // Requiring the list call as well as the empty message keeps the check from passing on a
        // view shown before the request was made.
        AppHost.idleUntil(() -> standIns.backend.calls().contains("POST v1/webinar/list") && shows(list.getWindow().getDecorView(), "وبیناری یافت نشد"), 30_000);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
