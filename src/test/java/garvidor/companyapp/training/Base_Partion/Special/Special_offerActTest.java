/*
 * Checks the special offers activity in two ways. Reached from the home screen's offers header
 * with home_section_size set to 3, it lists three offers and keeps its empty view hidden. With
 * every special-offer slide removed from the backend state, it shows its empty view and no rows.
 * The count helper treats a missing adapter as zero, so it can be polled before loading ends.
 */
package garvidor.companyapp.training.Base_Partion.Special;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.R;

/** The special offers, opened from the offers header of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Special_offerActTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Reads the item count of rvList, treating an unset adapter as 0 so polling before the load
     * never throws.
     */
    private static int count(Special_offerAct offers) {
        RecyclerView list = offers.findViewById(R.id.rvList);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void offersHeaderOpensTheListOfAllOffers() {
        standIns.behindLicence();
        standIns.backend.state.addProperty("home_section_size", 3); // the limit counts each place's slides alone
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        // The offer pager gets its adapter once the home data has loaded, which is when the header
        // below can be tapped.
        AppHost.idleUntil(() -> ((ViewPager) home.findViewById(R.id.viewpagerOffer)).getAdapter() != null, 30_000);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The empty loop above drains the intents the home started while loading, so the next
        // recorded intent is the one from this tap.
        home.findViewById(R.id.rl_best_offers).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Special_offerAct.class.getName(), open.getComponent().getClassName());

        Special_offerAct offers = Robolectric.buildActivity(Special_offerAct.class, open).setup().get();
        AppHost.idleUntil(() -> count(offers) > 0, 30_000);
        // The count equals the home_section_size of 3 set above.
        assertEquals(3, count(offers));
        assertEquals("پیشنهادهای ویژه", ((android.widget.TextView) offers.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, offers.findViewById(R.id.tvNoitem).getVisibility());
    }

    @Test
    public void noOfferLeftShowsTheEmptyView() {
        standIns.behindLicence();
        // Removing by descending index keeps the indices still to visit valid after each remove.
        JsonArray slides = standIns.backend.state.getAsJsonArray("home_slides");
        for (int i = slides.size() - 1; i >= 0; i--)
            if (slides.get(i).getAsJsonObject().get("place").getAsString().equals("special-offer")) slides.remove(i);
        // Built without an intent, the activity still loads; the wait is on tvNoitem turning
        // visible because the adapter may stay unset, which count reports as 0.
        Special_offerAct offers = Robolectric.buildActivity(Special_offerAct.class).setup().get();
        AppHost.idleUntil(() -> offers.findViewById(R.id.tvNoitem).getVisibility() == View.VISIBLE, 30_000);
        assertEquals(0, count(offers));
    }
}
