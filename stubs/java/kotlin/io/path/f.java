// Stand-in for an R8 leftover (outlined NotificationChannel calls that no library has), written from its callers:
// the reminder notifications post on channel "channel" (test reminder) and "اعلان تمرین" (due reminder).
package kotlin.io.path;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

public final class f {

    private f() {
    }

    public static NotificationChannel d() {
        return new NotificationChannel("channel", "channel", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel y() {
        return new NotificationChannel("اعلان تمرین", "اعلان تمرین", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void s(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void z(NotificationChannel channel) {
        channel.setVibrationPattern(new long[]{0, 100});
    }

    public static void B(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void C(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void t(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
