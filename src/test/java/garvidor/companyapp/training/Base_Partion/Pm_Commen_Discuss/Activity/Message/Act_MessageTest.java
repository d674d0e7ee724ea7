/*
 * Opens the private-message inbox for a licensed, logged-in user. The tests check its list,
 * opening a single message, which updates the stored message_count, and deleting a message after
 * confirmation, all against community_titles in the backend state. The second test readdresses
 * every message to another user to get an empty inbox. It then changes the server-side api_token,
 * so the next load ends the session and the app restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_ForumTest;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

/** Private messages. */
@RunWith(RobolectricTestRunner.class)
public class Act_MessageTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * True when any community_titles entry has this uuid.
     */
    private boolean stored(String uuid) {
        for (JsonElement e : standIns.backend.state.getAsJsonArray("community_titles")) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return true;
        }
        return false;
    }

    @Test
    public void theInboxListsMyMessagesOpensOneAndDeletesOne() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_Message inbox = Robolectric.buildActivity(Act_Message.class).setup().get();
        RecyclerView rows = Act_ForumTest.list(inbox, R.id.rvList, 2);
        assertEquals("دوره‌ی جدید", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.rl_click).performClick();
        Act_Message_Single message = Act_ForumTest.next(inbox, Act_Message_Single.class);
        TextView title = message.findViewById(R.id.tvTitle_Message);
        AppHost.idleUntil(() -> title.getText().toString().equals("دوره‌ی جدید"), 20_000);
        // Opening the message leaves message_count at 1 in the app's preferences; a result of -1
        // would mean the key was never written.
        assertEquals(1, standIns.app.getSharedPreferences("garvidor_training_pref", Context.MODE_PRIVATE).getInt("message_count", -1));

        // Deleting the second row first asks for confirmation. After OK the list drops to one row,
        // mt-p1 is gone from the state and mt-p3 remains.
        Act_ForumTest.list(inbox, R.id.rvList, 2).getChildAt(1).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 20_000);
        assertFalse(stored("mt-p1"));
        assertTrue(stored("mt-p3"));
    }

    @Test
    public void anEndedSessionIsLoggedOutAndAnEmptyInboxSaysSo() {
        standIns.behindLicence();
        standIns.loggedIn();
        // Addressing every message to u-2002 leaves none for the logged-in user.
        standIns.backend.state.getAsJsonArray("community_titles").forEach(e -> e.getAsJsonObject().addProperty("to_user_uuid", "u-2002"));
        Act_Message inbox = Robolectric.buildActivity(Act_Message.class).setup().get();
        // The empty text is filled in only after the reply is handled, so the test waits for it to
        // be non-empty.
        AppHost.idleUntil(() -> ((TextView) inbox.findViewById(R.id.tvNoitem)).length() > 0, 20_000);
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.tvNoitem).getVisibility());
        assertEquals("پیامی ندارید", ((TextView) inbox.findViewById(R.id.tvNoitem)).getText().toString());

        // The first user's token on the server no longer matches the one the app holds. The next
        // inbox load therefore leaves the prefs logged out and starts Splash.
        standIns.backend.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("api_token", "tok-other");
        Act_Message again = Robolectric.buildActivity(Act_Message.class).setup().get();
        AppHost.idleUntil(() -> !standIns.prefs.isLoggedIn(), 20_000);
        assertEquals(Splash.class.getName(), org.robolectric.Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
