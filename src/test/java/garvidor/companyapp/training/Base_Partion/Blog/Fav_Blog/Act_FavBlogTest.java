/*
 * Opens the bookmarked-posts screen for a logged-in user and checks that one post is listed while
 * another post from the blog is left out.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;

/** The bookmarked blog posts. */
@RunWith(RobolectricTestRunner.class)
public class Act_FavBlogTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void listsOnlyTheUsersBookmarkedPosts() {
        standIns.behindLicence().loggedIn();
        Act_FavBlog screen = Robolectric.buildActivity(Act_FavBlog.class).setup().get();
        View root = screen.getWindow().getDecorView();
        AppHost.idleUntil(() -> shows(root, "انتخاب لنز"), 30_000);
        // Checked only after the wait above has passed, so the missing title means it was filtered
        // out, not that loading was unfinished.
        assertFalse(shows(root, "نور طبیعی در عکاسی"));
    }
}
