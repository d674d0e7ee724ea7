/*
 * Drives the user's list of owned trainings under Robolectric, against the backend state held by
 * the StandIns rule. Each test calls behindLicence and then loggedIn before it builds the
 * activity, so the screen's first requests already see that state. The tests check three cases:
 * the list shows only the one owned training and a tap opens it, an emptied purchase list shows
 * the empty view, and a user record without a token is sent back to Splash and logged out.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.row;
import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.R;

/** My purchased trainings (home tile USER_PRODUCT_LIST). */
@RunWith(RobolectricTestRunner.class)
public class Act_MyTrainsTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void listsOnlyWhatTheUserOwnsAndOpensIt() {
        standIns.behindLicence();
        standIns.loggedIn();
        // Set before the activity is built. The tap below expects Act_Training_Single_Percent as
        // its target.
        standIns.prefs.set_Percent_Active(true);
        Act_MyTrains screen = Robolectric.buildActivity(Act_MyTrains.class).setup().get();
        assertEquals("دوره‌های من", ((android.widget.TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        View owned = row(screen, R.id.rvList, 0);
        assertEquals("مکالمه انگلیسی", text(owned, R.id.tv_title_item_trains_allTrains));
        assertEquals("پرداخت شده", text(owned, R.id.tv_price_item_trains_allTrains));
        // Other tests open t-100 and t-101 from the same backend state, so a count of exactly 1
        // shows that only purchased trainings reach the list.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rvList)).getAdapter().getItemCount());

        owned.findViewById(R.id.cl_item).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_Training_Single_Percent.class.getName(), open.getComponent().getClassName());
        // The row hands its training's id on under the product_uuid key, the same key the training
        // pages' open() helper fills.
        assertEquals("t-102", open.getStringExtra("product_uuid"));
    }

    @Test
    public void nothingOwnedShowsTheEmptyView() {
        standIns.behindLicence();
        standIns.loggedIn();
        // Removing entry 0 of catalogue_purchases leaves this user owning nothing. It has to
        // happen before setup(), so that the screen's first answer is already empty.
        standIns.backend.state.getAsJsonArray("catalogue_purchases").remove(0);
        Act_MyTrains screen = Robolectric.buildActivity(Act_MyTrains.class).setup().get();
        // No assertion follows, so the test's check is idleUntil reaching this condition within
        // its 30_000 limit.
        AppHost.idleUntil(() -> screen.findViewById(R.id.tvNoitem).getVisibility() == View.VISIBLE, 30_000);
    }

    @Test
    public void anEndedSessionLogsOut() {
        standIns.behindLicence();
        // loggedIn() returns the user's JsonObject. Removing api_token from it before the screen
        // opens leaves the session without its token.
        standIns.loggedIn().remove("api_token");
        Act_MyTrains screen = Robolectric.buildActivity(Act_MyTrains.class).setup().get();
        // The screen has to finish itself first; only then are the Splash start and the cleared
        // login flag checked.
        AppHost.idleUntil(screen::isFinishing, 30_000);
        assertEquals(Splash.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(standIns.prefs.isLoggedIn());
    }
}
