/*
 * Follows the app guide from the home screen. Before any screen is built, the first guide entry's
 * description is rewritten to hold an image tag that points at a file the backend serves. The
 * third home tile starts the guide screen, which lists two entries. The first entry's play button
 * starts the video player, passing the path in "file_name". Its description's image link opens the
 * picture viewer, which must end up showing a real bitmap. The second test empties the guide list
 * and expects the no-item view.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.AppHost;
import backend.MediaEndpoints;
import backend.MediaLibrary;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.R;

/** The app guide, opened from its home tile (APP_GUIDE_LIST). */
@RunWith(RobolectricTestRunner.class)
public class Act_Learning_AppTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Reads 0 while the list has no adapter, so a wait can keep polling until loading finishes.
     */
    private static int count(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void guideTileOpensTheGuideWhoseVideoPlaysAndWhoseImageShows() {
        standIns.behindLicence();
        // the first guide's description holds a picture the backend serves
        JsonObject image = MediaLibrary.file(standIns.backend, "media-file-image");
        // The image URL joins the backend's API address, "files/" and a token built from the file
        // and its course. It is written into the state before Act_Main is built, so the guide
        // screen reads the changed description.
        standIns.backend.state.getAsJsonArray("home_education").get(0).getAsJsonObject().addProperty("description",
                "<p><img src=\"" + standIns.backend.apiUrl() + "files/" + MediaEndpoints.token(image.getAsJsonObject("course"), image) + "\"></p>");
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().visible().get();
        AppHost.idleUntil(() -> count(home, R.id.rvBtn) > 2, 30_000);
        // Idling the main looper for 100 ms lets posted work such as layout run. The loop then
        // drains every start the home screen made on its own, so the next getNextStartedActivity
        // returns only the one the tile click makes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        while (shadowOf(home).getNextStartedActivity() != null) ;
        RecyclerView tiles = home.findViewById(R.id.rvBtn);
        // Position 2 is the guide tile.
        tiles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llOnClick).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Act_Learning_App.class.getName(), open.getComponent().getClassName());

        Act_Learning_App guide = Robolectric.buildActivity(Act_Learning_App.class, open).setup().visible().get();
        AppHost.idleUntil(() -> count(guide, R.id.rvList) > 0, 30_000);
        assertEquals(2, count(guide, R.id.rvList));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = ((RecyclerView) guide.findViewById(R.id.rvList)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("خرید دوره", ((TextView) first.findViewById(R.id.tvtitle)).getText().toString());
        first.findViewById(R.id.ivPlay).performClick();
        Intent play = shadowOf(guide).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), play.getComponent().getClassName());
        // Only the end of the path is fixed, since the extra may carry a longer prefix.
        assertTrue(play.getStringExtra("file_name").endsWith("guide/buy.mp4"));
        Act_VideoPlayer player = Robolectric.buildActivity(Act_VideoPlayer.class, play).setup().get();
        // The player must have loaded a media item whose URI has the whole file_name extra as its
        // last path segment.
        assertEquals(play.getStringExtra("file_name"),
                player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.getLastPathSegment());

        TextView content = first.findViewById(R.id.tvContent);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Intent viewer = shadowOf(guide).getNextStartedActivity();
        Act_ShowPic_adpter pictures = Robolectric.buildActivity(Act_ShowPic_adpter.class, viewer).setup().visible().get();
        // The pager's first child page holds the ImageView as its own first child.
        ImageView page = (ImageView) ((ViewGroup) ((ViewGroup) pictures.findViewById(R.id.pager)).getChildAt(0)).getChildAt(0);
        // the picture, not the placeholder
        AppHost.idleUntil(() -> page.getDrawable() instanceof BitmapDrawable, 30_000);
    }

    @Test
    public void anEmptyGuideShowsTheEmptyView() {
        standIns.behindLicence();
        // Replacing home_education with an empty array before the screen is built makes the guide
        // load nothing.
        standIns.backend.state.add("home_education", new JsonArray());
        Act_Learning_App guide = Robolectric.buildActivity(Act_Learning_App.class).setup().get();
        AppHost.idleUntil(() -> guide.findViewById(R.id.tvNoitem).getVisibility() == View.VISIBLE, 30_000);
        // The no-item view is shown and the list reports zero rows.
        assertEquals(0, count(guide, R.id.rvList));
    }
}
