/*
 * Records voice from the microphone into one MP3 file in the app cache, lets the user play it
 * back, and returns its path and size to the calling screen. Pressing record starts a worker
 * thread that reads 16-bit mono PCM at 48 kHz through AudioRecord and encodes it with LAME into
 * voicePath. It stops when the UI thread clears the volatile isRecording flag; pause and repeat
 * then join that thread and release the recorder. Playback prepares a MediaPlayer in an AsyncTask,
 * and a Handler then polls its position every 100 ms to fill a minutes:seconds label. An audio
 * file picked through onActivityResult can become the playback source in place of the recording.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.naman14.androidlame.AndroidLame;
import com.naman14.androidlame.LameBuilder;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Implements the upload callbacks so that upload progress drives the progress view and the
 * percentage label.
 */
public class Act_Record_Voice_New extends AppCompatActivity implements ProgressRequestBody.UploadCallbacks {
    @BindView(R.id.rl_record)
    RelativeLayout rl_record;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.pv_uploadImage)
    ProgressView pv_uploadImage;
    @BindView(R.id.tv_progress_percentage)
    TextView tv_progress_percentage;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.rl_send_voice)
    RelativeLayout rl_send_voice;
    @BindView(R.id.rl_play)
    RelativeLayout rl_play;
    @BindView(R.id.tv_size_voice)
    TextView tv_size_voice;
    @BindView(R.id.rl_repeat)
    RelativeLayout rl_repeat;
    @BindView(R.id.rl_pause)
    RelativeLayout rl_pause;
    @BindView(R.id.ll_play)
    LinearLayout ll_play;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.rlBgUpload)
    RelativeLayout rlBgUpload;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvchronometer)
    TextView tvchronometer;
    @BindView(R.id.tv_play)
    TextView tv_play;

    /**
     * Playback position and duration in milliseconds, refreshed by updateSeekBarTime; only
     * timeElapsed feeds the label.
     */
    private long timeElapsed = 0, finalTime = 0;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the cache directory at first; onCreate extends it to the fixed file
     * voices/tiket_voice.mp3, so each new recording overwrites the last one.
     */
    private String voicePath;
    public boolean uploadingFile = false;
    private MediaRecorder mediaRecorder;
    private Animation animationGoTop, animationGoBottom;
    private Context contInst;
    /**
     * Human-readable size text built in rl_pause and sent by rl_send_voice; it stays empty if send
     * is pressed before any pause.
     */
    private String size = "";
    /**
     * Byte length of the recorded file, measured in rl_pause and returned under the "size" extra.
     */
    private long fileSize = 0;
    private Dialog_Custom Dialog_CustomeInst;
    private Uri myUriVoice;
    /**
     * Chooses the source in initPlayFile: "file" plays myUriVoice and any other value plays
     * voicePath; startRecording sets "record" and onActivityResult sets "file".
     */
    private String type_upload;
    private String type_param = "voice";
    private String size_voice;
    private String max_size_voice = "";
    private final int PERMISSION_RECORD_REQUEST_CODE = 3;
    private  final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    /**
     * Volatile because the UI thread clears it while the recording thread reads it in its loop.
     */
    public volatile boolean isRecording = false;
    private Thread recordingThread;
    public int bufferSize;
    public AudioRecord audioRecord;
    /**
     * Used as both the capture rate and the LAME input and output rate, so the encoder does no
     * resampling.
     */
    public final int sampleRate = 48000;
    public AndroidLame lameEncoder;
    public FileOutputStream outputStream;
    public MediaPlayer mediaPlayer;
    private static Random random = new Random();
    private long sizeFile = 0;

    /**
     * Request code that onActivityResult checks to recognise the result of an audio-file pick.
     */
    private static final int FILE_voice = 5;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_voice_new);
        // Must follow setContentView; until bind runs, every @BindView field is null and setSize
        // below would fail.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        tv_title.setText(R.string.send_voice_pm);

        // Storage permissions are requested only when both Global checks call for them; the record
        // permission is handled separately below.
        if (Global.checkEnvoirmentHide(contInst)) {
            if (!Global.checkNotNeedPermissionStorage() ) {
                if (!checkPermissionWriteEx()) requestPermissionWriteEx();
            }

            if (!Global.checkNotNeedPermissionStorage()) {
                if (!checkPermissionReadEx()) requestPermissionReadEx();
            }
        }

        setSize();

        // For example, a cache directory of /x/cache gives /x/cache/voices/tiket_voice.mp3. mkdir
        // creates only the voices folder, because its parent cache directory already exists.
        voicePath = getCacheDir().getAbsolutePath();
        File file = new File(voicePath + File.separator + "voices");
        if (!file.exists()) file.mkdir();
        voicePath += File.separator + "voices/" + "tiket_voice" + ".mp3";

        // The MediaRecorder only receives the output path here; the actual capture in
        // startRecording uses AudioRecord.
        if (checkPermissionRecord()) initializeMediaRecord();
        else requestPermissionRecord();

        // Both animations move the view 120 px on the Y axis over 500 ms, from below into place or
        // from place downward.
        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);
        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);
    }

    @Override
    public void onDestroy() {
        // A player that is playing is stopped here, then the player and recorders are released.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Stops the 100 ms polling runnable so it no longer touches views or the released player
        // after destroy.
        durationHandler.removeCallbacks(updateSeekBarTime);
        isRecording = false;
        // The flag is cleared and the thread joined before audioRecord is stopped, so the loop can
        // flush the encoder and close the stream instead of reading from a released recorder.
        waitForRecordingThread();
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        super.onDestroy();
    }

    /**
     * Blocks the caller until the recording loop has ended and its file is closed. A thread never
     * joins itself, since it would wait forever. If interrupted, it restores the interrupt status
     * instead of dropping it.
     */
    private void waitForRecordingThread() {
        if (recordingThread != null && recordingThread != Thread.currentThread()) {
            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Unlike the other checks, this one shows a toast on denial, so every failed call shows it,
     * including the call inside rl_record's condition.
     */
    private boolean checkPermissionWriteEx() {
        int result = ContextCompat.checkSelfPermission(contInst, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            Toast.makeText(contInst, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(contInst, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionWriteEx() {
        // Request codes 1, 2 and 3 tell write, read and record permission results apart.
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private boolean checkPermissionRecord() {
        int result = ContextCompat.checkSelfPermission(contInst, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionRecord() {
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_RECORD_REQUEST_CODE);
    }

    private void initializeMediaRecord() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setOutputFile(voicePath);
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    public void setSize() {
        // With S from Global.getSizeScreen, the five buttons become S/4 squares and ll_play is S
        // wide and S/4+50 tall; for example, S=1080 gives 270×270 buttons and a 1080×320 row.
        ViewGroup.LayoutParams overlayParamsIconBg = ll_play.getLayoutParams();
        overlayParamsIconBg = ll_play.getLayoutParams();
        overlayParamsIconBg.height = (Global.getSizeScreen(contInst) / 4) + 50;
        overlayParamsIconBg.width = (Global.getSizeScreen(contInst));
        ll_play.setLayoutParams(overlayParamsIconBg);

        overlayParamsIconBg = rl_record.getLayoutParams();
        overlayParamsIconBg.height = (Global.getSizeScreen(contInst) / 4);
        overlayParamsIconBg.width = (Global.getSizeScreen(contInst) / 4);
        rl_record.setLayoutParams(overlayParamsIconBg);

        overlayParamsIconBg = rl_pause.getLayoutParams();
        overlayParamsIconBg.height = (Global.getSizeScreen(contInst) / 4);
        overlayParamsIconBg.width = (Global.getSizeScreen(contInst) / 4);
        rl_pause.setLayoutParams(overlayParamsIconBg);

        overlayParamsIconBg = rl_repeat.getLayoutParams();
        overlayParamsIconBg.height = (Global.getSizeScreen(contInst) / 4);
        overlayParamsIconBg.width = (Global.getSizeScreen(contInst) / 4);
        rl_repeat.setLayoutParams(overlayParamsIconBg);

        overlayParamsIconBg = rl_play.getLayoutParams();
        overlayParamsIconBg.height = (Global.getSizeScreen(contInst) / 4);
        overlayParamsIconBg.width = (Global.getSizeScreen(contInst) / 4);
        rl_play.setLayoutParams(overlayParamsIconBg);

        overlayParamsIconBg = rl_send_voice.getLayoutParams();
        overlayParamsIconBg.height = (Global.getSizeScreen(contInst) / 4);
        overlayParamsIconBg.width = (Global.getSizeScreen(contInst) / 4);
        rl_send_voice.setLayoutParams(overlayParamsIconBg);
    }

    @OnClick(R.id.rl_play)
    public void rl_play() {
        chronometer.setVisibility(View.GONE);
        tvchronometer.setVisibility(View.VISIBLE);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            Asynccreate asynccreate = new Asynccreate();
            asynccreate.execute();
        } else {
            startPlayStopFile();
        }
    }

    @OnClick(R.id.rl_record)
    public void rl_record() {
        // Recording is refused while PlayerService runs; the dialog offers to stop the service and
        // then starts recording itself.
        if (isMyServiceRunning(PlayerService.class)) {
            showdialog_stop();
            return;
        }
        chronometer.setVisibility(View.VISIBLE);
        tvchronometer.setVisibility(View.GONE);

        if (!isRecording) {

            if (mediaRecorder == null) {
                if (checkPermissionRecord()) initializeMediaRecord();
                else requestPermissionRecord();
            }

            // Recording starts only with record permission and either no need for storage
            // permission or both read and write granted; otherwise all three are requested again.
            if (checkPermissionRecord() && (Global.checkNotNeedPermissionStorage() || (checkPermissionReadEx() && checkPermissionWriteEx()))) {

                // The worker sets the flag itself and then blocks inside startRecording until
                // rl_pause, rl_repeat or onDestroy clears it.
                recordingThread = new Thread() {
                    public void run() {
                        isRecording = true;
                        startRecording(); // Record until stopped (Initiate your recording)
                    }
                };
                recordingThread.start();

            } else {
                requestPermissionReadEx();
                requestPermissionWriteEx();
                requestPermissionRecord();
                Toast.makeText(contInst, "لطفا دسترسی ها را تایید کنید", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Already recording", Toast.LENGTH_SHORT).show();
        }


    }

    @OnClick(R.id.rl_repeat)
    public void rl_repeat() {
        tv_size_voice.setVisibility(View.GONE);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clearing the flag ends the read loop in startRecording; once that loop has finished,
        // audioRecord is stopped and released here on the UI thread.
        isRecording = false;
        waitForRecordingThread();
        chronometer.setVisibility(View.VISIBLE);
        tvchronometer.setVisibility(View.GONE);
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        iv_play.setImageResource(R.drawable.ic_play_white_18dp);
        tv_play.setText("پخش صدا");
        startAudioRecordingRepeat();
    }

    /**
     * Resetting the chronometer base to now makes it show zero again before the next recording.
     */
    private void startAudioRecordingRepeat() {
        rl_record.setVisibility(View.VISIBLE);
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.GONE);
        chronometer.stop();
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    @OnClick(R.id.rl_pause)
    public void rl_pause() {
        chronometer.setVisibility(View.VISIBLE);
        tvchronometer.setVisibility(View.GONE);

        // Same stop order as rl_repeat: the flag ends the recording loop, then the recorder is
        // released. The file size read below includes all output written by the loop.
        isRecording = false;
        waitForRecordingThread();
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        chronometer.stop();
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.VISIBLE);

        // Integer division with strict > 1 thresholds: 2,621,440 bytes gives 2560 KB and 2 MB, so
        // it shows MB; 1,500,000 bytes gives 1464 KB and 1 MB, so it shows 1464 KB; 1,500 bytes
        // gives 1 KB, so it shows bytes.
        File file = new File(voicePath);
        fileSize = file.length();
        long filesizeKB = fileSize / 1024;
        long fileMB = filesizeKB / 1024;
        if (fileMB > 1) {
            size = fileMB + " مگا بایت";
        } else if (filesizeKB > 1) {
            size = filesizeKB + " کیلو بایت";
        } else {
            size = fileSize + "  بایت";
        }
        tv_size_voice.setVisibility(View.VISIBLE);
        tv_size_voice.setText("حجم فایل ایجاد شده :" + size);
    }

    @OnClick(R.id.ivCancel_upload)
    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();
    }

    @OnClick(R.id.rlBgUpload)
    public void rlBgUpload(View view) {
        dialogCancelUpload();
    }

    private void dialogCancelUpload() {
        // The first listener dismisses the dialog and cancels the upload; the second only
        // dismisses it.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                cancelUpload();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();

    }

    /**
     * Clears the upload flag, hides the dim background and slides the upload panel down.
     */
    private void cancelUpload() {
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }

    @OnClick(R.id.rl_send_voice)
    public void rl_send_voice() {
        Intent intent = new Intent();
        intent.putExtra("size_voice", size);
        intent.putExtra("size", fileSize);
        intent.putExtra("myUriVoice", voicePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * prepare() blocks, so it runs in doInBackground. The completion listener, duration read and
     * first start run in onPostExecute on the UI thread.
     */
    public class Asynccreate extends AsyncTask<Void, Void, Void> {

        @Override
        public final Void doInBackground(Void... params) {
            initPlayFile();
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // On completion the player is released and set to null, so the next rl_play press
            // builds and prepares a fresh one; the polling runnable is also removed.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        tv_play.setText("پخش صدا");
                        iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white_18dp));
                    }
                    durationHandler.removeCallbacks(updateSeekBarTime);
                }
            });
            finalTime = mediaPlayer.getDuration();
            timeElapsed = mediaPlayer.getCurrentPosition();
            startPlayStopFile();
        }
    }

    private void initPlayFile() {
        // Prepares synchronously from the chosen source; an IOException is only printed, which
        // leaves the player unprepared. The partial wake lock keeps the CPU running during
        // playback.
        mediaPlayer = new MediaPlayer();
        try {
            if (type_upload.equals("file")) {
                mediaPlayer.setDataSource(contInst, myUriVoice);
                mediaPlayer.prepare();
                mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            } else {
                mediaPlayer.setDataSource(voicePath);
                mediaPlayer.prepare();
                mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares and starts the MediaRecorder, starts the chronometer from zero and swaps the record
     * button for the pause button.
     */
    private void startAudioRecording() {
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        rl_record.setVisibility(View.GONE);
        rl_pause.setVisibility(View.VISIBLE);
        ll_play.setVisibility(View.GONE);
    }

    private void startPlayStopFile() {
        // Toggles playback state. postDelayed with a 0 ms delay starts label polling at once, and
        // pausing removes it so the label freezes.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            durationHandler.removeCallbacks(updateSeekBarTime);
            ChangeiconPlayPause(false);
        } else {
            mediaPlayer.start();
            durationHandler.postDelayed(updateSeekBarTime, 0);
            ChangeiconPlayPause(true);
        }
    }

    private void mediaPlayerPlaying() {
        // Releases the player only when it is not currently playing.
        if (!mediaPlayer.isPlaying()) {
            stopAudioPlay();
        }
    }

    private void stopAudioPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Plays voicePath synchronously on the calling thread, runs the chronometer as elapsed time
     * and stops it when playback completes.
     */
    private void playLastStoredAudioMusic() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(voicePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaPlayer.start();

        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        iv_play.setImageResource(R.drawable.ic_pause_white_18dp);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stop your chronometer here
                chronometer.stop();
                iv_play.setImageResource(R.drawable.ic_play_white_18dp);
            }
        });
    }

    /**
     * Stops and releases the MediaRecorder if one exists, stops the chronometer and shows the play
     * row in place of the pause button.
     */
    private void stopAudioRecording() {
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
        }

        chronometer.stop();

        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.VISIBLE);
    }

    private void ChangeiconPlayPause(boolean state) {
        // true shows the pause icon and the stop label; false shows the play icon and the play
        // label.
        if (state) {
            tv_play.setText("توقف صدا");
            iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_white_18dp));
        } else {
            tv_play.setText("پخش صدا");
            iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white_18dp));
        }
    }

    private void startRecording() {
        type_upload = "record";

        // getMinBufferSize returns the smallest buffer for 48 kHz mono 16-bit; doubling it for
        // AudioRecord gives headroom against overruns between reads.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int bufferSize2 = bufferSize * 2;

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize2);

        // 480,000 shorts, ten seconds of mono samples at 48 kHz; each read fills at most
        // bufferSize of them.
        short[] buffer = new short[sampleRate * 10];

        // 7200 + 480,000 × 2 × 1.25 = 1,207,200 bytes for encoded output.
        final int mp3BufferSize = (int) ((7200 + (buffer.length * 2 * 1.25)));
        byte[] mp3Buffer = new byte[mp3BufferSize];
        try {
            // FileOutputStream truncates an existing file, so this recording replaces the previous
            // one at the same path.
            outputStream = new FileOutputStream(new File(voicePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Mono output at the capture rate with VBR quality 9.
        lameEncoder = new LameBuilder()
                .setInSampleRate(sampleRate)
                .setOutChannels(1)
                .setQuality(500)
                .setVbrQuality(9)
                .setOutSampleRate(sampleRate)
                .build();


        // This method runs on the worker thread, so the chronometer start and button swap are
        // posted to the UI thread.
        updateStatus("Recording...");
        audioRecord.startRecording();

        // Runs on the recording thread and loops until rl_pause or rl_repeat clears isRecording
        // from the UI thread; once the loop exits, the encoder is flushed and the stream and
        // encoder are closed.
        while (isRecording) {
            // Blocks until up to bufferSize samples arrive. The same array is passed as both the
            // left and right input because the capture is mono.
            int bufferRead = audioRecord.read(buffer, 0, bufferSize);
            int encodedSize = 0;
            if (bufferRead > 0) {
                encodedSize = lameEncoder.encode(buffer, buffer, bufferRead, mp3Buffer);
                if (encodedSize > 0) {
                    try {
                        outputStream.write(mp3Buffer, 0, encodedSize);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // After the loop, flush emits the encoder's remaining frames before the stream is closed;
        // skipping it would cut off the end of the audio.
        int flushedSize = lameEncoder.flush(mp3Buffer);
        try {
            if (flushedSize > 0) outputStream.write(mp3Buffer, 0, flushedSize);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        lameEncoder.close();
        tv_size_voice.setVisibility(View.GONE);
    }

    private void updateStatus(final String msg) {
        // Views may only change on the UI thread, so the chronometer reset and the record-to-pause
        // swap run through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();

                rl_record.setVisibility(View.GONE);
                rl_pause.setVisibility(View.VISIBLE);
                ll_play.setVisibility(View.GONE);
            }
        });
    }

    private void showdialog_stop() {
        // Confirming sends the stop action to PlayerService if it is still running, then starts
        // recording with the same checks as rl_record.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(contInst, PlayerService.class);
                    // The action string must match the one PlayerService handles, or the service
                    // keeps playing.
                    intent.setAction("garvidor.company.training.component.action.stopservicep");
                    startService(intent);
                }

                chronometer.setVisibility(View.VISIBLE);
                tvchronometer.setVisibility(View.GONE);

                if (!isRecording) {
                    if (mediaRecorder == null) {
                        if (checkPermissionRecord()) initializeMediaRecord();
                        else requestPermissionRecord();
                    }

                    if (checkPermissionRecord() && (Global.checkNotNeedPermissionStorage() || (checkPermissionReadEx() && checkPermissionWriteEx()))) {

                        recordingThread = new Thread() {
                            public void run() {
                                isRecording = true;
                                startRecording(); // Record until stopped (Initiate your recording)
                            }
                        };
                        recordingThread.start();

                    } else {
                        requestPermissionReadEx();
                        requestPermissionWriteEx();
                        requestPermissionRecord();
                        Toast.makeText(contInst, "لطفا دسترسی ها را تایید کنید", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(contInst, "Already recording", Toast.LENGTH_SHORT).show();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Created during construction on the main thread, so its runnables run on the main looper and
     * may touch views.
     */
    private Handler durationHandler = new Handler();

    private Runnable updateSeekBarTime = new Runnable() {
        // For example, 125,400 ms gives minutes 2 and seconds 125 − 120 = 5, shown as "2 : 5"
        // without zero padding. It reposts itself every 100 ms until removeCallbacks is called.
        public void run() {
            if (mediaPlayer != null) {
                timeElapsed = mediaPlayer.getCurrentPosition();
                finalTime = mediaPlayer.getDuration();

            } else {
                timeElapsed = 0;
                finalTime = 0;
            }

            tvchronometer.setText(String.format(
                    "%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes(timeElapsed),
                    TimeUnit.MILLISECONDS.toSeconds(timeElapsed) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeElapsed))));

            durationHandler.postDelayed(this, 100);
        }
    };

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Matches the fully qualified class name against each running service that ActivityManager
        // reports.
        ActivityManager activityManager = (ActivityManager) contInst.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Maps the 0–100 percentage onto the 0–1 range the progress view takes; for example, 45
        // becomes 0.45.
        pv_uploadImage.setProgress((float) percentage / 100);
        tv_progress_percentage.setText(percentage + "%");
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {
        pv_uploadImage.setProgress((float) 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            ContentResolver cR = getContentResolver();
            if (requestCode == FILE_voice) {
                if (data != null && (data.getData()) != null) {
                    myUriVoice = null;
                    Uri uriFile = data.getData();
                    myUriVoice = uriFile;
                    type_upload = "file";
                    final String type = cR.getType(uriFile);
                    if (type != null) {
                        // The size comes from the file system path that FileUtils resolves from
                        // the URI; the empty-string prefix turns a null path into the text "null".
                        sizeFile = new File("" + FileUtils.getPath(contInst, uriFile)).length();

                        // Probes the file by preparing, starting and stopping a throwaway player;
                        // an IOException is only printed and does not block the checks below.
                        MediaPlayer mp = new MediaPlayer();
                        try {
                            mp.setDataSource(contInst, uriFile);
                            mp.prepare();
                            mp.start();
                            mp.stop();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (!type.equals("audio/mpeg")) {
                            Snackbar.make(findViewById(R.id.root), "نوع فایل انتخاب شده مجاز نمی باشد", Snackbar.LENGTH_SHORT).show();
                        } else if (sizeFile <= sharedPreference.get_max_size_upload()) {
                            myUriVoice = uriFile;

                            tv_size_voice.setVisibility(View.VISIBLE);

                            rl_record.setVisibility(View.GONE);
                            rl_pause.setVisibility(View.GONE);
                            ll_play.setVisibility(View.VISIBLE);

                            tv_size_voice.setText("حجم فایل : " + Global.humanReadableByteCount(sizeFile, false));

                        }
                    }
                } else {
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }
}
