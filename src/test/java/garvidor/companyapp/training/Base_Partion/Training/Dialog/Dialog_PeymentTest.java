/*
 * Follows an online course purchase from the course page through the payment picker,
 * Dialog_Codeoff and the gateway intent. From there it follows the return link through
 * Act_Callback_Peyment to Splash, and through Act_Main back to the course page. Each step is built
 * from the intent the previous screen started, so the extras travel as they would on a device. The
 * gateway payment is one JsonObject in the backend state. The test sets it paid itself, and then
 * sends the same return link again.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.AppHost;
import backend.MediaEndpoints;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Act_Callback_Peyment;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.R;

/** The payment picker of the course page, the gateway, and the gateway's return link into the app. */
@RunWith(RobolectricTestRunner.class)
public class Dialog_PeymentTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife takes a click only after its re-enabling post has run; that post must not be left behind. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    private Act_Course_Single_New coursePage(Intent intent) {
        // The page counts as loaded once tv_price_course holds any text, which shows its first
        // answer has arrived.
        Act_Course_Single_New course = Robolectric.buildActivity(Act_Course_Single_New.class, intent).setup().get();
        TextView price = course.findViewById(R.id.tv_price_course);
        AppHost.idleUntil(() -> price.getText().length() > 0, 30_000);
        return course;
    }

    /** The return link as Act_Callback_Peyment hands it to Splash: its type_link and value_link. */
    private Intent back(String gatewayUrl) throws Exception {
        // backFromGateway turns the gateway URL into the intent that brings the user back. It must
        // target Act_Callback_Peyment.
        Intent back = AppHost.backFromGateway(standIns.app, gatewayUrl);
        assertEquals(Act_Callback_Peyment.class.getName(), back.getComponent().getClassName());
        Act_Callback_Peyment callback = Robolectric.buildActivity(Act_Callback_Peyment.class, back).setup().get();
        // The callback starts Splash and finishes itself. The Splash intent is returned, not
        // launched, so the test can read its link extras.
        Intent splash = shadowOf(callback).getNextStartedActivity();
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertTrue(callback.isFinishing());
        return splash;
    }

    @Test
    public void courseBoughtOnlineIsShownPaidOnceTheTestHasMarkedItsPaymentPaid() throws Exception {
        standIns.behindLicence();
        MediaEndpoints.storeServedSortConfig(standIns.backend, standIns.prefs);
        standIns.loggedIn();
        Act_Course_Single_New course = coursePage(new Intent(standIns.app, Act_Course_Single_New.class)
                .putExtra("product_uuid", "media-course-1"));
        course.findViewById(R.id.rl_payment).performClick();
        // The picker is built from whatever the course page started, so it receives exactly the
        // extras that the payment row click sent.
        Dialog_Peyment picker = Robolectric.buildActivity(Dialog_Peyment.class, shadowOf(course).getNextStartedActivity()).setup().get();
        picker.findViewById(R.id.CvPay).performClick();
        // Choosing CvPay closes the picker once it has started Dialog_Codeoff.
        assertTrue(picker.isFinishing());
        Dialog_Codeoff pay = Robolectric.buildActivity(Dialog_Codeoff.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        pay.findViewById(R.id.tvNext).performClick();
        // Dialog_Codeoff finishes only after its request has been answered and the gateway has
        // been opened with ACTION_VIEW.
        AppHost.idleUntil(pay::isFinishing, 30_000);
        Intent gateway = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        // get(0) takes the first gateway payment record. It is a live object in the state, so the
        // addProperty below changes what the backend sees.
        JsonObject payment = standIns.backend.state.getAsJsonArray("account_gateway_payments").get(0).getAsJsonObject();
        assertEquals(45000, payment.get("amount").getAsInt());

        // unpaid, the return link leads to the home screen only, and nothing is bought
        Intent unpaid = back(gateway.getDataString());
        assertEquals("", unpaid.getStringExtra("type_link"));
        assertFalse(standIns.backend.state.getAsJsonArray("catalogue_purchases").toString().contains("media-course-1"));

        // The same gateway URL is replayed; only the record behind it has changed between the two
        // calls to back.
        payment.addProperty("paid", true); // the gateway's answer, given by the test
        Intent paid = back(gateway.getDataString());
        assertEquals("course", paid.getStringExtra("type_link"));
        assertEquals("media-course-1", paid.getStringExtra("value_link"));
        // behind the licence check Splash hands the link to the home screen, which opens the course
        Act_Main main = Robolectric.buildActivity(Act_Main.class, new Intent(standIns.app, Act_Main.class)
                .putExtra("type_link", paid.getStringExtra("type_link"))
                .putExtra("value_link", paid.getStringExtra("value_link"))).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Course_Single_New.class.getName(), opened.getComponent().getClassName());
        Act_Course_Single_New bought = coursePage(opened);
        assertEquals("پرداخت شده", ((TextView) bought.findViewById(R.id.tv_price_course)).getText().toString());
    }
}
