/*
 * Downloads one file on the IntentService worker thread and can resume a partial copy.
 * onHandleIntent sets up the notification channel, database adapter and preferences, and takes the
 * link and file name from the intent or from preferences. It then calls doDownload, which shows a
 * preparing notification, and initDownload, which fetches the file synchronously through Retrofit
 * and passes the body to downloadFile. Progress goes out both as notification 0 and as local
 * "message_progress" broadcasts, and onDestroy sends a "destroy_download" broadcast through
 * cancellDownload. The loop in downloadFile and onDownloadComplete share status_download_keep,
 * which tells a finished download (false) from an interrupted one (true).
 */
package garvidor.companyapp.training.Service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.Cls_ItemMediaDownload;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_DlResum;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class DlResumService_Chat extends IntentService {
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private DbAdapter dbInst;
    private Call<ResponseBody> requestAln;
    private Cls_ItemMediaDownload ser_item_get_download;
    /**
     * Whole megabytes of the expected final size, truncated, recomputed on each chunk.
     */
    private int totalFileSize;
    private String classtrainParam;
    /**
     * Cleared only when the download counts as complete; the read loop also stops as soon as it is
     * false.
     */
    private Boolean status_download_keep = true;
    private final int CANCELL_FULL_END_DOWNLOAD = -1;
    private final int CANCELL_STOP = 1;
    /**
     * Sent as canceltype by cancellDownload: 0 unless onDownloadComplete found the download
     * unfinished, then 1.
     */
    private int cancell_status = 0;
    public String downloadLink;
    public String fileName;
    public ClsSharedPreference preferences;
    public String channelId;

    public DlResumService_Chat() {
        super("Download Service");
    }


    /**
     * redyforDownload must run first because it creates notificationBuilder, which the next lines
     * and every later progress update use.
     */
    private void doDownload() {
        status_download_keep = true;
        redyforDownload();
        notificationBuilder.setContentTitle("دانلود فایل ");
        notificationBuilder.setContentText(classtrainParam);
        notificationManager.notify(0, notificationBuilder.build());
        //download
        initDownload(downloadLink);
    }

    /**
     * Bytes expected for the whole file: the server's content length, plus the existing partial
     * length when appending; -1 when the server gives no length.
     */
    public long fileSize;

    private void downloadFile(ResponseBody body, String url) throws IOException {
        int count;
        byte data[] = new byte[1024 * 4];

        if (body != null) {
            fileSize = body.contentLength();
            // ResponseBody.contentLength() returns -1 when the length is unknown, and then the
            // percentage stays 0.
            boolean sizeKnown = fileSize >= 0;
            InputStream bis = new BufferedInputStream(body.byteStream(), 1024 * 8);

            File outputFile = new File(Global.getProviderFindFile(this).getActiveDirFileChannel(), fileName);
            long total = 0;
            OutputStream output;

            // resume: append to the partial file and count its bytes in the total size
            if (outputFile.exists()) {
                output = new FileOutputStream(outputFile, true);
                total = outputFile.length();
                // Example: a 3,145,728-byte partial and a 2,097,152-byte range reply give fileSize
                // 5,242,880 with total starting at 3,145,728, so totalFileSize is 5 MB and the
                // first report is already about 60%.
                fileSize = fileSize + outputFile.length();
            } else {
                output = new FileOutputStream(outputFile);
            }

            long startTime = System.currentTimeMillis();
            int timeCount = 1;

            while ((count = bis.read(data)) != -1 && status_download_keep) {
                total += count;
                totalFileSize = (int) (fileSize / Math.pow(1024, 2));
                // total divided by a double is a floating-point division, so this rounds to the
                // nearest megabyte while totalFileSize truncates.
                double current = Math.round(total / (Math.pow(1024, 2)));
                // Example: 1,048,576 of 4,194,304 bytes gives 104,857,600 / 4,194,304 = 25.
                int progress = sizeKnown ? (int) ((total * 100) / fileSize) : 0;
                long currentTime = System.currentTimeMillis() - startTime;

                Par_DlResum dlFile = new Par_DlResum();
                dlFile.setTotalFileSize(totalFileSize);
                dlFile.setTrainclass(classtrainParam);

                // report progress at most once per second
                if (currentTime > 1000 * timeCount) {

                    dlFile.setCurrentFileSize((int) current);
                    dlFile.setProgress(progress);

                    sendNotification(dlFile);
                    timeCount++;
                }
                output.write(data, 0, count);
                // An exact byte match marks completion; with an unknown size fileSize is -1 and
                // this never matches.
                if (total == fileSize)
                    status_download_keep = false;
            }
            // With no known size, reaching the end of the stream is the only sign that the file is
            // complete.
            if (!sizeKnown && count == -1)
                status_download_keep = false;
            // Runs before flush and close, so listeners can hear of completion slightly before the
            // file is fully written out.
            onDownloadComplete();
            output.flush();
            output.close();
            bis.close();
        } else {
            Toast.makeText(this, "فایل مورد نظر خراب است لطفا مجددا برای دانلود اقدام کنید", Toast.LENGTH_SHORT).show();
            this.stopSelf();
        }

    }

    private void initDownload(String url) {

        // The channel's active download directory; fileName is resolved inside it.
        File myFile = new File(Global.getProviderFindFile(this).getActiveDirFileChannel());

        if (!myFile.exists()) {
            myFile.mkdirs();
            try {
                myFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        File file_partial = new File(myFile, fileName);
        Retrofit retrofit;

        // A partial file decides whether a ranged request is made; without one the default client
        // fetches the whole file.
        if (file_partial.exists()) {
            final long length = file_partial.length();
            // request only the bytes that are still missing
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Identity encoding keeps the transfer uncompressed, so the Range
                            // offset and the content length count the same bytes that are stored
                            // on disk.
                            return chain.proceed(request.newBuilder()
                                    .header("Accept-Encoding", "identity")
                                    .header("Range", "bytes=" + length + "-").method(request.method(), request.body())
                                    .build());
                        }
                    }).connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(preferences.get_file_url())
                    .client(httpClient)
                    .build();
        } else {
            retrofit = new Retrofit.Builder()
                    .baseUrl(preferences.get_file_url())
                    .build();
        }
        RetrofitApiInterface downloadService = retrofit.create(RetrofitApiInterface.class);
        requestAln = downloadService.downloadFile(url);
        try {
            // Blocking execution is acceptable here because onHandleIntent already runs off the
            // main thread.
            retrofit2.Response<ResponseBody> result = requestAln.execute();
            // A 200 instead of 206 means the server ignored Range and is sending the whole file,
            // so the partial copy is dropped and downloadFile writes a fresh file rather than
            // appending a second full copy.
            if (result.code() == 200 && file_partial.exists())
                file_partial.delete();
            ResponseBody response = result.body();
            downloadFile(response, url);
        } catch (IOException e) {
            // Network failures, and the cancel in cancellDownload, surface here as IOException and
            // are reported as a stop (canceltype 1).
            sendIntentCancell(CANCELL_STOP);
            e.printStackTrace();
            e.printStackTrace();
        }
    }

    private void onDownloadComplete() {
        // Example: a known size of 5,242,880 bytes whose stream ends at 4,000,000 leaves the flag
        // true, so this counts as a stop rather than a completion.
        if (!status_download_keep) {
            Par_DlResum dl = new Par_DlResum();
            dl.setProgress(100);
            sendIntent(dl);
            // Cancelling first and reposting with setProgress(0, 0, false) removes the progress
            // bar from notification 0.
            notificationManager.cancel(0);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentText("تکمیل دانلود فایل");
            notificationManager.notify(0, notificationBuilder.build());


        } else {
            // Marks this end as a stop, so cancellDownload in onDestroy broadcasts canceltype 1 to
            // listeners.
            cancell_status = 1;
        }
    }

    /**
     * The broadcast resets listeners to zero progress, and the notification starts with an
     * indeterminate bar until the first progress report.
     */
    private void redyforDownload() {
        Par_DlResum dl = new Par_DlResum();
        dl.setTrainclass("لطفا صبر کنید");
        dl.setNamefile("در حال آماده سازی ...");
        dl.setProgress(0);
        dl.setTotalFileSize(0);
        dl.setCurrentFileSize(0);
        sendIntent(dl);
        Intent intent = new Intent(this, Dialog_Downloading.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Global.getFlag());
        notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_download_circular_white_24dp)
                .setContentTitle("دانلود فایل")
                .setContentText("در حال آماده سازی")
                .setContentIntent(pendingIntent)
                .setProgress(100, 0, true)
                .setChannelId(channelId)
                .setAutoCancel(true);
        // A value of 0 turns off the default sound, vibration and lights, so repeated progress
        // updates stay silent.
        notificationBuilder.setDefaults(0);
        notificationManager.notify(0, notificationBuilder.build());


    }

    /**
     * Listeners filter on action "message_progress" and read the Par_DlResum from extra
     * "download"; putExtra requires it to be Parcelable or Serializable.
     */
    private void sendIntent(Par_DlResum dlFile) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", dlFile);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendIntentCancell(int cancel) {
        Intent intent = new Intent("destroy_download");
        intent.putExtra("canceltype", cancel);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendNotification(Par_DlResum dlFile) {
        sendIntent(dlFile);
        notificationBuilder.setProgress(100, dlFile.getProgress(), false);
        notificationBuilder.setContentText(String.format("دانلود (%d/%d) مگابایت", dlFile.getCurrentFileSize(), dlFile.getTotalFileSize()));
        notificationManager.notify(0, notificationBuilder.build());
    }

    public void cancellDownload() {
        // cancell_status is still 0 after a normal completion, so listeners can tell it apart from
        // a stop (1).
        sendIntentCancell(cancell_status);
        notificationManager.cancel(0);
        // requestAln is null if onHandleIntent never reached initDownload.
        if (requestAln != null) {
            requestAln.cancel();
        }
    }

    @Override
    public void onDestroy() {
        dbInst.open();
        // Runs on every destroy.
        dbInst.UPDATE_STATUS_DOWNLOAD_BY_STATUS(3, 0);
        dbInst.close();
        cancellDownload();

        super.onDestroy();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // The same id names the channel and the builder in redyforDownload, so it must be set
        // before doDownload.
        channelId = "دانلود " + getApplicationContext() + getResources().getString(R.string.app_name);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26; below that the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_NAME = "دانلود " + getResources().getString(R.string.app_name);
            NotificationChannel mChannel;

            mChannel = NotificationChannelFactory.createChannel(channelId, CHANNEL_NAME);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(mChannel);
        }

        dbInst = new DbAdapter(getApplicationContext());

        downloadLink = intent.getStringExtra("link");
        fileName = intent.getStringExtra("name_file");
        preferences = new ClsSharedPreference(this);

        // Both values come from preferences together when either extra is missing, so a link and a
        // name from different sources are never mixed.
        if (downloadLink == null || fileName == null) {
            downloadLink = preferences.getLinkFile();
            fileName = preferences.getLinkName();

        }

        doDownload();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Only notification 0 is removed here; the download itself is not cancelled in this
        // method.
        notificationManager.cancel(0);
    }
}
