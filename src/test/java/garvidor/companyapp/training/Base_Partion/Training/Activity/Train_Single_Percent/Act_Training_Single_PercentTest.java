/*
 * Tests the percent variant of the training page, whose courses sit in Frg_Training_Type tabs
 * inside a ViewPager. courses searches the live fragments for a tab list that has rows. The tests
 * poll it while the tabs load, then lay the list out by hand so that its row views exist. The
 * first test reads the default tab. The second adds a finished progress record before the page
 * opens, switches to tab 0, and waits both for that tab's request and for its one-row list.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent;

import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.text;
import static garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_SingleTest.loaded;
import static garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_SingleTest.open;
import static garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_SingleTest.own;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.R;

/** The training page of the percent variant (config type 25 on), with its learning-status tabs. */
@RunWith(RobolectricTestRunner.class)
public class Act_Training_Single_PercentTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** The course list of a learning-status tab once it has rows. */
    static RecyclerView courses(Act_Training_Single_Percent page) {
        // The pager can keep several tabs alive, so the first tab list that has rows is the one
        // returned. Null, when no tab has rows yet, is what the idleUntil polls wait on.
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            // Fragments whose view has not been created yet are skipped, so that findViewById is
            // never called on null.
            if (!(tab instanceof Frg_Training_Type) || tab.getView() == null) continue;
            RecyclerView list = tab.getView().findViewById(R.id.rvList);
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
        }
        return null;
    }

    @Test
    public void ownedTrainingShowsPaidAndItsCoursesWithProgress() {
        standIns.behindLicence();
        standIns.loggedIn();
        // The percent flag is set before the page is built, as on the list screen that opens this
        // page.
        standIns.prefs.set_Percent_Active(true);
        Act_Training_Single_Percent page = Robolectric.buildActivity(Act_Training_Single_Percent.class,
                open(Act_Training_Single_Percent.class, "t-102")).setup().get();
        View root = loaded(page);
        assertEquals("مکالمه انگلیسی", ((TextView) own(root, R.id.tv_title)).getText().toString());
        assertEquals("پرداخت شده", ((TextView) own(root, R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, own(root, R.id.rl_payment).getVisibility());
        // the tab "all" (learning status 2) is the one shown first
        AppHost.idleUntil(() -> courses(page) != null, 30_000);
        RecyclerView list = courses(page);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring at 1080 by 20000 pixels exactly, then laying out, makes the RecyclerView bind
        // its rows. Without it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("سلام و احوال‌پرسی", text(first, R.id.tv_title));
        // Here the percent sign follows the number, unlike the plain page's progress field.
        assertEquals("80%", text(first, R.id.tv_present));
    }

    @Test
    public void theCompletedTabListsOnlyFinishedCourses() {
        standIns.behindLicence();
        standIns.loggedIn();
        standIns.prefs.set_Percent_Active(true);
        // The record marks course co-102-2 at 100 percent for user u-1001. It is added before the
        // page is built, so the tab's request sees it.
        JsonObject finished = new JsonObject();
        finished.addProperty("user_uuid", "u-1001");
        finished.addProperty("product_uuid", "co-102-2");
        finished.addProperty("percent", 100);
        standIns.backend.state.getAsJsonArray("catalogue_progress").add(finished);
        Act_Training_Single_Percent page = Robolectric.buildActivity(Act_Training_Single_Percent.class,
                open(Act_Training_Single_Percent.class, "t-102")).setup().get();
        View root = loaded(page);
        AppHost.idleUntil(() -> courses(page) != null, 30_000);

        ((ViewPager) own(root, R.id.viewPager_frg_train_percent)).setCurrentItem(0);
        // The request body is read from a clone, so each poll leaves the recorded body intact for
        // the next one.
        AppHost.idleUntil(() -> standIns.backend.requests.stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("learning_status=1")), 30_000);
        // Waiting for exactly one row tells the completed list apart from the two-row list already
        // seen.
        AppHost.idleUntil(() -> {
            RecyclerView list = courses(page);
            return list != null && list.getAdapter().getItemCount() == 1;
        }, 30_000);
        RecyclerView completed = courses(page);
        completed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        completed.layout(0, 0, 1080, 20000);
        assertEquals("در فرودگاه", text(completed.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
    }
}
