/*
 * Checks the training page for three sample trainings: a priced one ("t-100"), a free one
 * ("t-101") and an owned one ("t-102"). open builds the Intent by package and class name. own
 * finds a view by id without descending into lists. loaded waits until the title and price views
 * exist and the title has text. iconOf reads the drawable resource the heart shows. The tests
 * cover prices and progress, the bookmark toggle on both server and prefs, a guest being asked to
 * log in, and shading on slider pages.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.row;
import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.text;
import static garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_NewTest.middle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.R;

/** A training's page. */
@RunWith(RobolectricTestRunner.class)
public class Act_Training_SingleTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * The component is set by package "garvidor.companyapp.training" and class name, so no Context
     * is needed to build it.
     */
    public static Intent open(Class<?> screen, String productUuid) {
        return new Intent().setClassName("garvidor.companyapp.training", screen.getName()).putExtra("product_uuid", productUuid);
    }

    /** The page's own view with this id (not one inside a list row, whose rows reuse the ids). */
    public static View own(View root, int id) {
        // Depth-first from the root itself, children in order; the first match wins. It returns
        // null when the id is absent, which lets loaded poll with it.
        if (root.getId() == id) return root;
        // A RecyclerView is matched itself but never searched, so views with the same id inside
        // its rows are skipped.
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = own(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page once its first answer is shown: the price field is filled or hidden. */
    public static View loaded(Activity page) {
        // The decor view covers the whole window, so own can reach any part of the page; the wait
        // allows 30,000 ms.
        View root = page.getWindow().getDecorView();
        AppHost.idleUntil(() -> own(root, R.id.tv_price) != null && own(root, R.id.tv_title) != null
                && ((TextView) own(root, R.id.tv_title)).getText().length() > 0, 30_000);
        return root;
    }

    static int iconOf(View root) {
        // Robolectric's drawable shadow records the resource it was created from, so the hearts
        // are compared by resource id rather than by pixels.
        return shadowOf(((ImageView) own(root, R.id.iv_fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pageShowsCoursesAndPriceAndTheBookmarkToggles() {
        standIns.behindLicence();
        standIns.loggedIn();
        Act_Training_Single page = Robolectric.buildActivity(Act_Training_Single.class, open(Act_Training_Single.class, "t-100")).setup().get();
        View root = loaded(page);
        assertEquals("آموزش جاوا", ((TextView) own(root, R.id.tv_title)).getText().toString());
        assertEquals("معرفی دوره", ((TextView) page.findViewById(R.id.tv_train)).getText().toString());
        // tv_price shows 350,000 and tv_display_price 450,000, both written in Persian digits with
        // separators and followed by the currency word.
        assertEquals("۳۵۰,۰۰۰ تومان", ((TextView) own(root, R.id.tv_price)).getText().toString());
        assertEquals("۴۵۰,۰۰۰ تومان", ((TextView) own(root, R.id.tv_display_price)).getText().toString());
        // For a priced training that is not owned, the payment row shows and the progress block is
        // hidden.
        assertEquals(View.VISIBLE, own(root, R.id.rl_payment).getVisibility());
        assertEquals(View.GONE, own(root, R.id.ll_present).getVisibility());
        assertEquals("فصل اول: مقدمات", text(row(page, R.id.rvList, 0), R.id.tv_title));
        assertEquals(3, ((RecyclerView) own(root, R.id.rvList)).getAdapter().getItemCount());
        assertEquals(R.drawable.ic_fav_gray_24dp, iconOf(root));
        // middle, from Act_Course_Single_NewTest, gives a colour int of the drawable; the checks
        // after the click require both hearts to be opaque there and to differ.
        int gray = middle(((ImageView) own(root, R.id.iv_fav)).getDrawable());

        own(root, R.id.iv_fav).performClick();
        // The heart turns red only once the server's answer arrives; the bookmark must then be in
        // catalogue_bookmarks under its quoted uuid and set in prefs.
        AppHost.idleUntil(() -> iconOf(root) == R.drawable.ic_fav_red_24dp, 30_000);
        // both hearts show, in different colours
        int red = middle(((ImageView) own(root, R.id.iv_fav)).getDrawable());
        assertEquals(255, Color.alpha(gray));
        assertEquals(255, Color.alpha(red));
        assertNotEquals(gray, red);
        assertTrue(standIns.backend.state.getAsJsonArray("catalogue_bookmarks").toString().contains("\"t-100\""));
        assertTrue(standIns.prefs.getfav_train());

        // A second click removes the bookmark, and the heart must go back to gray.
        own(root, R.id.iv_fav).performClick();
        AppHost.idleUntil(() -> iconOf(root) == R.drawable.ic_fav_gray_24dp, 30_000);
        assertFalse(standIns.backend.state.getAsJsonArray("catalogue_bookmarks").toString().contains("\"t-100\""));
    }

    @Test
    public void freeAndOwnedTrainingsShowTheirPriceStateAndOwnedItsProgress() {
        standIns.behindLicence();
        standIns.loggedIn();
        View free = loaded(Robolectric.buildActivity(Act_Training_Single.class, open(Act_Training_Single.class, "t-101")).setup().get());
        // The free training shows the free label, with both the payment row and the progress block
        // gone.
        assertEquals("رایگان", ((TextView) own(free, R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, own(free, R.id.rl_payment).getVisibility());
        assertEquals(View.GONE, own(free, R.id.ll_present).getVisibility());

        Act_Training_Single page = Robolectric.buildActivity(Act_Training_Single.class, open(Act_Training_Single.class, "t-102")).setup().get();
        View owned = loaded(page);
        assertEquals("پرداخت شده", ((TextView) own(owned, R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, own(owned, R.id.rl_payment).getVisibility());
        // The owned training shows its progress as "%40" in tv_present.
        assertEquals("%40", ((TextView) own(owned, R.id.tv_present)).getText().toString());
        assertEquals(View.GONE, own(free, R.id.rl_add).getVisibility());
        assertEquals(View.VISIBLE, own(owned, R.id.rl_add).getVisibility()); // the training's state lets friends be given it
        own(owned, R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's re-enabling post must not be left behind
        // The add action must start Act_Introduce_List, read from the page's next started
        // activity.
        assertEquals(Act_Introduce_List.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestIsAskedToLogInBeforeBookmarking() {
        standIns.behindLicence();
        // No loggedIn call is made here, so the user is a guest.
        View root = loaded(Robolectric.buildActivity(Act_Training_Single.class, open(Act_Training_Single.class, "t-100")).setup().get());
        own(root, R.id.iv_fav).performClick();
        // ButterKnife takes clicks again only once its re-enabling post has run
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog must be showing; the backend call log must lack the bookmark store
        // request, and the bookmark list must still lack t-100.
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertFalse(standIns.backend.calls().contains("POST v1/action/bookmark/store"));
        assertFalse(standIns.backend.state.getAsJsonArray("catalogue_bookmarks").toString().contains("\"t-100\""));
    }

    /** A slide that leads to a training is shaded; a plain picture slide is not. */
    @Test
    public void theSliderShadesTheSlidesThatOpenATraining() {
        standIns.behindLicence();
        // The first catalogue training is edited before the page opens, so the answer for t-100 is
        // expected to carry these slides.
        JsonObject training = standIns.backend.state.getAsJsonArray("catalogue_trainings").get(0).getAsJsonObject();
        JsonArray slides = new JsonArray();
        // The two slides are alike except for target: one is "training" and the other is empty.
        for (String target : new String[]{"training", ""}) {
            JsonObject slide = JsonParser.parseString("{\"title\": \"اسلاید\", \"cover\": \"\", \"action_type\": 0, \"action_uuid\": \"\","
                    + " \"file\": {\"type\": 0, \"path\": \"slides/a.jpg\"}}").getAsJsonObject();
            slide.addProperty("target", target);
            slides.add(slide);
        }
        training.add("slider", slides);
        Act_Training_Single page = Robolectric.buildActivity(Act_Training_Single.class, open(Act_Training_Single.class, "t-100")).setup().get();
        loaded(page);
        ViewGroup pager = page.findViewById(R.id.view_pager_slider);
        // Waits until both slide pages exist; only the first, with the "training" target, may show
        // rlshadow.
        AppHost.idleUntil(() -> pager.getChildCount() == 2, 30_000);
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.rlshadow).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(1).findViewById(R.id.rlshadow).getVisibility());
    }
}
