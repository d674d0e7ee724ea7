package garvidor.companyapp.training.Base_Partion.Reminder.ReminderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder.Act_AddReminder;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.training.R;

/** J41: a study reminder for a training, saved locally. */
@RunWith(RobolectricTestRunner.class)
public class Act_ReminderListTest {

    @Rule
    public final StandIns standIns = new StandIns();
    private ActivityController<Act_ReminderList> list;
    private Act_AddReminder add;

    @Before
    public void openTheTrainingsReminders() {
        standIns.behindLicence();
        standIns.loggedIn();
        Intent open = new Intent(standIns.app, Act_ReminderList.class)
                .putExtra("tarin_uuid", "media-training-1").putExtra("train_name", "آموزش زبان");
        list = Robolectric.buildActivity(Act_ReminderList.class, open).setup();
        list.get().findViewById(R.id.tv_add_conversation).performClick();
        add = Robolectric.buildActivity(Act_AddReminder.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends the last frame: ButterKnife takes one click a frame and lifts its guard at the frame's end. */
    @After
    public void endFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDailyReminderIsSavedForTheTrainingAndListed() {
        ((EditText) add.findViewById(R.id.et_title)).setText("مرور درس");
        ((EditText) add.findViewById(R.id.et_description)).setText("ده دقیقه تمرین تلفظ");
        ((Spinner) add.findViewById(R.id.spinnerDay)).setSelection(7, false); // every day
        shadowOf(Looper.getMainLooper()).idle();
        Calendar now = Calendar.getInstance();
        add.onTimeSet(null, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)); // the time picker's answer
        add.findViewById(R.id.tv_submit).performClick();
        assertEquals("اعلان شما ثبت شد.", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        list.pause().resume();
        assertEquals(1, ((RecyclerView) list.get().findViewById(R.id.rvList)).getAdapter().getItemCount());
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        Obj_reminder saved = db.SELECT_Reminder_By_TrainUuid("media-training-1").get(0);
        db.close();
        assertEquals("day", saved.getRepeat());
        assertEquals(standIns.prefs.get_uuid(), saved.getId_user());
    }

    @Test
    public void aReminderWithoutATimeIsRefused() {
        ((EditText) add.findViewById(R.id.et_title)).setText("مرور درس");
        ((EditText) add.findViewById(R.id.et_description)).setText("ده دقیقه تمرین تلفظ");
        add.findViewById(R.id.tv_submit).performClick();
        assertEquals(" زمان یادآوری را چك كنيد", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        list.pause().resume();
        assertEquals(0, ((RecyclerView) list.get().findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
