/*
 * Covers community channels: opening a channel and its posts, voting on a post, downloading a
 * voice file through DlResumService_Chat, a voice that cannot be played, the download box's
 * progress receiver, and a post's comments. Tests change the backend state held by standIns before
 * the first screen is built, so that screen's loads read the changed data. Screens are reached
 * through Act_ForumTest's list and next helpers, which wait for a given row count and replay the
 * next started intent. The progress helper sends a local broadcast shaped like the service's own
 * progress message.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.AppHost;
import backend.Backend;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_ForumTest;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.Par_DlResum;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService_Chat;

/** Channels. */
@RunWith(RobolectricTestRunner.class)
public class Act_List_All_ChannelTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void aChannelShowsItsPostsAVoteCountsAndAVoiceAddedLaterDownloads() {
        standIns.behindLicence();
        standIns.loggedIn();
        // the file address that Splash stores from the backend's sort-config
        JsonObject config = standIns.backend.state.getAsJsonObject("sort_config").deepCopy();
        // Setting file_url to the backend's apiUrl plus files/ makes a file with path
        // community/news.mp3 be fetched as GET files/community/news.mp3, the call the last
        // assertion looks for.
        config.getAsJsonObject("settings").getAsJsonObject("general").addProperty("file_url", standIns.backend.apiUrl() + "files/");
        standIns.prefs.setSortConfigs(Backend.GSON.fromJson(config, Ser_SortConfigs.class));
        // a voice added to the second post after the start
        standIns.backend.state.getAsJsonArray("community_files").add(com.google.gson.JsonParser.parseString(
                "{\"uuid\":\"file-c2\",\"name\":\"news.mp3\",\"type\":2,\"path\":\"community/news.mp3\",\"size\":\"9000\",\"bytes\":9000}"));
        // Only the post at index 1 gets the file, which is why the download control is tapped on
        // row 1 below.
        standIns.backend.state.getAsJsonArray("community_channels").get(0).getAsJsonObject().getAsJsonArray("posts").get(1)
                .getAsJsonObject().addProperty("file_uuid", "file-c2");

        Act_List_All_Channel channels = Robolectric.buildActivity(Act_List_All_Channel.class).setup().get();
        // The helper waits for both channels; the tap then opens the first one.
        RecyclerView rows = Act_ForumTest.list(channels, R.id.rvList, 2);
        rows.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Act_ChannelSingle channel = Act_ForumTest.next(channels, Act_ChannelSingle.class);
        RecyclerView posts = Act_ForumTest.list(channel, R.id.rvList, 2);
        TextView likes = posts.getChildAt(0).findViewById(R.id.tv_like);
        assertEquals("0", likes.getText().toString());

        posts.getChildAt(0).findViewById(R.id.rl_like).performClick();
        // The list is fetched again inside the wait, since the vote may rebind its rows; the count
        // must move from 0 to 1.
        AppHost.idleUntil(() -> "1".equals(((TextView) Act_ForumTest.list(channel, R.id.rvList, 2).getChildAt(0).findViewById(R.id.tv_like)).getText().toString()), 20_000);
        JsonObject post = standIns.backend.state.getAsJsonArray("community_channels").get(0).getAsJsonObject()
                .getAsJsonArray("posts").get(0).getAsJsonObject();
        // The vote is stored under the user's id u-1001 with the value 1.
        assertEquals(1, post.getAsJsonObject("votes").get("u-1001").getAsInt());

        Act_ForumTest.list(channel, R.id.rvList, 2).getChildAt(1).findViewById(R.id.llClickDownload).performClick();
        Dialog_Downloading downloading = Act_ForumTest.next(channel, Dialog_Downloading.class);
        // Robolectric does not start services by itself, so the test takes the dialog's start
        // intent and runs the service with create and startCommand, using startId 1.
        Intent start = shadowOf(downloading).getNextStartedService();
        assertEquals(DlResumService_Chat.class.getName(), start.getComponent().getClassName());
        Robolectric.buildIntentService(DlResumService_Chat.class, start).create().startCommand(0, 1);
        // The expected path is the provider's active channel directory plus the name_file extra
        // the dialog passed to the service.
        File saved = new File(Global.getProviderFindFile(standIns.app).getActiveDirFileChannel(), start.getStringExtra("name_file"));
        // The wait ends only when all 9,000 bytes of the file record have been written.
        AppHost.idleUntil(() -> saved.length() == 9_000, 20_000);
        assertTrue(standIns.backend.calls().contains("GET files/community/news.mp3"));
    }

    /** A post's voice player whose file has no stored name says so, and a later tap tries again. */
    @Test
    public void aVoiceWithoutItsFileSaysSoAndIsNotPlayed() {
        standIns.behindLicence();
        // the player fails on an unprepared file, as a device's does
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // Only type_voice is given and no file, so the player has nothing prepared to play.
        Dialog_Play_Voice voice = Robolectric.buildActivity(Dialog_Play_Voice.class,
                new Intent(standIns.app, Dialog_Play_Voice.class).putExtra("type_voice", "chat")).setup().get();
        View play = voice.findViewById(R.id.rl_paly);
        play.performClick();
        // Play becomes clickable again when the attempt ends; then the error toast must show and
        // mPlayer must be null, so no player was kept.
        AppHost.idleUntil(play::isClickable, 20_000);
        assertEquals("خطا در محتوای فایل", ShadowToast.getTextOfLatestToast());
        assertNull(voice.mPlayer);
    }

    /** The download box hears the service while it shows, whatever the network at its resume and pause. */
    @Test
    public void theDownloadBoxFollowsTheServiceOnlyWhileShownOnlineOrNot() {
        standIns.behindLicence();
        // The active network is saved for later and then cleared, so the box is created while
        // offline.
        ConnectivityManager network = (ConnectivityManager) standIns.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityController<Dialog_Downloading> box = Robolectric.buildActivity(Dialog_Downloading.class,
                new Intent(standIns.app, Dialog_Downloading.class).putExtra("name_file", "news.mp3").putExtra("text", "خبر")).setup();
        TextView percent = box.get().findViewById(R.id.tvListDownload_percenteagepb);
        // A 40% message still reaches the box that started offline.
        progress(40);
        assertEquals("40%", percent.getText().toString());

        // The box resumes online and pauses offline; after that pause, a 60% message must leave
        // the text at 40%.
        shadowOf(network).setActiveNetworkInfo(online);
        box.pause().resume();
        shadowOf(network).setActiveNetworkInfo(null);
        box.pause();
        progress(60);
        assertEquals("40%", percent.getText().toString());
    }

    /** A progress message as the download service sends it. */
    private void progress(int percent) {
        // The id file-c2 matches the voice record added in the first test's data.
        Par_DlResum download = new Par_DlResum();
        download.setIdfile("file-c2");
        download.setProgress(percent);
        LocalBroadcastManager.getInstance(standIns.app).sendBroadcast(
                new Intent(Dialog_Downloading.MESSAGE_PROGRESS).putExtra("download", download));
        // LocalBroadcastManager.sendBroadcast delivers through the main looper, so idling it runs
        // the receiver before the caller reads the text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPostsCommentsAreListedAndAPostWithoutCommentsSaysSo() {
        standIns.behindLicence();
        standIns.loggedIn();
        Intent intent = new Intent(standIns.app, Act_ChannelComment.class).putExtra("messageTitle_uuid", "cp-1");
        Act_ChannelComment comments = Robolectric.buildActivity(Act_ChannelComment.class, intent).setup().get();
        // The post cp-1 has exactly one comment.
        RecyclerView rows = Act_ForumTest.list(comments, R.id.rvList, 1);
        assertEquals("کی شروع می‌شود؟", ((TextView) rows.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());

        // putExtra replaces messageTitle_uuid in the same intent with cp-2, a post with no
        // comments, so tvNoitem must become visible.
        intent.putExtra("messageTitle_uuid", "cp-2");
        Act_ChannelComment none = Robolectric.buildActivity(Act_ChannelComment.class, intent).setup().get();
        AppHost.idleUntil(() -> none.findViewById(R.id.tvNoitem).getVisibility() == android.view.View.VISIBLE, 20_000);
    }
}
