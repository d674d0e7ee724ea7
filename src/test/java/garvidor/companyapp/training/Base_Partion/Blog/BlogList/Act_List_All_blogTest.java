/*
 * Opens the blog list, follows its first article into Act_BlogSingle, and checks the title, the
 * HTML handed to the WebView, and a bookmark turned on and then off. The bookmark state is read
 * back from the content_bookmarks array in the backend state held by standIns, through the
 * bookmarked helper.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.R;

/** The blog list, an article with its HTML, and its bookmark. */
@RunWith(RobolectricTestRunner.class)
public class Act_List_All_blogTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void anArticleOpensWithItsHtmlAndItsBookmarkToggles() {
        standIns.behindLicence().loggedIn();
        Act_List_All_blog list = Robolectric.buildActivity(Act_List_All_blog.class).setup().get();
        View root = list.getWindow().getDecorView();
        // The list loads asynchronously, so the test waits for the first title before it checks
        // the second and taps a row.
        AppHost.idleUntil(() -> shows(root, "نور طبیعی در عکاسی"), 30_000);
        assertTrue(shows(root, "انتخاب لنز"));

        RecyclerView rv = list.findViewById(R.id.rvList);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_main).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Act_BlogSingle.class.getName(), open.getComponent().getClassName());

        Act_BlogSingle article = Robolectric.buildActivity(Act_BlogSingle.class, open).setup().get();
        View page = article.getWindow().getDecorView();
        AppHost.idleUntil(() -> shows(page, "نور طبیعی در عکاسی"), 30_000);
        WebView web = article.findViewById(R.id.llWebViewContainer).findViewById(R.id.webView);
        // The article body reaches the WebView through loadDataWithBaseURL, and the check is a
        // substring match, so any wrapper the screen puts around the HTML does not matter.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>نور صبح <b>نرم</b> است.</p>"));

        article.findViewById(R.id.iv_fav).performClick();
        // Each tap is matched to its own toast text, which tells adding from removing, and the
        // backend state is read only after that toast shows.
        AppHost.idleUntil(() -> "به لیست علاقه مندی ها اضافه شد".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertTrue(bookmarked("cb-1"));

        article.findViewById(R.id.iv_fav).performClick();
        AppHost.idleUntil(() -> "از لیست علاقه مندی ها حذف شد".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertFalse(bookmarked("cb-1"));
        assertTrue(standIns.prefs.getFavBlog()); // the bookmarked-posts list reloads
    }

    /**
     * Scans every bookmark record and returns true as soon as one has a product_uuid equal to
     * uuid; records without that key are skipped, not read.
     */
    private boolean bookmarked(String uuid) {
        for (JsonElement e : standIns.backend.state.getAsJsonArray("content_bookmarks")) {
            if (e.getAsJsonObject().has("product_uuid") && e.getAsJsonObject().get("product_uuid").getAsString().equals(uuid)) return true;
        }
        return false;
    }
}
