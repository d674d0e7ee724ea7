/*
 * Covers the profile screen against the backend. It loads and edits the logged-in user, fills the
 * province and city spinners, lists payments, handles a token the server no longer accepts,
 * uploads and removes an avatar, and copies the referral code. Each test changes the JsonObject
 * returned by loggedIn() to set up server data, such as a reagentCode or a different api_token.
 * Later it reads the same object to see what the app saved there. Loads and saves finish
 * asynchronously, so every check that depends on them is made through AppHost.idleUntil.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowLooper;

import backend.AppHost;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import backend.StandIns;
import garvidor.companyapp.training.R;

/** The profile (edit, city, referral code) and my payments. */
@RunWith(RobolectricTestRunner.class)
public class Act_Profile_with_fragmentTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** ButterKnife takes a click only after its re-enabling post has run; that post must not be left behind. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void profileShowsTheUserAndEditsAreStored() throws Exception {
        standIns.behindLicence();
        JsonObject user = standIns.loggedIn();
        // reagentCode is set on the user before the screen opens, so the profile's first load
        // carries it into tv_reagent_code.
        user.addProperty("reagentCode", "R1001");
        Act_Profile_with_fragment profile = Robolectric.buildActivity(Act_Profile_with_fragment.class).setup().get();
        // tv_phone can be absent until the profile's views exist, so the wait checks for null
        // first. The phone 9120000001 appearing shows the load has finished.
        AppHost.idleUntil(() -> profile.findViewById(R.id.tv_phone) != null && "9120000001".equals(
                ((TextView) profile.findViewById(R.id.tv_phone)).getText().toString()), 30_000);
        assertEquals("سارا", ((EditText) profile.findViewById(R.id.edtName)).getText().toString());
        assertEquals("R1001", ((TextView) profile.findViewById(R.id.tv_reagent_code)).getText().toString());

        Spinner provinces = profile.findViewById(R.id.sp_state);
        // Each spinner is expected to hold three entries, with position 2 the last. Choosing a
        // province loads its cities, so the city spinner is waited on separately.
        AppHost.idleUntil(() -> provinces.getCount() == 3, 30_000);
        provinces.setSelection(2);
        Spinner cities = profile.findViewById(R.id.sp_city);
        AppHost.idleUntil(() -> cities.getCount() == 3, 30_000);
        cities.setSelection(2);
        ShadowLooper.idleMainLooper();
        ((EditText) profile.findViewById(R.id.edtFamily)).setText("رضایی");
        profile.findViewById(R.id.tvSubmit).performClick();
        // The user's family changing on the backend marks the save as done. city_id 118 is the id
        // expected for city position 2 of province 2.
        AppHost.idleUntil(() -> "رضایی".equals(user.get("family").getAsString()), 30_000);
        assertEquals("118", user.get("city_id").getAsString());
        // The save also reaches the garvidor_training_pref preferences. That write can land after
        // the server update, hence a second wait.
        AppHost.idleUntil(() -> "رضایی".equals(standIns.app.getSharedPreferences("garvidor_training_pref", 0).getString("family", "")), 10_000);

        // opened again, the profile shows the saved city with its province
        Act_Profile_with_fragment again = Robolectric.buildActivity(Act_Profile_with_fragment.class).setup().get();
        // Reopening must restore both spinners. The city list reloads for the saved province, and
        // checking its count together with its selection avoids passing on a list that is still
        // loading.
        AppHost.idleUntil(() -> again.findViewById(R.id.sp_city) != null && ((Spinner) again.findViewById(R.id.sp_city)).getCount() == 3
                && ((Spinner) again.findViewById(R.id.sp_city)).getSelectedItemPosition() == 2, 30_000);
        assertEquals(2, ((Spinner) again.findViewById(R.id.sp_state)).getSelectedItemPosition());
    }

    @Test
    public void paymentsTabListsTheUsersPayments() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_Profile_with_fragment profile = Robolectric.buildActivity(Act_Profile_with_fragment.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) profile.findViewById(R.id.viewpager)).setCurrentItem(0);
        AppHost.idleUntil(() -> {
            androidx.recyclerview.widget.RecyclerView list = profile.findViewById(R.id.rv_mypayment);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        }, 30_000);
        assertEquals("پرداخت های من", ((TextView) profile.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A 401 on any call (here the profile's) ends the session and starts the app again. */
    @Test
    public void anExpiredSessionIsLoggedOutToSplash() {
        standIns.behindLicence();
        JsonObject user = standIns.loggedIn();
        // Changing api_token on the backend leaves the token the app holds stale, so the profile's
        // first call gets the 401 described above.
        user.addProperty("api_token", "renewed-elsewhere");
        Act_Profile_with_fragment profile = Robolectric.buildActivity(Act_Profile_with_fragment.class).setup().get();
        // The session ends first, then the activity finishes, and Splash is the next activity
        // started.
        AppHost.idleUntil(() -> !standIns.prefs.isLoggedIn(), 30_000);
        AppHost.idleUntil(profile::isFinishing, 30_000);
        assertEquals(Splash.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarIsPickedUploadedAndDeletedAndTheReferralCodeIsCopied() throws Exception {
        standIns.behindLicence();
        JsonObject user = standIns.loggedIn();
        user.addProperty("reagentCode", "R1001");
        // CAMERA is granted before the screen opens; the picture dialog is then expected on the
        // first tap of iv_insert_pic.
        shadowOf(standIns.app).grantPermissions(android.Manifest.permission.CAMERA);
        Act_Profile_with_fragment profile = Robolectric.buildActivity(Act_Profile_with_fragment.class).setup().get();
        AppHost.idleUntil(() -> profile.findViewById(R.id.tv_reagent_code) != null && "R1001".equals(
                ((TextView) profile.findViewById(R.id.tv_reagent_code)).getText().toString()), 30_000);

        profile.findViewById(R.id.iv_copy).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) standIns.app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("R1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Idling the looper between taps lets ButterKnife accept the next click.
        ShadowLooper.idleMainLooper();
        profile.findViewById(R.id.iv_insert_pic).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        // The gallery option starts an ACTION_GET_CONTENT request for a result. That recorded
        // intent is answered by hand with receiveResult below.
        android.content.Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.getAction());
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/7");
        // The content resolver serves 2048 zero bytes for the picked URI, so the app has a stream
        // to read and upload.
        shadowOf(standIns.app.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(new byte[2048]));
        shadowOf(profile).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(photo));
        AppHost.idleUntil(() -> user.has("avatar"), 30_000);
        // The stored avatar path sits under the user's uuid; only its avatars/u-1001/ prefix is
        // fixed.
        assertTrue(user.get("avatar").getAsString().startsWith("avatars/u-1001/"));

        // iv_delete_pic becomes visible only once the upload has reached the screen, so it is
        // waited on before it is tapped.
        AppHost.idleUntil(() -> profile.findViewById(R.id.iv_delete_pic).getVisibility() == android.view.View.VISIBLE, 30_000);
        ShadowLooper.idleMainLooper();
        profile.findViewById(R.id.iv_delete_pic).performClick();
        // Deletion asks for confirmation first; btn_dialog_ok of the latest dialog confirms it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        AppHost.idleUntil(() -> !user.has("avatar"), 30_000);
        // Once the avatar is removed, the screen shows iv_insert_pic again.
        AppHost.idleUntil(() -> profile.findViewById(R.id.iv_insert_pic).getVisibility() == android.view.View.VISIBLE, 30_000);
    }
}
