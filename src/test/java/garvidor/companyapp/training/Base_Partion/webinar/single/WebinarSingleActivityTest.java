/*
 * Covers a webinar page's join button and the two ways to buy a ticket, with the test editing
 * backend state to play the payment side. Tapping join with an unpaid ticket gives a toast and
 * starts nothing. Once the ticket row is marked paid, the same tap starts the web page with an
 * iframe built from the webinar and user uuids. A wallet purchase deducts the price and adds a
 * paid ticket at once, while an online purchase adds it only when the gateway payment is paid and
 * the callback is resolved again. holdsTicket checks the serialized ticket list for one exact row.
 */
package garvidor.companyapp.training.Base_Partion.webinar.single;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static garvidor.companyapp.training.Base_Partion.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.webinar.utils.Act_WebWebinar;
import garvidor.companyapp.training.R;

/** Joining a running webinar needs a paid ticket, bought from the wallet or online. */
@RunWith(RobolectricTestRunner.class)
public class WebinarSingleActivityTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void anUnpaidTicketIsRefusedAndAPaidOneOpensTheJoinPage() {
        standIns.behindLicence().loggedIn();
        Intent intent = new Intent(standIns.app, WebinarSingleActivity.class).putExtra("product_uuid", "wb-1");
        WebinarSingleActivity single = Robolectric.buildActivity(WebinarSingleActivity.class, intent).setup().get();
        // Waiting until the join block is shown means wb-1's detail has loaded before the first
        // tap.
        AppHost.idleUntil(() -> single.findViewById(R.id.llBtnStart).isShown(), 30_000);

        tap(single.findViewById(R.id.llBtnStart));
        AppHost.idleUntil(() -> "برای ورود ابتدا بلیت وبینار را تهیه کنید".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertNull(shadowOf(single).getNextStartedActivity());

        // the test's own call pays the ticket
        standIns.backend.state.getAsJsonArray("content_webinar_tickets").get(0).getAsJsonObject().addProperty("paid", true);
        // The same tap now passes the ticket check; peekNextStartedActivity waits without
        // consuming, leaving the intent for getNextStartedActivity below.
        tap(single.findViewById(R.id.llBtnStart));
        AppHost.idleUntil(() -> shadowOf(single).peekNextStartedActivity() != null, 30_000);
        Intent join = shadowOf(single).getNextStartedActivity();
        assertEquals(Act_WebWebinar.class.getName(), join.getComponent().getClassName());
        // The data extra is an iframe whose room URL carries webinar wb-1 and user u-1001.
        assertEquals("<iframe src=\"https://meet.example/room/wb-1?user=u-1001\"></iframe>", join.getStringExtra("data"));
        assertEquals("وبینار نورپردازی", join.getStringExtra("title"));

        Act_WebWebinar page = Robolectric.buildActivity(Act_WebWebinar.class, join).setup().get();
        // The join page stays open when built from that intent.
        assertEquals(false, page.isFinishing());
    }

    /**
     * Matches a substring of the serialized array, so field order and value types must equal this
     * exact JSON text: user u-1001, price wp-2, and paid as the boolean true.
     */
    private boolean holdsTicket(String webinar) {
        return standIns.backend.state.getAsJsonArray("content_webinar_tickets").toString()
                .contains("{\"user_uuid\":\"u-1001\",\"webinar_uuid\":\"" + webinar + "\",\"price_uuid\":\"wp-2\",\"paid\":true}");
    }

    @Test
    public void aTicketBoughtFromTheWalletOpensTheJoinPage() {
        // loggedIn returns the user object; its wallet is set to "100000" before the page loads.
        standIns.behindLicence().loggedIn().addProperty("wallet", "100000");
        Intent intent = new Intent(standIns.app, WebinarSingleActivity.class).putExtra("product_uuid", "wb-2");
        WebinarSingleActivity single = Robolectric.buildActivity(WebinarSingleActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView tickets = single.findViewById(R.id.rvList);
        // Two child rows means both tickets of wb-2 are laid out, so getChildAt(0) is the first
        // ticket.
        AppHost.idleUntil(() -> tickets.getAdapter() != null && tickets.getChildCount() == 2, 30_000);
        tap(tickets.getChildAt(0).findViewById(R.id.tvBtn));
        // Choosing the wallet starts Dialog_Codeoffe_wallet, which the next line builds from that
        // captured intent.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_bag));
        Dialog_Codeoffe_wallet pay = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, shadowOf(single).getNextStartedActivity()).setup().get();
        tap(pay.findViewById(R.id.tvNext));
        AppHost.idleUntil(pay::isFinishing, 30_000);
        assertTrue(holdsTicket("wb-2"));
        // 100000 - 10000 = 90000, the price of the ticket bought, taken from the prefs balance.
        assertEquals("10000", standIns.prefs.getwallet());

        // the webinar starts; the page the payment opened again lets the user in
        standIns.backend.state.getAsJsonArray("content_webinars").get(1).getAsJsonObject().addProperty("event_status", 2);
        // The wallet dialog started the webinar page again; wb-2, index 1 of content_webinars, had
        // its event_status changed just before that page loads, so it now shows the join block.
        WebinarSingleActivity again = Robolectric.buildActivity(WebinarSingleActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        AppHost.idleUntil(() -> again.findViewById(R.id.llBtnStart).isShown(), 30_000);
        tap(again.findViewById(R.id.llBtnStart));
        AppHost.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null, 30_000);
        assertEquals(Act_WebWebinar.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOnlineTicketIsTheUsersOnlyOnceItsPaymentIsPaid() throws Exception {
        standIns.behindLicence().loggedIn();
        // Starts the online payment screen directly, with the extras the detail page would pass
        // for ticket wp-2 of wb-2 at 90000.
        Intent intent = new Intent(standIns.app, Dialog_Codeoff.class).putExtra("type_param", "webinar")
                .putExtra("price", "90000").putExtra("price_uuid", "wp-2").putExtra("webinar_uuid", "wb-2");
        Dialog_Codeoff pay = Robolectric.buildActivity(Dialog_Codeoff.class, intent).setup().get();
        tap(pay.findViewById(R.id.tvNext));
        AppHost.idleUntil(pay::isFinishing, 30_000);
        // The gateway URL names the payment; AppHost.backFromGateway resolves it into the app's
        // callback deep link.
        String gateway = shadowOf(pay).getNextStartedActivity().getDataString();
        // Unpaid, the callback carries status=-1, wallet=0 and the amount, and no ticket is
        // created.
        assertEquals("garvidor.companyapp.training://payment?type=webinarSingle&value=wb-2&wallet=0&amount=90000&status=-1",
                AppHost.backFromGateway(standIns.app, gateway).getDataString());
        assertFalse(holdsTicket("wb-2"));

        // the test's own call marks the payment paid
        standIns.backend.state.getAsJsonArray("account_gateway_payments").get(0).getAsJsonObject().addProperty("paid", true);
        // Resolving the same URL again after marking the payment paid creates the ticket, so the
        // outcome depends on the payment's state at callback time.
        AppHost.backFromGateway(standIns.app, gateway);
        assertTrue(holdsTicket("wb-2"));
    }
}
