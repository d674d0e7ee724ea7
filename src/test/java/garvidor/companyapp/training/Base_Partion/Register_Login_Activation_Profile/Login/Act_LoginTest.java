/*
 * Exercises phone login from the gated-action prompt through SMS code entry. loginFromPrompt shows
 * the prompt with Global.showdialogin on a bare activity, follows its OK button into Act_Login and
 * fixes the country to +98. codeSentTo then submits a number and follows into Act_Activation, and
 * enterCode types and submits a code. Codes are read from the backend's account_sms_codes map, so
 * no test has to guess them. The tests cover a new number that must register, a known number that
 * goes straight to Splash, a wrong code, and local phone checks that send no request.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/** Sign up / log in with an SMS code, reached from the login prompt of a gated action. */
@RunWith(RobolectricTestRunner.class)
public class Act_LoginTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife takes a click only after its re-enabling post has run; that post must not be left behind. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    /** The login prompt that a gated action shows; "yes" opens this screen, which asks for a code for Iran. */
    private Act_Login loginFromPrompt() {
        standIns.behindLicence();
        // Any plain activity can host the prompt; it only serves as the point whose next started
        // activity is read.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Global.showdialogin(screen);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("برای استفاده ابتدا وارد حساب کاربری شوید",
                ((TextView) prompt.findViewById(R.id.tvDialogc_desc)).getText().toString());
        // In Robolectric the OK click only records the intent to start Act_Login, so that intent
        // is fetched and the activity is built by hand below.
        prompt.findViewById(R.id.btn_dialog_ok).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_Login.class.getName(), next.getComponent().getClassName());
        Act_Login login = Robolectric.buildActivity(Act_Login.class, next).setup().get();
        ((Spinner) login.findViewById(R.id.countrySelector)).setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals("+98", ((TextView) login.findViewById(R.id.tvCode)).getText().toString());
        return login;
    }

    private Act_Activation codeSentTo(String phone) {
        Act_Login login = loginFromPrompt();
        ((EditText) login.findViewById(R.id.edtMobileNum)).setText(phone);
        login.findViewById(R.id.tv_submit).performClick();
        // The submit goes to the backend asynchronously. The wait for Act_Login to finish must
        // come before reading its next started activity.
        AppHost.idleUntil(login::isFinishing, 30_000);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Act_Activation.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Act_Activation.class, next).setup().get();
    }

    private static void enterCode(Act_Activation activation, String code) {
        ((EditText) activation.findViewById(R.id.edtCode)).setText(code);
        activation.findViewById(R.id.tv_submit_code).performClick();
    }

    @Test
    public void newPhoneGetsACodeSignsUpAndIsLoggedIn() {
        Act_Activation activation = codeSentTo("9123334455");
        // The activation screen shows the chosen code, a space and the number, e.g. +98
        // 9123334455.
        assertEquals("+98 9123334455",
                ((TextView) activation.findViewById(R.id.tv_user_mobile_activation)).getText().toString());
        // The map key joins country code and number with an asterisk: 98 and 9123334455 give
        // 98*9123334455. The same form is expected in prefs as the phone at the end.
        String code = standIns.backend.state.getAsJsonObject("account_sms_codes").get("98*9123334455").getAsString();

        enterCode(activation, code);
        AppHost.idleUntil(activation::isFinishing, 30_000);
        Intent next = shadowOf(activation).getNextStartedActivity();
        // A number with no account is sent on to Act_Register, yet the session is already open
        // before any name is given.
        assertEquals(Act_Register.class.getName(), next.getComponent().getClassName());
        assertTrue(standIns.prefs.isLoggedIn());

        Act_Register register = Robolectric.buildActivity(Act_Register.class, next).setup().get();
        ((TextView) register.findViewById(R.id.et_name)).setText("مریم");
        ((TextView) register.findViewById(R.id.et_family)).setText("کریمی");
        register.findViewById(R.id.radio_woman).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
        register.findViewById(R.id.tv_submit).performClick();
        AppHost.idleUntil(register::isFinishing, 30_000);
        assertEquals(Splash.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // The backend record is looked up with the uuid and api_token the app saved, so the check
        // fails if the stored credentials do not belong to the account just created.
        JsonObject user = standIns.backend.user(java.util.Map.of("uuid", standIns.prefs.get_uuid(),
                "api_token", standIns.prefs.get_api_token()));
        assertEquals("9123334455", user.get("phone").getAsString());
        assertEquals("مریم", user.get("name").getAsString());
        // Choosing radio_woman is expected to store gender as the string 1.
        assertEquals("1", user.get("gender").getAsString());
        assertEquals("98*9123334455", standIns.prefs.get_phone());
    }

    @Test
    public void knownPhoneLogsInStraightBackToSplash() {
        // 9120000001 already has an account, u-1001. Its login skips Act_Register and ends on
        // Splash with a welcome toast carrying the account's name.
        Act_Activation activation = codeSentTo("9120000001");
        enterCode(activation, standIns.backend.state.getAsJsonObject("account_sms_codes").get("98*9120000001").getAsString());
        AppHost.idleUntil(activation::isFinishing, 30_000);
        assertEquals(Splash.class.getName(), shadowOf(activation).getNextStartedActivity().getComponent().getClassName());
        assertEquals("u-1001", standIns.prefs.get_uuid());
        assertEquals("سارا عزیز خوش آمدید.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeIsRefusedAndNoSessionOpens() {
        Act_Activation activation = codeSentTo("9123334455");
        String code = standIns.backend.state.getAsJsonObject("account_sms_codes").get("98*9123334455").getAsString();
        // Picks a code that always differs from the real one: 22222 when the real code is 11111,
        // otherwise 11111.
        enterCode(activation, code.equals("11111") ? "22222" : "11111");
        AppHost.idleUntil(() -> "کد تایید وارد شده صحیح نمی باشد".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        // A refused code keeps the activation screen open for another try and opens no session.
        assertFalse(activation.isFinishing());
        assertFalse(standIns.prefs.isLoggedIn());
    }

    @Test
    public void phoneRulesAreCheckedBeforeAnyCodeIsAsked() {
        Act_Login login = loginFromPrompt();
        // With the field empty, submit is refused with its own toast.
        login.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("شماره موبایل را وارد نمایید"));

        // This looper turn lets ButterKnife take the second click; without it that click would be
        // dropped within the same frame.
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.edtMobileNum)).setText("09123334455");
        login.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("لطفا شماره تماس را با 0 شروع نکنید"));
        ShadowLooper.idleMainLooper();
        assertFalse(login.isFinishing());
        // Both refusals happen before any network call: the backend recorded no request and no
        // activity was started.
        assertTrue(standIns.backend.requests.isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

}
