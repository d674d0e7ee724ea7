/*
 * Runs on the IntentService's single worker thread: onHandleIntent loops, nextItem picks a file
 * and marks it status 3, downloadItem fetches it and writeEncrypted streams it to disk. The
 * volatile status_download_keep flag is shared with onDestroy on the main thread, which clears it
 * and cancels requestAln to stop the loop; a failed request clears it too. redyforDownload must
 * run before any notification update because it builds notificationBuilder.
 */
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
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
import garvidor.companyapp.training.utils.CtrCipher;

/**
 * Works through the download queue of the files table (status 0 queued, 3 downloading, 1 stopped,
 * 2 downloaded), one file after another, starting with the "idfile" extra when given. Each file is
 * fetched from get_file_url() + its token, resumed with a Range request when part of it is already
 * on disk, and stored AES/CTR encrypted (key Global.getkf(key number), IV sixteen '0') under
 * Global.getProviderFindFile(...).getFileByType(namefileEncrtput(token), type), where the players
 * decrypt it. Progress goes to Act_ListDownload as "message_progress" broadcasts; stopping the
 * service puts the running file back in the queue and sends "destroy_download".
 */
public class DlResumService extends IntentService {
    private static final String TAG = "DlResumService";
    private static final int NOTIFICATION_ID = 1;
    private static final int STATUS_QUEUED = 0;
    private static final int STATUS_DOWNLOADED = 2;
    private static final int STATUS_DOWNLOADING = 3;
    /**
     * canceltype values for the destroy_download broadcast: 1 when the service is stopped from
     * outside, 2 when a request fails.
     */
    private final int CANCELL_STOP = 1;
    private final int CANCELL_STOP_INTERNET = 2;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private DbAdapter dbInst;
    private ClsSharedPreference preferences;
    /**
     * The call in flight, kept so onDestroy on the main thread can cancel it while the worker
     * thread is blocked in it.
     */
    private Call<ResponseBody> requestAln;
    private Cls_ItemMediaDownload item;
    /**
     * Read by the worker thread before every chunk and written by onDestroy on the main thread,
     * hence volatile; while true, a file counts as in progress for onDestroy.
     */
    private volatile boolean status_download_keep = true;
    public String channelId;

    public DlResumService() {
        super("Download Service");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        channelId = "دانلود " + getResources().getString(R.string.app_name);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = NotificationChannelFactory.createChannel(channelId, channelId);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(mChannel);
        }
        dbInst = new DbAdapter(getApplicationContext());
        preferences = new ClsSharedPreference(this);

        String idfile = intent != null ? intent.getStringExtra("idfile") : null;
        status_download_keep = true;
        while (status_download_keep) {
            item = nextItem(idfile);
            // The requested id is used for the first pick only; later rounds take files from the
            // queue.
            idfile = null;
            if (item == null) {
                break;
            }
            downloadItem(item);
        }
        // The queue is done (or stopped): nothing is left for onDestroy to put back.
        status_download_keep = false;
    }

    /**
     * The file asked for, else the one that was downloading when the service last stopped, else
     * the oldest queued one.
     */
    private Cls_ItemMediaDownload nextItem(String idfile) {
        Obj_File file = null;
        dbInst.open();
        if (idfile != null && !idfile.equals("")) {
            file = dbInst.SELECT_ITEM_DOWNLOAD(idfile);
        }
        // A requested file that is unknown or already downloaded falls back to the queue instead
        // of being fetched again.
        if (file == null || file.getStatus() == STATUS_DOWNLOADED) {
            file = null;
            List<Obj_File> queue = dbInst.SELECT_LISTDOWNLOAD_NOT_STATUS(1, STATUS_DOWNLOADED);
            // A status-3 entry wins at once, since it was interrupted; otherwise the first
            // status-0 entry is kept, and other statuses are skipped. Example: [A status 0, B
            // status 3] gives B.
            for (Obj_File f : queue) {
                if (f.getStatus() == STATUS_DOWNLOADING) {
                    file = f;
                    break;
                }
                if (file == null && f.getStatus() == STATUS_QUEUED) {
                    file = f;
                }
            }
        }
        if (file != null) {
            // Marked downloading before the adapter closes, so onDestroy's bulk update from 3 to 0
            // finds it if the service is stopped.
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(file.getId(), STATUS_DOWNLOADING);
        }
        dbInst.close();
        if (file == null) {
            return null;
        }
        Cls_ItemMediaDownload media = new Cls_ItemMediaDownload();
        media.setIdfile(file.getId());
        media.setToken(file.getToken());
        media.setName(file.getName());
        media.setTrainclass(file.getName_course() != null ? file.getName_course() : file.getName_train());
        media.setType(file.getType());
        media.setKeyNumber(file.getKeyNumber());
        try {
            // A null or non-numeric size becomes -1; from then on any size of 0 or less means
            // unknown, which skips the resume checks and accepts the download at whatever length
            // the stream ends.
            media.setSize(Long.parseLong(file.getSize()));
        } catch (Exception e) {
            media.setSize(-1);
        }
        return media;
    }

    private void downloadItem(Cls_ItemMediaDownload media) {
        // Must come first: it creates notificationBuilder, which onDownloadComplete and the
        // progress updates use.
        redyforDownload(media);
        File output = Global.getProviderFindFile(this).getFileByType(Global.namefileEncrtput(media.getToken()), media.getType());
        // Bytes already on disk are compared with the plain size, which holds only while the
        // cipher writes one output byte per input byte.
        long already = output.exists() ? output.length() : 0;
        // More bytes than the file has cannot be resumed, so the copy is deleted and fetched from
        // 0. Example: size 1000 with 1200 on disk gives start 0.
        if (media.getSize() > 0 && already > media.getSize()) {
            output.delete();
            already = 0;
        }
        // An exact match is already complete, so no request is made.
        if (media.getSize() > 0 && already == media.getSize()) {
            onDownloadComplete(media);
            return;
        }
        final long start = already;
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // Only a resumed download gets the interceptor. Setting Accept-Encoding to identity stops
        // OkHttp from asking for gzip itself, so the range counts bytes of the stored file; start
        // 5000 sends bytes=5000-.
        if (start > 0) {
            // request only the bytes that are still missing
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Accept-Encoding", "identity")
                    .header("Range", "bytes=" + start + "-")
                    .build()));
        }
        // A new client and Retrofit are built for each file because the interceptor depends on
        // that file's start.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(preferences.get_file_url())
                .client(client.build())
                .build();
        requestAln = retrofit.create(RetrofitApiInterface.class).downloadFile(preferences.get_file_url() + media.getToken());
        try {
            // execute blocks, which is allowed on this worker thread; a cancel from onDestroy
            // makes it or the later stream reads throw IOException.
            Response<ResponseBody> response = requestAln.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A non-2xx answer or a missing body takes the same path as a network error.
                throw new IOException("HTTP " + response.code());
            }
            // A server that ignores the Range header sends the whole file again.
            long offset = response.code() == 206 ? start : 0;
            // With offset 0 the file is opened without append, so any partial copy is overwritten
            // from its first byte.
            writeEncrypted(media, body, output, offset);
        } catch (IOException | GeneralSecurityException e) {
            Log.e(TAG, "download " + media.getIdfile() + ": " + e.getMessage());
            // If the flag is already false, onDestroy cancelled the call, re-queued the file and
            // sent its broadcast, so nothing more is done here.
            if (status_download_keep) {
                // Leaves the file queued for the next start and stops the queue.
                status_download_keep = false;
                dbInst.open();
                dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(media.getIdfile(), STATUS_QUEUED);
                dbInst.close();
                sendIntentCancell(CANCELL_STOP_INTERNET);
            }
        }
    }

    private void writeEncrypted(Cls_ItemMediaDownload media, ResponseBody body, File outputFile, long offset)
            throws IOException, GeneralSecurityException {
        SecretKeySpec key = new SecretKeySpec(Global.getkf(media.getKeyNumber()).getBytes(), "AES");
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        // CtrCipher.at is given the resume offset, so appended bytes are encrypted from that
        // position in the file rather than from its start.
        Cipher cipher = CtrCipher.at(Cipher.ENCRYPT_MODE, key, iv, offset);
        // With an unknown size the total is offset plus the announced body length; contentLength
        // is -1 when the server gives none, so offset 0 yields -1 and no progress is reported.
        long fileSize = media.getSize() > 0 ? media.getSize() : offset + body.contentLength();
        long total = offset;
        byte[] data = new byte[1024 * 8];
        long lastReport = 0;
        int count;
        try (InputStream input = body.byteStream();
             OutputStream output = new FileOutputStream(outputFile, offset > 0)) {
            // The flag is checked before each read, so a stop ends the loop after the current
            // chunk.
            while (status_download_keep && (count = input.read(data)) != -1) {
                output.write(cipher.update(data, 0, count));
                total += count;
                long now = System.currentTimeMillis();
                // report progress at most once per second
                if (now - lastReport > 1000 && fileSize > 0) {
                    lastReport = now;
                    Par_DlResum dlFile = progressOf(media, fileSize);
                    // Megabytes are truncated: 5,500,000 bytes show as 5.
                    dlFile.setCurrentFileSize((int) (total / (1024 * 1024)));
                    // Computed in long before the cast so large files do not overflow; 3,000,000
                    // of 12,000,000 gives 25.
                    dlFile.setProgress((int) (total * 100 / fileSize));
                    sendNotification(dlFile);
                }
            }
        }
        // Stopped mid-file: onDestroy has already put it back to status 0, and the partial file
        // stays on disk for a Range request next time.
        if (!status_download_keep) {
            return;
        }
        // An unknown size counts as complete whenever the stream ends.
        if (media.getSize() <= 0 || total == media.getSize()) {
            onDownloadComplete(media);
        } else {
            // The stream ended short of (or past) the size the server announced: the file is
            // stopped rather than fetched again and again.
            Log.e(TAG, "download " + media.getIdfile() + ": " + total + " of " + media.getSize() + " bytes");
            dbInst.open();
            // Status 1 keeps the queue loop in nextItem from picking this file; only an explicit
            // idfile request picks it up again.
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(media.getIdfile(), 1);
            dbInst.close();
        }
    }

    private Par_DlResum progressOf(Cls_ItemMediaDownload media, long fileSize) {
        Par_DlResum dlFile = new Par_DlResum();
        dlFile.setIdfile(media.getIdfile());
        dlFile.setNamefile(media.getName());
        dlFile.setTrainclass(media.getTrainclass());
        dlFile.setTotalFileSize((int) (fileSize / (1024 * 1024)));
        return dlFile;
    }

    private void onDownloadComplete(Cls_ItemMediaDownload media) {
        dbInst.open();
        dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(media.getIdfile(), STATUS_DOWNLOADED);
        dbInst.close();
        Par_DlResum dl = progressOf(media, Math.max(media.getSize(), 0));
        dl.setProgress(100);
        dl.setCurrentFileSize(dl.getTotalFileSize());
        sendIntent(dl);
        // A zero maximum with no indeterminate flag removes the progress bar; the same
        // NOTIFICATION_ID replaces the running notification.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("تکمیل دانلود فایل " + media.getName());
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void redyforDownload(Cls_ItemMediaDownload media) {
        Par_DlResum dl = progressOf(media, Math.max(media.getSize(), 0));
        dl.setProgress(0);
        dl.setCurrentFileSize(0);
        sendIntent(dl);
        Intent intent = new Intent(this, Act_ListDownload.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Global.getFlag());
        notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_download_circular_white_24dp)
                .setContentTitle("دانلود فایل " + media.getName())
                .setContentText("در حال آماده سازی")
                .setContentIntent(pendingIntent)
                .setProgress(100, 0, true)
                .setChannelId(channelId)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        // setDefaults(0) together with setOnlyAlertOnce keeps the frequent updates silent.
        notificationBuilder.setDefaults(0);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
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

    private void sendNotification(Par_DlResum dlFile) {
        sendIntent(dlFile);
        notificationBuilder.setProgress(100, dlFile.getProgress(), false);
        notificationBuilder.setContentText(String.format("دانلود (%d/%d) مگابایت", dlFile.getCurrentFileSize(), dlFile.getTotalFileSize()));
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    @Override
    public void onDestroy() {
        // After a normal end onHandleIntent has already cleared the flag, so this block runs only
        // when a file is still in progress.
        if (status_download_keep) {
            // Stopped from outside (stopService): the running file goes back to the queue.
            status_download_keep = false;
            if (requestAln != null) {
                // The cancel unblocks the worker thread with an IOException, which downloadItem
                // then ignores because the flag is now false.
                requestAln.cancel();
            }
            if (dbInst != null) {
                dbInst.open();
                // Every status-3 row goes back to 0, not only the current file.
                dbInst.UPDATE_STATUS_DOWNLOAD_BY_STATUS(STATUS_DOWNLOADING, STATUS_QUEUED);
                dbInst.close();
            }
            sendIntentCancell(CANCELL_STOP);
        }
        super.onDestroy();
    }
}
