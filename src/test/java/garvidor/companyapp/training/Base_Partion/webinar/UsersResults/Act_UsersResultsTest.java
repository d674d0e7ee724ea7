/*
 * Opens webinar wb-1's page, waits for its results section to show, taps the more-results link and
 * checks that it starts the results screen. That screen is built from the very intent captured, so
 * the extras it depends on come from the page and not from the test. It must then list the one
 * seeded result.
 */
package garvidor.companyapp.training.Base_Partion.webinar.UsersResults;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static garvidor.companyapp.training.Base_Partion.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.webinar.single.WebinarSingleActivity;
import garvidor.companyapp.training.R;

/** A webinar's page leads to all of its students' results. */
@RunWith(RobolectricTestRunner.class)
public class Act_UsersResultsTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void theWebinarsPageOpensItsResults() {
        standIns.behindLicence().loggedIn();
        Intent intent = new Intent(standIns.app, WebinarSingleActivity.class).putExtra("product_uuid", "wb-1");
        WebinarSingleActivity single = Robolectric.buildActivity(WebinarSingleActivity.class, intent).setup().get();
        // Waiting for the results block to be shown means the page has loaded before its link is
        // tapped.
        AppHost.idleUntil(() -> single.findViewById(R.id.llListUserResult).isShown(), 30_000);

        tap(single.findViewById(R.id.tvMoreResult));
        Intent more = shadowOf(single).getNextStartedActivity();
        assertEquals(Act_UsersResults.class.getName(), more.getComponent().getClassName());
        Act_UsersResults results = Robolectric.buildActivity(Act_UsersResults.class, more).setup().get();
        View root = results.getWindow().getDecorView();
        // The result title must be on screen before rows are counted, since the list fills
        // asynchronously.
        AppHost.idleUntil(() -> shows(root, "نتیجه وبینار نور"), 30_000);
        assertEquals(1, ((RecyclerView) results.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
