/*
 * Drives the product discussion screen under Robolectric for product "t-101", against the backend
 * state held by the standIns rule. open builds the screen with that product uuid. page waits until
 * a fragment of a given tab class has a view. rows waits until that page's rvList reports an exact
 * item count, then lays the list out so its rows exist as children. question looks up a stored
 * question by its exact text. Each test sets up licence and login first, then votes, asks,
 * searches, or leaves while the list request is held.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_ForumTest;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.R;

/** A product's questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class Act_DiscussTest {

    /**
     * The rule gives each test its app, backend state and prefs; behindLicence and loggedIn must
     * be called on it before the screen is opened.
     */
    @Rule
    public final StandIns standIns = new StandIns();

    /** The discussion screen of the sample training, set up as the app opens it. */
    private ActivityController<Act_Discuss> open() {
        // The "product_uuid" extra picks whose questions load; the counts below (two under all,
        // none under mine) depend on it being "t-101".
        Intent intent = new Intent(standIns.app, Act_Discuss.class).putExtra("product_uuid", "t-101");
        return Robolectric.buildActivity(Act_Discuss.class, intent).setup();
    }

    /**
     * Polls for up to 20,000 ms; the scan does not stop at a match, so the last fragment of that
     * class in the manager's list wins. The one-slot array carries the view out of the lambda.
     */
    private static View page(Act_Discuss discuss, Class<? extends Fragment> tab) {
        View[] page = new View[1];
        AppHost.idleUntil(() -> {
            for (Fragment f : discuss.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) page[0] = f.getView();
            return page[0] != null;
        }, 20_000);
        return page[0];
    }

    /**
     * The count must match exactly, so rows(page, 0) also confirms an emptied list. Without the
     * measure and layout to 1080 by 4000 the RecyclerView binds no rows, and getChildAt would find
     * nothing.
     */
    private static RecyclerView rows(View page, int count) {
        AppHost.idleUntil(() -> {
            RecyclerView list = page.findViewById(R.id.rvList);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        }, 20_000);
        RecyclerView list = page.findViewById(R.id.rvList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Compares descriptions in community_titles exactly; with no match it returns null, so a
     * caller's next get throws rather than failing an assertion.
     */
    private JsonObject question(String text) {
        for (JsonElement e : standIns.backend.state.getAsJsonArray("community_titles")) {
            if (e.getAsJsonObject().get("description").getAsString().equals(text)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aQuestionIsAskedAndListedUnderMineAndAVoteCounts() {
        standIns.behindLicence();
        standIns.loggedIn();
        ActivityController<Act_Discuss> controller = open();
        Act_Discuss discuss = controller.get();
        RecyclerView all = rows(page(discuss, Frg_AllDiscuss.class), 2);
        TextView like = all.getChildAt(0).findViewById(R.id.tv_like);
        like.performClick();
        // The label reading "1" means the vote's answer has been shown; only then is the stored
        // vote of user u-1001 checked.
        AppHost.idleUntil(() -> like.getText().toString().equals("1"), 20_000);
        assertEquals(1, question("گواهی داده می‌شود؟").getAsJsonObject("votes").get("u-1001").getAsInt());

        ((ViewPager) discuss.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Setting the pager to item 0 is what brings Frg_MyDiscuss up; page then waits for its
        // view.
        View mine = page(discuss, Frg_MyDiscuss.class);
        rows(mine, 0);
        // The user has asked nothing yet, so the mine tab must show its empty-state label.
        AppHost.idleUntil(() -> mine.findViewById(R.id.tvNoitem).getVisibility() == View.VISIBLE, 20_000);

        Act_ForumTest.tap(mine.findViewById(R.id.tv_add_conversation));
        // The add button leads to Dialog_SelectType, and its text choice leads to
        // Act_UploadMessage; each is fetched through next from the screen that started it.
        Dialog_SelectType select = Act_ForumTest.next(discuss, Dialog_SelectType.class);
        select.findViewById(R.id.tvTypeText).performClick();
        Act_UploadMessage ask = Act_ForumTest.next(select, Act_UploadMessage.class);
        ((EditText) ask.findViewById(R.id.et_description_upload_question)).setText("تمرین‌ها پاسخ دارند؟");
        ask.findViewById(R.id.tv_submit).performClick();
        // The upload screen finishing marks the send as done; the stored question must then carry
        // this product and type 2, the type the text choice gives.
        AppHost.idleUntil(ask::isFinishing, 20_000);
        JsonObject asked = question("تمرین‌ها پاسخ دارند؟");
        assertEquals("t-101", asked.get("product_uuid").getAsString());
        assertEquals(2, asked.get("type").getAsInt());

        // The mine tab is expected to reload on resume, and that reload is what lists the new
        // question.
        controller.pause().resume();
        rows(mine, 1);
    }

    @Test
    public void searchShowsOnlyTheMatchingQuestionsAndSaysWhenNoneMatch() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_Discuss discuss = open().get();
        View all = page(discuss, Frg_AllDiscuss.class);
        rows(all, 2);
        ((EditText) all.findViewById(R.id.etSearch)).setText("گواهی");
        RecyclerView found = rows(all, 1);
        assertEquals("گواهی داده می‌شود؟", ((TextView) found.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        ((EditText) all.findViewById(R.id.etSearch)).setText("قیمت");
        rows(all, 0);
        AppHost.idleUntil(() -> all.findViewById(R.id.tvNoitem).getVisibility() == View.VISIBLE, 20_000);
    }

    /** Two rows voted on quickly: the first answer is shown on the row it was asked for. */
    @Test
    public void aVoteIsShownOnItsOwnRowWhenAnotherRowIsTappedBeforeItsAnswer() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_Discuss discuss = open().get();
        RecyclerView all = rows(page(discuss, Frg_AllDiscuss.class), 2);
        TextView first = all.getChildAt(0).findViewById(R.id.tv_like);
        // Both clicks go out before either answer comes back; the first row must still show its
        // own count, and the vote must be stored on the first question.
        first.performClick();
        all.getChildAt(1).findViewById(R.id.tv_like).performClick();
        AppHost.idleUntil(() -> first.getText().toString().equals("1"), 20_000);
        assertEquals(1, question("گواهی داده می‌شود؟").getAsJsonObject("votes").get("u-1001").getAsInt());
    }

    @Test
    public void questionsLeftWhileTheyLoadAreNotFilledInAfterwards() throws Exception {
        standIns.behindLicence();
        standIns.loggedIn();
        // The list request stays unanswered until the latch counts down, so the screen can be torn
        // down mid-load.
        CountDownLatch answer = standIns.backend.hold("POST v1/messageTitle/list");
        ActivityController<Act_Discuss> controller = open();
        RecyclerView all = page(controller.get(), Frg_AllDiscuss.class).findViewById(R.id.rvList);
        controller.pause().stop().destroy();
        answer.countDown();
        // Twenty rounds of 50 ms real sleep plus a main-looper idle, about a second, give the
        // released answer time to arrive and be posted.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(all.getAdapter()); // the list is given its rows with the answer
    }
}
