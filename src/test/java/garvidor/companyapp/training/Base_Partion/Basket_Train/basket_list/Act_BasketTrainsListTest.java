/*
 * Checks the training basket screen and its invoice. The basketWith helper adds training uuids to
 * the local training basket, opens the basket and waits until the server has checked the items and
 * the loading view is gone. The tests then check an invoice total and the unpaid order it stores,
 * a catalogue price, the removal of owned and free trainings, and an online payment. That payment
 * counts only after the test marks it paid and the gateway return is sent to the app. Row and text
 * helpers are shared with the category test.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.row;
import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

import java.util.Arrays;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order.Act_BasketTrainPayOrder;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/** The training basket and its invoice. */
@RunWith(RobolectricTestRunner.class)
public class Act_BasketTrainsListTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife takes a click only after its re-enabling post has run; that post must not be left behind. */
    @After
    public void settle() {
        // Runs pending main-looper tasks so that a click listener disabled by this test is enabled
        // again before the next test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The trainings go into the local basket before the screen is built, because the screen reads
     * them on creation.
     */
    private Act_BasketTrainsList basketWith(String... trainings) {
        standIns.behindLicence();
        standIns.loggedIn();
        for (String uuid : trainings) Global.getUtilsBasketTrain(standIns.app).addToBasketTrain(uuid);
        Act_BasketTrainsList basket = Robolectric.buildActivity(Act_BasketTrainsList.class).setup().get();
        // Both conditions are needed: the check call alone can be recorded before the screen has
        // applied its result.
        AppHost.idleUntil(() -> standIns.backend.calls().contains("POST v2/basket/check-product-basket-items")
                && basket.findViewById(R.id.rlLoading).getVisibility() == View.GONE, 30_000);
        return basket;
    }

    @Test
    public void twoTrainingsMakeAnInvoiceWithTheirTotal() {
        // t-201 and t-202 together cost 300,000.
        Act_BasketTrainsList basket = basketWith("t-201", "t-202");
        assertEquals(2, ((RecyclerView) basket.findViewById(R.id.rvList)).getAdapter().getItemCount());

        basket.findViewById(R.id.tvFinalBasket).performClick();
        Intent next = shadowOf(basket).getNextStartedActivity();
        Act_BasketTrainPayOrder invoice = Robolectric.buildActivity(Act_BasketTrainPayOrder.class, next).setup().get();
        TextView price = invoice.findViewById(R.id.tv_payment_price);
        AppHost.idleUntil(() -> price.getText().length() > 0, 30_000);
        // The expected text is built with the app's own formatter, money format with Persian
        // digits, followed by the currency word.
        assertEquals(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat("300000")) + " تومان",
                price.getText().toString());
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_pay_buttons).getVisibility());
        // The invoice has stored an unpaid order of 300,000 for the user.
        JsonObject order = standIns.backend.state.getAsJsonArray("account_orders").get(0).getAsJsonObject();
        assertEquals(300000, order.get("price").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void aCatalogueTrainingIsPricedInTheBasket() {
        Act_BasketTrainsList basket = basketWith("t-100");
        View java = row(basket, R.id.rvList, 0);
        assertEquals("آموزش جاوا", text(java, R.id.tvTitle));
        // Unlike the invoice total, this price is expected in money format without the digit
        // conversion.
        assertEquals(Number_Formater_Aln.GetMoneyFormat("350000") + " تومان", text(java, R.id.tvPrice));
    }

    @Test
    public void ownedAndFreeTrainingsLeaveTheBasketAndAnEmptyBasketSaysSo() {
        // A purchase record for u-1001 makes t-201 owned; t-203 is the free one, so both are
        // dropped and the basket ends empty.
        JsonObject bought = new JsonObject();
        bought.addProperty("user_uuid", "u-1001");
        bought.addProperty("product_uuid", "t-201");
        standIns.backend.state.getAsJsonArray("catalogue_purchases").add(bought);
        Act_BasketTrainsList basket = basketWith("t-201", "t-203");
        assertEquals(0, ((RecyclerView) basket.findViewById(R.id.rvList)).getAdapter().getItemCount());
        assertEquals("آیتمی وجود ندارد", ((TextView) basket.findViewById(R.id.tvNoitem)).getText().toString());
        assertEquals(View.GONE, basket.findViewById(R.id.vFinalBasket).getVisibility());
        // The stored training basket list is also emptied, not only the screen.
        assertEquals(Arrays.asList(), standIns.prefs.getListBasketTrain());
    }

    /** The invoice paid online; once the payment is marked paid and the gateway has sent the browser back, the trainings are owned. */
    @Test
    public void invoicePaidOnlineLeavesTheBasketOnceTheGatewayPaymentIsPaid() throws Exception {
        Act_BasketTrainsList basket = basketWith("t-201", "t-202");
        basket.findViewById(R.id.tvFinalBasket).performClick();
        Act_BasketTrainPayOrder invoice = Robolectric.buildActivity(Act_BasketTrainPayOrder.class,
                shadowOf(basket).getNextStartedActivity()).setup().get();
        AppHost.idleUntil(() -> ((TextView) invoice.findViewById(R.id.tv_payment_price)).getText().length() > 0, 30_000);
        invoice.findViewById(R.id.tv_pay_online).performClick();
        Dialog_Codeoff pay = Robolectric.buildActivity(Dialog_Codeoff.class, shadowOf(invoice).getNextStartedActivity()).setup().get();
        // The code-off dialog's next button sends the payment request; the dialog finishes once
        // the browser Intent is started.
        pay.findViewById(R.id.tvNext).performClick();
        AppHost.idleUntil(pay::isFinishing, 30_000);
        Intent browser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The gateway payment is recorded for the invoice's 300,000.
        JsonObject payment = standIns.backend.state.getAsJsonArray("account_gateway_payments").get(0).getAsJsonObject();
        assertEquals(300000, payment.get("amount").getAsInt());

        // A fresh basket screen opened before the payment is paid still lists both trainings.
        Act_BasketTrainsList unpaid = Robolectric.buildActivity(Act_BasketTrainsList.class).setup().get();
        AppHost.idleUntil(() -> ((RecyclerView) unpaid.findViewById(R.id.rvList)).getAdapter().getItemCount() == 2, 30_000);

        payment.addProperty("paid", true); // the gateway's answer, given by the test
        // Passes the gateway's return address, taken from the browser Intent, back to the app so
        // it checks the payment again.
        AppHost.backFromGateway(standIns.app, browser.getDataString());
        Act_BasketTrainsList paid = Robolectric.buildActivity(Act_BasketTrainsList.class).setup().get();
        // After the return, a fresh basket screen shows the no-items text because both trainings
        // are now owned.
        AppHost.idleUntil(() -> "آیتمی وجود ندارد".equals(((TextView) paid.findViewById(R.id.tvNoitem)).getText().toString()), 30_000);
    }
}
