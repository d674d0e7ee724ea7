/*
 * Opens single-question screens against community_titles in the backend state. Entry 2, mt-d1,
 * shows a seen_count of 2 after opening, and its like records u-1001's vote. Entry 3, mt-d2, is
 * made the logged-in user's own before it opens, so its like only shows a toast and stores no
 * vote.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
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
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_ForumTest;
import garvidor.companyapp.training.R;

/** One question with its answers (v2 single); the asker cannot vote on their own question. */
@RunWith(RobolectricTestRunner.class)
public class Act_DiscussSingleTest {

    @Rule
    public final StandIns standIns = new StandIns();

    private JsonObject question(int index) {
        // Reads the live state on each call, so the backend's changes during the test are visible.
        return standIns.backend.state.getAsJsonArray("community_titles").get(index).getAsJsonObject();
    }

    @Test
    public void aQuestionShowsItsAnswersAndItsOwnAskerCannotVote() {
        standIns.behindLicence();
        standIns.loggedIn();
        Intent intent = new Intent(standIns.app, Act_DiscussSingle.class).putExtra("message_uuid", "mt-d1");
        Act_DiscussSingle single = Robolectric.buildActivity(Act_DiscussSingle.class, intent).setup().get();
        Act_ForumTest.list(single, R.id.rvList, 1);
        assertEquals("mt-d1", question(2).get("uuid").getAsString());
        assertEquals(2, question(2).get("seen_count").getAsInt());
        Act_ForumTest.tap(single.findViewById(R.id.tv_like));
        AppHost.idleUntil(() -> question(2).getAsJsonObject("votes").has("u-1001"), 20_000);

        // Setting user_uuid to u-1001, the voter from the first half, makes this question the
        // logged-in user's own.
        question(3).addProperty("user_uuid", "u-1001");
        // The same Intent is reused with the other uuid.
        intent.putExtra("message_uuid", "mt-d2");
        Act_DiscussSingle mine = Robolectric.buildActivity(Act_DiscussSingle.class, intent).setup().get();
        // The second single request means the second screen has loaded its question before its
        // list and like button are checked.
        AppHost.idleUntil(() -> standIns.backend.calls().stream().filter("POST v2/messageTitle/single"::equals).count() == 2, 20_000);
        Act_ForumTest.list(mine, R.id.rvList, 0);
        Act_ForumTest.tap(mine.findViewById(R.id.tv_like));
        assertEquals("این امکان برای پرسش خود وجود ندارد.", ShadowToast.getTextOfLatestToast());
        assertFalse(question(3).getAsJsonObject("votes").has("u-1001"));
    }
}
