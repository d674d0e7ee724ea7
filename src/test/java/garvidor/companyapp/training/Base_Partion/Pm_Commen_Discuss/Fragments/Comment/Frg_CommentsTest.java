/*
 * Drives the comments tab of training t-101 end to end. The tab first loads one existing row. Its
 * add button then leads through Dialog_SelectType and Act_UploadMessage to post a text comment,
 * which is checked in the backend's community_titles array. The list is reloaded and the first
 * row's like is tapped: the count on screen moves from 0 to 1 and a vote of 1 is stored under
 * u-1001. The comment helper links what the screen did to stored state by matching on the
 * description text.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_ForumTest;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.R;

/** The comments tab of a training. */
@RunWith(RobolectricTestRunner.class)
public class Frg_CommentsTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Scans community_titles for the entry whose description equals text exactly. It returns null
     * when none matches, so a post that never arrived shows up as a NullPointerException at the
     * next get rather than as an assertion.
     */
    private JsonObject comment(String text) {
        for (JsonElement e : standIns.backend.state.getAsJsonArray("community_titles")) {
            if (e.getAsJsonObject().get("description").getAsString().equals(text)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aCommentIsAddedToATrainingAndLiked() {
        standIns.behindLicence();
        standIns.loggedIn();
        Intent intent = new Intent(standIns.app, Act_Training_Single.class).putExtra("product_uuid", "t-101");
        Act_Training_Single training = Robolectric.buildActivity(Act_Training_Single.class, intent).setup().get();
        Act_ForumTest.tap(training.findViewById(R.id.tv_comment));
        Frg_Comments tab = training.commentFragment;
        RecyclerView rows = tab.getView().findViewById(R.id.rvList);
        // The tab loads asynchronously. One row must be present before the add button is used, so
        // the later count of 2 can only come from the new comment.
        AppHost.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, 20_000);

        Act_ForumTest.tap(tab.getView().findViewById(R.id.tv_add_conversation));
        Dialog_SelectType select = Act_ForumTest.next(training, Dialog_SelectType.class);
        // tvTypeText picks the text kind of post; the assertions below expect type 1 and the
        // training's product_uuid on what gets stored.
        select.findViewById(R.id.tvTypeText).performClick();
        Act_UploadMessage write = Act_ForumTest.next(select, Act_UploadMessage.class);
        ((EditText) write.findViewById(R.id.et_description_upload_question)).setText("مثال‌ها عالی بودند");
        write.findViewById(R.id.tv_submit).performClick();
        AppHost.idleUntil(write::isFinishing, 20_000);
        JsonObject added = comment("مثال‌ها عالی بودند");
        assertEquals(1, added.get("type").getAsInt());
        assertEquals("t-101", added.get("product_uuid").getAsString());

        // initi_list is called directly to reload. The same RecyclerView object is kept, so the
        // wait watches its adapter for the second row.
        tab.initi_list();
        RecyclerView fresh = rows;
        AppHost.idleUntil(() -> fresh.getAdapter().getItemCount() == 2, 20_000);
        // Measuring and laying the list out on a 1080×4000 area creates its row views; without
        // this, getChildAt(0) would have no child to read.
        fresh.measure(0, 0);
        fresh.layout(0, 0, 1080, 4000);
        TextView like = fresh.getChildAt(0).findViewById(R.id.tv_like);
        assertEquals("0", like.getText().toString());
        like.performClick();
        AppHost.idleUntil(() -> ((TextView) fresh.getChildAt(0).findViewById(R.id.tv_like)).getText().toString().equals("1"), 20_000);
        // votes is keyed by user uuid, and u-1001 is the uuid of the logged-in user.
        assertEquals(1, comment("مثال‌ها عالی بودند").getAsJsonObject("votes").get("u-1001").getAsInt());
    }
}
