/*
 * Static helpers that build low-importance notification channels. NotificationChannel needs API
 * 26, so callers guard the call with a version check, as DlResumService_Chat does before
 * createChannel.
 */
package garvidor.companyapp.training.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public abstract class NotificationChannelFactory {

    /**
     * Uses a fixed id and name, so every call describes the same channel.
     */
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("4", "my_chanelvesam.companyapp.maher", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createChannelWithTitle(String channelId, CharSequence name) {
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createChannel(String channelId, String name) {
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * The color shows only if lights are enabled on the channel with enableLights(true).
     */
    public static void applyRedLight(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }

}
