/*
 * Exercises the product page activity, opened through the static open helper, which passes a
 * product_uuid extra, waits for the name to load and lays out the whole window. The first test
 * runs with a session. It picks the second value of the first attribute list and adds the product
 * to the basket. It then checks that the backend's shop_baskets state and the local DbAdapter
 * basket table agree on the line uuid, and finally bookmarks the product and rates it through the
 * vote dialog activity. The second test opens an out-of-stock product first as a guest, where the
 * stock alert tap only shows a dialog, then with a session, where the tap posts the alert and
 * changes the label.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/** The product page (attributes, basket, bookmark, stock alert, rate). */
@RunWith(RobolectricTestRunner.class)
public class Act_ShopProductSingleTest {

    /**
     * Supplies the backend state and the licence and login helpers that each test switches on
     * before opening a page.
     */
    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife drops a click while its static flag waits for a main-looper turn that an earlier test left unrun. */
    @Before
    public void clicksAnswer() throws Exception {
        // Same reflective reset as in the shop list test, needed here because the page's taps go
        // through ButterKnife listeners.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Package-private so other tests in this package can open a product. A non-empty tv_name marks
     * the end of the asynchronous load, and the decor view is laid out because nested
     * RecyclerViews bind no rows without a size.
     */
    static Act_ShopProductSingle open(String productUuid) {
        Intent intent = new Intent().putExtra("product_uuid", productUuid);
        Act_ShopProductSingle page = Robolectric.buildActivity(Act_ShopProductSingle.class, intent).setup().get();
        AppHost.idleUntil(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().length() > 0, 30_000);
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return page;
    }

    private static String text(Act_ShopProductSingle page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aProductWithAPickedColourAndSizeGoesIntoTheServerBasketAndIsBookmarkedAndRated() {
        // The licence comes first, then a session, so the basket, bookmark and rate calls below
        // are stored under the user key u-1001.
        standIns.behindLicence();
        standIns.loggedIn();
        Act_ShopProductSingle page = open("sp-3");
        assertEquals("تی‌شرت ورزشی", text(page, R.id.tv_name));
        assertEquals("پوشاک", text(page, R.id.tv_parent));

        // the second colour
        RecyclerView attributes = page.findViewById(R.id.rv_attributes);
        // Position 0 of the outer list holds a nested RecyclerView of values, and position 1 of
        // that nested list is the value tapped.
        RecyclerView colours = attributes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_attribute);
        colours.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rooot).performClick();
        page.findViewById(R.id.tv_add_bascket).performClick();
        // The add call is asynchronous; its success toast is the cue that the server basket has
        // been written.
        AppHost.idleUntil(() -> "به سبد خرید اضافه شد".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        JsonObject line = standIns.backend.state.getAsJsonObject("shop_baskets").getAsJsonArray("u-1001").get(0).getAsJsonObject();
        assertEquals("sp-3", line.get("shopProduct_uuid").getAsString());
        // The attribute_uuid is comma-joined with one value per attribute; at-m was never tapped,
        // yet it is sent beside the tapped at-blue.
        assertEquals("at-blue,at-m", line.get("attribute_uuid").getAsString());
        // Opens the app's own database with the activity as context and closes it straight after,
        // so the check reads what the add wrote locally.
        DbAdapter db = new DbAdapter(page);
        db.open();
        List<Obj_BascketList_Offline> stored = db.SELECT_ALL_BASCKETLIST();
        db.close();
        assertEquals(1, stored.size());
        // The local basket row keeps the uuid that the server gave the line, linking the two
        // copies.
        assertEquals(line.get("uuid").getAsString(), stored.get(0).getItem_uuid());
        assertTrue(stored.get(0).getAttributes().contains("آبی"));

        page.findViewById(R.id.ll_fav).performClick();
        JsonObject bookmarks = standIns.backend.state.getAsJsonObject("shop_bookmarks");
        // Index 1 is read below because the new bookmark is appended after the entry already in
        // the state.
        AppHost.idleUntil(() -> bookmarks.getAsJsonArray("u-1001").size() == 2, 30_000); // beside the seed's sp-2
        assertEquals("sp-3", bookmarks.getAsJsonArray("u-1001").get(1).getAsString());

        page.findViewById(R.id.ll_vote).performClick();
        // The rate tap starts the vote dialog as an activity, and building that activity from the
        // recorded intent carries over its extras.
        Intent vote = shadowOf(page).getNextStartedActivity();
        Dialog_vote_product dialog = Robolectric.buildActivity(Dialog_vote_product.class, vote).setup().get();
        ((RatingBar) dialog.findViewById(R.id.rateBar)).setRating(4);
        dialog.findViewById(R.id.tv_submit).performClick();
        // The dialog finishing is the cue that submit has completed and the rate is in shop_rates.
        AppHost.idleUntil(dialog::isFinishing, 30_000);
        assertEquals(4, standIns.backend.state.getAsJsonObject("shop_rates").getAsJsonObject("sp-3").get("u-1001").getAsInt());
    }

    @Test
    public void anOutOfStockProductOffersTheStockAlertAndAGuestIsAskedToLogIn() {
        standIns.behindLicence();
        // No loggedIn call yet, so this page is opened as a guest.
        Act_ShopProductSingle guestPage = open("sp-2");
        assertEquals(View.GONE, guestPage.findViewById(R.id.cl_add_basket).getVisibility());
        assertEquals("ناموجود", text(guestPage, R.id.tvCount));
        guestPage.findViewById(R.id.llExist).performClick();
        // As a guest the alert tap only shows a dialog, and the call list holds no alert post.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(standIns.backend.calls().contains("POST v1/shopProduct/alert"));

        // The session is added after the guest page is built, so a fresh page is opened to pick it
        // up.
        standIns.loggedIn();
        Act_ShopProductSingle page = open("sp-2");
        assertEquals("موجود شد خبرم کن", text(page, R.id.tv_exist));
        page.findViewById(R.id.llExist).performClick();
        // The label changes only after the alert call returns, so the test waits for it before
        // reading shop_alerts.
        AppHost.idleUntil(() -> text(page, R.id.tv_exist).equals("موجود شد خبرم می کنید"), 30_000);
        JsonArray alerts = standIns.backend.state.getAsJsonObject("shop_alerts").getAsJsonArray("u-1001");
        assertEquals("sp-2", alerts.get(0).getAsString());
    }
}
