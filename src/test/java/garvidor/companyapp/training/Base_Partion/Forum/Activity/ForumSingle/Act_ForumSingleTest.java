/*
 * Opens thread mt-f1 as the logged-in user. The tests like the question and an answer, post an
 * answer through the type dialog and the create screen, and delete that answer. thread() reads the
 * stored thread from the backend state, so each UI action is checked against what the backend
 * recorded. The list, next and wait helpers come from Act_ForumTest.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_ForumTest;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.R;

/** A forum thread, its answers and votes. */
@RunWith(RobolectricTestRunner.class)
public class Act_ForumSingleTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Builds a fresh Act_ForumSingle for mt-f1 on each call; it is called again after posting so
     * the answers are reloaded.
     */
    private Act_ForumSingle open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_ForumSingle.class).putExtra("message_uuid", "mt-f1");
        return Robolectric.buildActivity(Act_ForumSingle.class, intent).setup().get();
    }

    /**
     * Returns the community_titles entry with uuid mt-f1, or null; callers dereference the result
     * directly.
     */
    private JsonObject thread() {
        for (var e : standIns.backend.state.getAsJsonArray("community_titles")) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals("mt-f1")) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aThreadIsVotedAnsweredAndTheAnswerDeletedByItsAuthor() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_ForumSingle single = open();
        Act_ForumTest.list(single, R.id.rv_list, 1);
        TextView likes = single.findViewById(R.id.tv_count_like);
        // The thread starts with one like and one answer row.
        assertEquals("1", likes.getText().toString());

        likes.performClick();
        AppHost.idleUntil(() -> likes.getText().toString().equals("2"), 20_000);
        // The like raises the count to 2 and records a vote of 1 for u-1001 in the thread's votes.
        assertEquals(1, thread().getAsJsonObject("votes").get("u-1001").getAsInt());

        single.findViewById(R.id.tv_add_conversation).performClick();
        Dialog_SelectType select = Act_ForumTest.next(single, Dialog_SelectType.class);
        select.findViewById(R.id.tvTypeText).performClick();
        Act_Forum_Create answer = Act_ForumTest.next(select, Act_Forum_Create.class);
        ((EditText) answer.findViewById(R.id.et_description)).setText("شیء نمونه‌ای از کلاس است");
        answer.findViewById(R.id.tv_submit).performClick();
        AppHost.idleUntil(answer::isFinishing, 20_000);
        // The answer is appended as the second message, carrying the current user's uuid.
        JsonArray answers = thread().getAsJsonArray("messages");
        assertEquals(2, answers.size());
        assertEquals("u-1001", answers.get(1).getAsJsonObject().get("user_uuid").getAsString());

        single = open();
        RecyclerView rows = Act_ForumTest.list(single, R.id.rv_list, 2);
        // The first row's delete area is hidden. The second row, by u-1001, is deleted by tapping
        // its icon and confirming the dialog.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.rlDelete).getVisibility());
        rows.getChildAt(1).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        // Waits for the backend and then the adapter to drop back to one message.
        AppHost.idleUntil(() -> thread().getAsJsonArray("messages").size() == 1, 20_000);
        AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 20_000);
    }

    @Test
    public void aQuestionLikeTakenBackAfterAnAnswerVoteShowsNoLike() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_ForumSingle single = open();
        RecyclerView rows = Act_ForumTest.list(single, R.id.rv_list, 1);
        TextView likes = single.findViewById(R.id.tv_count_like);
        likes.performClick();
        AppHost.idleUntil(() -> likes.getText().toString().equals("2"), 20_000);

        // Liking the answer turns its label green. Taking the question like back afterwards must
        // show a count of 1 and the gray colour.
        rows.getChildAt(0).findViewById(R.id.tv_like).performClick();
        int green = single.getResources().getColor(R.color.green_00c617);
        AppHost.idleUntil(() -> ((TextView) rows.getChildAt(0).findViewById(R.id.tv_like)).getCurrentTextColor() == green, 20_000);
        likes.performClick();
        AppHost.idleUntil(() -> likes.getText().toString().equals("1"), 20_000);
        assertEquals(single.getResources().getColor(R.color.gray_808080), likes.getCurrentTextColor());
    }
}
