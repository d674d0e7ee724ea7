/*
 * Plays downloaded course audio files from local storage in a foreground service, decrypting them
 * with AES/CTR unless the file token contains "/dec/". Commands arrive through onStartCommand as
 * intents with action strings, sent by the activities, the notification buttons and the media
 * session. Each command selects a file record from DbAdapter into item_player_current;
 * initPlayFile then builds a fresh ExoPlayer for it, and startPlayStopFile toggles playback. Two
 * handler loops run alongside: updateSeekBarTime broadcasts progress and rebuilds the
 * notification, and watchRunnable records watched seconds and counts completed plays, which
 * saveTimes writes to the database before a file changes or the service stops. State reaches the
 * activities through LocalBroadcastManager broadcasts and EventBus events, and audio focus and
 * call-state changes pause and resume the player.
 */
package garvidor.companyapp.training.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.utils.EncryptedFileDataSourceFactory;

/**
 * The service passes itself as the listener to requestAudioFocus and abandonAudioFocus, so all
 * focus changes arrive in onAudioFocusChange.
 */
public class PlayerService extends Service implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Null until the first file loads, and set back to null whenever a file ends, is switched or
     * the service stops. playVideoWithDecrypteOffline builds a new instance for every file, so
     * code that runs between files must handle null.
     */
    public SimpleExoPlayer mPlayer;//it's main object in the exoPlayer
    /**
     * Created once in onCreate and released in onDestroy. Its token links the media-style
     * notification to this session.
     */
    private MediaSessionCompat mediaSession; //use for create notification
    /**
     * Course id taken from the "course_uuid" extra. When it is null, doNextAction and the
     * end-of-file handler fall back to sharedPreference.getIdClassCurrent(). getNextFile and
     * getPlayeFile pass it to Select_Item_Play_File.
     */
    private String class_id_intent; //current course id
    /**
     * PlaybackStateCompat state that initMediaMetadataCompat writes into the session. It is set
     * from isPlaying in initCheckPlayerNotificationCompat and from the media keys in
     * handleMediaButton.
     */
    private int stateAction;//play and pause file
    private Notification notification;//notification
    /**
     * Set to the app logo by initPic and replaced later by the image Glide loads. The notification
     * and the session metadata read whichever bitmap is current.
     */
    private Bitmap bitmap;//bitmap for create notification
    /**
     * Sleep-timer length in minutes. The countdown action turns it into milliseconds; for example,
     * 15 gives 15*60*1000 = 900000 ms.
     */
    private int countdown;//for set timer how much minute
    /**
     * A non-null type_player means favourites mode: files come from SELECT_FavFile instead of the
     * course order. initPendingIntent also uses it to open the activity in favourites mode.
     */
    private String type_player, id_file, course_img, train_img;//get file
    /**
     * Previous, next and close are built once in onCreate. playPauseAction is rebuilt on every
     * showNotification call to match the player's state.
     */
    private NotificationCompat.Action previousAction, playPauseAction, nextAction, closeAction;//initiate notifications actions
    private ClsSharedPreference sharedPreference;// app preferences
    private PendingIntent pendingIntent;
    private Intent intent;
    /**
     * Id that getArrayFromDb uses to find the stored view record; checkIsExistItem sets it from
     * item_player_current.
     */
    public String currentFileId;
    /**
     * Record of the file being played, replaced by the get* lookup methods. The notification,
     * progress snapshots and saveTimes all dereference it, so it must be non-null before a player
     * exists; initPlayFile checks it first.
     */
    private Obj_File item_player_current;
    /**
     * Channel id passed to the notification builder on every showNotification call.
     */
    private final String channelId = "4";
    /**
     * Static, so a single sleep timer exists however the service is started. It is cancelled and
     * nulled when a new timer replaces it, on countdownOFF, when it finishes and in onDestroy.
     */
    public static CountDownTimer countDownTimer;
    private MediaSessionCompat.Token token;//for set and active notify on dialog notification
    /**
     * Remaining sleep-timer time in ms, sent with every progress broadcast. It is 0 when no timer
     * runs and -1 when playback stops at the end of the current file.
     */
    public long countdownMillis;
    /**
     * Both values are in milliseconds, read from the player. calcPercentView divides by finalTime
     * to get the watched percentage.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Both the progress loop and its removal use this handler, so removeCallbacks here stops every
     * pending progress tick.
     */
    private Handler durationHandler = new Handler();//Handler for update mPlayer info
    /**
     * Gates the progress loop: updateSeekBarTime reschedules only while this is true. A transient
     * focus loss sets it to false, and a later focus gain resumes only in that case.
     */
    public boolean playbackActive = true;
    /**
     * When true and timeFile is set, the first play seeks to timeFile and then clears this flag,
     * so later plays continue from where they are.
     */
    public boolean firstPlay = true;
    /**
     * Playback rate read from the preferences or the speed action. changeplayerSpeed applies it
     * only when Global.playerIsPro() is true and uses 1 otherwise.
     */
    private float speed = (float) 1.0;
    private File file;
    /**
     * STREAM_MUSIC volume saved when focus is lost with ducking allowed, and restored when focus
     * returns.
     */
    private int media_current_volume;
    private AudioManager mAudioManager;
    private DbAdapter dbInst;
    /**
     * Distinct whole-second positions heard in the current pass of this file. Its size compared
     * with the duration gives the completion count and the watched percentage. It is cleared after
     * each counted completion and after each save.
     */
    private List<Integer> arrayTime = new ArrayList<>();

    /**
     * Read from the countdown action. A value of 1 makes the end-of-file handler stop after the
     * current file instead of loading another one.
     */
    private int last;
    /**
     * Playback position in ms. checkIsExistItem loads it from the stored record, and saveTimes
     * writes it back.
     */
    private int time_voice;
    private static boolean isDestroy;
    /**
     * Static flag set when a ringing call pauses playback. The call listener built in
     * startPlayStopFile reads it on idle to decide whether to resume, then clears it.
     */
    private static boolean isWasPlaying;
    /**
     * Stays null until the first pause in startPlayStopFile; the null check there stops a second
     * registration.
     */
    private PhoneStateListener phoneStateListener;//call listener, registered once and removed in onDestroy

    /**
     * end_date is stamped with the current time when saveTimes inserts a new view record.
     */
    private String start_date = "", end_date = "";
    /**
     * Built anew for each file in playVideoWithDecrypteOffline and handed to
     * EncryptedFileDataSourceFactory together with the key and IV.
     */
    private Cipher mCipher;
    public static final String AES_ALGORITHM = "AES";
    /**
     * CTR turns AES into a stream cipher, so no padding is needed and the decrypted data is
     * exactly as long as the encrypted file.
     */
    public static final String AES_TRANSFORMATION = "AES/CTR/NoPadding";


    /**
     * The system creates the service through this public no-argument constructor; all setup
     * happens in onCreate.
     */
    public PlayerService() {
    }

    //Update mplayer info about every second to the main activity
    private Runnable updateSeekBarTime = new Runnable() {
        // Each tick first rebuilds the notification. Then, only while a player exists and
        // playbackActive is true, it broadcasts a Par_Music snapshot and schedules itself again.
        // Otherwise the loop ends until startPlayStopFile or a focus gain posts it again.
        public void run() {
            showNotification();
            if (mPlayer != null) {
                if (playbackActive) {
                    timeElapsed = mPlayer.getCurrentPosition();
                    finalTime = mPlayer.getDuration();

                    Par_Music par_music = new Par_Music();
                    par_music.setProgress((int) timeElapsed);
                    par_music.setTotalTime(finalTime);
                    par_music.setCurrentTime(timeElapsed);
                    // item_player_current must be non-null here; the loop only runs after
                    // initPlayFile has checked it.
                    par_music.setFile_id(item_player_current.getId());
                    par_music.setId_current_file(item_player_current.getId());
                    par_music.setFile_name(item_player_current.getName());
                    par_music.setFile_img(item_player_current.getImg());
                    par_music.setFile_course(item_player_current.getName_course());
                    par_music.setSort(item_player_current.getSort());
                    par_music.setToken_file(item_player_current.getToken());
                    par_music.setName_train(item_player_current.getName_train());
                    par_music.setTrain_img(train_img);
                    par_music.setCourse_img(course_img);

                    // Sends "player_string" with the snapshot and the sleep-timer remainder, so
                    // the activities can update the seek bar and the timer display together.
                    sendIntent(par_music, countdownMillis);

                    // The delay shrinks as speed rises, so each tick covers about one second of
                    // audio: at speed 1 it is 1000-40 = 960 ms, and at 2 it is 500-40 = 460 ms.
                    // getSpeed() never returns 0, so the division is always defined.
                    durationHandler.postDelayed(this, (long) ((1000.0f / getSpeed()) - 40));
                }
            }
        }
    };


    //Last transient focus loss, used to resume playback when focus is regained
    private int onAudioFocusChange = AudioManager.AUDIOFOCUS_NONE;


    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; every client drives the service with startService intents handled
        // in onStartCommand.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreference = new ClsSharedPreference(this);

        class_id_intent = null;
        // The fixed notification actions and the media session must exist before any command,
        // because showNotification uses both.
        initNotificationCompat();
        initMediaSessionCompat();
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Focus is requested once at creation with this service as the listener, so losses and
        // gains from then on reach onAudioFocusChange.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (mPlayer != null) {
            PhoneStateListener phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {

                    if (state == TelephonyManager.CALL_STATE_RINGING) {
                        if (mPlayer.isPlaying()) {
                            Log.e("RINGING isWasPlaying", String.valueOf(isWasPlaying));
                            isWasPlaying = true;
                            mPlayer.setPlayWhenReady(false);
                        }

                    } else if (state == TelephonyManager.CALL_STATE_IDLE) {

                        mPlayer.setPlayWhenReady(false);

                    } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                        if (isWasPlaying) {

                            mPlayer.getCurrentPosition();
                        } else if (mPlayer != null) {
                            Log.e("idle isWasPlaying", String.valueOf(mPlayer));
                            mPlayer.setPlayWhenReady(false);
                        }

                    }
                    super.onCallStateChanged(state, incomingNumber);
                }
            };

            TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }


    }

    //Start service

    @Override
    public int onStartCommand(Intent intent1, int flags, int startId) {
        // A sticky service restarted by the system gets a null intent and has no file to play, so
        // it clears the session state, stops its loop and ends itself.
        if (intent1 == null) {
            mediaSession.setPlaybackState( new PlaybackStateCompat.Builder().build());
            durationHandler.removeCallbacks(updateSeekBarTime);
            stopForeground(true);
            stopSelf();
            // START_NOT_STICKY here keeps the system from restarting this empty service again.
            return START_NOT_STICKY;
        } else {
            // Kept in a field because doPrevAction and doNextAction read their extras from the
            // most recent intent.
            intent = intent1;
        }
        // A new adapter is made for every command; each lookup opens and closes it around its
        // query.
        dbInst = new DbAdapter(this);

        // Sets up a whole playback: it reads the course, images, mode, first-play flag and start
        // position, selects the file, then builds and plays it.
        if (intent.getAction().equals("garvidor.company.training.component.action.startservicep")) {
            String idfile = intent.getStringExtra("idfile");
            class_id_intent = intent.getStringExtra("course_uuid");
            course_img = intent.getStringExtra("course_img");
            train_img = intent.getStringExtra("train_img");
            type_player = intent.getStringExtra("type_player");
            firstPlay = intent.getBooleanExtra("first_play", false);
            // Start position in ms, as a string. startPlayStopFile parses it with Integer.parseInt
            // on the first play.
            timeFile = intent.getStringExtra("time_file");
            class_id_intent = intent.getStringExtra("course_uuid");


            // If the stored speed cannot be read, the preference is reset to 1 so the read that
            // follows succeeds.
            try {
                speed = (float) sharedPreference.get_play_speed_x();
            } catch (Exception e) {
                sharedPreference.set_play_speed_x(1);
                e.printStackTrace();
            }
            speed = (float) sharedPreference.get_play_speed_x();
            // The file is chosen in this order: the favourites record when type_player is set,
            // then the given file id, then the course's file from Select_Item_Play_File.
            if (type_player != null) {
                // check if is file favorit
                getDoPlayeFilefav(idfile);

            } else if (idfile != null) {
                //if is a file in this course
                getDoPlayeFile(idfile);
            } else {
                //get First File
                getPlayeFile();

            }
            //init play file 
            initPlayFile();
            return START_STICKY;

        } else if (intent.getAction().equals("garvidor.company.training.component.action.prev")) {

            // Prev uses the extras of this same intent, which doPrevAction reads from the intent
            // field.
            doPrevAction();

            return START_STICKY;

        } else if (intent.getAction().equals("garvidor.company.training.component.action.play")) {

            // Play and pause both call the same toggle, which decides by isPlaying, so either
            // action flips the current state.
            startPlayStopFile();

            return START_STICKY;

        } else if (intent.getAction().equals("garvidor.company.training.component.action.pause")) {

            startPlayStopFile();
            return START_STICKY;

        } else if (intent.getAction().equals("garvidor.company.training.component.action.countdown")) {
            // countdown is in minutes. last == 1 means no timer at all: stop when the current file
            // ends.
            countdown = intent.getIntExtra("countdown", 0);
            last = intent.getIntExtra("last", 0);
            // A timer set again replaces the one that is running.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (last != 1) {
                // The length is computed in int milliseconds, which holds up to 35791 minutes.
                // With one tick every 1000 ms, a 10-minute timer gives 600 ticks, and each tick
                // broadcasts the time left.
                countDownTimer = new CountDownTimer(countdown * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        countdownMillis = millisUntilFinished;
                        sendcountdown_start(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {

                        // When the timer runs out, playback pauses only if it is playing. The
                        // progress loop is stopped and the activities and the notification are
                        // told.
                        if (mPlayer != null) {
                            if (mPlayer.isPlaying()) {
                                Global.isplaying = false;
                                mPlayer.setPlayWhenReady(false);
                                durationHandler.removeCallbacks(updateSeekBarTime);
                                sendPauseIntent();
                                showNotification();
                            }
                        }
                        // Resetting to 0 means later progress broadcasts report no active timer.
                        countdownMillis = 0;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                        sendcountdown_finish();
                    }
                }.start();
            } else {

                // -1 tells the activities that the "end of this file" mode is on; the end-of-file
                // handler acts on last itself.
                countdownMillis = -1;
                sendcountdown_start(countdownMillis);
            }
            return START_STICKY;

        } else if (intent.getAction().equals("garvidor.company.training.component.action.countdownOFF")) {
            // This clears only the timer; last keeps its value.
            countdownMillis = 0;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = null;

            return START_STICKY;

        } else if (intent.getAction().equals("garvidor.company.training.component.action.pause_channel")) {

            // Unlike the pause action, this only ever pauses. When nothing is playing, it falls
            // through to the final return.
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    Global.isplaying = false;
                    mPlayer.setPlayWhenReady(false);
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    sendPauseIntent();
                    showNotification();

                    return START_STICKY;
                }
            }

        } else if (intent.getAction().equals("garvidor.company.training.component.action.next")) {

            doNextAction();

            return START_STICKY;

        } else if (intent.getAction().equals("garvidor.company.training.component.action.init")) {

            // The old file's watch data is saved first, because saveTimes reads mPlayer and
            // item_player_current, and the lookups below replace the item.
            saveTimes();
            String idfile = intent.getStringExtra("idfile");
            class_id_intent = intent.getStringExtra("course_uuid");
            type_player = intent.getStringExtra("type_player");
            timeFile = intent.getStringExtra("time_file");
            firstPlay = intent.getBooleanExtra("first_play", false);
            // The old player is released before initPlayFile builds a new one. When neither
            // type_player nor idfile is set, no file is chosen and the current player keeps
            // running.
            if (type_player != null) {
                getDoPlayeFilefav(idfile);

                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                    mPlayer = null;
                }

                initPlayFile();


                return START_STICKY;

            } else if (idfile != null) {
                getDoPlayeFile(idfile);
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                    mPlayer = null;
                }
                initPlayFile();
                return START_STICKY;
            }

        } else if (intent.getAction().equals("garvidor.company.training.component.action.checkplay")) {

            String idfile = intent.getStringExtra("idfile");
            class_id_intent = intent.getStringExtra("course_uuid");

            if (idfile != null) {

                // Stops the service only when the given id is the file playing now.
                // item_player_current must be non-null at this point.
                if (idfile.equals(item_player_current.getId())) {

                    mediaSession.setPlaybackState( new PlaybackStateCompat.Builder().build());
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    stopForeground(true);
                    stopSelf();

                }
            }

        } else if (intent.getAction().equals("garvidor.company.training.component.action.seek")) {

            if (mPlayer != null) {
                // The position is in ms; a missing extra seeks to 0, the start of the file.
                int seek = intent.getIntExtra("seekchane", 0);
                mPlayer.seekTo(seek);
            }

            return START_STICKY;

        } else if (intent.getAction().equals("garvidor.company.training.component.action.speed")) {
            // The speed is always stored. It is applied at once only while playing; a paused
            // player gets it at the next startPlayStopFile.
            speed = intent.getFloatExtra("speed", 1);

            if (mPlayer == null) {
                changeplayerSpeed(1);
                return START_STICKY;

            } else if (mPlayer.isPlaying()) {
                changeplayerSpeed(speed);
                return START_STICKY;
            }

        } else if (intent.getAction().equals("garvidor.company.training.component.action.statusid")) {
            // Without a player there is no playback to report.
            if (mPlayer != null) {
                // Replies with a "state_string" snapshot so an activity that opens later can show
                // the current file and position.
                sendStatusIntent(getDetailforSerMusic());
            }
            return START_STICKY;

        } else if (intent.getAction().equals("garvidor.company.training.component.action.stopservicep")) {
            // Besides stopping the service, it posts EventBus events that close both player
            // activities.
            mediaSession.setPlaybackState( new PlaybackStateCompat.Builder().build());
            durationHandler.removeCallbacks(updateSeekBarTime);
            sendPauseIntent();
            stopForeground(true);
            stopSelf();

            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_PlayFilePro, null));
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_PlayFile, null));

        }

        // Actions that match nothing, and branches without their own return, end here.
        return START_STICKY;

    }

    //Get next file in current course
    private void getNextFile() {

        // Asks the database for the file after the current one, by sort order within its course.
        // When there is none, it uses the Select_Item_Play_File lookup for class_id_intent, the
        // one getPlayeFile uses, so playback continues instead of stopping.
        dbInst.open();
        String next_file_id = dbInst.Player_NextFile(item_player_current.getId(), item_player_current.getSort(), item_player_current.getId_course());
        if (next_file_id != null) {
            item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(next_file_id);
        } else {
            // A null class_id_intent here is why doNextAction and the end-of-file handler fill it
            // from the preferences first.
            item_player_current = dbInst.Select_Item_Play_File(class_id_intent);
        }
        dbInst.close();

    }

    //Get preview file in current course
    private void getPreviewFile() {
        // Mirror of getNextFile using Player_BeforeFile. With no earlier file, it falls back to
        // Select_Item_Play_File_ASC for the current file's course.
        dbInst.open();
        String next_file_id = dbInst.Player_BeforeFile(item_player_current.getId(), item_player_current.getSort(), item_player_current.getId_course());
        if (next_file_id != null) {
            item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(next_file_id);

        } else {
            item_player_current = dbInst.Select_Item_Play_File_ASC(item_player_current.getId_course());
        }
        dbInst.close();
    }


    //get first video for this current course
    private void getPlayeFile() {
        dbInst.open();
        // class_id_intent must already be set; with a null course id the lookup result depends on
        // DbAdapter.
        item_player_current = dbInst.Select_Item_Play_File(class_id_intent);
        dbInst.close();
    }

    //get current fille for current course
    private void getCurrentFile() {

        // Reads the current record again by its id, so repeat mode 2 replays the same file with
        // fresh data.
        dbInst.open();
        String current_file_id = item_player_current.getId();
        item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(current_file_id);
        dbInst.close();
    }

    //is a file selected by ID
    private void getDoPlayeFile(String idfile) {
        dbInst.open();
        item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(idfile);
        dbInst.close();
    }

    //is a file selected from favorites files
    private void getDoPlayeFilefav(String idfile) {
        dbInst.open();
        // Favourites are looked up per user, so the stored uuid and the file id together select
        // the record.
        item_player_current = dbInst.SELECT_FavFile(sharedPreference.get_uuid(), idfile);
        dbInst.close();
    }

    //use for get bitmap from Url server for use notification and service
    private void getImageFromLink(String path) {
        // Glide loads the image asynchronously and caches it on disk. onResourceReady only
        // replaces the bitmap field; the notification shows it on its next rebuild, which the
        // progress loop triggers every tick. Clearing the load leaves the last bitmap in place.
        Glide.with(this)
                .asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NotNull Bitmap resource, Transition<? super Bitmap> transition) {
                        bitmap = resource;
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }


    // Load the saved watch progress of the current file
    private void checkIsExistItem() {

        // Each getArrayFromDb call reopens the database and queries again, and it also sets
        // viewFile, which saveTimes later uses to choose between update and insert. With no stored
        // record, arrayTime, counter and time_voice keep their current values.
        currentFileId = item_player_current.getId();
        if (getArrayFromDb() != null) {
            if (getArrayFromDb().getArrayWatchTime() != null) {
                // An empty string or "[]" is skipped, so arrayTime keeps what it holds.
                // strConvToList merges into the list rather than replacing it.
                if (!getArrayFromDb().getArrayWatchTime().equals("") && !getArrayFromDb().getArrayWatchTime().equals("[]")) {
                    arrayTime = strConvToList(getArrayFromDb().getArrayWatchTime());
                }
                if (getArrayFromDb().getCount_complete() != null) {
                    // The count must be numeric; any other text makes parseInt throw
                    // NumberFormatException out of this method.
                    counter = Integer.parseInt(getArrayFromDb().getCount_complete());
                }

                if (getArrayFromDb().getTime() != null) {
                    if (!getArrayFromDb().getTime().equals("")) {
                        time_voice = Integer.parseInt(getArrayFromDb().getTime());

                    } else {
                        time_voice = 0;
                    }
                } else {
                    time_voice = 0;
                }


            } else {
                // A record without a watch array starts the list with second 0 and resets the
                // counter and position.
                arrayTime.add(0);
                counter = Integer.parseInt("0");
                time_voice = 0;
            }
        }

    }


    private int counter = 0;
    public Obj_ViewFile viewFile = null;

    /**
     * Stores the result in viewFile as well as returning it; saveTimes relies on that field.
     */
    private Obj_ViewFile getArrayFromDb() {
        dbInst.open();
        viewFile = dbInst.SELECT_ViewFile(sharedPreference.get_uuid(), currentFileId);
        dbInst.close();

        return viewFile;
    }



    /**
     * Parses a list written by List.toString into arrayTime and returns arrayTime itself. For
     * example, "[3, 4, 5]" becomes "3,4,5" after the brackets and spaces are removed, and 3, 4 and
     * 5 are added where missing. A non-number entry throws, and the catch keeps the entries added
     * before it: "[1, x, 2]" adds only 1.
     */
    private List<Integer> strConvToList(String alperstwo) {
        try {
            if (alperstwo.length() > 0) {

                alperstwo = alperstwo.replace("[", "");
                alperstwo = alperstwo.replace("]", "");
                alperstwo = alperstwo.replace(" ", "");
                String[] currentSplit = alperstwo.split(",");

                for (String s : currentSplit) {
                    if (!arrayTime.contains(Integer.parseInt(s))) {
                        arrayTime.add(Integer.parseInt(s));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return arrayTime;
    }



    /**
     * Builds the cipher from the key that Global.getkf returns for keyNumber and a fixed IV, then
     * a new player reading the file through EncryptedFileDataSourceFactory. A cipher setup failure
     * is only printed; the player is built anyway.
     */
    public void playVideoWithDecrypteOffline(File file, int keyNumber) {
        String ivVal = "0000000000000000";
        byte[] iv = ivVal.getBytes();


        String sKey = Global.getkf(keyNumber);
        byte[] skey = sKey.getBytes();
        /*Construct the SecretKeySpec from a byte array containing the key*/
        SecretKeySpec newKey = new SecretKeySpec(skey, AES_ALGORITHM);
        IvParameterSpec mSpec = new IvParameterSpec(iv);
        try {
            /*Construct the Cipher for AES/CTR/NoPadding*/
            mCipher = Cipher.getInstance(AES_TRANSFORMATION);

            /*initialize the Cipher Object in decryption mode with the IV*/
            mCipher.init(Cipher.DECRYPT_MODE, newKey, mSpec);

        } catch (Exception e) {
            e.printStackTrace();
        }

        /*define an SimpleExoPlayer.Builder*/
        mPlayer = new SimpleExoPlayer.Builder(this).build();

        /*Passing our custom Stream*/
        EncryptedFileDataSourceFactory mediaDataSourceFactory = new EncryptedFileDataSourceFactory(mCipher, newKey, mSpec,  null);
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        try {
            //Our encrypted file’s path
            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(file));
            ProgressiveMediaSource mediaSource;
            /*Providing our stream in to the MediaSource*/
            mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(mediaItem);

            // Tokens containing "/dec/" are read through the plain data source, with no
            // decryption.
            if (item_player_current.getToken().contains("/dec/")) {
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Exo"));
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            }
            /*set the media source for the player*/
            mPlayer.prepare(mediaSource);

            // Keep the CPU awake during playback
            mPlayer.setWakeMode(C.WAKE_MODE_LOCAL);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Finds the local file named after the token (type 2). If it exists, this builds the player,
     * sets the artwork, adds the end handler, starts the watch loop, posts the notification and
     * starts playback. A missing file has its download record deleted and "delete_string"
     * broadcast. With no file selected, it shows a toast and stops the service.
     */
    private void initPlayFile() {
        if (item_player_current != null && item_player_current.getToken() != null) {

            File file = Global.getProviderFindFile(this).getFileByType(Global.namefileEncrtput(item_player_current.getToken()), 2);

            if (file != null && file.exists()) {

                playVideoWithDecrypteOffline(file, item_player_current.getKeyNumber());

                initPic();

                // The listener belongs to this player only; a new one is added each time
                // initPlayFile builds a player.
                mPlayer.addListener(new Player.Listener() {

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // Ready with playWhenReady set: playback is confirmed to start.
                        if ((playWhenReady) && (playbackState == Player.STATE_READY)) {

                            //if player ready to play
                            mPlayer.setPlayWhenReady(true);

                        } else if (playbackState == Player.STATE_ENDED) {

                            // for play next
                            saveTimes();
                            // saveTimes runs before the release because it reads the player's
                            // position.
                            if (mPlayer != null) {
                                mPlayer.stop();
                                mPlayer.release();
                                mPlayer = null;
                            }

                            if (class_id_intent == null) {
                                class_id_intent = sharedPreference.getIdClassCurrent();
                            }
                            // Repeat mode 3 ends everything at the end of a file: the service
                            // stops and both player activities are closed. Mode 1 moves on, mode 2
                            // repeats, and any other value keeps the same record, so the file
                            // replays.
                            if (sharedPreference.get_repeat_check() == 3) {
                                sharedPreference.set_repeat_check(3);
                                mediaSession.setPlaybackState( new PlaybackStateCompat.Builder().build());
                                durationHandler.removeCallbacks(updateSeekBarTime);
                                stopForeground(true);
                                stopSelf();

                                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_PlayFilePro, null));
                                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_PlayFile, null));

                                return;
                            }


                            // In favourites mode there is no next file, so the same favourite
                            // record is loaded again.
                            if (sharedPreference.get_repeat_check() == 1) {
                                if (type_player != null) {
                                    // if is a Favorits file
                                    getDoPlayeFilefav(item_player_current.getId());
                                } else if (last != 1) {
                                    //if next file exist for this current course
                                    getNextFile();
                                } else {
                                    //File is last and finish
                                    sendcountdown_finish();
                                }

                            } else if (sharedPreference.get_repeat_check() == 2) {

                                if (type_player != null) {
                                    //if if is a Favorits file
                                    getDoPlayeFilefav(item_player_current.getId());

                                } else {
                                    //current file
                                    getCurrentFile();
                                }
                            }

                            // With last == 1 no new player is built. last and the timer display
                            // are reset, the progress loop stops and the pause is broadcast.
                            // mPlayer is null here, so the next startPlayStopFile rebuilds the
                            // file from the start.
                            if (last != 1) {
                                initPlayFile();

                            } else {
                                last = 0;
                                countdownMillis = 0;
                                durationHandler.removeCallbacks(updateSeekBarTime);
                                sendPauseIntent();
                                if (mPlayer != null) {
                                    showNotification();
                                }
                            }
                        }
                    }
                });

                // Right after prepare, ExoPlayer may not know the duration yet (C.TIME_UNSET). The
                // progress loop refreshes finalTime on each tick.
                finalTime = mPlayer.getDuration();
                timeElapsed = mPlayer.getCurrentPosition();

                // Loads the saved progress for this file before the watch loop starts counting.
                getTime();
                showNotification();
                // The new player is not playing yet, so the toggle takes its play branch.
                startPlayStopFile();


            } else {

                //if file deleted
                dbInst.open();
                // The record points to a file no longer on disk, so it is removed and listeners
                // refresh their lists.
                dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
                dbInst.close();
                Intent i = new Intent("delete_string");
                LocalBroadcastManager.getInstance(this).sendBroadcast(i);
            }

        } else {
            // Shows a short message and shuts the service down, because no file is selected.
            Toast.makeText(this, "\u0627\u0628\u062a\u062f\u0627 \u0641\u0627\u06cc\u0644\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
            mediaSession.setPlaybackState( new PlaybackStateCompat.Builder().build());
            durationHandler.removeCallbacks(updateSeekBarTime);
            sendPauseIntent();
            stopForeground(true);
            stopSelf();

        }


    }

    /**
     * Loads stored progress, then restarts watchRunnable at once. Removing it first makes sure
     * only one chain of ticks runs.
     */
    private void getTime() {

        checkIsExistItem();

        isDestroy = true;
        watchHandler.removeCallbacks(watchRunnable);
        watchHandler.postDelayed(watchRunnable, 0);

    }

    // Percentage of the file's seconds that were watched
    private String calcPercentView() {
        // Watched seconds as a share of the duration in whole seconds, using integer division. For
        // example, 45 distinct seconds of a 180000 ms file give 4500/180 = 25. A finalTime under
        // 1000 ms makes duration 0, and the division throws ArithmeticException.
        int duration = (int) (finalTime / 1000);
        String total = String.valueOf((arrayTime.size() * 100) / (int) duration);
        return total;

    }

    // Track watched seconds and count completed plays of this file
    public final Handler watchHandler = new Handler();
    /**
     * Runs from getTime until onDestroy and reschedules itself even while paused, but records only
     * while playing.
     */
    public final Runnable watchRunnable = new Runnable() {

        @Override
        public void run() {

            if (mPlayer != null && mPlayer.isPlaying() && mPlayer.isPlaying()) {
                // Positions are floored to whole seconds, so 12999 ms counts as second 12.
                // contains() keeps each second once, even if it is heard again.
                int sec = (int) ((mPlayer.getCurrentPosition() / 1000));
                if (!arrayTime.contains(sec)) {
                    arrayTime.add(sec);
                }

                if (mPlayer.getDuration() > 0) {
                    // A pass counts as complete once the distinct seconds exceed 98% of the
                    // duration. For a 200000 ms file the limit is 196, so the 197th distinct
                    // second adds 1 to counter and clears the list for the next pass.
                    if (arrayTime.size() > (mPlayer.getDuration() * 0.98) / 1000) {
                        counter = counter + 1;
                        arrayTime.clear();
                    }
                }


            }

            // Same speed-scaled delay as the progress loop, so at any speed about one playback
            // second passes between samples.
            watchHandler.postDelayed(this, (long) ((1000.0f / getSpeed()) - 40));

        }
    };

    /**
     * Start position from the start and init actions; it is used once, when firstPlay is true.
     */
    public String timeFile;

    //run prev file action
    private void doPrevAction() {
        // Watch data is saved before the extras replace the mode and before the lookup replaces
        // item_player_current.
        saveTimes();

        // The notification's Previous action carries no extras, so from there type_player becomes
        // null and the course order is used.
        class_id_intent = intent.getStringExtra("course_uuid");
        type_player = intent.getStringExtra("type_player");
        id_file = intent.getStringExtra("idfile");

        if (type_player != null) {
            getDoPlayeFilefav(id_file);

        } else {

            getPreviewFile();
        }

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        initPlayFile();
    }


    /**
     * Captures the position and writes the watch data for item_player_current. It updates the
     * record loaded by checkIsExistItem when it has a watch array, and otherwise inserts a new
     * one. Without a player it returns with nothing written and arrayTime untouched.
     */
    private void saveTimes() {

        isDestroy = false;

        if (mPlayer == null) {
            Log.i("playerService", "run: saveTimes is null mPlayer ");
            return;
        }
        // Position in ms. It is stored both as the column argument here and as the record's time
        // string.
        time_voice = (int) mPlayer.getCurrentPosition();
        Log.i("playerService", "run: saveTimes -> " + time_voice);


        if (viewFile != null && viewFile.getArrayWatchTime() != null) {

            dbInst.open();
            // Updates the percentage, seconds list, completion count and position for this user
            // and file, marked as not yet sent.
            dbInst.UPDATE_ViewFile_final(sharedPreference.get_uuid(), item_player_current.getId(), calcPercentView(), arrayTime.toString(), String.valueOf(counter), "0", time_voice, "offline");
            dbInst.close();

        } else {

            dbInst.open();
            Obj_ViewFile obj_viewFile = new Obj_ViewFile();
            // Stamped just before the insert, so it records when this view was saved.
            end_date = getCurrentTimeUsingCalendar();
            obj_viewFile.setId_file(item_player_current.getId());
            obj_viewFile.setCount_view(1);
            obj_viewFile.setId_user(sharedPreference.get_uuid());
            obj_viewFile.setSource("offline");
            obj_viewFile.setTime(String.valueOf(time_voice));
            obj_viewFile.setType_file("voice");
            obj_viewFile.setStart_date(start_date);
            obj_viewFile.setEnd_date(end_date);
            obj_viewFile.setCount_complete(String.valueOf(counter));
            obj_viewFile.setPercent_watch(calcPercentView());
            obj_viewFile.setArrayWatchTime(arrayTime.toString());
            obj_viewFile.setIsSend("0");


            dbInst.INSERT_ViewFile(obj_viewFile);

            dbInst.close();

        }

        // Clearing after each save means the next file starts its count from zero, unless
        // checkIsExistItem loads stored seconds.
        arrayTime.clear();
    }

    public String getCurrentTimeUsingCalendar() {
        Calendar cal = Calendar.getInstance();
        // Locale.US keeps the digits and separators in ASCII whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(cal.getTime());
    }


    //get current playback details to send to the activities
    private Par_Music getDetailforSerMusic() {

        // mPlayer and item_player_current must both be non-null; the statusid action checks the
        // player before calling this.
        timeElapsed = mPlayer.getCurrentPosition();
        finalTime = mPlayer.getDuration();

        Par_Music par_music = new Par_Music();
        par_music.setProgress((int) timeElapsed);
        par_music.setTotalTime(finalTime);
        par_music.setCurrentTime(timeElapsed);
        par_music.setFile_id(item_player_current.getId());
        par_music.setId_current_file(item_player_current.getId());
        par_music.setFile_name(item_player_current.getName());
        par_music.setFile_img(item_player_current.getImg());
        par_music.setFile_course(item_player_current.getName_course());
        par_music.setSort(item_player_current.getSort());
        par_music.setName_train(item_player_current.getName_train());
        par_music.setTrain_img(train_img);
        par_music.setCourse_img(course_img);
        par_music.setToken_file(item_player_current.getToken());


        return par_music;
    }


    //run next file
    private void doNextAction() {

        // Same order as doPrevAction: save, read the extras, choose the file, release the old
        // player, start the new one.
        saveTimes();

        class_id_intent = intent.getStringExtra("course_uuid");
        type_player = intent.getStringExtra("type_player");
        id_file = intent.getStringExtra("idfile");

        // Ensures getNextFile has a course id for its fallback when the intent carries none.
        if (class_id_intent == null) {
            class_id_intent = sharedPreference.getIdClassCurrent();
        }

        if (type_player != null) {
            getDoPlayeFilefav(id_file);

        } else {

            getNextFile();
        }

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        initPlayFile();
    }


    //create notification channel on Android 8 and later
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // Runs on every notification rebuild on Android 8 and later. Creating a channel that
        // already exists does not reset settings the user has changed.
        NotificationChannel chan = NotificationChannelFactory.createDefaultChannel();
        NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationChannelFactory.applyRedLight(chan);

        if (service != null)
            service.createNotificationChannel(chan);

    }

    private String initLtrText(String str) {
        // U+200E left-to-right marks on both sides keep mixed-direction titles laid out left to
        // right in the notification.
        return "\u200e" + str + "\u200e";
    }

    private void showNotification() {

        initPendingIntent();
        initCheckPlayerNotificationCompat();

        // The same id on every call makes startForeground replace the posted notification instead
        // of adding one. Compact view shows actions 0 to 3: previous, play/pause, next and close.
        int notifyId = 101;// foreground notification id

        // Create a notification builder, that compat library will turn into a notification for older versions
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_logo)  // the status icon
                        .setLargeIcon(bitmap)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(initLtrText(item_player_current.getName()))  // the label of the entry
                        .setContentText(initLtrText(item_player_current.getName_course()))  // the contents of the entry
                        .setOngoing(false)
                        .setShowWhen(false)
                        .addAction(previousAction)
                        .addAction(playPauseAction)
                        .addAction(nextAction)
                        .addAction(closeAction)
                        .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                                .setMediaSession(token)
                                .setShowActionsInCompactView(0, 1, 2, 3));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        notificationBuilder
                .setColor(Color.TRANSPARENT);

        // The channel must exist before posting on Android 8 and later, and the session metadata
        // is refreshed with the same title and artwork.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            initMediaMetadataCompat();
        }

        notification = notificationBuilder.build();

        // Calling startForeground on each rebuild keeps the service in the foreground with the
        // current notification.
        startForeground(notifyId, notification);

    }

    /**
     * Tapping the notification opens the pro or the regular player activity; in favourites mode it
     * passes the favourite file id and mode.
     */
    private void initPendingIntent() {
        Intent notificationIntent;

        if (Global.playerIsPro()) {
            notificationIntent = new Intent(this, Act_PlayFilePro.class);

        } else {
            notificationIntent = new Intent(this, Act_PlayFile.class);
        }

        if (type_player != null) {
            notificationIntent.putExtra("id_file_fav", id_file);
            notificationIntent.putExtra("type_player", "favfile");
            notificationIntent.putExtra("type_play_img", "all");
        }
        // NEW_TASK is needed to start an activity from a service; CLEAR_TASK drops any existing
        // task so the player screen opens fresh.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, Global.getFlag());
    }

    private void initCheckPlayerNotificationCompat() {
        // With no player, the last playPauseAction and stateAction are kept.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                stateAction = PlaybackStateCompat.STATE_PLAYING;
                playPauseAction = new NotificationCompat.Action(R.drawable.ic_pause_notif, "Pause", retrievePlaybackAction("garvidor.company.training.component.action.pause"));
            } else {
                stateAction = PlaybackStateCompat.STATE_PAUSED;
                playPauseAction = new NotificationCompat.Action(R.drawable.ic_play_notif, "Play", retrievePlaybackAction("garvidor.company.training.component.action.play"));
            }
        }
    }

    private void initNotificationCompat() {
        // Each button is a PendingIntent back to this service carrying only an action string, so
        // taps go through onStartCommand.
        previousAction = new NotificationCompat.Action(R.drawable.ic_fast_rewind_notif, "Previous", retrievePlaybackAction("garvidor.company.training.component.action.prev"));
        nextAction = new NotificationCompat.Action(R.drawable.ic_fast_forward_notif, "Next", retrievePlaybackAction("garvidor.company.training.component.action.next"));
        closeAction = new NotificationCompat.Action(R.drawable.ic_close, "Close", retrievePlaybackAction("garvidor.company.training.component.action.stopservicep"));
    }

    private void initPic() {
        try {
            // The lookup is moved to an io thread; the logo assigned below is what the
            // notification shows until Glide delivers the real image.
            Observable.fromCallable(() -> {
                        getImageFromLink(sharedPreference.get_file_url() + item_player_current.getImg());
                        return Boolean.TRUE;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();

        }

        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
    }

    private PendingIntent retrievePlaybackAction(final String action) {
        // An explicit component sends the intent only to this service. All buttons use request
        // code 0, but their different actions keep the PendingIntents distinct.
        ComponentName service = new ComponentName(this, PlayerService.class);
        Intent intent = new Intent(action);
        intent.setComponent(service);
        return PendingIntent.getService(this, 0, intent, Global.getFlag());
    }

    //set metadata and playback state of the media session
    private void initMediaMetadataCompat() {
        // The second setState overrides the first, so the session reports stateAction at the
        // current position with speed 1. Artwork, title, course name and duration come from the
        // current file.
        if (mPlayer != null) {
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();

            //Notification icon in card
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_TITLE, item_player_current.getName());
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_ARTIST, item_player_current.getName_course());
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap);
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap);
            metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mPlayer.getDuration());


            PlaybackStateCompat.Builder playbackstateBuilder = new PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_PLAYING, 1, 1)
                    .setBufferedPosition(mPlayer.getDuration())
                    .setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_PAUSE)
                    .setState(stateAction, mPlayer.getCurrentPosition(), 1, SystemClock.elapsedRealtime());

            mediaSession.setMetadata(metadataBuilder.build());
            mediaSession.setPlaybackState(playbackstateBuilder.build());

        }
    }

    // create the media session and handle its callbacks
    private void initMediaSessionCompat() {
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // Media-button intents go through this broadcast PendingIntent; FLAG_IMMUTABLE stops
        // receivers from changing its contents.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);

        mediaSession = new MediaSessionCompat(getApplicationContext(), "session tag", null, pendingIntent);
        // The session is made active at once so media buttons and the system controls reach it
        // before anything plays.
        mediaSession.setActive(true);
        token = mediaSession.getSessionToken();

        mediaSession.setCallback(
                new MediaSessionCompat.Callback() {
                    @Override
                    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                        // handleMediaButton does the work; the default handling that follows calls
                        // onPlay or onPause, which this callback does not override.
                        handleMediaButton(mediaButtonIntent);
                        return super.onMediaButtonEvent(mediaButtonIntent);
                    }

                    @Override
                    public void onSeekTo(long pos) {
                        super.onSeekTo(pos);
                        // The seek comes from system controls that use the session; it needs a
                        // live player.
                        mPlayer.seekTo(pos);
                    }
                });
    }

    //use for catch media buttons in controller like play , pause , next , prev
    private void handleMediaButton(Intent mediaButtonIntent) {
        // The key event is required, and requireNonNull throws if it is missing. Only key-down
        // events proceed, so each press acts once.
        KeyEvent keyEvent = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        Objects.requireNonNull(keyEvent);
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            return;
        }


        if (!mediaButtonIntent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) return;

        // stateAction only sets the state reported to the session. startPlayStopFile decides from
        // isPlaying, so both keys act as a toggle.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            stateAction = PlaybackStateCompat.STATE_PAUSED;
            startPlayStopFile();

        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
            stateAction = PlaybackStateCompat.STATE_PLAYING;
            startPlayStopFile();

        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            if (mPlayer.isPlaying()) {
                stateAction = PlaybackStateCompat.STATE_PAUSED;
            } else {
                stateAction = PlaybackStateCompat.STATE_PLAYING;
            }
            startPlayStopFile();

        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
            doNextAction();

        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
            doPrevAction();
        }
    }

    //Run Play and pause video for one mPlayer
    private void startPlayStopFile() {


        // Toggles playback. With no player, it rebuilds the current file and plays it; when paused
        // it plays; when playing it pauses. A missing file removes its download record, and no
        // selected file shows a toast.
        if (item_player_current != null && item_player_current.getToken() != null) {


            File f = Global.getProviderFindFile(this).getFileByType(Global.namefileEncrtput(item_player_current.getToken()), 2);

            if (f != null && f.exists()) {
                // Applies the stored speed before choosing a branch; with no player this does
                // nothing.
                changeplayerSpeed(speed);
                // A null player (the last file ended) is built again for the current file, which
                // then plays.
                if (mPlayer == null || !mPlayer.isPlaying()) {

                    Global.isplaying = true;
                    // With no player (the last file ended), initPlayFile builds a new one and
                    // calls this method again, which then finds it paused and plays it.
                    if (mPlayer == null) {
                        Intent intentPlayer = new Intent(this, PlayerService.class);
                        intentPlayer.setAction("garvidor.company.training.component.action.startservicep");

                        PendingIntent.getService(this, 0, intentPlayer, Global.getFlag());
                        initPlayFile();
                    } else {
                        Global.isplaying = true;

                        // The start position is used once: firstPlay is cleared, so later resumes
                        // do not jump back.
                        if (timeFile != null && firstPlay) {
                            mPlayer.seekTo(Integer.parseInt(timeFile));
                            firstPlay = false;
                        }

                        // Speeds of 1.5, 2 and 3 pass through, and any other value becomes 1. For
                        // example, 1.25 becomes 1 and 0 becomes 1. The field itself keeps the
                        // original value.
                        float speed = this.speed;
                        if (speed != 0 && speed != 1) {
                            if (speed == (float) 1.5)
                                speed = (float) 1.5;
                            else if (speed == 2)
                                speed = 2;
                            else if (speed == 3)
                                speed = 3;
                            else
                                speed = 1;
                        } else speed = 1;


                        mPlayer.setPlayWhenReady(true);
                        changeplayerSpeed(speed);
                        sendIntent(getDetailforSerMusic(), countdownMillis);

                        // Removing first keeps a single progress loop running, even when play is
                        // pressed twice.
                        durationHandler.removeCallbacks(updateSeekBarTime);
                        durationHandler.postDelayed(updateSeekBarTime, 0);
                        showNotification();
                    }

                } else {

                    Global.isplaying = false;

                    // Pausing stops the progress loop; updateSeekBarTime rebuilds the notification
                    // only while it runs, so the notification is refreshed here.
                    mPlayer.setPlayWhenReady(false);
                    durationHandler.removeCallbacks(updateSeekBarTime);

                    sendPauseIntent();
                    showNotification();

                    // Focus is requested again on pause, so later focus changes still reach this
                    // service.
                    mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    // The call listener is registered once, at the first pause, and the field
                    // keeps it so onDestroy can remove it.
                    if (mPlayer != null && phoneStateListener == null) {

                        phoneStateListener = new PhoneStateListener() {
                            @Override
                            public void onCallStateChanged(int state, String incomingNumber) {
                                // The player may be gone (file ended or switched) when a call comes.
                                if (mPlayer == null) return;

                                if (state == TelephonyManager.CALL_STATE_RINGING) {
                                    if (mPlayer.isPlaying()) {
                                        Log.e("RINGING isWasPlaying", String.valueOf(isWasPlaying));
                                        isWasPlaying = true;
                                        mPlayer.setPlayWhenReady(false);
                                    }

                                } else if (state == TelephonyManager.CALL_STATE_IDLE) {

                                    // After the call, playback that the ringing paused goes on.
                                    mPlayer.setPlayWhenReady(isWasPlaying);
                                    isWasPlaying = false;

                                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                                    // During a call, playback is held paused whether or not it was
                                    // playing before.
                                    if (isWasPlaying) {

                                        mPlayer.getCurrentPosition();
                                        mPlayer.setPlayWhenReady(false);
                                    } else if (mPlayer != null) {
                                        Log.e("idle isWasPlaying", String.valueOf(mPlayer));
                                        mPlayer.setPlayWhenReady(false);
                                    }

                                }
                                super.onCallStateChanged(state, incomingNumber);
                            }
                        };

                        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                        if (mgr != null) {
                            try {
                                // Registration can be refused, for example without phone-state
                                // permission, and the catch lets the pause go ahead anyway.
                                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            } else {
                //if file deleted
                dbInst.open();
                // Same handling as in initPlayFile: the missing file's record is deleted and
                // listeners are told to refresh.
                dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
                dbInst.close();
                Intent i = new Intent("delete_string");
                LocalBroadcastManager.getInstance(this).sendBroadcast(i);
            }

        } else {
            // Shows the same short message as initPlayFile when no file is selected; the service
            // keeps running.
            Toast.makeText(this, "\u0627\u0628\u062a\u062f\u0627 \u0641\u0627\u06cc\u0644\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
        }
    }

    //Send finish time countdown time to the activities
    private void sendcountdown_finish() {
        // Local broadcasts reach only receivers in this app's process.
        Intent i = new Intent("countdownfinish_string");
        LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(i);
    }

    //Send start time countdown time to the activities
    private void sendcountdown_start(long time) {
        Intent i = new Intent("countdown_string");
        // The extra is the remaining time in ms, or -1 for the end-of-file mode.
        i.putExtra("millisUntilFinished", time);
        LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(i);
    }

    //Set speed player time
    private void changeplayerSpeed(float speed) {
        // Outside the pro player the rate is forced to 1, whatever speed was chosen.
        if (mPlayer != null) {
            if (Global.playerIsPro()) {
                PlaybackParameters playbackParameters = new PlaybackParameters(speed);
                mPlayer.setPlaybackParameters(playbackParameters);
            } else {
                PlaybackParameters playbackParameters = new PlaybackParameters(1);
                mPlayer.setPlaybackParameters(playbackParameters);
            }
        }
    }

    // send pause state to the activities
    private void sendPauseIntent() {
        Intent i = new Intent("pause_string");
        LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(i);
    }

    //send state play video file time
    private void sendStatusIntent(Par_Music par_music) {
        Intent i = new Intent("state_string");
        // Par_Music travels as an intent extra, so the type must be parcelable or serializable.
        i.putExtra("musicpl", par_music);
        LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(i);
    }

    //send current playback details and countdown to the activities
    private void sendIntent(Par_Music par_music, long milliscountdown) {
        Intent i = new Intent("player_string");
        i.putExtra("musicpl", par_music);
        // Sent with every progress tick, so the timer display follows the player even without the
        // countdown broadcasts.
        i.putExtra("milliscountdown", milliscountdown);
        LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(i);
    }

    private float getSpeed() {
        // Falls back to 1 for a speed of 0, so the loop delays never divide by zero.
        if (this.speed != 0) {
            return this.speed;
        } else {
            return 1;
        }
    }

    // Get audio Focus based on notifications or other apps are runed and mixed
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Transient losses pause or duck and are undone on gain; a permanent loss pauses and gives
        // up focus without resuming later.
        Log.i("playerService", "onAudioFocusChange: " + focusChange);

        // Remembers a transient focus loss (ducked or not) so that a later gain undoes it only
        // after that kind of loss, not after a permanent one.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            onAudioFocusChange = focusChange;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Ducking is undone only after a duck loss: the saved system volume comes back and
                // the player returns to full volume.
                if (onAudioFocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    onAudioFocusChange = AudioManager.AUDIOFOCUS_NONE;
                    // Restores the stream level saved when focus was lost with ducking allowed,
                    // and the player's full volume.
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
                    if (mPlayer != null) mPlayer.setVolume(1f);
                }
                if (onAudioFocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    onAudioFocusChange = AudioManager.AUDIOFOCUS_NONE;
                    // Focus may come and go before a file is loaded or after the last one ended.
                    if (mPlayer == null) break;
                    // The player's volume is 0 to 1: full volume again, not the saved stream level.
                    mPlayer.setVolume(1f);
                    // Resumes only when the transient loss paused the player; playbackActive stays
                    // true if nothing was playing then. The progress loop is restarted because it
                    // stopped while playbackActive was false.
                    if (!mPlayer.isPlaying() && !playbackActive) {
                        mPlayer.setPlayWhenReady(true);
                        playbackActive = true;
                        sendIntent(getDetailforSerMusic(), countdownMillis);
                        durationHandler.postDelayed(updateSeekBarTime, 0);
                        showNotification();
                    }
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // Focus is given up on a permanent loss, and since no transient loss is recorded,
                // a later gain does not restart playback.
                mAudioManager.abandonAudioFocus(this);

                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.setPlayWhenReady(false);
                    sendPauseIntent();
                    playbackActive = false;
                    showNotification();
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Marks the pause as caused by focus so the gain can resume it; if nothing was
                // playing, playbackActive is set true so the gain leaves it paused.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.setPlayWhenReady(false);
                    playbackActive = false;
                    sendPauseIntent();
                    showNotification();
                } else {
                    playbackActive = true;
                }

                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Saves the current stream volume, lowers the system stream one step, and halves
                // the player's own volume until focus returns.
                media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                mAudioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, 0);
                mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                if (mPlayer != null) mPlayer.setVolume(0.5f);


                break;

        }
    }


    @Override
    public void onDestroy() {

        // Saved first, while the player still exists, because saveTimes reads its position.
        saveTimes();

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        // Nothing of the service is left running: its loops, timer, session, focus and call listener.
        watchHandler.removeCallbacks(watchRunnable);
        durationHandler.removeCallbacks(updateSeekBarTime);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Releasing the session detaches it from media buttons and system controls.
        mediaSession.release();
        mAudioManager.abandonAudioFocus(this);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }


}
