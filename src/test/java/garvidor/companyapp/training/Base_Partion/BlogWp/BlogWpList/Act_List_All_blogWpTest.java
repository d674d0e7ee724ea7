/*
 * Walks from the home screen to the WordPress blog. The home's blog cards must first fill with two
 * posts fetched from the blog host. Then the navigation drawer's first entry is expanded, and its
 * first sub-item starts the blog list. A post in that list is opened by its int id, and its single
 * page loads that post's HTML. The blog's call log proves which endpoints were hit: the post list
 * first, the single post afterwards.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpList;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle.Act_BlogWpSingle;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.R;

/** The WordPress blog, from the home and its drawer, with the posts of the blog's host. */
@RunWith(RobolectricTestRunner.class)
public class Act_List_All_blogWpTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void theHomeShowsTheBlogsPostsAndTheDrawersEntryListsAndOpensThem() {
        standIns.behindLicence();
        // visible() attaches the window, so the drawer and its rows get laid out and can be
        // clicked.
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().visible().get();
        RecyclerView cards = home.findViewById(R.id.rv_Blog);
        // Two is the number of posts the blog host serves. Waiting on the adapter count avoids
        // depending on how the card rows are laid out.
        AppHost.idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2, 30_000);
        assertTrue(standIns.blog.calls().contains("GET blog.example/wp-json/wp/v2/posts"));

        RecyclerView drawer = home.findViewById(R.id.rv_navigation_drawer);
        AppHost.idleUntil(() -> drawer.getAdapter() != null && drawer.getAdapter().getItemCount() > 0, 10_000);
        home.findViewById(R.id.iv_navbar).performClick();
        // Idling the main looper for 100 ms lets the drawer open, and then lets the clicked entry
        // expand, before its sub-list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View content = drawer.findViewHolderForAdapterPosition(0).itemView;
        content.findViewById(R.id.rl_main_item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The sub-item list lives inside the expanded drawer row, so it is looked up from that
        // row, not from the activity.
        RecyclerView items = content.findViewById(R.id.rv_navigation_drawer_subItem);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_parent).performClick();
        Act_List_All_blogWp list = Robolectric.buildActivity(Act_List_All_blogWp.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = list.getWindow().getDecorView();
        AppHost.idleUntil(() -> shows(root, "یادداشت وردپرس"), 30_000);
        RecyclerView rv = list.findViewById(R.id.rvList);
        // The second row may lie off-screen, so the list is scrolled before its text is awaited
        // and its view holder is looked up.
        rv.scrollToPosition(1);
        AppHost.idleUntil(() -> shows(root, "نکته‌های سفر"), 30_000);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_main).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The post id travels as an int extra under the key product_uuid. The value 9 matches the
        // single-post request checked at the end.
        assertEquals(9, open.getIntExtra("product_uuid", 0));

        Act_BlogWpSingle post = Robolectric.buildActivity(Act_BlogWpSingle.class, open).setup().get();
        AppHost.idleUntil(() -> shows(post.getWindow().getDecorView(), "نکته‌های سفر"), 30_000);
        WebView web = post.findViewById(R.id.llWebViewContainer).findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>سفر سبک</p>"));
        assertTrue(standIns.blog.calls().contains("GET blog.example/wp-json/wp/v2/posts/9"));
    }
}
