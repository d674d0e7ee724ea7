/*
 * Drives the shop list activity under Robolectric against the backend held by the StandIns rule.
 * The screen first fills its single RecyclerView with categories. A tap on a category swaps that
 * same list to the product adapter, filled from a request carrying the category, and a tap on a
 * product starts the product page. A second test searches for a word with no match and checks the
 * empty text and the close icon. Loading is asynchronous, so each step waits with
 * AppHost.idleUntil and then lays the list out by hand so rows exist before they are looked up.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.R;

/** The shop's product list with its category drawer. */
@RunWith(RobolectricTestRunner.class)
public class Act_List_All_ShopTest {

    /**
     * Gives each test its backend and helpers; every test calls behindLicence before it builds the
     * activity.
     */
    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife drops a click while its static flag waits for a main-looper turn that an earlier test left unrun. */
    @Before
    public void clicksAnswer() throws Exception {
        // Reads the private static flag by reflection; setBoolean with a null target works because
        // the field is static, and forcing it true lets this test's first performClick go through.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Returns the title text of a bound row; findViewHolderForAdapterPosition gives null for a row
     * that is not laid out, so callers run layOut first.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title_item_trains_allTrains)).getText().toString();
    }

    private static void layOut(View view) {
        // A detached RecyclerView has no size and binds no rows; measuring and laying it out at a
        // fixed exact size makes it create holders for the visible positions.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void categoriesListThenAPickedCategoryShowsItsProductsWhichOpenTheirPage() {
        standIns.behindLicence();
        Act_List_All_Shop shop = Robolectric.buildActivity(Act_List_All_Shop.class).setup().get();
        RecyclerView list = shop.findViewById(R.id.rvList);
        // Waits for the category adapter to be attached and to hold both categories, so position 1
        // below exists.
        AppHost.idleUntil(() -> list.getAdapter() == shop.adapterCategory && shop.adapterCategory.getItemCount() == 2, 30_000);
        layOut(list);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_item).performClick();
        // The same RecyclerView is switched to adapterTrains, so the test waits for the adapter
        // swap and lays the list out again before reading rows.
        AppHost.idleUntil(() -> list.getAdapter() == shop.adapterTrains, 30_000);
        layOut(list);
        assertEquals(1, shop.adapterTrains.getItemCount());
        assertEquals("تی‌شرت ورزشی", title(list, 0));
        // Takes the body of the last recorded request and cuts out the category_uuid form value
        // with a regex; for a body a=1&category_uuid=c-23&b=2 the capture group yields c-23.
        assertEquals("c-23", standIns.backend.requests.get(standIns.backend.requests.size() - 1).getBody().clone().readUtf8()
                .replaceAll(".*category_uuid=([^&]*).*", "$1"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_item).performClick();
        // getNextStartedActivity pops the intent recorded by the product tap, without launching
        // the page.
        Intent page = shadowOf(shop).getNextStartedActivity();
        assertEquals(Act_ShopProductSingle.class.getName(), page.getComponent().getClassName());
        assertEquals("sp-3", page.getStringExtra("product_uuid"));
    }

    @Test
    public void aSearchThatMatchesNothingShowsTheEmptyText() {
        standIns.behindLicence();
        Act_List_All_Shop shop = Robolectric.buildActivity(Act_List_All_Shop.class).setup().get();
        AppHost.idleUntil(() -> shop.adapterCategory.getItemCount() == 2, 30_000);
        ((TextView) shop.findViewById(R.id.etSearch)).setText("دوچرخه");
        shop.findViewById(R.id.iv_Search).performClick();
        // Search results also land in adapterTrains, so that adapter being attached is the cue
        // that the empty state has been decided.
        AppHost.idleUntil(() -> ((RecyclerView) shop.findViewById(R.id.rvList)).getAdapter() == shop.adapterTrains, 30_000);
        TextView empty = shop.findViewById(R.id.tvNoitem);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("محصولی یافت نشد", empty.getText().toString());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ivClose).getVisibility());
    }
}
