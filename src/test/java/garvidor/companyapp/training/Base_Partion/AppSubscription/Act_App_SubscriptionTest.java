/*
 * Drives the subscription screen for a logged-in user whose wallet balance each test sets first.
 * The plans helper builds the activity and waits until both plan rows are bound and laid out,
 * because the tests click rows by child index. One test checks the status text for a user with no
 * plan, the FAQ section and a consultation message that lands in the backend state. The other is
 * refused a plan the wallet cannot cover, then buys one it can and reads the plan, the balance and
 * the recorded call back from the user record.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.R;

/** Subscription plans, FAQ, wallet purchase of a plan and a consultation request. */
@RunWith(RobolectricTestRunner.class)
public class Act_App_SubscriptionTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife takes a click only after its re-enabling post has run; that post must not be left behind. */
    @After
    public void settle() {
        // Runs every pending main-looper task so that a click listener disabled by this test is
        // enabled again before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Set by plans; the purchase test reads the plan uuid and the new wallet balance back from
     * this object.
     */
    private JsonObject user;

    private Act_App_Subscription plans(String wallet) {
        standIns.behindLicence();
        user = standIns.loggedIn();
        user.addProperty("wallet", wallet);
        Act_App_Subscription screen = Robolectric.buildActivity(Act_App_Subscription.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        // The child count is checked as well as the adapter count, since getChildAt below needs
        // both rows laid out and not just bound.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, 30_000);
        return screen;
    }

    @Test
    public void plansAndFaqAreListedAndAConsultationIsStored() {
        Act_App_Subscription screen = plans("0");
        assertEquals("اشتراک فعالی ندارید", ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_faq_section).getVisibility());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_faq)).getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.et_consultation)).setText("برای انتخاب طرح راهنمایی می خواهم");
        screen.findViewById(R.id.tv_submit_consultation).performClick();
        AppHost.idleUntil(() -> "درخواست مشاوره ثبت شد".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        JsonObject stored = standIns.backend.state.getAsJsonArray("account_consultations").get(0).getAsJsonObject();
        assertEquals("u-1001", stored.get("user_uuid").getAsString());
        assertEquals("برای انتخاب طرح راهنمایی می خواهم", stored.get("message").getAsString());
    }

    @Test
    public void aPlanBoughtFromTheWalletIsActiveAndAShortWalletIsRefused() {
        // A balance of 100,000: too little for the plan in row 1, enough for the one in row 0.
        Act_App_Subscription screen = plans("100000");
        RecyclerView list = screen.findViewById(R.id.rvList);
        list.getChildAt(1).findViewById(R.id.ll_plan).performClick();
        screen.findViewById(R.id.tv_pay_wallet).performClick();
        AppHost.idleUntil(() -> "موجودی کیف پول کافی نیست".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertFalse(user.has("subscription_plan_uuid"));

        // Lets the debounced click listener re-enable before the next tap; without it the row
        // click below would be dropped.
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).findViewById(R.id.ll_plan).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_pay_wallet).performClick();
        AppHost.idleUntil(() -> user.has("subscription_plan_uuid"), 30_000);
        assertEquals("plan-30", user.get("subscription_plan_uuid").getAsString());
        // 100,000 minus the price of the first plan leaves 10,000, so that plan costs 90,000.
        assertEquals("10000", user.get("wallet").getAsString());
        AppHost.idleUntil(() -> ((TextView) screen.findViewById(R.id.tv_status)).getText().toString().startsWith("اشتراک فعال"), 30_000);
        // Confirms the purchase went through the wallet purchase endpoint and was not only changed
        // on the screen.
        assertTrue(standIns.backend.calls().contains("POST v1/wallet/buy"));
    }
}
