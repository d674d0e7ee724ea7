/*
 * Covers the reviews screen for one shop product and the screen that writes a review. Each test
 * enables ButterKnife clicks first, then builds the screens under Robolectric. Started activities
 * are not launched by themselves, so the test pops each started Intent and builds the next screen
 * from it. The main test reads the one existing review, writes a new one, checks the confirmation
 * dialog, then pauses and resumes the reviews screen and expects the new review at the top. A
 * second test checks that empty text is refused without a server call and that a product with no
 * reviews shows the no-items view.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.R;

/** A shop product's reviews, and writing one. */
@RunWith(RobolectricTestRunner.class)
public class Act_CommentProductTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife drops a click while its static flag waits for a main-looper turn that an earlier test left unrun. */
    @Before
    public void clicksAnswer() throws Exception {
        // The flag is static and so shared by every test in the JVM; forcing it to true means a
        // click is never lost because an earlier test left it false.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Measures and lays out at a fixed 1080×1920. Without a layout pass the RecyclerView binds no
     * view holders, and findViewHolderForAdapterPosition returns null.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Reads the review text at a position; the list must have been laid out by layOut since its
     * last change.
     */
    private static String review(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void aSubmittedReviewIsConfirmedAndListedFirst() {
        standIns.behindLicence();
        standIns.loggedIn();
        ActivityController<Act_CommentProduct> controller = Robolectric.buildActivity(Act_CommentProduct.class,
                new Intent().putExtra("product_uuid", "sp-1")).setup();
        Act_CommentProduct reviews = controller.get();
        RecyclerView list = reviews.findViewById(R.id.rvList);
        // The adapter is null until the first load, so it is checked before its count.
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 30_000);
        layOut(list);
        assertEquals("کتاب خوبی بود", review(list, 0));

        reviews.findViewById(R.id.tv_add_conversation).performClick();
        // Pops the Intent started by the add button so the write screen can be built from it, with
        // whatever extras it carries.
        Intent write = shadowOf(reviews).getNextStartedActivity();
        Act_AddComment add = Robolectric.buildActivity(Act_AddComment.class, write).setup().get();
        ((TextView) add.findViewById(R.id.et_description_upload_question)).setText("جنس کاغذ عالی است");
        add.findViewById(R.id.tv_submit).performClick();
        // The write screen finishing is the sign that the submit round trip has ended.
        AppHost.idleUntil(add::isFinishing, 30_000);
        Intent ok = shadowOf(add).getNextStartedActivity();
        Dialog_Ok dialog = Robolectric.buildActivity(Dialog_Ok.class, ok).setup().get();
        assertEquals("نظر شما با موفقیت ثبت شد", ((TextView) dialog.findViewById(R.id.after)).getText().toString());

        // The reviews screen is still open behind the write screen; a pause and resume pass makes
        // it load again, and the new review is awaited as a second item.
        controller.pause().resume();
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 2, 30_000);
        // The item count has changed, so the list is laid out again before its holders are read.
        layOut(list);
        // The new review is shown at position 0, ahead of the older one.
        assertEquals("جنس کاغذ عالی است", review(list, 0));
        // In the backend array the new review is appended at index 1 and carries the reviewer's
        // first name.
        assertEquals("سارا", standIns.backend.state.getAsJsonArray("shop_reviews").get(1).getAsJsonObject().get("firstName").getAsString());
    }

    @Test
    public void anEmptyReviewIsRefusedOnTheScreenAndAProductWithoutReviewsSaysSo() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_AddComment add = Robolectric.buildActivity(Act_AddComment.class, new Intent().putExtra("product_uuid", "sp-1")).setup().get();
        // The empty-text check runs at once on the click, so the toast is read without idling.
        add.findViewById(R.id.tv_submit).performClick();
        assertEquals("لطفا متن پیام خود را وارد نمایید", ShadowToast.getTextOfLatestToast());
        assertFalse(standIns.backend.calls().contains("POST v1/messageTitle/set"));

        // Product sp-3 has no reviews, so once the adapter is set the no-items view must be
        // visible.
        Act_CommentProduct reviews = Robolectric.buildActivity(Act_CommentProduct.class,
                new Intent().putExtra("product_uuid", "sp-3")).setup().get();
        AppHost.idleUntil(() -> ((RecyclerView) reviews.findViewById(R.id.rvList)).getAdapter() != null, 30_000);
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.tvNoitem).getVisibility());
    }
}
