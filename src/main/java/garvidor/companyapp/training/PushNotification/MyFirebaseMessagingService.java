/*
 * Receives Firebase Cloud Messaging traffic and turns each incoming message that has extras into
 * the app's own notification. handleIntent lets the library process the message, cancels any
 * notification the library posted, copies the extras into instance fields through parseData, and
 * then has notif build a notification whose tap opens Act_Getpush with action type, link, push id
 * and app name. Those fields are state shared by parseData and notif within one handleIntent call.
 * onNewToken registers a refreshed token with the server through Send_PushToken when an API URL is
 * stored.
 */
package garvidor.companyapp.training.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public String imageUrl;
    public String link = "";
    public String title;
    public String body;
    public String actionType;
    public MyFirebaseMessagingService service;
    public int pushId;
    public RetrofitApiInterface apiInterface;
    private String appName;
    private DbAdapter dbAdapter;
    private ClsSharedPreference sharedPreference;

    /**
     * Downloads and decodes an image synchronously on the calling thread. It returns null when
     * opening or reading the connection throws IOException, and BitmapFactory also returns null
     * for data it cannot decode.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        Bitmap myBitmap = null;
        try {
            java.net.URL url = new java.net.URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return null;
        }
        return myBitmap;
    }

    /**
     * Image, link, action type and id are reset for each message. For the other fields only keys
     * present in the bundle overwrite them, so a value missing from one message keeps whatever an
     * earlier message on the same service instance set.
     */
    private void parseData(Bundle extras) {
        imageUrl = null;
        actionType = null;
        link = "";
        pushId = 0;
        if (extras.containsKey("gcm.notification.title")) {
            title = (String) extras.get("gcm.notification.title");
        }
        if (extras.containsKey("gcm.notification.body")) {
            body = (String) extras.get("gcm.notification.body");
        }
        if (extras.containsKey("image")) {
            imageUrl = (String) extras.get("image");
        }
        if (extras.containsKey("action_type")) {
            actionType = (String) extras.get("action_type");
        }
        if (extras.containsKey("app_name")) appName = (String) extras.get("app_name");
        if (extras.containsKey("link")) link = (String) extras.get("link");
        if (extras.containsKey("id_push")) {
            // FCM delivers data values as strings, hence the parse; a non-numeric value throws
            // NumberFormatException. With no id_push the id stays 0, so all such messages share
            // notification id 0 and each replaces the last.
            pushId = Integer.parseInt((String) extras.get("id_push"));
        }
    }
    /**
     * Cancels each active notification of this app whose tag contains "FCM-Notification", the tag
     * the messaging library gives the notifications it posts itself. Only the notification built
     * in notif is left.
     */
    private void removeFirebaseOrigianlNotificaitons() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null)
            return;
        StatusBarNotification[] activeNotifications = mNotificationManager.getActiveNotifications();
        if (activeNotifications == null)
            return;
        for(StatusBarNotification sbn : activeNotifications) {
            Log.d("FCM StatusBarNon", "tag/id: " + sbn.getTag() + " / " + sbn.getId());
            String tag = sbn.getTag();
            int id = sbn.getId();

            if (tag != null && tag.contains("FCM-Notification")) {
                mNotificationManager.cancel(tag, id);
            }
        }

    }
    /**
     * Registers a push token with the server along with device id, device name and MAC address.
     * sharedPreference must already be set, since it supplies the API base URL. The type argument
     * is fixed at 41, and the outcome is only logged.
     */
    public void Send_PushToken(final String sp_api_token, final String sp_user_uuid, String token, final String device_id, final String mac_address, int id_user) {

        Log.i("Send_PushToken: ", token);
        int type = 41;


        Call<Ser_User_Update> call = ApiClient.getClient(this, sharedPreference.getApiUrl()).create(RetrofitApiInterface.class).Send_PushTokenService(sp_api_token, sp_user_uuid, token, device_id, Global.getDeviceName(), mac_address, id_user, type);
        call.enqueue(new Callback<Ser_User_Update>() {

            @Override
            public void onFailure(Call<Ser_User_Update> call, Throwable t) {
                Log.i("Send_PushTokenService", "onFailure token: " + token);
            }

            @Override
            public void onResponse(Call<Ser_User_Update> call, Response<Ser_User_Update> response) {
                if (response != null && response.body() != null) {
                    Log.i("Send_PushTokenService", "onResponse send token: " + token);
                } else {
                    Log.i("Send_PushTokenService", "onFailure2 token: " + token);
                }

            }

        });


    }

    @Override
    public void handleIntent(Intent intent) {

        Log.d("FCM", "handleIntent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Log.d("FCM", "Key: " + key + " Value: " + extras.get(key));
            }
        }
        // Must run before the cleanup below: the library dispatches the message here and may post
        // its own notification, which the next line then cancels.
        super.handleIntent(intent);
        removeFirebaseOrigianlNotificaitons();

        // Without extras there is nothing to show, so no notification is built.
        if (extras == null) return;
        parseData(extras);
        // notif reads service for resources and as the intent context, so it has to be set before
        // notif runs.
        service = this;
        sharedPreference = new ClsSharedPreference(MyFirebaseMessagingService.this);
        dbAdapter = new DbAdapter(service);
        try {
            // pushId is both the notification id and the PendingIntent request code; any exception
            // while building or posting is printed and that message gets no notification.
            notif(pushId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notif(int id_push_ser) {
        // The channel id is a fixed text plus the app name, so every push goes to the same
        // channel.
        String str_channel = "اعلان " + service.getResources().getString(R.string.app_name);
        NotificationCompat.Builder builder;
        // With an image URL the bitmap is fetched twice, once for the large icon and once for the
        // expanded picture; a failed fetch passes null to both.
        if (imageUrl == null)
            builder = new NotificationCompat.Builder(this, str_channel)
                    .setSmallIcon(R.drawable.ic_logo_notification)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(str_channel)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);
        else
            builder = new NotificationCompat.Builder(this, str_channel)
                    .setSmallIcon(R.drawable.ic_logo_notification)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(str_channel)
                    .setLargeIcon(getBitmapFromURL(imageUrl))
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(imageUrl)))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);

        Uri s = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(s);
        // The pattern alternates pause and vibration in milliseconds: 1 s pause, 1 s buzz, 1 s
        // pause, 1 s buzz, 1 s pause.
        builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        Intent notificationIntent = new Intent(service, Act_Getpush.class);
        notificationIntent.putExtra("action_type", actionType);
        notificationIntent.putExtra("link", link);
        notificationIntent.putExtra("id_push", id_push_ser);
        notificationIntent.putExtra("app_name", appName);
        // Using the push id as request code keeps the PendingIntents of different pushes apart;
        // two pushes with the same id share one.
        PendingIntent contentIntent = PendingIntent.getActivity(this, id_push_ser, notificationIntent, Global.getFlag());

        builder.setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);
        // Recreating an existing channel id is allowed; Android then updates its name to the
        // current title rather than adding a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel(str_channel, title, NotificationManager.IMPORTANCE_HIGH));
        // Posting with an id already on screen replaces that notification.
        notificationManager.notify(id_push_ser, builder.build());
    }

    /**
     * Only logs and records service; the notification itself is built in handleIntent.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i("TAG", "onMessageReceived: ");
        service = this;
    }

    /**
     * Sending is skipped while no API URL is stored, since Send_PushToken builds its client from
     * that URL; the user id is always sent as 0.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        sharedPreference = new ClsSharedPreference(MyFirebaseMessagingService.this);
        if (!sharedPreference.getApiUrl().equals(""))
            Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), token, Global.getDeviceId2(this), Global.getMacAddr(), 0);

    }


}
