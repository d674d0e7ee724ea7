/*
 * Drives the search screen's pager of result tabs. open() builds Act_Search, lays out its window
 * and waits until the fragment on tab 3 has a view. results() reaches a tab's RecyclerView through
 * the FragmentPagerAdapter, and count() returns -1 for a missing list or adapter so waits can poll
 * without failing. One test follows a training hit on tab 3 into Act_Training_Single and a product
 * hit on tab 0 into Act_ShopProductSingle. The other clears the word and checks that a new request
 * goes out and tab 3 empties.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_SingleTest;
import garvidor.companyapp.training.R;
import okhttp3.mockwebserver.RecordedRequest;

/** Search, tab by tab. */
@RunWith(RobolectricTestRunner.class)
public class Act_SearchTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife drops a click while its static flag waits for a main-looper turn that an earlier test left unrun. */
    @Before
    public void clicksAnswer() throws Exception {
        // The field is private and static, so it is set to true by reflection before each test.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static void layOut(View view) {
        // EXACTLY specs at 1080×1920 give the views a fixed size, so RecyclerView creates the
        // holders that findViewHolderForAdapterPosition returns.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static RecyclerView results(Act_Search search, int tab) {
        ViewPager pager = search.findViewById(R.id.view_pager);
        // A tab's fragment has no view until the pager has built that page, in which case null is
        // returned.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rvList);
    }

    private static int count(RecyclerView list) {
        // -1 marks a list not loaded yet, as opposed to a loaded but empty list, which counts 0.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private Act_Search open() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_Search search = Robolectric.buildActivity(Act_Search.class).setup().get();
        layOut(search.getWindow().getDecorView());
        // Waiting for tab 3's view means the pager has built it before any text is typed.
        AppHost.idleUntil(() -> results(search, 3) != null, 30_000);
        return search;
    }

    @Test
    public void aWordFindsTrainingsAndProductsAndEachOpensItsPage() {
        Act_Search search = open();
        ((TextView) search.findViewById(R.id.etSearch)).setText("جاوا");
        // Typing starts the search; the wait covers both the request and the adapter update.
        AppHost.idleUntil(() -> count(results(search, 3)) == 1, 30_000);
        RecyclerView trainings = results(search, 3);
        layOut(trainings);
        trainings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_item).performClick();
        Intent training = shadowOf(search).getNextStartedActivity();
        assertEquals("t-100", training.getStringExtra("product_uuid"));
        // the catalogue holds the training found: its page loads
        View trainingPage = Act_Training_SingleTest.loaded(Robolectric.buildActivity(Act_Training_Single.class, training).setup().get());
        assertEquals("آموزش جاوا", ((TextView) Act_Training_SingleTest.own(trainingPage, R.id.tv_title)).getText().toString());

        ((ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(0);
        ((TextView) search.findViewById(R.id.etSearch)).setText("کتاب");
        // Tab 0 holds products. This word matches two of them, and the first is expected to be the
        // book whose title is checked.
        RecyclerView products = results(search, 0);
        AppHost.idleUntil(() -> count(results(search, 0)) == 2, 30_000);
        layOut(products);
        View first = products.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("کتاب برنامه‌نویسی", ((TextView) first.findViewById(R.id.tv_title_item_trains_allTrains)).getText().toString());
        first.findViewById(R.id.click_item).performClick();
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(Act_ShopProductSingle.class.getName(), page.getComponent().getClassName());
        assertEquals("sp-1", page.getStringExtra("product_uuid"));
    }

    @Test
    public void clearingTheWordAsksAgainAndEmptiesTheTab() {
        Act_Search search = open();
        ((TextView) search.findViewById(R.id.etSearch)).setText("جاوا");
        AppHost.idleUntil(() -> count(results(search, 3)) == 1, 30_000);
        // The request count before clearing lets the wait insist on a new request rather than an
        // earlier one.
        int asked = standIns.backend.requests.size();
        ((TextView) search.findViewById(R.id.etSearch)).setText("");
        AppHost.idleUntil(() -> standIns.backend.requests.size() > asked && count(results(search, 3)) == 0, 30_000);
        RecordedRequest last = standIns.backend.requests.get(standIns.backend.requests.size() - 1);
        // The body is cloned so reading it leaves the recorded buffer intact. body=& shows the
        // word was sent empty rather than left out.
        assertTrue(last.getBody().clone().readUtf8().contains("body=&"));
    }
}
