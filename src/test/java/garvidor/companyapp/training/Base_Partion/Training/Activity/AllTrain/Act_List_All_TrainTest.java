/*
 * Tests the all-trainings activity with its category strip and its training list. With a session,
 * the first category and its trainings show after setup. A tap on the second category reloads the
 * list to one training, whose price and percent labels are checked, and a tap on that training
 * starts the training page with its uuid. Removing every type 2 category makes the screen toast
 * and finish. Adding seven more categories checks that the first category's trainings still show.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.row;
import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.R;

/** All trainings, by category (home tile ALL_TRAINING_LIST). */
@RunWith(RobolectricTestRunner.class)
public class Act_List_All_TrainTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void categoryStripSelectsTheTrainingsShownAndATrainingOpens() {
        standIns.behindLicence();
        standIns.loggedIn();
        // Rows are read straight after setup with no wait, so the first category's trainings are
        // already loaded by then.
        Act_List_All_Train screen = Robolectric.buildActivity(Act_List_All_Train.class).setup().get();
        assertEquals("برنامه‌نویسی", text(row(screen, R.id.recycler_categories, 0), R.id.tv_category_title_trains));
        assertEquals("آموزش جاوا", text(row(screen, R.id.recycler_Train_Product, 0), R.id.tv_title_item_trains_allTrains));
        assertEquals("رایگان", text(row(screen, R.id.recycler_Train_Product, 1), R.id.tv_price_item_trains_allTrains));

        row(screen, R.id.recycler_categories, 1).findViewById(R.id.cv_parent_category_allTrains).performClick();
        RecyclerView trains = screen.findViewById(R.id.recycler_Train_Product);
        // The same list is refilled, so the wait is on its count dropping to one.
        AppHost.idleUntil(() -> trains.getAdapter().getItemCount() == 1, 30_000);
        View english = row(screen, R.id.recycler_Train_Product, 0);
        assertEquals("مکالمه انگلیسی", text(english, R.id.tv_title_item_trains_allTrains));
        assertEquals("پرداخت شده", text(english, R.id.tv_price_item_trains_allTrains));
        assertEquals("%40", text(english, R.id.tv_present));

        english.findViewById(R.id.cl_item).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_Training_Single.class.getName(), open.getComponent().getClassName());
        // The training page is told which training to show through the product_uuid extra.
        assertEquals("t-102", open.getStringExtra("product_uuid"));
    }

    @Test
    public void withoutCategoriesTheScreenSaysSoAndCloses() {
        standIns.behindLicence();
        JsonArray categories = standIns.backend.state.getAsJsonArray("catalogue_categories");
        // Walks backwards so each remove leaves the indices still to visit unchanged.
        for (int i = categories.size() - 1; i >= 0; i--) {
            if (categories.get(i).getAsJsonObject().get("type").getAsInt() == 2) categories.remove(i);
        }
        Act_List_All_Train screen = Robolectric.buildActivity(Act_List_All_Train.class).setup().get();
        // With no categories left the screen toasts and finishes, and the toast is read only after
        // it has finished.
        AppHost.idleUntil(screen::isFinishing, 30_000);
        assertEquals("دوره ای موجود نیست", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullFirstPageOfCategoriesStillShowsTheTrainingsOfTheFirst() {
        standIns.behindLicence();
        standIns.loggedIn();
        JsonArray categories = standIns.backend.state.getAsJsonArray("catalogue_categories");
        // Appends seven deep copies of the first category with uuids c-90 to c-96; deepCopy keeps
        // the original untouched when the uuid is replaced.
        for (int i = 0; i < 7; i++) {
            JsonObject more = categories.get(0).getAsJsonObject().deepCopy();
            more.addProperty("uuid", "c-9" + i);
            categories.add(more);
        }
        Act_List_All_Train screen = Robolectric.buildActivity(Act_List_All_Train.class).setup().get();
        // Read without a wait, like the first test, so the longer category list must not delay or
        // change the first category's trainings.
        assertEquals("آموزش جاوا", text(row(screen, R.id.recycler_Train_Product, 0), R.id.tv_title_item_trains_allTrains));
    }
}
