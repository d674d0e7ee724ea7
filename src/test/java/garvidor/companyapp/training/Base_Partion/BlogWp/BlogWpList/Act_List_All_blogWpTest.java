package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpList;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle.Act_BlogWpSingle;
import garvidor.companyapp.training.R;

/** J35: the WordPress blog, at the posts address the settings hold. */
@RunWith(RobolectricTestRunner.class)
public class Act_List_All_blogWpTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void postsFromTheStoredAddressOpenWithTheirContent() {
        standIns.behindLicence();
        standIns.prefs.set_blog_wp_url(standIns.backend.apiUrl() + "wp-json/wp/v2/posts");
        Act_List_All_blogWp list = Robolectric.buildActivity(Act_List_All_blogWp.class).setup().get();
        View root = list.getWindow().getDecorView();
        AppHost.idleUntil(() -> shows(root, "یادداشت وردپرس"), 30_000);
        RecyclerView rv = list.findViewById(R.id.rvList);
        rv.scrollToPosition(1);
        AppHost.idleUntil(() -> shows(root, "نکته‌های سفر"), 30_000);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_main).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(9, open.getIntExtra("product_uuid", 0));

        Act_BlogWpSingle post = Robolectric.buildActivity(Act_BlogWpSingle.class, open).setup().get();
        AppHost.idleUntil(() -> shows(post.getWindow().getDecorView(), "نکته‌های سفر"), 30_000);
        WebView web = post.findViewById(R.id.llWebViewContainer).findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>سفر سبک</p>"));
        assertTrue(standIns.backend.calls().contains("GET wp-json/wp/v2/posts/9"));
    }
}
