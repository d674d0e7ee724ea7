/*
 * Static one-call helpers over platform APIs: job constraints on a JobInfo.Builder, colour-space
 * and config fields on BitmapFactory.Options, notification channel creation, receiver registration
 * and audio focus requests.
 */
package androidx.media3.common.audio;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class a_2 {
    /**
     * Empty body, so calling it has no effect.
     */
    public static void p() {
    }

    public static void s(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void B(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void r(JobInfo.Builder builder) {
        // Unlike B, which takes the flag, this always requires storage not to be low.
        builder.setRequiresStorageNotLow(true);
    }

    public static void t(BitmapFactory.Options options) {
        // Clears the preferred colour space; u sets a given one instead.
        options.inPreferredColorSpace = null;
    }

    public static void u(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void C(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void D(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static NotificationChannel c(int i, String str, String str2) {
        // Importance comes first here but is passed last to the constructor, after the channel id
        // and name.
        return new NotificationChannel(str, str2, i);
    }

    public static Intent e(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The flags argument is fixed at 4 for every registration, and the sticky intent, if any,
        // is returned.
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void v(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static AudioFocusRequest.Builder j(int i) {
        // The int is the focus gain type the request will ask for.
        return new AudioFocusRequest.Builder(i);
    }

    public static AudioFocusRequest.Builder l(AudioFocusRequest audioFocusRequest) {
        // Starts a builder copied from an existing request, so one setting can change while the
        // rest stay the same.
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }
}
