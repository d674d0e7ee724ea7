/*
 * Drives the category drawer of the shop list. The first top-level category shows an arrow and has
 * children; the second shows none. Tapping the arrow asks the backend for the children by
 * category_uuid, and the sub-list inside the same row then fills. Tapping a child's title stores
 * its uuid in prefs and puts its title into the list's heading.
 */
package garvidor.companyapp.training.Base_Partion.Category.ProviderDrawerCategory;

import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.R;

/** The category tree of a list's drawer (here the shop list's), opened level by level. */
@RunWith(RobolectricTestRunner.class)
public class ProviderCategoryDrawerTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * A local copy of Act_CategoryTest.row that takes the RecyclerView itself, because the
     * sub-list is nested inside a row and cannot be found by an activity-level id.
     */
    private static View row(RecyclerView list, int position) {
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 30_000);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aBranchOpensItsSubCategoriesAndALeafIsChosen() {
        standIns.behindLicence();
        Act_List_All_Shop shop = Robolectric.buildActivity(Act_List_All_Shop.class).setup().get();
        RecyclerView tree = shop.findViewById(R.id.rv_list_category);
        View books = row(tree, 0);
        assertEquals("کتاب", text(books, R.id.tv_title));
        assertEquals(View.VISIBLE, books.findViewById(R.id.ivArrow).getVisibility());
        assertEquals(View.GONE, row(tree, 1).findViewById(R.id.ivArrow).getVisibility());

        books.findViewById(R.id.ivArrow).performClick();
        // Waits on the request body rather than on the screen. clone() reads a copy of the body
        // buffer, so the original stays unread for later polls.
        AppHost.idleUntil(() -> standIns.backend.requests.stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("category_uuid=c-20")), 30_000);
        // The first row is looked up again, because the expansion may have rebound it to a
        // different view.
        RecyclerView subs = row(tree, 0).findViewById(R.id.rv_sub);
        View novels = row(subs, 1);
        assertEquals("رمان", text(novels, R.id.tv_title));

        novels.findViewById(R.id.tv_title).performClick();
        assertEquals("c-22", standIns.prefs.getLastCategoryDrawer());
        assertTrue(((android.widget.TextView) shop.findViewById(R.id.tv_title_list)).getText().toString().contains("رمان"));
    }
}
