/*
 * Drives the hashtag screens in a chain under Robolectric. The tag list starts the single-tag
 * screen with the tag in the "caret" extra, and the test replays that recorded intent to build the
 * tag screen. Each of that screen's four pager tabs is visited and awaited. A channel-post row's
 * recorded intent is then replayed to build the single-post screen. Each activity can only be
 * built from the intent the one before it recorded, so the steps must run in this order. The
 * second test builds the post screen directly and checks that its title is filled again after the
 * activity is recreated.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.R;

/** All tags, then one tag's channel posts, forum posts, files and trainings, and a single post. */
@RunWith(RobolectricTestRunner.class)
public class Act_List_All_CatersTest {

    /**
     * Both tests share this rule: each calls behindLicence and loggedIn on it before building any
     * activity.
     */
    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife drops a click while its static flag waits for a main-looper turn that an earlier test left unrun. */
    @Before
    public void clicksAnswer() throws Exception {
        // The flag is private and static, so it is reached by reflection, and setBoolean is given
        // null as its target because the field belongs to the class rather than to an instance.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Measuring and laying out at an exact 1080 by 1920 gives a RecyclerView bounds so it binds
     * its visible rows. findViewHolderForAdapterPosition only finds holders for rows that have
     * been laid out, and returns null otherwise.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns -1 while the tab's list has no adapter, so a wait can tell "not loaded yet" apart
     * from a loaded list with 0 results.
     */
    private static int results(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.rvList);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void aTagListsItsChannelPostsForumPostsFilesAndTrainings() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_List_All_Caters tags = Robolectric.buildActivity(Act_List_All_Caters.class).setup().get();
        RecyclerView list = tags.findViewById(R.id.rvList);
        // Waits up to 30 seconds for exactly two tags. layOut comes only afterwards, because rows
        // can only be bound once the adapter holds items.
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 30_000);
        layOut(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("برنامه‌نویسی", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The click records the intent instead of starting the screen. getNextStartedActivity pops
        // that intent so it can be checked and then replayed into buildActivity.
        first.findViewById(R.id.cl_Recruitment_click).performClick();
        Intent tagPage = shadowOf(tags).getNextStartedActivity();
        assertEquals("برنامه‌نویسی", tagPage.getStringExtra("caret"));

        Act_List_hashtag tag = Robolectric.buildActivity(Act_List_hashtag.class, tagPage).setup().get();
        ViewPager pager = tag.findViewById(R.id.view_pager);
        layOut(tag.getWindow().getDecorView());
        List<Fragment> tabs = tag.getSupportFragmentManager().getFragments();
        // Each position is made current so that its fragment's view is created. The wait relies on
        // results returning -1 until the list has an adapter, and the "tab N" message names the
        // position that failed.
        for (int position = 3; position >= 0; position--) {
            pager.setCurrentItem(position);
            Fragment tab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
            AppHost.idleUntil(() -> tab.getView() != null && results(tab) >= 0, 30_000);
            assertEquals("tab " + position, 1, results(tab));
        }
        // Checked only after the loop, once every tab has been made current.
        assertEquals(4, tabs.size());

        // a channel post opens on its own
        RecyclerView posts = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rvList);
        layOut(posts);
        // The row's click target is rlItem. Clicking it records a start of the post screen that
        // carries the post's uuid.
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlItem).performClick();
        Intent postPage = shadowOf(tag).getNextStartedActivity();
        assertEquals("mt-1", postPage.getStringExtra("message_uuid"));
        Act_Single_post_Hashtag post = Robolectric.buildActivity(Act_Single_post_Hashtag.class, postPage).setup().get();
        // The title view is first checked for null and then for non-empty text, because the post's
        // content only arrives after setup returns.
        AppHost.idleUntil(() -> post.findViewById(R.id.tv_post_title) != null
                && ((TextView) post.findViewById(R.id.tv_post_title)).getText().length() > 0, 30_000);
        assertEquals("شروع دوره جدید", ((TextView) post.findViewById(R.id.tv_post_title)).getText().toString());
    }

    @Test
    public void aTagPostSurvivesARotation() {
        standIns.behindLicence();
        standIns.loggedIn();
        // Builds the post screen directly from its uuid, without going through the tag screens.
        Intent postPage = new Intent(standIns.app, Act_Single_post_Hashtag.class).putExtra("message_uuid", "mt-1");
        ActivityController<Act_Single_post_Hashtag> controller = Robolectric.buildActivity(Act_Single_post_Hashtag.class, postPage).setup();
        AppHost.idleUntil(() -> controller.get().findViewById(R.id.tv_post_title) != null
                && ((TextView) controller.get().findViewById(R.id.tv_post_title)).getText().length() > 0, 30_000);
        // recreate destroys the activity and builds a new one from the same intent. The following
        // wait reads through controller.get(), so it checks the new instance's title view and not
        // the old one's.
        controller.recreate();
        AppHost.idleUntil(() -> ((TextView) controller.get().findViewById(R.id.tv_post_title)).getText().length() > 0, 30_000);
        assertEquals("شروع دوره جدید", ((TextView) controller.get().findViewById(R.id.tv_post_title)).getText().toString());
    }
}
