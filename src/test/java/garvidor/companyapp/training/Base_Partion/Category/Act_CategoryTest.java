/*
 * Checks the training categories screen and the trainings listed under one category. The shared
 * helpers row and text are also imported by the other category tests. They wait for a RecyclerView
 * to hold enough items, force a tall layout so the wanted row is bound, and read a TextView's
 * text. One test opens the first category and checks titles, parent titles and price texts. The
 * other opens, by uuid, a category with no trainings and expects the empty view.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.R;

/** The training categories and a category's trainings. */
@RunWith(RobolectricTestRunner.class)
public class Act_CategoryTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Waits until the adapter holds more than position items; position 2 needs at least 3. Then it
     * measures and lays out the list at 1080 by 20000 px so that rows far down get bound too.
     * Without this layout, findViewHolderForAdapterPosition returns null for rows that were never
     * bound.
     */
    public static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 30_000);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * absent from the row.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesListedAndOneOpensItsTrainingsWithTheirPrices() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_Category categories = Robolectric.buildActivity(Act_Category.class).setup().get();
        assertEquals("برنامه‌نویسی", text(row(categories, R.id.rvList, 0), R.id.tv_title));
        assertEquals("طراحی گرافیک", text(row(categories, R.id.rvList, 2), R.id.tv_title));

        row(categories, R.id.rvList, 0).findViewById(R.id.cl_item).performClick();
        Intent open = shadowOf(categories).getNextStartedActivity();
        assertEquals(Act_Category_Single.class.getName(), open.getComponent().getClassName());
        Act_Category_Single single = Robolectric.buildActivity(Act_Category_Single.class, open).setup().get();
        View java = row(single, R.id.rvList, 0);
        assertEquals("آموزش جاوا", text(java, R.id.tv_title_item_trains_allTrains));
        assertEquals("برنامه‌نویسی", text(java, R.id.tv_parentTitle_item_trains_allTrains));
        // Only the currency suffix is checked, so the format of the amount itself can change
        // without breaking this.
        assertTrue(text(java, R.id.tv_price_item_trains_allTrains).endsWith("تومان"));
        // The second training shows a fixed word in the price field instead of an amount with the
        // currency.
        assertEquals("رایگان", text(row(single, R.id.rvList, 1), R.id.tv_price_item_trains_allTrains));
        assertEquals(2, ((RecyclerView) single.findViewById(R.id.rvList)).getAdapter().getItemCount());
        // The trainings are fetched with a POST, which the backend's call log records.
        assertTrue(standIns.backend.calls().contains("POST v1/product/list/training"));
    }

    @Test
    public void categoryWithoutTrainingsShowsItsEmptyView() {
        standIns.behindLicence();
        // The intent is built by hand with setClassName because no click leads here. c-12 is a
        // category that has no trainings in the backend data.
        Intent open = new Intent().putExtra("product_uuid", "c-12");
        Act_Category_Single single = Robolectric.buildActivity(Act_Category_Single.class, open.setClassName("garvidor.companyapp.training", Act_Category_Single.class.getName())).setup().get();
        // The empty view turning visible marks the end of loading, so the item count is checked
        // only after it.
        AppHost.idleUntil(() -> single.findViewById(R.id.tvNoitem).getVisibility() == View.VISIBLE, 30_000);
        assertEquals(0, ((RecyclerView) single.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
