/*
 * Opens the payment dialogs directly, with the extras a training page sends: uuid_value, price and
 * type_param "training". payFor sets up licence, logs in with the given wallet balance and builds
 * the chosen dialog. owns checks catalogue_purchases for the quoted uuid. Tests buy by wallet with
 * enough and with too little balance, try a wrong and a valid discount code, and start an online
 * payment that opens a gateway link and leaves it unpaid.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/** Buying one training (discount code, gateway, wallet) as the training page opens the dialogs. */
@RunWith(RobolectricTestRunner.class)
public class Dialog_CodeoffTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife takes a click only after its re-enabling post has run; that post must not be left behind. */
    @After
    public void settle() {
        // Runs the main looper once each test ends, so no posted task outlives it.
        ShadowLooper.idleMainLooper();
    }

    private <T extends Activity> T payFor(Class<T> dialog, String training, String price, String wallet) {
        standIns.behindLicence();
        // loggedIn returns the user's JsonObject; the wallet is stored as a string, which matches
        // the string comparisons later.
        standIns.loggedIn().addProperty("wallet", wallet);
        Intent intent = new Intent(standIns.app, dialog);
        intent.putExtra("uuid_value", training);
        intent.putExtra("price", price);
        intent.putExtra("type_param", "training");
        return Robolectric.buildActivity(dialog, intent).setup().get();
    }

    private boolean owns(String training) {
        // Matching the uuid with its quotes keeps "t-201" from matching a longer uuid that begins
        // with it.
        return standIns.backend.state.getAsJsonArray("catalogue_purchases").toString().contains("\"" + training + "\"");
    }

    @Test
    public void walletWithEnoughBalanceBuysTheTraining() {
        // 500,000 less the 180,000 price leaves 320,000, which must appear both on the server user
        // and in prefs.
        Dialog_Codeoffe_wallet pay = payFor(Dialog_Codeoffe_wallet.class, "t-201", "180000", "500000");
        pay.findViewById(R.id.tvNext).performClick();
        AppHost.idleUntil(pay::isFinishing, 30_000);
        assertEquals("پرداخت موفق", ShadowToast.getTextOfLatestToast());
        assertTrue(owns("t-201"));
        assertEquals("320000", standIns.backend.state.getAsJsonArray("users").get(0).getAsJsonObject().get("wallet").getAsString());
        assertEquals("320000", standIns.prefs.getwallet());
        // percent mode is off: the training's page reopens in its plain form, as the lists open it
        assertEquals(Act_Training_Single.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortWalletIsRefusedAndNothingIsBought() {
        // A balance of 1,000 is below the 180,000 price, so the dialog stays open and nothing
        // changes on the server.
        Dialog_Codeoffe_wallet pay = payFor(Dialog_Codeoffe_wallet.class, "t-201", "180000", "1000");
        pay.findViewById(R.id.tvNext).performClick();
        AppHost.idleUntil(() -> "موجودی کیف پول کافی نیست".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertFalse(pay.isFinishing());
        assertFalse(owns("t-201"));
        assertEquals("1000", standIns.backend.state.getAsJsonArray("users").get(0).getAsJsonObject().get("wallet").getAsString());
    }

    @Test
    public void discountCodeLowersThePriceAndAWrongOneIsRefused() {
        Dialog_Codeoff pay = payFor(Dialog_Codeoff.class, "t-201", "180000", "0");
        EditText code = pay.findViewById(R.id.edtOff);
        code.setText("NOPE");
        pay.findViewById(R.id.tvOkOff).performClick();
        AppHost.idleUntil(() -> "کد تخفیف معتبر نیست".equals(ShadowToast.getTextOfLatestToast()), 30_000);

        code.setText("OFF20");
        // The second press on tvOkOff counts only after the pending posts have run.
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.tvOkOff).performClick();
        TextView newPrice = pay.findViewById(R.id.tvPriceOff);
        AppHost.idleUntil(() -> newPrice.getText().length() > 0, 30_000);
        // 144,000 is 180,000 less a fifth (36,000). The expected text is built with the same
        // formatting helpers the app uses, so its digits and separators match.
        assertEquals(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat("144000")) + " تومان",
                newPrice.getText().toString());
    }

    @Test
    public void onlinePaymentOpensTheGatewayAndStaysUnpaid() {
        Dialog_Codeoff pay = payFor(Dialog_Codeoff.class, "t-201", "180000", "0");
        pay.findViewById(R.id.tvNext).performClick();
        AppHost.idleUntil(pay::isFinishing, 30_000);
        // The gateway opens as an ACTION_VIEW of apiUrl plus "gateway?payment=" and the uuid of
        // the first stored gateway payment. That payment holds 180,000, is unpaid, and the
        // training is not owned.
        Intent browser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        JsonObject payment = standIns.backend.state.getAsJsonArray("account_gateway_payments").get(0).getAsJsonObject();
        assertEquals(standIns.backend.apiUrl() + "gateway?payment=" + payment.get("uuid").getAsString(), browser.getDataString());
        assertEquals(180000, payment.get("amount").getAsInt());
        assertFalse(payment.get("paid").getAsBoolean());
        assertFalse(owns("t-201"));
    }
}
