/*
 * Background service that, on each start, loads the logged-in user's reminders from the local
 * database and posts a notification for each reminder whose time falls inside a short window after
 * its scheduled time. onStartCommand computes today's day number and then uses each reminder's
 * repeat mode, day and status to decide whether to notify. notif builds the notification, picks
 * the training screen it opens from the configs, and records the push in the database. notif reads
 * list_activity and day_device, so it works only after onStartCommand has filled them.
 */
package garvidor.companyapp.training.Offline_Reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.NotificationChannelFactory;

public class ServiceCheckDbForPush_custom extends Service {

    /**
     * Only notif sets this field to true, and nothing resets it, so once set it stays true for
     * later notif calls on this service instance.
     */
    private boolean active_percent = false;
    public ClsSharedPreference sharedPreference;
    public int reminderDay;

    private DbAdapter dbInst;
    private int day_device;
    private Intent intent;
    /**
     * Holds the current user's reminders, filled in onStartCommand. notif indexes this list by
     * position, so position must be a valid index into it.
     */
    private List<Obj_reminder> list_activity;

    /**
     * msgId is the reminder id and becomes the PendingIntent request code. A sound value of 1
     * turns on the default sound, vibration and lights. position picks the reminder whose title,
     * content and training id fill the notification.
     */
    public void notif(int msgId, Context context, int sound, int position) {

        int notificationId = 1;
        int vibrationTime = 100;
        int onLightTime = 3000;
        int offLightTime = 3000;
        // This one string serves as channel id, channel name and notification tag, so all
        // reminders share a single channel and a single tag.
        String alert = "\u0627\u0639\u0644\u0627\u0646 \u062a\u0645\u0631\u06cc\u0646";

        long[] pattern = {0, vibrationTime};

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(
                        Context.NOTIFICATION_SERVICE);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel chan = NotificationChannelFactory.createChannel(alert, alert);
            chan.enableVibration(true);
            chan.setVibrationPattern(pattern);
            chan.enableLights(true);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(chan);
        }

        // On API 26 and later the system drops the notification unless this channel id matches the
        // channel registered above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), alert)
                .setVibrate(pattern)
                .setPriority(Notification.PRIORITY_MAX)
                .setLights(context.getResources().getColor(R.color.colorPrimary), onLightTime, offLightTime)
                 .setAutoCancel(true)
                .setContentTitle(list_activity.get(position).getTitle())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(inboxStyle)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_placholder))
                .setContentText(list_activity.get(position).getContent());


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setChannelId(alert);

        // Any other sound value, such as 0, clears the defaults, so the system adds no default
        // sound, vibration or lights of its own.
        if (sound == 1) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        } else
            builder.setDefaults(0);

        List<Obj_Configs> list_models = new ArrayList<>();
        list_models = Splash.GetConfigs(context);
        // The plain training screen, unless a config of type 12 with status 0 selects the percent
        // training screen (and asks any open one to finish).
        intent = new Intent(context, Act_Training_Single.class);
        // Every config is checked. If several type-12 configs have status 0, each one posts the
        // finish event again and sets the same percent screen.
        for (int i = 0; i < list_models.size(); i++) {
            if (list_models.get(i).getType() == 12) {
                if (list_models.get(i).getStatus() == 0) {

                    intent = new Intent(context, Act_Training_Single_Percent.class);
                    active_percent = true;
                    EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Training_Single_Percent, null));
                }
            }
        }
        // If no matching config has been seen on this instance, the finish event for the plain
        // training screen is posted instead.
        if (!active_percent) {
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Training_Single, null));
        }


        // The reminder's training id goes in the product_uuid extra. FLAG_UPDATE_CURRENT, with the
        // reminder id as request code, keeps one PendingIntent per reminder and refreshes its
        // extras on each post.
        intent.putExtra("product_uuid", list_activity.get(position).getId_train());
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this,
                msgId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(resultPendingIntent);

        // update day
        dbInst.open();
        // Passes today's day_device, the value 1 and the reminder id to the database, between one
        // open and one close.
        dbInst.UPDATE_dayupdate_PUSH_LIST(day_device, 1, list_activity.get(position).getId_reminder());
        dbInst.close();

        // The tag and id 1 are the same for every reminder, so a newer reminder notification
        // replaces any older one still showing.
        mNotificationManager.notify(alert,
                notificationId, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sharedPreference = new ClsSharedPreference(this);
        // Everything runs inside one try. A ParseException from a malformed time, or any other
        // exception, silently stops the remaining reminders from being handled, and the service
        // still returns START_NOT_STICKY.
        try {
            dbInst = new DbAdapter(this);
            list_activity = new ArrayList<>();
            // If nobody is logged in, the list stays empty and the loop below does nothing.
            if (sharedPreference.isLoggedIn()) {
                dbInst.open();
                list_activity = dbInst.SELECT_Reminder_By_UserUuid(sharedPreference.get_uuid());
                dbInst.close();
            }
            Calendar calendar = Calendar.getInstance();
            int currentday = calendar.get(Calendar.DAY_OF_WEEK);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The switch keeps 1 to
            // 6 and turns Saturday into 0, giving the scale that is compared with getDay() and
            // getDay_push().
            switch (currentday) {
                case 1:
                    day_device = 1;
                    break;
                case 2:
                    day_device = 2;
                    break;
                case 3:
                    day_device = 3;
                    break;
                case 4:
                    day_device = 4;
                    break;
                case 5:
                    day_device = 5;
                    break;
                case 6:
                    day_device = 6;
                    break;
                case 7:
                    day_device = 0;
                    break;
            }
            for (int i = 0; i < list_activity.size(); i++) {
                String title = list_activity.get(i).getTitle();
                String content = list_activity.get(i).getContent();
                String timing = list_activity.get(i).getTime();
                reminderDay = list_activity.get(i).getDay();
                int sound_mode = list_activity.get(i).getSound();

                Calendar currentCalendar = Calendar.getInstance();
                int minute = currentCalendar.get(Calendar.MINUTE);
                int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
                // Hour and minute are joined without padding, so 9:05 becomes 9:5, which
                // SimpleDateFormat still parses. Both times are parsed onto the same base date, so
                // only hour and minute are compared.
                String current_time = hour + ":" + minute;

                // A weekly reminder is checked only on its own day, and only while its status is
                // not 1. On every other day, UPDATE_status_PUSH_LIST is called with 0, so on its
                // next day the status check passes again.
                if (list_activity.get(i).getRepeat().equals("week")) {
                    // day
                    if (day_device == reminderDay) {
                        // status
                        if (list_activity.get(i).getStatus() != 1) {
                            // time
                            SimpleDateFormat sd = new SimpleDateFormat("hh:mm");

                            Date firstDate = sd.parse(timing);
                            Date currentDate = sd.parse(current_time);


                            Calendar cal2 = Calendar.getInstance();
                            cal2.setTime(firstDate);
                            // The weekly window is 15 minutes. For a time of 10:00, a check from
                            // 10:00 to 10:14 notifies; at 10:15 the current time equals
                            // secondDate, so before() fails.
                            cal2.add(Calendar.MINUTE, 15);
                            Date secondDate = cal2.getTime();

                            if (currentDate.equals(firstDate) || (currentDate.after(firstDate) && currentDate.before(secondDate)))
                                notif(list_activity.get(i).getId_reminder(), this, sound_mode, i);

                        }
                    } else {
                        dbInst.open();
                        dbInst.UPDATE_status_PUSH_LIST(0, list_activity.get(i).getId_reminder());
                        dbInst.close();
                    }
                } else {
                    if (list_activity.get(i).getStatus() == 0) {// run first
                        SimpleDateFormat sd = new SimpleDateFormat("hh:mm");

                        Date firstDate = sd.parse(timing);
                        Date currentDate = sd.parse(current_time);



                        Calendar cal2 = Calendar.getInstance();
                        cal2.setTime(firstDate);
                        // Here the window is 30 minutes, so for 10:00 a check at 10:29 still
                        // notifies but one at 10:30 does not.
                        cal2.add(Calendar.MINUTE, 30);
                        Date secondDate = cal2.getTime();

                        if (currentDate.equals(firstDate) || (currentDate.after(firstDate) && currentDate.before(secondDate)))
                            notif(list_activity.get(i).getId_reminder(), this, sound_mode, i);

                    } else {
                        // Uses the same 30-minute window, but only when getDay_push() differs from
                        // today's day_device; a reminder whose push day is today is skipped.
                        if (list_activity.get(i).getDay_push() != day_device) {

                            SimpleDateFormat sd = new SimpleDateFormat("hh:mm");

                            Date firstDate = sd.parse(timing);
                            Date currentDate = sd.parse(current_time);



                            Calendar cal2 = Calendar.getInstance();
                            cal2.setTime(firstDate);
                            cal2.add(Calendar.MINUTE, 30);
                            Date secondDate = cal2.getTime();
                            if (currentDate.equals(firstDate) || (currentDate.after(firstDate) && currentDate.before(secondDate)))
                                notif(list_activity.get(i).getId_reminder(), this, sound_mode, i);
                        }
                    }
                }
            }

        } catch (Exception e) {
        }

        // Returned even after an exception. START_NOT_STICKY means the system does not restart the
        // service if it is killed, so the check runs again only on a new start request.
        return START_NOT_STICKY;
    }


}
