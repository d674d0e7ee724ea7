/*
 * Tests the category-tree screen, which takes its kind from the action_category_type extra and an
 * optional parent from category_uuid. Kind 0 drills down through shop categories: a branch reopens
 * the same screen one level down, and a leaf starts the shop list. A leaf of kind 1 starts the
 * forum list with the category's title. A leaf of kind 4 starts the users' results list with the
 * category's uuid. Without a kind, the screen finishes at once and shows a toast.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.row;
import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.R;

/** The category tree of one kind (action_category_type) and where its leaves lead. */
@RunWith(RobolectricTestRunner.class)
public class Act_SubCategoryTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Builds the intent by class name. A null categoryUuid asks for the top level of the tree.
     */
    private static Intent open(int type, String categoryUuid) {
        return new Intent().setClassName("garvidor.companyapp.training", Act_SubCategory.class.getName())
                .putExtra("action_category_type", type).putExtra("category_uuid", categoryUuid);
    }

    @Test
    public void shopTreeDrillsDownToTheShopListOfALeaf() {
        standIns.behindLicence();
        Act_SubCategory top = Robolectric.buildActivity(Act_SubCategory.class, open(0, null)).setup().get();
        assertEquals("کتاب", text(row(top, R.id.rvList, 0), R.id.tv_title));
        assertEquals("لوازم تحریر", text(row(top, R.id.rvList, 1), R.id.tv_title));

        // Tapping a branch starts another Act_SubCategory instead of expanding in place, so the
        // next level is built from the started intent.
        row(top, R.id.rvList, 0).findViewById(R.id.cvItem).performClick();
        Intent down = shadowOf(top).getNextStartedActivity();
        assertEquals(Act_SubCategory.class.getName(), down.getComponent().getClassName());
        Act_SubCategory books = Robolectric.buildActivity(Act_SubCategory.class, down).setup().get();
        assertEquals("رمان", text(row(books, R.id.rvList, 1), R.id.tv_title));

        // Row 0 of the second level is a leaf, so this time the shop list starts, and it carries
        // the leaf's uuid c-21.
        row(books, R.id.rvList, 0).findViewById(R.id.cvItem).performClick();
        Intent leaf = shadowOf(books).getNextStartedActivity();
        assertEquals(Act_List_All_Shop.class.getName(), leaf.getComponent().getClassName());
        assertEquals("c-21", leaf.getStringExtra("category_uuid"));
    }

    @Test
    public void leavesOfForumAndResultTreesOpenTheirLists() {
        standIns.behindLicence();
        standIns.loggedIn();
        // Kind 1 is the forum tree; its leaf hands over the title, not the uuid.
        Act_SubCategory forum = Robolectric.buildActivity(Act_SubCategory.class, open(1, null)).setup().get();
        row(forum, R.id.rvList, 0).findViewById(R.id.cvItem).performClick();
        Intent forumList = shadowOf(forum).getNextStartedActivity();
        assertEquals(Act_Forum.class.getName(), forumList.getComponent().getClassName());
        assertEquals("برنامه‌نویسی", forumList.getStringExtra("category_title"));

        // the home tile USER_RESULT_LIST
        Act_SubCategory results = Robolectric.buildActivity(Act_SubCategory.class, open(4, null)).setup().get();
        // Leaves of kind 4 hand over category_uuid, as shop leaves do, but start the results list.
        row(results, R.id.rvList, 0).findViewById(R.id.cvItem).performClick();
        Intent resultList = shadowOf(results).getNextStartedActivity();
        assertEquals(Act_UsersResults.class.getName(), resultList.getComponent().getClassName());
        assertEquals("c-50", resultList.getStringExtra("category_uuid"));
    }

    @Test
    public void withoutAKindTheScreenCloses() {
        standIns.behindLicence();
        // No extras at all, so action_category_type is missing.
        Intent intent = new Intent().setClassName("garvidor.companyapp.training", Act_SubCategory.class.getName());
        Act_SubCategory screen = Robolectric.buildActivity(Act_SubCategory.class, intent).setup().get();
        // setup() has already run the whole create path, so a finishing activity shows that the
        // missing extra is caught during creation.
        assertTrue(screen.isFinishing());
        assertEquals("پارامتر های ارسال ناقص می باشد.", ShadowToast.getTextOfLatestToast());
    }
}
