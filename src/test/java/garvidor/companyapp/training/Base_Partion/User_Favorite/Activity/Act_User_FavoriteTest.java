/*
 * Checks the bookmarks screen. Its tab list comes from the server with three types, it opens on
 * the last tab, and choosing the first tab lists only the user's bookmarked trainings. When the
 * first page is full at 10, reaching its end loads the rest, for 12 in all. shows and texts come
 * from ContentScreens. trainings finds the page whose list holds an Adapter_Train_Fav.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static garvidor.companyapp.training.Base_Partion.ContentScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_Train_Fav;
import garvidor.companyapp.training.R;

/** The user's bookmarks, one tab a type. */
@RunWith(RobolectricTestRunner.class)
public class Act_User_FavoriteTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void tabsFromTheServerListTheBookmarksOfTheChosenType() {
        // behindLicence returns the rule, so loggedIn can be chained onto it.
        standIns.behindLicence().loggedIn();
        Act_User_Favorite screen = Robolectric.buildActivity(Act_User_Favorite.class).setup().get();
        View root = screen.getWindow().getDecorView();

        // opens on the last tab (files): nothing bookmarked there
        AppHost.idleUntil(() -> shows(root, "علاقه مندی یافت نشد"), 30_000);
        RecyclerView tabs = screen.findViewById(R.id.recycler_tab_layout);
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertTrue(texts(tabs).containsAll(java.util.Arrays.asList("آموزش‌ها", "دوره‌ها", "فایل‌ها")));

        // Position 0 is the first tab; its view holder exists only because the tab list has
        // already been laid out.
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idleUntil(() -> shows(root, "پایتون مقدماتی"), 30_000);
        // the pages' lists laid out in full, as on a phone (the plain layout gives the pager 200dp)
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Pages whose views have not been created yet are skipped.
            if (page.getView() == null) continue;
            RecyclerView list = page.getView().findViewById(R.id.rvList);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
        }
        assertTrue(shows(root, "مکالمه انگلیسی"));
        assertFalse(shows(root, "آموزش جاوا"));
    }

    /** The training tab's list, once its first answer has come. */
    private static RecyclerView trainings(Act_User_Favorite screen) {
        // Polls for up to 30,000 ms with the one-slot array; when more than one page matches, the
        // last one scanned wins.
        RecyclerView[] found = new RecyclerView[1];
        AppHost.idleUntil(() -> {
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.rvList);
                if (list != null && list.getAdapter() instanceof Adapter_Train_Fav) found[0] = list;
            }
            return found[0] != null;
        }, 30_000);
        return found[0];
    }

    @Test
    public void aFullFirstPageOfBookmarksIsFollowedByTheNextPage() {
        standIns.behindLicence().loggedIn();
        JsonArray catalogue = standIns.backend.state.getAsJsonArray("catalogue_trainings");
        // Ten copies of the first training, with uuids t-90 to t-99, each bookmarked for user
        // u-1001.
        for (int i = 0; i < 10; i++) {
            JsonObject more = catalogue.get(0).getAsJsonObject().deepCopy();
            more.addProperty("uuid", "t-9" + i);
            catalogue.add(more);
            JsonObject bookmark = new JsonObject();
            bookmark.addProperty("user_uuid", "u-1001");
            bookmark.addProperty("product_uuid", "t-9" + i);
            standIns.backend.state.getAsJsonArray("catalogue_bookmarks").add(bookmark);
        }
        // 12 bookmarked trainings: a full first page of 10, then 2
        Act_User_Favorite screen = Robolectric.buildActivity(Act_User_Favorite.class).setup().get();
        RecyclerView tabs = screen.findViewById(R.id.recycler_tab_layout);
        AppHost.idleUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 3, 30_000);
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView list = trainings(screen);
        // First waits for the full first page of at least 10 rows.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() >= 10, 30_000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000); // the whole first page shows: its end is reached
        // The next page adds the remaining 2, so the count must end at exactly 12.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() > 10, 30_000);
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
