/*
 * Tests the teachers list and a teacher's page, using the row and text helpers from
 * Act_CategoryTest. The first test opens the first teacher from the list. It checks that the page
 * has loaded, then checks the name, the course count, the second training and the Instagram icon.
 * The second test opens both teachers in turn and checks that tapping the Telegram icon on the
 * second teacher's page starts nothing, even though the first teacher's page was opened before it.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.row;
import static garvidor.companyapp.training.Base_Partion.Category.Act_CategoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.R;

/** The teachers (home "more teachers"), and a teacher's page with their trainings and links. */
@RunWith(RobolectricTestRunner.class)
public class Act_MoreTeacherTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void teachersListedAndOneOpensWithTheirTrainings() {
        standIns.behindLicence();
        Act_MoreTeacher teachers = Robolectric.buildActivity(Act_MoreTeacher.class).setup().get();
        // row returns the item view at a position of the list with the given id.
        View ali = row(teachers, R.id.rvList, 0);
        assertEquals("علی رضایی", text(ali, R.id.tv_name));
        assertEquals(2, ((RecyclerView) teachers.findViewById(R.id.rvList)).getAdapter().getItemCount());

        ali.findViewById(R.id.cl_root).performClick();
        Intent open = shadowOf(teachers).getNextStartedActivity();
        assertEquals(Act_Teachers_Single.class.getName(), open.getComponent().getClassName());
        // The page is built from the intent the tap recorded, so it gets the extras the list put
        // on it.
        Act_Teachers_Single page = Robolectric.buildActivity(Act_Teachers_Single.class, open).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        // The teacher's page loads asynchronously; a non-empty name marks the end of the load.
        AppHost.idleUntil(() -> name.getText().length() > 0, 30_000);
        assertEquals("علی رضایی", name.getText().toString());
        assertEquals("2 دوره آموزشی", ((TextView) page.findViewById(R.id.tv_count_course)).getText().toString());
        assertEquals("پایتون مقدماتی", text(row(page, R.id.rv_list, 1), R.id.tv_title_item_trains_allTrains));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_insta).getVisibility());
    }

    @Test
    public void aTeacherWithoutTelegramDoesNotOpenTheLastTeachersTelegram() {
        standIns.behindLicence();
        Act_MoreTeacher teachers = Robolectric.buildActivity(Act_MoreTeacher.class).setup().get();
        // Both pages are opened in order, so the second is created after the first teacher's page,
        // and each page needs its own wait for its name.
        for (int position = 0; position < 2; position++) {
            row(teachers, R.id.rvList, position).findViewById(R.id.cl_root).performClick();
            Act_Teachers_Single page = Robolectric.buildActivity(Act_Teachers_Single.class, shadowOf(teachers).getNextStartedActivity()).setup().get();
            TextView name = page.findViewById(R.id.tv_name);
            AppHost.idleUntil(() -> name.getText().length() > 0, 30_000);
            if (position == 1) {
                assertEquals("مریم کریمی", name.getText().toString());
                page.findViewById(R.id.iv_telegram).performClick();
                // The tap recorded no started activity, so nothing from the earlier page carried
                // over.
                assertNull(shadowOf(page).getNextStartedActivity());
            }
        }
    }
}
