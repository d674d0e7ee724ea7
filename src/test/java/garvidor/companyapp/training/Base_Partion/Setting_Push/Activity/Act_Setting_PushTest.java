/*
 * Checks the push settings screen against the backend's content_push_choices. open() waits until
 * the switch rows have loaded, and switchOf finds a row's switch by walking the view tree for its
 * label. The test turns off the discounts switch, saves, and checks the server entry. It then
 * saves again to show unchanged switches are sent as shown, and reopens the screen to see the off
 * state loaded back.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static garvidor.companyapp.training.Base_Partion.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.R;

/** The push-notification switches, saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class Act_Setting_PushTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** The switch on the row that shows text. */
    private static Switch switchOf(View root, String text) {
        // Depth-first search: a TextView whose text matches exactly yields the s_switch in its
        // parent. When no row carries that label, null is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return ((View) root.getParent()).findViewById(R.id.s_switch);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Switch found = switchOf(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Act_Setting_Push open() {
        Act_Setting_Push screen = Robolectric.buildActivity(Act_Setting_Push.class).setup().get();
        // The discounts label appearing shows the choices have arrived from the server.
        AppHost.idleUntil(() -> shows(screen.getWindow().getDecorView(), "تخفیف‌ها"), 30_000);
        return screen;
    }

    @Test
    public void aSwitchTurnedOffIsSavedAndShownOffNextTime() {
        standIns.behindLicence().loggedIn();
        Act_Setting_Push screen = open();
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "آموزش‌ها") && shows(root, "انجمن") && shows(root, "پاسخ به پرسش من"));
        Switch discounts = switchOf(root, "تخفیف‌ها");
        assertTrue(discounts.isChecked());
        // The starting states come from the server: discounts on, the answer-to-my-question row
        // off.
        assertFalse(switchOf(root, "پاسخ به پرسش من").isChecked());

        tap(discounts);
        tap(screen.findViewById(R.id.tv_submit));
        AppHost.idleUntil(() -> "تغییرات با موفقیت ثبت شد".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        // Index 1 of content_push_choices is the ps-discount entry; status 0 means off and 1 on.
        JsonObject choice = standIns.backend.state.getAsJsonArray("content_push_choices").get(1).getAsJsonObject();
        assertEquals("ps-discount", choice.get("uuid").getAsString());
        assertEquals(0, choice.get("status").getAsInt());

        // saving again sends the switches as they are shown
        ShadowToast.reset();
        // With toasts reset just before, the wait below needs a toast from this second save.
        tap(screen.findViewById(R.id.tv_submit));
        AppHost.idleUntil(() -> "تغییرات با موفقیت ثبت شد".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        // Entry 0 keeps status 1, so switches left on are sent as on again.
        assertEquals(1, standIns.backend.state.getAsJsonArray("content_push_choices").get(0).getAsJsonObject().get("status").getAsInt());

        // A new screen loads from the server, so the discounts switch showing off proves the saved
        // value is read back.
        View again = open().getWindow().getDecorView();
        assertFalse(switchOf(again, "تخفیف‌ها").isChecked());
        assertTrue(switchOf(again, "آموزش جدید").isChecked());
    }
}
