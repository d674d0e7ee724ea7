/*
 * Drives the wallet-charge screen under Robolectric against the backend state held by the StandIns
 * rule. A valid amount creates an unpaid gateway payment and opens its page. Only the gateway
 * callback, once the payment is marked paid, credits the user and adds a history row. Amounts
 * outside the configured limits, and one too large for an int, are refused with a toast before any
 * payment call. The private wallet helpers log in, build the screen and wait for its history list
 * to reach an expected size.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import garvidor.companyapp.training.Base_Partion.Act_Callback_Peyment;
import garvidor.companyapp.training.R;

/** Wallet charge within the sort-config limits, and the wallet's history. */
@RunWith(RobolectricTestRunner.class)
public class Act_WalletChargeTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife takes a click only after its re-enabling post has run; that post must not be left behind. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds and resumes the screen, then waits up to the 30_000 limit passed to idleUntil until
     * the history adapter exists and holds exactly historyRows items, so the asynchronous history
     * load has finished before the caller taps anything.
     */
    private Act_WalletCharge wallet(int historyRows) {
        Act_WalletCharge wallet = Robolectric.buildActivity(Act_WalletCharge.class).setup().get();
        RecyclerView history = wallet.findViewById(R.id.rv_list);
        AppHost.idleUntil(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == historyRows, 30_000);
        return wallet;
    }

    /**
     * Licence and login are set before the screen is built, since it reads them on setup; the
     * seeded history is expected to hold one row, hence wallet(1).
     */
    private Act_WalletCharge wallet() {
        standIns.behindLicence();
        standIns.loggedIn();
        return wallet(1);
    }

    @Test
    public void aChargeOpensTheGatewayAndOnceItsPaymentIsPaidIsCreditedAndListed() throws Exception {
        Act_WalletCharge wallet = wallet();
        ((EditText) wallet.findViewById(R.id.edt_price)).setText("50000");
        wallet.findViewById(R.id.tv_submit).performClick();
        // The screen finishes itself after starting the gateway, so isFinishing marks that the
        // prepare call has returned.
        AppHost.idleUntil(wallet::isFinishing, 30_000);
        Intent gateway = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        // The first row of account_gateway_payments is the payment just prepared; its uuid must
        // end the gateway URL.
        JsonObject payment = standIns.backend.state.getAsJsonArray("account_gateway_payments").get(0).getAsJsonObject();
        assertTrue(gateway.getDataString().endsWith("gateway?payment=" + payment.get("uuid").getAsString()));
        assertEquals(50000, payment.get("wallet_charge").getAsInt());
        assertFalse(payment.get("paid").getAsBoolean());
        // The balance stays "0" here: preparing a payment credits nothing on its own.
        assertEquals("0", standIns.backend.state.getAsJsonArray("users").get(0).getAsJsonObject().get("wallet").getAsString());

        payment.addProperty("paid", true); // the gateway's answer, given by the test
        // Building the callback activity from the intent that AppHost.backFromGateway derives from
        // the gateway URL is what settles the payment; the credit is then checked both in backend
        // state and in prefs.
        Robolectric.buildActivity(Act_Callback_Peyment.class, AppHost.backFromGateway(standIns.app, gateway.getDataString())).setup();
        assertEquals("50000", standIns.backend.state.getAsJsonArray("users").get(0).getAsJsonObject().get("wallet").getAsString());
        assertEquals("50000", standIns.prefs.getwallet());
        // A fresh screen now expects two history rows, the seeded one plus this charge, and its
        // balance text starts with 50,000 written with Persian digits and grouping.
        Act_WalletCharge charged = wallet(2);
        assertTrue(((TextView) charged.findViewById(R.id.tvValueBag)).getText().toString().startsWith("۵۰,۰۰۰"));
    }

    @Test
    public void amountsOutsideTheSortConfigLimitsAreRefused() {
        Act_WalletCharge wallet = wallet();
        ((EditText) wallet.findViewById(R.id.edt_price)).setText("5000");
        wallet.findViewById(R.id.tv_submit).performClick();
        // 5000 is below the lower limit, so the toast names 10,000 and no activity starts.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("10,000"));
        assertNull(shadowOf(wallet).getNextStartedActivity());
        ((EditText) wallet.findViewById(R.id.edt_price)).setText("6000000");
        // Idling between clicks lets ButterKnife's re-enabling post run; without it the second
        // click would be dropped.
        ShadowLooper.idleMainLooper();
        wallet.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("5,000,000"));
        assertNull(shadowOf(wallet).getNextStartedActivity());
        // Neither refused amount reaches the backend: the prepare call never appears in the call
        // log.
        assertFalse(standIns.backend.calls().contains("POST v1/payment/prepare"));
    }

    @Test
    public void anAmountTooLargeForAnIntIsAskedForAgain() {
        Act_WalletCharge wallet = wallet();
        ((EditText) wallet.findViewById(R.id.edt_price)).setText("30000000000");
        // 30000000000 is above Integer.MAX_VALUE (2147483647); the expected toast is the prompt to
        // enter an amount rather than a limit message, and no gateway opens.
        wallet.findViewById(R.id.tv_submit).performClick();
        assertEquals("لطفا مبلغ را وارد کنید.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }
}
