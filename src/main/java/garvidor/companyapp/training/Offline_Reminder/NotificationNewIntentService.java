/*
 * IntentService that posts one notification with a fixed title and text each time it receives an
 * intent; onHandleIntent runs on the service's worker thread. On Android O and later it first
 * registers the channel whose id is channel. It then builds the notification against that id and
 * shows it under tag channel with id 1, so each new post replaces the one before.
 */
package garvidor.companyapp.training.Offline_Reminder;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.NotificationChannelFactory;

public class NotificationNewIntentService extends IntentService {

    private static final int NOTIFICATION_ID = 3;

    public NotificationNewIntentService() {
        super("NotificationNewIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        //Create the Notification
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        style.addLine("heloooooooooo");


        // Channels exist only from API 26. Registering an id that already exists keeps the
        // existing channel's vibration and light behaviour, so the settings made here take effect
        // only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = NotificationChannelFactory.createChannel("channel", "channel");
            chan.enableVibration(true);
            chan.setVibrationPattern(new long[]{0, 100});
            chan.enableLights(true);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(chan);
        }

        // The pattern {0, 100} waits 0 ms and then vibrates for 100 ms. The light blinks blue,
        // 3000 ms on and 3000 ms off. PRIORITY_MAX applies only below API 26, where channels do
        // not exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "channel")
                .setVibrate(new long[]{0, 100})
                .setPriority(Notification.PRIORITY_MAX)
                .setLights(Color.BLUE, 3000, 3000)
                .setAutoCancel(true)
                .setContentTitle("title")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(style)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_placholder))
                .setContentText("message");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setChannelId("channel");

        mNotificationManager.notify("channel", 1, builder.build());
    }
}
