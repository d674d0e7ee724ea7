/*
 * Plays one voice clip in a dialog-styled activity, either a local file for "chat" or a remote
 * link streamed through a caching proxy. The first tap on the play button checks permissions,
 * creates a MediaPlayer and runs Asynccreate, which prepares the player off the UI thread through
 * initPlayFile. onPostExecute then starts playback, or drops the player if it was not prepared.
 * Later taps go to startPlayStopFile, which pauses or resumes and starts or stops
 * updateSeekBarTime, a runnable that updates the wave and time labels every 100 ms. close,
 * onDestroy, onCancelled and the completion listener release mPlayer and set it to null, so a
 * later tap builds a new player.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WAKE_LOCK;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Dialog_Play_Voice extends AppCompatActivity {
    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView AVLoading;
    /**
     * Activity context kept so initPlayFile can look up the chat file while running on the
     * background thread.
     */
    private Context contInst;
    /**
     * Both times are in milliseconds, filled by updateSeekBarTime and by onPostExecute, and shown
     * as minutes : seconds.
     */
    private long timeElapsed = 0;
    private long finalTime = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * updateSeekBarTime runs on the UI thread and may touch views.
     */
    private Handler durationHandler = new Handler();
    @BindView(R.id.wave)
    AudioWaveView waveView;
    @BindView(R.id.tvPlayeFile_finalTime)
    TextView tvPlayeFile_finalTime;
    @BindView(R.id.tvPlayeFile_firstTime)
    TextView tvPlayeFile_firstTime;
    @BindView(R.id.rl_paly)
    RelativeLayout rl_paly;
    @BindView(R.id.tv_play)
    TextView tv_play;
    /**
     * Null means there is no player yet; it is non-null while the task prepares it and while it is
     * ready to play.
     */
    public MediaPlayer mPlayer;
    /**
     * Set by initPlayFile once the player has its file and is prepared.
     */
    private boolean prepared;
    public Asynccreate loadTask;
    /**
     * Request code passed with the permission request in rl_paly.
     */
    public final int permissionRequestCode = 1;
    /**
     * Replaced by an empty array when Global.checkNotNeedPermissionStorage() is true, so
     * hasPermissions then passes with nothing to check.
     */
    public String[] permissions =
            {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, WAKE_LOCK};
    private HttpProxyCacheServer proxy;
    /**
     * Read from the "type_voice" extra; only the value "chat" selects a local file, and any other
     * value, null included, selects the remote link.
     */
    public String voiceType;
    private ClsSharedPreference sharedPreference;
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            if (mPlayer != null) {
                //get current position
                timeElapsed = mPlayer.getCurrentPosition();
                //get final time
                finalTime = mPlayer.getDuration();
            } else {
                timeElapsed = 0;
                finalTime = 0;
            }
            // Progress is a percentage of the duration: at 30000 ms of 120000 ms the wave shows
            // 25.
            waveView.setProgress((float) (mPlayer.getCurrentPosition() * 100) / mPlayer.getDuration());
            //display current progress
            tvPlayeFile_firstTime.setText(String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes(timeElapsed),
                    TimeUnit.MILLISECONDS.toSeconds(timeElapsed) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeElapsed))));
            tvPlayeFile_finalTime.setText(String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
            // Reposts itself, so it keeps running every 100 ms until removeCallbacks is called
            // with this runnable.
            durationHandler.postDelayed(this, 100);
        }
    };

    @Override
    public final void attachBaseContext(Context base) {
        // Wrapping the base context routes view inflation through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full width with content height, centred, so the activity looks like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // A tap outside the window does not finish the activity; only ivClose or playback
        // completion does.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_play_voice);
        // Must follow setContentView so the bound views exist when the @BindView fields and click
        // handlers are filled in.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        voiceType = getIntent().getStringExtra("type_voice");
        // Portrait is forced only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // The wave shows this fixed bar pattern, not data taken from the clip; only its progress
        // follows playback.
        waveView.setScaledData(new byte[]{96, 0, 15, 91, 49, 77, 1, 1, 122, 96, 10, 38, 121, 14, 37, 29,
                92, 18, 24, 21, 64, 6, 61, 25, 10, 95, 25, 21, 19, 19, 89, 113, 14, 34, 92, 105, 65, 49,
                22, 120, 3, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60,
                87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67, 12, 20, 15, 15, 105, 51, 91, 8, 54, 78, 105, 62, 63,
                50, 16, 78, 9, 56, 66, 25, 51, 95, 55, 5, 67, 65, 99, 57, 126, 113, 71, 37, 28, 71, 101, 37, 20,
                67, 9, 11, 117, 15, 108, 33, 10, 5, 99, 60, 102, 68, 49, 117, 25, 24, 34, 60, 112, 126, 93, 7, 30,
                65, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60,
                87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67});
    }

    @OnClick(R.id.ivClose)
    public void close(View view) {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.isCancelled();
        }
        // Release and null the player before removing the callback so later clicks build a new
        // player. While the task is still preparing it, its onCancelled releases it instead.
        if (mPlayer != null && (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED)) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        // Stops the self-reposting update so it does not run after the activity finishes.
        durationHandler.removeCallbacks(updateSeekBarTime);
        finish();
    }

    @Override
    public void onDestroy() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.isCancelled();
        }
        // As in close, the player is released and nulled unless the task is still preparing it.
        if (mPlayer != null && (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED)) {
            // Stops only a playing player; a prepared but paused one is released directly.
            if (mPlayer.isPlaying())
                mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        durationHandler.removeCallbacks(updateSeekBarTime);
        super.onDestroy();
    }

    @OnClick(R.id.rl_paly)
    public void rl_paly() {

        if (Global.checkNotNeedPermissionStorage()) {
            permissions = new String[]{};
        }
        // When a permission is missing, this tap only sends the request and does not start
        // playback.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        } else {
            // On the first tap the button is disabled and the spinner shown, so a second tap
            // cannot start another task while this player is preparing.
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
                prepared = false;
                AVLoading.setVisibility(View.VISIBLE);
                tv_play.setVisibility(View.INVISIBLE);
                rl_paly.setClickable(false);
                loadTask = new Asynccreate();
                loadTask.execute();
            } else {
                startPlayStopFile();
            }
        }
    }

    /**
     * Prepares mPlayer off the UI thread; mPlayer and prepared are shared with the activity's
     * UI-thread code.
     */
    public class Asynccreate extends AsyncTask<Void, Void, Void> {

        /**
         * prepare() blocks, and for a remote link it waits on the proxy, which is why it runs here
         * and not on the UI thread.
         */
        protected final Void doInBackground(Void... unused) {
            initPlayFile();
            return null;
        }

        /**
         * Runs on the UI thread in place of onPostExecute after cancel, so the player the task was
         * preparing is released here.
         */
        protected final void onCancelled(Void unused) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }

        protected final void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            rl_paly.setClickable(true);
            AVLoading.setVisibility(View.GONE);
            tv_play.setVisibility(View.VISIBLE);
            // If initPlayFile returned early or caught an IOException, there is nothing to play:
            // the unprepared player is dropped and the next tap prepares a new one.
            if (!prepared) {
                mPlayer.release();
                mPlayer = null;
                return;
            }
            // When the clip ends, the player is released, the label is reset and the dialog
            // closes.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (mPlayer != null) {
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                        tv_play.setText("پخش فایل");
                        tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_white_18dp, 0);
                        tv_play.setCompoundDrawablePadding(4);
                    }
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    finish();
                }
            });
            // Seeds the times so the labels are correct before the first runnable tick.
            finalTime = mPlayer.getDuration();
            timeElapsed = mPlayer.getCurrentPosition();
            startPlayStopFile();
        }
    }

    /**
     * Sets the data source for the chosen type, prepares the player and sets prepared only after
     * prepare() returns. An early return or an IOException leaves prepared false.
     */
    private void initPlayFile() {
        try {
            if (voiceType != null && voiceType.equals("chat")) {
                // With no stored link name there is nothing to load, so the method returns before
                // prepare().
                if (sharedPreference.getLinkName() != null) {
                    File audioFile = Global.getProviderFindFile(contInst).getFileByType(sharedPreference.getLinkName(), -1);
                    if (audioFile.exists()) {
                        mPlayer.setDataSource(audioFile.getPath());
                    }
                } else {
                    // called from the background task, so the toast goes to the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Dialog_Play_Voice.this, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
            } else {
                // The stored link is replaced by a proxy URL, so the player reads through the
                // local cache server and repeated plays can come from the cache.
                proxy = getProxy(this);
                String proxyUrl = proxy.getProxyUrl(sharedPreference.getLinkVoiceComment());
                mPlayer.setDataSource(proxyUrl);
            }
            mPlayer.prepare();
            prepared = true;
            // A partial wake lock keeps the CPU running during playback, which is why WAKE_LOCK is
            // in permissions.
            mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            waveView.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onStartTracking(float v) {

                }

                @Override
                public void onStopTracking(float v) {

                }

                @Override
                public void onProgressChanged(float v, boolean b) {
                    // Only user drags seek; progress set by updateSeekBarTime arrives with b false
                    // and is ignored.
                    if (b) {
                        // The percentage is turned back into milliseconds: 40 on a 90000 ms clip
                        // seeks to 36000.
                        int seekTo = (int) ((v * mPlayer.getDuration()) / 100f);
                        mPlayer.seekTo(seekTo);
                    }
                }
            });
        } catch (IOException e) {
            // The failure is only logged; prepared stays false, so onPostExecute releases the
            // player.
            e.printStackTrace();
        }
    }

    /**
     * Toggles on the current play state, and keeps the progress updates and the label in step with
     * it.
     */
    private void startPlayStopFile() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            durationHandler.removeCallbacks(updateSeekBarTime);
            ChangeiconPlayPause(false);
        } else {
            mPlayer.start();
            // A delay of 0 makes the first update run right away, and it then repeats every 100
            // ms.
            durationHandler.postDelayed(updateSeekBarTime, 0);
            ChangeiconPlayPause(true);
        }
    }

    /**
     * Sets the label and icon for the action the next tap will do: pause while playing, play while
     * paused.
     */
    private void ChangeiconPlayPause(boolean ShowPause) {
        if (ShowPause) {
            tv_play.setText("توقف فایل");
            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_white_18dp, 0);
            tv_play.setCompoundDrawablePadding(4);
        } else {
            tv_play.setText("پخش فایل");
            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_white_18dp, 0);
            tv_play.setCompoundDrawablePadding(4);
        }
    }

    /**
     * The proxy is built once and kept in the field, so later calls reuse the same cache server.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        return proxy == null ? (proxy = newProxy(context)) : proxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        // 1024 * 1024 * 50 is 52,428,800 bytes, a 50 MiB cache limit.
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 50)
                .build();
    }

    /**
     * Returns false at the first permission that is not granted. It returns true when all are
     * granted, when the array is empty, or when context or permissions is null.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
