/*
 * Checks granting access to a training for other phone numbers. The list screen for product t-102
 * shows the number already on file. Its add button records a start of the phone dialog, which the
 * test builds from that intent. A sent number is then added to the backend's content_introduced
 * array and shows up once the list resumes. A further add at two entries is refused by toast. The
 * second test feeds the dialog an empty number, a malformed number and an already-listed number,
 * and expects a refusal toast for each with the dialog left open.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static garvidor.companyapp.training.Base_Partion.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.training.R;

/** Friends given access to a training by their phone number. */
@RunWith(RobolectricTestRunner.class)
public class Act_Introduce_ListTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Builds the dialog directly from an intent carrying only the product uuid, skipping the list
     * screen.
     */
    private Dialog_SendPhone dialog(String product) {
        return Robolectric.buildActivity(Dialog_SendPhone.class,
                new Intent(standIns.app, Dialog_SendPhone.class).putExtra("product_uuid", product)).setup().get();
    }

    /**
     * Writes the number into the phone field and then taps submit using the shared tap helper. Any
     * earlier text is replaced, so the dialog can be reused for several tries.
     */
    private void send(Dialog_SendPhone dialog, String phone) {
        ((EditText) dialog.findViewById(R.id.edt_phone)).setText(phone);
        tap(dialog.findViewById(R.id.tv_submit));
    }

    @Test
    public void anInvitedPhoneIsCheckedAddedAndListedUpToTheLimit() {
        standIns.behindLicence().loggedIn();
        ActivityController<Act_Introduce_List> controller = Robolectric.buildActivity(Act_Introduce_List.class,
                new Intent(standIns.app, Act_Introduce_List.class).putExtra("product_uuid", "t-102")).setup();
        Act_Introduce_List list = controller.get();
        View root = list.getWindow().getDecorView();
        // The wait keys on a number that the backend already holds for this product, which proves
        // the first load finished.
        AppHost.idleUntil(() -> shows(root, "9351112233"), 30_000);

        tap(list.findViewById(R.id.fabsubmit));
        Intent open = shadowOf(list).getNextStartedActivity();
        Dialog_SendPhone dialog = Robolectric.buildActivity(Dialog_SendPhone.class, open).setup().get();
        send(dialog, "9361234567");
        // The dialog finishing is taken as the sign of success. The toast read right after must be
        // the confirmation.
        AppHost.idleUntil(dialog::isFinishing, 30_000);
        assertEquals("شماره با موفقیت اضافه شد", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming is what the list is expected to reload on. The new number must then
        // appear, and the backend must hold two entries.
        controller.pause().resume();
        AppHost.idleUntil(() -> shows(root, "9361234567"), 30_000);
        assertEquals(2, standIns.backend.state.getAsJsonArray("content_introduced").size());

        tap(list.findViewById(R.id.fabsubmit)); // two of two: no more
        assertEquals("تعداد کاربران دسترسی داده بیش از حد مجاز است.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAWrongOrARepeatedNumberIsRefused() {
        standIns.behindLicence().loggedIn();
        Dialog_SendPhone dialog = dialog("t-102");
        // The empty field is refused without any wait. The two later cases are awaited for up to
        // 30 seconds each.
        send(dialog, "");
        assertEquals("شماره موبایل را وارد کنید", ShadowToast.getTextOfLatestToast());
        send(dialog, "12345");
        AppHost.idleUntil(() -> "شماره موبایل معتبر نیست".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        send(dialog, "9351112233");
        AppHost.idleUntil(() -> "این شماره قبلا معرفی شده است".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        // After three refusals the backend still holds only the original entry, and the dialog has
        // not finished.
        assertEquals(1, standIns.backend.state.getAsJsonArray("content_introduced").size());
        assertTrue(!dialog.isFinishing());
    }
}
