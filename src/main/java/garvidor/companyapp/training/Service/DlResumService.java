package garvidor.companyapp.training.Service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.Cls_ItemMediaDownload;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_DlResum;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Works through the download queue of the files table on the IntentService worker thread: the
 * file named by the "idfile" extra first, then every queued file in turn. A file being fetched has
 * status 3 and gets status 2 once complete; a partial file is resumed with a Range request. The
 * files arrive encrypted and are stored as they are. Progress goes to Act_ListDownload through
 * local broadcasts and to notification 1; stopping the service puts the current file back in the
 * queue.
 */
public class DlResumService extends IntentService {

    private static final int STATUS_QUEUED = 0;
    private static final int STATUS_STOP = 1;
    private static final int STATUS_DONE = 2;
    private static final int STATUS_DOWNLOADING = 3;
    private static final int CANCELL_STOP = 1;
    private static final int CANCELL_STOP_INTERNET = 2;
    private static final int NOTIFICATION_ID = 1;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private DbAdapter dbInst;
    private ClsSharedPreference preferences;
    private volatile boolean keepDownloading = true;
    private volatile boolean working = false;
    private volatile Call<ResponseBody> requestAln;

    public DlResumService() {
        super("Download Service");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        String channelId = "download_" + getPackageName();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelFactory.createChannel(channelId,
                    "دانلود " + getResources().getString(R.string.app_name));
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, Act_ListDownload.class), Global.getFlag());
        notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_download_circular_white_24dp)
                .setContentTitle("دانلود فایل")
                .setContentText("در حال آماده سازی")
                .setContentIntent(pendingIntent)
                .setProgress(100, 0, true)
                .setAutoCancel(true)
                .setDefaults(0);

        dbInst = new DbAdapter(getApplicationContext());
        preferences = new ClsSharedPreference(this);

        String idFile = intent == null ? null : intent.getStringExtra("idfile");
        Cls_ItemMediaDownload item;
        working = true;
        try {
            while (keepDownloading && (item = nextItem(idFile)) != null) {
                idFile = null;
                download(item);
            }
        } finally {
            working = false;
        }
    }

    /**
     * The file asked for when it is still to be fetched, else the first one waiting in the queue.
     */
    private Cls_ItemMediaDownload nextItem(String idFile) {
        dbInst.open();
        try {
            if (idFile != null) {
                Obj_File file = dbInst.SELECT_ITEM_DOWNLOAD(idFile);
                if (file != null && file.getStatus() != STATUS_DONE) return new Cls_ItemMediaDownload(file);
            }
            List<Obj_File> queue = dbInst.SELECT_LISTDOWNLOAD_NOT_STATUS(STATUS_STOP, STATUS_DONE);
            for (Obj_File file : queue) {
                if (file.getStatus() == STATUS_QUEUED || file.getStatus() == STATUS_DOWNLOADING) {
                    return new Cls_ItemMediaDownload(file);
                }
            }
            return null;
        } finally {
            dbInst.close();
        }
    }

    private void setStatus(String id, int status) {
        dbInst.open();
        dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id, status);
        dbInst.close();
    }

    private void download(Cls_ItemMediaDownload item) {
        setStatus(item.getId(), STATUS_DOWNLOADING);
        Par_DlResum ready = progress(item, 0, 0, 0);
        sendIntent(ready);
        notificationBuilder.setContentText(item.getName()).setProgress(100, 0, true);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

        File outputFile = Global.getProviderFindFile(this).getFileByType(Global.namefileEncrtput(item.getToken()), item.getType());
        final long already = outputFile.exists() ? outputFile.length() : 0;
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        if (already > 0) {
            client.addInterceptor(chain -> {
                Request request = chain.request();
                return chain.proceed(request.newBuilder()
                        .header("Accept-Encoding", "identity")
                        .header("Range", "bytes=" + already + "-")
                        .build());
            });
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(preferences.get_file_url())
                .client(client.build())
                .build();
        requestAln = retrofit.create(RetrofitApiInterface.class).downloadFile(item.getToken());
        try {
            retrofit2.Response<ResponseBody> response = requestAln.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            // A server that ignores the Range header sends the whole file again.
            boolean append = already > 0 && response.code() == 206;
            if (writeFile(item, body, outputFile, append ? already : 0)) {
                setStatus(item.getId(), STATUS_DONE);
                sendIntent(progress(item, 100, 0, 0));
                notificationBuilder.setProgress(0, 0, false).setContentText("تکمیل دانلود فایل");
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }
        } catch (IOException e) {
            Log.e("DlResumService", String.valueOf(e.getMessage()));
            if (keepDownloading) {
                // the connection failed: the file waits in the queue for the next start
                keepDownloading = false;
                setStatus(item.getId(), STATUS_QUEUED);
                sendIntentCancell(CANCELL_STOP_INTERNET);
            }
        }
    }

    /**
     * Writes the body after the first `start` bytes; true when the whole file is on disk, false
     * when the service was stopped first.
     */
    private boolean writeFile(Cls_ItemMediaDownload item, ResponseBody body, File outputFile, long start) throws IOException {
        long fileSize = body.contentLength() + start;
        long total = start;
        long lastReport = 0;
        byte[] data = new byte[1024 * 4];
        try (InputStream in = new BufferedInputStream(body.byteStream(), 1024 * 8);
             OutputStream out = new FileOutputStream(outputFile, start > 0)) {
            int count;
            while ((count = in.read(data)) != -1) {
                if (!keepDownloading) return false;
                out.write(data, 0, count);
                total += count;
                long now = System.currentTimeMillis();
                if (now - lastReport > 1000 && fileSize > 0) {
                    lastReport = now;
                    int percent = (int) (total * 100 / fileSize);
                    Par_DlResum dl = progress(item, Math.min(percent, 99),
                            (int) (total / Math.pow(1024, 2)), (int) (fileSize / Math.pow(1024, 2)));
                    sendIntent(dl);
                    notificationBuilder.setProgress(100, dl.getProgress(), false)
                            .setContentText(String.format("دانلود (%d/%d) مگابایت", dl.getCurrentFileSize(), dl.getTotalFileSize()));
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                }
            }
        }
        return keepDownloading;
    }

    private static Par_DlResum progress(Cls_ItemMediaDownload item, int progress, int current, int total) {
        Par_DlResum dl = new Par_DlResum();
        dl.setIdfile(item.getId());
        dl.setNamefile(item.getName());
        dl.setTrainclass(item.getTrainClass());
        dl.setProgress(progress);
        dl.setCurrentFileSize(current);
        dl.setTotalFileSize(total);
        return dl;
    }

    private void sendIntent(Par_DlResum dlFile) {
        Intent intent = new Intent(Act_ListDownload.MESSAGE_PROGRESS);
        intent.putExtra("download", dlFile);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendIntentCancell(int cancel) {
        Intent intent = new Intent(Act_ListDownload.DESTROYE_DOWNLOAD);
        intent.putExtra("canceltype", cancel);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Stopping the service (the user stopped or removed a file) ends the current transfer; the
     * file being fetched goes back to the queue unless the screen has already changed its status.
     */
    @Override
    public void onDestroy() {
        boolean stoppedWhileWorking = working && keepDownloading;
        keepDownloading = false;
        Call<ResponseBody> call = requestAln;
        if (call != null) call.cancel();
        DbAdapter db = dbInst != null ? dbInst : new DbAdapter(getApplicationContext());
        db.open();
        db.UPDATE_STATUS_DOWNLOAD_BY_STATUS(STATUS_DOWNLOADING, STATUS_QUEUED);
        db.close();
        if (notificationManager != null) notificationManager.cancel(NOTIFICATION_ID);
        if (stoppedWhileWorking) sendIntentCancell(CANCELL_STOP);
        super.onDestroy();
    }
}
