/*
 * Starts the webinar-comments screen directly with a product_uuid extra after licence and login.
 * It then waits until the seeded comment text is on screen before checking the title and that the
 * list holds exactly one row.
 */
package garvidor.companyapp.training.Base_Partion.webinar.UserComment;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static org.junit.Assert.assertEquals;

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
import garvidor.companyapp.training.R;

/** Users' comments on a webinar. No screen opens this one; it is started as its manifest entry allows. */
@RunWith(RobolectricTestRunner.class)
public class Act_UserCommentsTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void aWebinarsCommentsAreListed() {
        standIns.behindLicence().loggedIn();
        // The product_uuid extra selects webinar wb-1; the screen reads it on setup to request
        // that webinar's comments.
        Intent intent = new Intent(standIns.app, Act_UserComments.class).putExtra("product_uuid", "wb-1");
        Act_UserComments comments = Robolectric.buildActivity(Act_UserComments.class, intent).setup().get();
        View root = comments.getWindow().getDecorView();
        // Waiting on the comment text rather than on the adapter means the asynchronous load has
        // been bound to views before the row count is checked.
        AppHost.idleUntil(() -> shows(root, "وبینار نورپردازی کاربردی بود"), 30_000);
        assertEquals("نظرات کاربران", ((TextView) comments.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((RecyclerView) comments.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
