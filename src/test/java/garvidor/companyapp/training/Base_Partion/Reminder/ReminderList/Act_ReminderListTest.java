/*
 * Checks local study reminders end to end. Before each test, the reminder list for
 * media-training-1 is opened and its add button followed into an Act_AddReminder kept in add.
 * saveForNow fills a form for every day at the current minute, saves it and returns the
 * ServiceCheckDbForPush_custom start it requested. runCheck then runs that service and looks up
 * the notification it posts. DbAdapter reads the stored reminders back directly. The tests cover a
 * new reminder that fires and opens the training, a fired reminder that stays silent on the next
 * app start until edited, and a form without a time being refused.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.ReminderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder.Act_AddReminder;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Offline_Reminder.ServiceCheckDbForPush_custom;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.training.R;

/** A study reminder for a training, saved locally; when due, its notification opens the training. */
@RunWith(RobolectricTestRunner.class)
public class Act_ReminderListTest {

    @Rule
    public final StandIns standIns = new StandIns();
    /**
     * Kept as a controller so tests can pause and resume the list, which makes it show the
     * reminders saved since.
     */
    private ActivityController<Act_ReminderList> list;
    private Act_AddReminder add;

    @Before
    public void openTheTrainingsReminders() throws Exception {
        // Splash keeps the configs it read for the process; each test stands for a fresh process
        Field configs = Splash.class.getDeclaredField("CONFIGS");
        configs.setAccessible(true);
        configs.set(null, new ArrayList<>());
        // a real spinner reports a selection after layout, with its row; Robolectric's default reports it at once without one
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        standIns.behindLicence();
        standIns.loggedIn();
        Intent open = new Intent(standIns.app, Act_ReminderList.class)
                .putExtra("tarin_uuid", "media-training-1").putExtra("train_name", "آموزش زبان");
        list = Robolectric.buildActivity(Act_ReminderList.class, open).setup();
        list.get().findViewById(R.id.tv_add_conversation).performClick();
        add = Robolectric.buildActivity(Act_AddReminder.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        // Runs the posts left by setup, including the real spinner's delayed selection, before any
        // test touches the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends the last frame: ButterKnife takes one click a frame and lifts its guard at the frame's end. */
    @After
    public void endFrame() {
        shadowOf(Looper.getMainLooper()).idle();
        // The property is cleared so later tests get Robolectric's default spinner behaviour back.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Fills the add (or edit) screen for every day at the current minute, saves it and returns the service it starts. */
    private static Intent saveForNow(Act_AddReminder form, String title) {
        // The current hour and minute are used so that the service, run right after saving, finds
        // the reminder due.
        Calendar now = Calendar.getInstance();
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_description)).setText("ده دقیقه تمرین تلفظ");
        ((Spinner) form.findViewById(R.id.spinnerDay)).setSelection(7, false); // every day
        // With real spinner selection on, the day choice is reported only after a looper turn, so
        // the looper runs before the time is set.
        shadowOf(Looper.getMainLooper()).idle();
        form.onTimeSet(null, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)); // the time picker's answer
        form.findViewById(R.id.tv_submit).performClick();
        // A complete form finishes at once on submit. The service start it requested is returned
        // for runCheck.
        assertTrue(form.isFinishing());
        return shadowOf(form).getNextStartedService();
    }

    /** Runs the reminder service as the platform would and returns the reminder notification it posted, or null. */
    private Notification runCheck(Intent start) {
        assertEquals(ServiceCheckDbForPush_custom.class.getName(), start.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1, as a single platform start would.
        Robolectric.buildService(ServiceCheckDbForPush_custom.class, start).create().startCommand(0, 1);
        // Returns null when no notification with this tag and id 1 is showing.
        return shadowOf(notifications()).getNotification("اعلان تمرین", 1);
    }

    private NotificationManager notifications() {
        return (NotificationManager) standIns.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aReminderIsListedAndWhenDueItsNotificationOpensTheTraining() throws Exception {
        Intent check = saveForNow(add, "مرور درس");
        assertEquals("اعلان شما ثبت شد.", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the list show what is now saved, one row here.
        list.pause().resume();
        assertEquals(1, ((RecyclerView) list.get().findViewById(R.id.rvList)).getAdapter().getItemCount());
        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        Obj_reminder saved = db.SELECT_Reminder_By_TrainUuid("media-training-1").get(0);
        db.close();
        // Every day is stored as the repeat value day, and the reminder belongs to the logged-in
        // user's uuid.
        assertEquals("day", saved.getRepeat());
        assertEquals(standIns.prefs.get_uuid(), saved.getId_user());

        Notification due = runCheck(check);
        assertEquals("مرور درس", shadowOf(due).getContentTitle().toString());
        // Sending the content intent records an activity start on the application, which is read
        // next.
        due.contentIntent.send();
        Intent open = shadowOf(standIns.app).getNextStartedActivity();
        assertEquals(Act_Training_Single.class.getName(), open.getComponent().getClassName());
        assertEquals("media-training-1", open.getStringExtra("product_uuid"));
    }

    @Test
    public void aFiredReminderStaysQuietWhenTheAppStartsAgainUntilItIsEdited() {
        assertNotNull(runCheck(saveForNow(add, "مرور درس")));
        // Notifications are cancelled so that a null from the next check can only mean nothing new
        // was posted.
        notifications().cancelAll();
        Robolectric.buildActivity(Splash.class).setup(); // the app's start checks the reminders too
        assertNull(runCheck(shadowOf(standIns.app).getNextStartedService())); // already fired today

        // The edit is reached through the list's row, so the list is reloaded and laid out until
        // row 0 has views to click.
        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.rvList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        rows.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        // The edit opens the same Act_AddReminder, filled from the saved reminder.
        Act_AddReminder edit = Robolectric.buildActivity(Act_AddReminder.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("مرور درس", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        // Saving the edit replaces the reminder rather than adding one. The next check then posts
        // under the new title even though the old reminder already fired today.
        Intent again = saveForNow(edit, "مرور درس دوم");
        assertEquals("اعلان شما ویرایش شد.", ShadowToast.getTextOfLatestToast());

        DbAdapter db = new DbAdapter(standIns.app);
        db.open();
        List<Obj_reminder> saved = db.SELECT_Reminder_By_TrainUuid("media-training-1");
        db.close();
        assertEquals(1, saved.size());
        assertEquals("مرور درس دوم", saved.get(0).getTitle());
        assertEquals("مرور درس دوم", shadowOf(runCheck(again)).getContentTitle().toString());
    }

    @Test
    public void aReminderWithoutATimeIsRefused() {
        ((EditText) add.findViewById(R.id.et_title)).setText("مرور درس");
        ((EditText) add.findViewById(R.id.et_description)).setText("ده دقیقه تمرین تلفظ");
        add.findViewById(R.id.tv_submit).performClick();
        // Without onTimeSet the form has no time. Submit shows this toast, the screen stays open
        // and nothing is stored.
        assertEquals(" زمان یادآوری را چك كنيد", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        list.pause().resume();
        assertEquals(0, ((RecyclerView) list.get().findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
