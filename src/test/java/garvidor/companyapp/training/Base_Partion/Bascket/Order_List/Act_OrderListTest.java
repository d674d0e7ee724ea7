/*
 * Drives the order list and the single-order screen under Robolectric against the backend state
 * that standIns holds, and reads rows and labels the way the user would see them. Each test first
 * sets that state through standIns and then builds a screen. It waits with AppHost.idleUntil until
 * the asynchronous load shows, then checks views, started intents or prefs. The first test follows
 * a tap on each row to where it leads. The second holds the single-order answer until its screen
 * is destroyed, and the third removes the user's token so the list ends the session.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

import java.util.concurrent.CountDownLatch;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

/** The user's orders and one order's detail. */
@RunWith(RobolectricTestRunner.class)
public class Act_OrderListTest {

    /**
     * JUnit makes a fresh instance of the class for each test method, so each test gets its own
     * StandIns and the backend state it changes.
     */
    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife drops a click while its static flag waits for a main-looper turn that an earlier test left unrun. */
    @Before
    public void clicksAnswer() throws Exception {
        // The flag is static and not public, so it is found by name, made accessible and set with
        // a null target; if the field is renamed, getDeclaredField throws and every test here
        // fails before it starts.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * A RecyclerView creates view holders only during layout, so without an exact 1080 by 1920
     * measure and layout, findViewHolderForAdapterPosition would return null.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * A missing id throws NullPointerException, and an id naming a view that is not a TextView
     * throws ClassCastException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersListNewestFirstAPaidOneShowsItsDetailAndAnUnpaidOneItsInvoice() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_OrderList orders = Robolectric.buildActivity(Act_OrderList.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rvList);
        // Layout waits until the adapter exists and holds exactly two orders; laying out earlier
        // would find no holders for both positions.
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 30_000);
        layOut(list);
        // Position 0 is the newest order, the unpaid one, and position 1 is the paid order with
        // code 1001.
        View unpaid = list.findViewHolderForAdapterPosition(0).itemView;
        View paid = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("پرداخت نشده", text(unpaid, R.id.tv_status_my_order_item));
        assertEquals("تایید شده", text(paid, R.id.tv_status_my_order_item));
        assertEquals("1001", text(paid, R.id.ordercode));

        // The unpaid row leads to the invoice screen, and its lastpage_type extra tells that
        // screen it came from the order list.
        unpaid.findViewById(R.id.cl_item).performClick();
        Intent invoice = shadowOf(orders).getNextStartedActivity();
        assertEquals(Act_CreateFactor.class.getName(), invoice.getComponent().getClassName());
        assertEquals("order_list", invoice.getStringExtra("lastpage_type"));

        paid.findViewById(R.id.cl_item).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        // The captured intent is replayed into a real Act_Single_order so that its extras reach
        // the detail screen.
        Act_Single_order order = Robolectric.buildActivity(Act_Single_order.class, detail).setup().get();
        AppHost.idleUntil(() -> text(order.getWindow().getDecorView(), R.id.tv_code).length() > 0, 30_000);
        View screen = order.getWindow().getDecorView();
        // The detail screen shows the same code in Persian digits, while the list row shows it in
        // Latin digits.
        assertEquals("۱۰۰۱", text(screen, R.id.tv_code));
        assertEquals("میدان انقلاب، کوچه بهار", text(screen, R.id.tv_address));
        assertEquals("تایید شده", text(screen, R.id.tv_condition));
        // 120,000 + 9% tax 10,800 + post 30,000
        assertEquals("۱۶۰,۸۰۰", text(screen, R.id.tv_payment_price));
        RecyclerView lines = order.findViewById(R.id.rv_list_factor);
        layOut(lines);
        assertEquals("کتاب برنامه‌نویسی", text(lines.findViewHolderForAdapterPosition(0).itemView, R.id.tv_productName_orderSingle));
    }

    @Test
    public void anOrderLeftWhileItLoadsIsNotFilledInAfterwards() throws Exception {
        standIns.behindLicence();
        standIns.loggedIn();
        // The latch from hold is counted down only after the screen is destroyed, so the
        // single-order answer can arrive only once the screen is gone.
        CountDownLatch answer = standIns.backend.hold("POST v1/order/single");
        ActivityController<Act_Single_order> order = Robolectric.buildActivity(Act_Single_order.class,
                new Intent(standIns.app, Act_Single_order.class).putExtra("uuid", "or-seed-1")).setup();
        View screen = order.get().getWindow().getDecorView();
        // The decor view was taken before destroy, so its labels can still be read afterwards.
        order.pause().stop().destroy();
        answer.countDown();
        // Twenty rounds of a 50 ms sleep and a main-looper idle give the released answer about one
        // second (20 × 50 ms) to arrive and run its main-thread callbacks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An empty code label shows that nothing was written into the destroyed screen's views.
        assertEquals("", text(screen, R.id.tv_code));
    }

    @Test
    public void anEndedSessionLogsOutToSplash() {
        standIns.behindLicence();
        standIns.loggedIn();
        // Removing api_token from the first stored user leaves the backend without that token
        // before the list screen asks for orders.
        standIns.backend.state.getAsJsonArray("users").get(0).getAsJsonObject().remove("api_token");
        Act_OrderList orders = Robolectric.buildActivity(Act_OrderList.class).setup().get();
        // The wait is for the screen to finish rather than for rows; then Splash must be the next
        // screen and prefs must no longer report a login.
        AppHost.idleUntil(orders::isFinishing, 30_000);
        assertEquals(Splash.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        assertFalse(standIns.prefs.isLoggedIn());
    }
}
