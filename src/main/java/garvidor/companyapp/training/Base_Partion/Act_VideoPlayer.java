/*
 * Plays one training video in a full-screen, screenshot-blocked activity and records how much of
 * it the user watched. After an optional prompt about a running PlayerService, initi reads the
 * launching intent's extras and builds an ExoPlayer for one of four sources chosen by the type
 * extra: an HLS stream, a proxy-cached download, a plain local file, or an AES/CTR-encrypted local
 * file decrypted while it plays. A main-thread runnable samples the playback second about once per
 * played second into arrayTime and counts near-complete viewings in completeCount. onPause,
 * onResume and onDestroy save the resume position and the watch record through DbAdapter, and for
 * encrypted course files the previous and next buttons relaunch this activity on the neighbouring
 * file.
 */
package garvidor.companyapp.training.Base_Partion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.WaterMarkMovable;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.utils.EncryptedFileDataSourceFactory2;

/**
 * Acts as its own Player.Listener: initi registers it only once a player exists, and the callbacks
 * below drive the loading spinner and the watermark layout.
 */
@OptIn(markerClass = UnstableApi.class)
public class Act_VideoPlayer extends AppCompatActivity implements Player.Listener {
    public static final String AES_ALGORITHM = "AES";
    /**
     * CTR mode needs no padding, so the decrypted stream has the same length as the file; the key
     * and IV built in playVideoWithDecrypteOffline are paired with this transformation.
     */
    public static final String AES_TRANSFORMATION = "AES/CTR/NoPadding";
    private static int PAUSE_TIME_OUT = 5000;
    /**
     * Created only when PlayerService is already running; dismissAndFinish and stopServiceAndInit
     * both dismiss it, so they must only run after checkRunningAudioPlayer has shown it.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private List<Obj_Configs> configs;
    private Context contInst;
    private DbAdapter dbAdapter;
    private ImageButton exoPrev;
    private ImageButton exo_next;
    private String file_name;
    /**
     * Files of the current course in the order DbAdapter.SELECT_LISTFile returns them; filled only
     * for the encrypted offline type, and next/previous navigation walks it by matching each
     * entry's token against file_name.
     */
    private List<Obj_File> filesList;
    private String id_course;
    private String id_file;
    private String id_train;
    private String img_course;
    private String img_file;
    private String img_train;
    private ImageView ivResizeMode;
    private TextView tvSpeed;
    /**
     * Stays null when the chosen source cannot be opened, for example a missing encrypted file;
     * initi then returns before adding the listener or speed.
     */
    public ExoPlayer exoPlayer;
    private Cipher mCipher;
    private ProgressDialog mProgressDialog;
    @BindView(R.id.iv_download)
    ImageView iv_download;
    private String name_course;
    private String name_file;
    private String name_train;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    private HttpProxyCacheServer proxy;
    @BindView(R.id.rlSizeWaterMark)
    RelativeLayout rlSizeWaterMark;
    @BindView(R.id.rl_favfile)
    RelativeLayout rl_favfile;
    private ClsSharedPreference sharedPreference;
    /**
     * Built once by getTime and rescheduled by itself on mainHandler; onPause removes it and
     * onResume removes any pending copy before posting it again, so only one chain runs.
     */
    private Runnable timeChecker;
    private PhoneStateListener phoneStateListener;
    @BindView(R.id.tvWait)
    TextView tvWait;
    /**
     * Source selector from the "type" extra, default 0: 6 is the M3U8 stream, 1 the proxied online
     * file, 2 the local channel file and anything else the encrypted offline file; saveTimes maps
     * the same values to its source labels.
     */
    private int type;
    @BindView(R.id.exo_player_view)
    PlayerView videoplay;

    /**
     * Position in milliseconds as text, from the "time_file" extra or set by tv_favfile; when
     * non-null it overrides the DB position in selectById.
     */
    private String time_file;
    @BindView(R.id.tv_favfile)
    TextView tv_favfile;

    /**
     * Set in onPause and never cleared, so every onResume after the first pause restores the
     * position and keeps playback paused.
     */
    private boolean pause_video = false;
    private String end_date = "";
    private String start_date = "";
    /**
     * Resume time in milliseconds: loaded from the DB record in checkIsExistItem, refreshed from
     * the player in onPause, sought to by getTime and saved by saveTimes.
     */
    private int time_video = 0;
    /**
     * Position of the current file inside filesList, updated as a side effect of initNextFile and
     * initPreviewFile.
     */
    private int index = 0;
    /**
     * Stays -1 until initi reads the "watermarkable" extra (default 0); only the value 1 shows the
     * watermark container.
     */
    private int hasWaterMark = -1;
    /**
     * Used only by onResume to drop its pending callbacks; the watch-time runnable lives on
     * mainHandler instead.
     */
    public final Handler handler = new Handler();
    /**
     * Millisecond position used for seeks: set by selectById from the DB or by onPause from the
     * player.
     */
    public long position = 0;
    private int PERMISSION_ALL = 1;
    /**
     * Replaced by an empty array when Global.checkNotNeedPermissionStorage() is true, which makes
     * hasPermissions pass without asking.
     */
    private String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK};
    /**
     * Distinct whole-second playback positions seen during the current viewing; its size over the
     * duration in seconds gives the watched percentage, and it is stored as its List.toString()
     * text.
     */
    private List<Integer> arrayTime = new ArrayList<>();
    /**
     * Number of near-complete viewings, seeded from the stored record and incremented by the time
     * checker.
     */
    public int completeCount = 0;
    private String times;
    private int key_number = 0;
    /**
     * Existing watch record for this user and file, or null; onDestroy only calls saveTimes when
     * it is non-null.
     */
    public Obj_ViewFile viewFile = null;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public WaterMarkMovable waterMark = null;

    /**
     * Example: a 200000 ms video gives 200 seconds; with 150 distinct seconds recorded, 150 * 100
     * / 200 = 75, returned as "75". Integer division truncates, so 149 seconds gives 74. The
     * player must still report its duration when this runs.
     */
    private String calcPercentView() {
        int mediaDuration = (int) (exoPlayer.getDuration()/1000);
        int percent = (arrayTime.size() * 100) / mediaDuration;
        return String.valueOf(percent);
    }

    /**
     * Seeds arrayTime, completeCount and time_video from the stored record so a new viewing
     * continues the old tallies; when there is no record all three keep their current values.
     */
    private void checkIsExistItem() {
        viewFile = getArrayFromDb();
        if (viewFile != null) {
            if (viewFile.getArrayWatchTime() != null && !viewFile.getArrayWatchTime().equals("")) {
                arrayTime = strConvToList(viewFile.getArrayWatchTime());
            }
            if (viewFile.getCount_complete() != null) {
                completeCount = Integer.parseInt(viewFile.getCount_complete());
            }
            if (viewFile.getTime() != null && !viewFile.getTime().equals("")) {
                time_video = Integer.parseInt(viewFile.getTime());
            } else
                time_video = 0;
        }
    }

    /**
     * initi runs either at once or after the user answers the dialog, so no player exists until
     * then; the dialog can't be cancelled by back press or outside touch, leaving its two buttons
     * as the only way on.
     */
    private void checkRunningAudioPlayer() {
        if (isMyServiceRunning(PlayerService.class)) {
            Dialog_CustomeInst = new Dialog_Custom(contInst, new VideoPlayerClickListener(this, 0), new VideoPlayerClickListener(this, 1));
            Dialog_CustomeInst.setCanceledOnTouchOutside(false);
            Dialog_CustomeInst.setCancelable(false);
            Dialog_CustomeInst.setTitle("توقف پخش");
            Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
            Dialog_CustomeInst.setOkText("بلی");
            Dialog_CustomeInst.setCancelText("نه،ادامه بده");
            Dialog_CustomeInst.show();
        } else {
            initi();
        }
    }

    /**
     * Closes the prompt and the activity without ever calling initi.
     */
    void dismissAndFinish(View view) {
        Dialog_CustomeInst.dismiss();
        finish();
    }

    /**
     * Also stores the result in the viewFile field; the DB connection is opened and closed around
     * the single query.
     */
    private Obj_ViewFile getArrayFromDb() {
        dbAdapter.open();
        viewFile = dbAdapter.SELECT_ViewFile(sharedPreference.get_uuid(), id_file);
        dbAdapter.close();
        return viewFile;
    }

    /**
     * Sends the stop action to PlayerService only if it is still running by now, then continues
     * with normal setup.
     */
    void stopServiceAndInit(View view) {
        Dialog_CustomeInst.dismiss();

        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            this.startService(intent);
        }

        initi();
    }

    /**
     * Maps a mode number to AspectRatioFrameLayout's constants (0 fit, 1 fixed width, 2 fixed
     * height, 3 fill, 4 zoom), so any other input falls back to fit. The click handler passes the
     * stored mode plus one: stored 4 (zoom) becomes 5, hits the default and wraps to fit (0),
     * giving the cycle fit, fixed width, fixed height, fill, zoom. The choice is saved and the
     * button icon updated before returning.
     */
    private int getNewResizeMode(int lastResizeMode) {
        int resizeModeInt = lastResizeMode;
        int drawable;

        switch (resizeModeInt) {
            case 1:
                drawable = R.drawable.ic_resize_fix_width;
                resizeModeInt = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
                break;
            case 2:
                drawable = R.drawable.ic_resize_fix_height;
                resizeModeInt = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                break;
            case 3:
                drawable = R.drawable.ic_resize_fill;
                resizeModeInt = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                break;
            case 4:
                drawable = R.drawable.ic_resize_zoom;
                resizeModeInt = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                break;
            default:
                drawable = R.drawable.ic_resize_fit;
                resizeModeInt = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                break;
        }
        sharedPreference.setLastResizeMode(resizeModeInt);
        ivResizeMode.setImageDrawable(getResources().getDrawable(drawable));
        return resizeModeInt;
    }

    /**
     * Applies the speed to the player, shows it as text such as "1.5x" (1.0f shows as "1.0x") and
     * highlights it only above normal speed, so 1.2 is blue and 1.0 gray.
     */
    private void getSpeedExoPlayer(float speed) {
        PlaybackParameters param = new PlaybackParameters(speed);
        exoPlayer.setPlaybackParameters(param);
        tvSpeed.setText(speed+"x");
        if (speed > 1) {
            tvSpeed.setTextColor(getResources().getColor(R.color.blue_34bedb));
        } else {
            tvSpeed.setTextColor(getResources().getColor(R.color.gray_a6a6a6));
        }
    }

    private void getTime() {
        // Positions are kept in milliseconds, so time_video goes straight to seekTo; this seek
        // comes after any seek made while the player was built, so the DB record's time wins.
        if (exoPlayer == null) return;

        // Seek to the stored video time
        exoPlayer.seekTo(time_video);

        // Set up the time checker runnable
        timeChecker = new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void run() {
                // Check if the activity is destroyed
                if (isDestroyed()) {
                    // Returning without reposting ends the self-rescheduling chain once the
                    // activity is gone.
                    return;
                }

                // If the player is set to play when ready
                if (exoPlayer.getPlayWhenReady()) {
                    // Get the current time in seconds (since exoPlayer position is in milliseconds)
                    int time = (int) (exoPlayer.getCurrentPosition() / 1000);

                    // Add the time to the array if it's not already present
                    if (!arrayTime.contains(time)) {
                        // Seconds are kept unique, so pausing or rewatching the same second does
                        // not inflate the count, and seeking ahead leaves the skipped seconds out.
                        arrayTime.add(time);
                    }

                    // Check if the video duration is greater than 0 and the time array size
                    // is more than 98% of the video duration (converted to seconds)
                    if (exoPlayer.getDuration() > 0 &&
                            arrayTime.size() > ((double) exoPlayer.getDuration() * 0.98) / 1000) {
                        // Example: for a 300000 ms video the threshold is 300000 * 0.98 / 1000 =
                        // 294, so the 295th distinct second counts one completion.
                        completeCount++;  // Increment when the video is nearly finished
                        // Clearing restarts the tally for the next full viewing. The recheck delay
                        // below shrinks with speed, e.g. 990 / 2.0 = 495 ms at double speed, so
                        // each played second is still sampled about once.
                        arrayTime.clear();  // Clear the array for the next cycle
                    }
                }

                // Recheck every 990ms adjusted for the playback speed
                mainHandler.postDelayed(this, (long) (990f / exoPlayer.getPlaybackParameters().speed));
            }
        };

        // Start the timer
        mainHandler.post(timeChecker);
    }



    /**
     * A null context or array counts as granted, and an empty array passes because the loop never
     * runs.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null || permissions == null) return true;

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * The course is found from the current id_file, then that course's files for the current user
     * are loaded.
     */
    private void initListFilesThisCourse() {
        String course_id;
        dbAdapter.open();
        course_id = dbAdapter.Select_Id_Course(id_file);
        filesList = dbAdapter.SELECT_LISTFile(course_id, sharedPreference.get_uuid());
        dbAdapter.close();
    }

    /**
     * Locates file_name by token, then steps one forward; if file_name is not in the list, index
     * keeps its earlier value. Example with three files and file_name at position 1: index becomes
     * 2 and that token is returned; at position 2 an empty string comes back and next is dimmed.
     * Because it also changes index and button state, initi calls it once just for the buttons.
     */
    private String initNextFile() {
        String file_link = "";
        int maxSize = filesList.size() - 1;

        for (int i = 0; i < filesList.size(); i++) {
            if (filesList.get(i).getToken().equals(file_name)) {
                index = i;
                break;
            }
        }

        if (index < maxSize) {
            index++;
            file_link = filesList.get(index).getToken();
            exoPrev.setEnabled(true);
        } else {
            exo_next.setEnabled(false);
            exo_next.setAlpha(0.5f);
        }
        return file_link;
    }

    /**
     * Relaunches this activity on the neighbouring file instead of swapping media in place, so
     * setup, DB loading and listeners run fresh. The launching intent is reused, so extras not set
     * here, such as type and watermarkable, carry over; an empty name means there is no next file
     * and nothing happens.
     */
    private void initNextVideo() {
        file_name = initNextFile();

        if (file_name.isEmpty()) {
            return;
        }
        Intent intent = getIntent();

        intent.putExtra("file_name", file_name);
        intent.putExtra("name_course", name_course);
        intent.putExtra("name_train", name_train);
        intent.putExtra("name_file", name_file);
        intent.putExtra("id_file", id_file);
        intent.putExtra("id_train", id_train);
        intent.putExtra("id_course", id_course);
        intent.putExtra("train_img", img_train);
        intent.putExtra("course_img", img_course);
        intent.putExtra("img_file", img_file);
        intent.putExtra("favVisibility", true);

        startActivity(intent);
        finish();
        // Disabling both animations makes the relaunch look like an in-place switch.
        overridePendingTransition(0, 0);
    }

    /**
     * requestPermissions does not wait for the user's answer, so the lookup below runs right away.
     * The file is found under the name from Global.namefileEncrtput; when it is missing no player
     * is created.
     */
    private void initOfflineFromStorge(String file_name) {

        if (Global.checkNotNeedPermissionStorage()) {
            PERMISSIONS = new String[]{};
        }

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }

        File file = Global.getProviderFindFile(contInst).getFileByType(Global.namefileEncrtput(file_name), 1);


        if (file.exists()) {
            // With auto play on, the saved position is loaded before the player is built, and
            // playVideoWithDecrypteOffline seeks to it.
            if (sharedPreference.get_auto_play()) {
                selectById();
            }
            playVideoWithDecrypteOffline(file);
        }
    }

    /**
     * Mirror of initNextFile stepping back; at the first file it disables the previous button and
     * returns an empty string.
     */
    private String initPreviewFile() {
        String file_link = "";
        for (int i = 0; i < filesList.size(); i++) {
            if (filesList.get(i).getToken().equals(file_name)) {
                index = i;
                break;
            }
        }
        if (index > 0) {
            index--;
            file_link = filesList.get(index).getToken();
            exo_next.setEnabled(true);
        } else {
            exoPrev.setEnabled(false);
        }

        return file_link;
    }

    /**
     * Same relaunch as initNextVideo, toward the previous file.
     */
    private void initPreviewVideo() {

        file_name = initPreviewFile();

        if (file_name.isEmpty()) {
            return;
        }

        Intent intent = getIntent();

        intent.putExtra("file_name", file_name);
        intent.putExtra("name_course", name_course);
        intent.putExtra("name_train", name_train);
        intent.putExtra("name_file", name_file);
        intent.putExtra("id_file", id_file);
        intent.putExtra("id_train", id_train);
        intent.putExtra("id_course", id_course);
        intent.putExtra("train_img", img_train);
        intent.putExtra("course_img", img_course);
        intent.putExtra("img_file", img_file);
        intent.putExtra("favVisibility", true);

        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Runs once per activity instance, after checkRunningAudioPlayer, and needs contInst,
     * dbAdapter, sharedPreference and the bound views from onCreate. The player is built in the
     * type branch, then the watch record and sampling timer are set up, and only if a player
     * exists are the listener and speed applied.
     */
    @OptIn(markerClass = androidx.media3.common.util.UnstableApi.class)
    private void initi() {

        ivResizeMode = videoplay.findViewById(R.id.ivResizeMode);
        // Each tap asks for the mode after the stored one, so the cycle position survives restarts
        // through sharedPreference.
        ivResizeMode.setOnClickListener(view -> videoplay.setResizeMode(getNewResizeMode(sharedPreference.getLastResizeMode() + 1)));
        videoplay.setResizeMode(getNewResizeMode(sharedPreference.getLastResizeMode()));
        tvSpeed = videoplay.findViewById(R.id.tvSpeed);
        exo_next = videoplay.findViewById(R.id.exo_next2);
        exoPrev = videoplay.findViewById(R.id.exo_prev);

        Intent intent_extra;

        intent_extra = getIntent();
        time_file = intent_extra.getStringExtra("time_file");
        name_file = intent_extra.getStringExtra("name_file");
        name_train = intent_extra.getStringExtra("name_train");
        name_course = intent_extra.getStringExtra("name_course");
        id_file = intent_extra.getStringExtra("id_file");
        id_train = intent_extra.getStringExtra("id_train");
        id_course = intent_extra.getStringExtra("id_course");
        img_file = intent_extra.getStringExtra("img_file");
        img_course = intent_extra.getStringExtra("course_img");
        img_train = intent_extra.getStringExtra("train_img");

        dbAdapter.open();
        key_number = dbAdapter.getKeyNumber(name_file);
        dbAdapter.close();
        try {
            // Registered here and removed in onDestroy with LISTEN_NONE; 1 and 2 are
            // TelephonyManager's ringing and off-hook states, and nothing here resumes playback
            // when a call ends.
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    if (state == 1) {
                        // Incoming call: pause playback
                        exoPlayer.setPlayWhenReady(false);
                    } else if (state == 2) {
                        // A call is dialing, active or on hold
                        exoPlayer.setPlayWhenReady(false);
                    }
                    super.onCallStateChanged(state, incomingNumber);
                }
            };
            // Failures while registering are caught, so setup continues without call handling.
            TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent recievedIntent = getIntent();
        // Next and previous relaunches set this extra to true, so the favourites button shows on
        // those screens.
        if (recievedIntent.getBooleanExtra("favVisibility", false)) {
            tv_favfile.setVisibility(View.VISIBLE);
        } else {
            tv_favfile.setVisibility(View.GONE);
        }

        ViewGroup.MarginLayoutParams Margin = (ViewGroup.MarginLayoutParams) tvWait.getLayoutParams();
        // Bottom margin is one fifth of the value from Global.getSizeScreen.
        Margin.setMargins(0, 0, 0, Global.getSizeScreen(contInst) / 5);
        tvWait.setLayoutParams(Margin);

        if (Global.checkNotNeedPermissionStorage()) {
            PERMISSIONS = new String[]{};
        }

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }

        Intent intent = getIntent();

        file_name = intent.getStringExtra("file_name");
        type = intent.getIntExtra("type", 0);
        videoplay.requestFocus();
        hasWaterMark = intent.getIntExtra("watermarkable", 0);

        if (type == 6) {
            proxy = getProxy(contInst);
            if (file_name != null) {
                file_name = file_name.replace(sharedPreference.get_file_url(), "");
                proxy.getProxyUrl(file_name);

                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
                DefaultLoadControl loadControl = new DefaultLoadControl();

                exoPlayer = new ExoPlayer.Builder(this)
                        .setRenderersFactory(renderersFactory)
                        .setLoadControl(loadControl)
                        .build();

                MediaItem mediaItem = new MediaItem.Builder().setUri(file_name.replace("http://", "https://"))
                        .setMimeType(MimeTypes.APPLICATION_M3U8)
                        .build();
                exoPlayer.setMediaItem(mediaItem);
                videoplay.setPlayer(exoPlayer);
                videoplay.setControllerHideOnTouch(true);
                videoplay.setControllerAutoShow(true);
                videoplay.setUseController(true);
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(true);
            } else {
                // A missing file name closes the player with an error toast; exoPlayer stays null,
                // so initi returns early.
                finish();
                Toast.makeText(contInst, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
            }
        } else if (type == 1) {

            proxy = getProxy(contInst);
            if (file_name != null) {
                // Playback goes through the local caching proxy, which serves the remote file and
                // keeps a cached copy for repeat viewing.
                MediaItem mediaItem = MediaItem.fromUri(proxy.getProxyUrl(file_name));
                exoPlayer = new ExoPlayer.Builder(this)
                        .setLoadControl(new DefaultLoadControl())
                        .build();
                exoPlayer.setMediaItem(mediaItem);
                videoplay.setPlayer(exoPlayer);
                videoplay.setControllerHideOnTouch(true);
                videoplay.setControllerAutoShow(true);
                videoplay.setUseController(true);
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(true);
            } else {
                finish();
                Toast.makeText(contInst, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
            }

        } else if (type == 2) {
            // Channel files are plain local files found with type -1 and played without
            // decryption.
            File file = Global.getProviderFindFile(contInst).getFileByType(file_name, -1);
            Uri uri = Uri.fromFile(file);
            MediaItem mediaItem = MediaItem.fromUri(uri);

            exoPlayer = new ExoPlayer.Builder(contInst)
                    .setLoadControl(new DefaultLoadControl())
                    .build();
            exoPlayer.setMediaItem(mediaItem);
            videoplay.setPlayer(exoPlayer);
            videoplay.setControllerHideOnTouch(true);
            videoplay.setControllerAutoShow(true);

            exoPlayer.setPlayWhenReady(true);
            exoPlayer.prepare();
        } else {
            // Builds the course list, sets the button state, wires next and previous, then opens
            // the encrypted file.
            initListFilesThisCourse();
            initNextFile();
            exo_next.setOnClickListener(new VideoPlayerClickListener(this, 2));
            exoPrev.setOnClickListener(new VideoPlayerClickListener(this, 3));
            initOfflineFromStorge(file_name);
        }

        // Watch tracking needs a file id; without it no record is read and the sampling runnable
        // never starts.
        if (id_file != null && !id_file.equals("")) {
            checkIsExistItem();
            getTime();
        }

        if (exoPlayer == null) {
            return;
        }
        // Listener and speed are attached only once a player exists; the speed is the last one
        // chosen in any video.
        exoPlayer.addListener(this);
        tvSpeed.setOnClickListener(new VideoPlayerClickListener(this, 4));
        getSpeedExoPlayer(sharedPreference.getLastSpeedVideoPlayer());
    }

    void handlePreviewClick(View view) {
        initPreviewVideo();
    }

    void handleNextClick(View view) {
        initNextVideo();
    }

    @SuppressLint("NonConstantResourceId")
    void handleSpeedClick(View view) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(contInst, R.style.menu_driver);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.item_onex:
                    sharedPreference.setLastSpeedVideoPlayer(1f);
                    break;
                case R.id.item_halfpastonex:
                    sharedPreference.setLastSpeedVideoPlayer(1.5f);
                    break;
                case R.id.item_eightpastonex:
                    sharedPreference.setLastSpeedVideoPlayer(1.8f);
                    break;
                case R.id.item_twopastonex:
                    sharedPreference.setLastSpeedVideoPlayer(1.2f);
                    break;
                case R.id.item_twox:
                    sharedPreference.setLastSpeedVideoPlayer(2f);
                    break;
            }
            getSpeedExoPlayer(sharedPreference.getLastSpeedVideoPlayer());
            return false;
        });
        popupMenu.inflate(R.menu.speed_video_menu);
        popupMenu.show();
    }

    /**
     * Old watermark views are removed before a fresh WaterMarkMovable is added 100 ms later, so
     * repeated size changes don't stack watermarks; it is added even while the container is
     * hidden.
     */
    private void initiWaterMark() {
        if (hasWaterMark != 1) rlSizeWaterMark.setVisibility(View.GONE);
        else rlSizeWaterMark.setVisibility(View.VISIBLE);
        rlSizeWaterMark.removeAllViews();
        new Handler().postDelayed(this::addWaterMark, 100);
    }

    /**
     * Matches by fully qualified class name against the running-service list.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void addWaterMark() {
        waterMark = new WaterMarkMovable(this);
        rlSizeWaterMark.addView(waterMark);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        // One proxy cache server per activity, built with this maximum cache size.
        return new HttpProxyCacheServer.Builder(context).maxCacheSize(31457280L).build();
    }

    @SuppressLint("SimpleDateFormat")
    public String getCurrentTimeUsingCalendar() {
        Date date = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(date);
    }

    public HttpProxyCacheServer getProxy(Context context) {
        // Creates the proxy on first use and returns the same one afterwards.
        return proxy == null ? (proxy = newProxy(context)) : proxy;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        contInst = Act_VideoPlayer.this;
        dbAdapter = new DbAdapter(this);
        sharedPreference = new ClsSharedPreference(contInst);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setConfigs();
        checkRunningAudioPlayer();
        // Back press saves the position when auto play is on, then closes; onDestroy runs
        // afterwards.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (sharedPreference.get_auto_play()) {
                    savePosition();
                }
                finish();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (phoneStateListener != null) {
                TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                if (mgr != null) {
                    mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
            }
            Global.clearCache(contInst);
            if (sharedPreference.get_auto_play()) {
                savePosition();
            }
            if (mainHandler != null && timeChecker != null) {
                mainHandler.removeCallbacks(timeChecker);
            }
            exoPlayer.stop();
            if (viewFile != null && !id_file.equals("")) {
                saveTimes();
            }
            exoPlayer.release();
            exoPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (isLoading){
            pb_loading.setVisibility(View.VISIBLE);
        }else {
            pb_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mainHandler != null && timeChecker != null) {
            mainHandler.removeCallbacks(timeChecker);
        }
        pause_video = true;
        if (exoPlayer != null) {
            position = exoPlayer.getCurrentPosition();
            time_video = (int) exoPlayer.getCurrentPosition();
            if (sharedPreference.get_auto_play()) {
                savePosition();
            }
            exoPlayer.setPlayWhenReady(false);

            // The player is paused rather than released, so onResume can seek it back.
            Global.clearCache(contInst);
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
            case Player.STATE_BUFFERING:
                pb_loading.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
            case Player.STATE_ENDED:
                pb_loading.setVisibility(View.GONE);
                break;
        }
    }

    public void onPlayerError(@NonNull ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        File file = null;
        try {
            file = Global.getProviderFindFile(contInst).getFileByType(Global.namefileEncrtput(file_name), 1);
        } catch (Exception ignored) {
        }

        if (pause_video) {
            handler.removeCallbacksAndMessages(null);
            if (timeChecker != null) {
                mainHandler.removeCallbacks(timeChecker);
                mainHandler.post(timeChecker);
            }
            // Encrypted offline files are rechecked on every resume: if the file is gone the
            // activity closes, otherwise position is refreshed from the DB when auto play is on.
            // Every surviving path leaves the player paused at position.
            if (type != 1 && type != 6 && type != 2) {
                if (file != null && file.exists()) {
                    if (sharedPreference.get_auto_play()) {
                        selectById();
                    }
                    exoPlayer.seekTo(position);
                    exoPlayer.setPlayWhenReady(false);
                } else {
                    if (exoPlayer != null) {
                        if (exoPlayer.isPlaying()) {
                            exoPlayer.release();
                        }
                        finish();
                    }
                }
            } else {
                exoPlayer.seekTo(position);
                exoPlayer.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        final int width = videoSize.width;
        final int height = videoSize.height;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSizeWaterMark.getLayoutParams();
        params.width = width;
        params.height = height;
        rlSizeWaterMark.setLayoutParams(params);

        if (waterMark != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    waterMark.setText(sharedPreference.get_phone().replace("98*", "0"));
                    waterMark.postInvalid();
                }
            }, 100);
        }

        initiWaterMark();
    }

    /**
     * The key number is looked up by file_name and turned into key bytes by Global.getkf. Cipher,
     * key and IV spec all go to EncryptedFileDataSourceFactory2, the only data source factory this
     * player's media sources use.
     */
    public void playVideoWithDecrypteOffline(File file) {
        dbAdapter.open();
        int key_number = dbAdapter.getKeyNumber(file_name);
        dbAdapter.close();
        byte[] ivBytes = "0000000000000000".getBytes();

        SecretKeySpec secret = new SecretKeySpec(Global.getkf(key_number).getBytes(), AES_ALGORITHM);
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        try {
            mCipher = Cipher.getInstance(AES_TRANSFORMATION);
            mCipher.init(Cipher.DECRYPT_MODE, secret, ivSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EncryptedFileDataSourceFactory2 fileDataSourceFactory = new EncryptedFileDataSourceFactory2(mCipher, secret, ivSpec, null);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(fileDataSourceFactory);

        exoPlayer = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(new DefaultLoadControl())
                .build();
        videoplay.setPlayer(exoPlayer);
        videoplay.setControllerHideOnTouch(true);
        videoplay.setControllerAutoShow(true);

        try {
            Uri uri = Uri.fromFile(file);
            // MP4 is declared explicitly so the format does not depend on the encrypted file's
            // name; the seek uses position from selectById, or 0.
            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(uri)
                    .setMimeType(MimeTypes.VIDEO_MP4)
                    .build();
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
            exoPlayer.seekTo(position);
            exoPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the current millisecond position as text keyed by file_name; a DB failure is printed
     * and the connection still closes.
     */
    private void savePosition() {
        dbAdapter.open();
        try {
            dbAdapter.UPDATE_Final_Time(file_name, String.valueOf(exoPlayer.getCurrentPosition()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbAdapter.close();
    }

    /**
     * Source label follows type: 2 channel, 1 or 6 online, otherwise offline. A record whose
     * watch-time array is non-null is updated in place; otherwise a new record with one view is
     * inserted. Needs viewFile non-null and a player that still holds its duration.
     */
    private void saveTimes() {
        String source;
        if (type == 2) {
            source = "channel";
        } else if (type == 1 || type == 6) {
            source = "online";
        } else {
            source = "offline";
        }

        if (viewFile.getArrayWatchTime()!=null){
            dbAdapter.open();
            dbAdapter.UPDATE_ViewFile_final(sharedPreference.get_uuid(),
                    id_file, calcPercentView(), arrayTime.toString(), String.valueOf(completeCount),
                    "0", time_video, source);
            dbAdapter.close();
        }else {
            dbAdapter.open();
            Obj_ViewFile viewFile = new Obj_ViewFile();
            end_date = getCurrentTimeUsingCalendar();
            viewFile.setId_file(id_file);
            viewFile.setCount_view(1);
            viewFile.setId_user(sharedPreference.get_uuid());
            viewFile.setSource(source);
            viewFile.setTime(String.valueOf(time_video));
            viewFile.setType_file("video");
            viewFile.setStart_date(start_date);
            viewFile.setEnd_date(end_date);
            viewFile.setCount_complete(String.valueOf(completeCount));
            viewFile.setPercent_watch(calcPercentView());
            viewFile.setArrayWatchTime(arrayTime.toString());
            viewFile.setIsSend("0");
            dbAdapter.INSERT_ViewFile(viewFile);
            dbAdapter.close();
        }
    }

    /**
     * A saved value applies only when the DB holds a non-empty position, and then time_file, if
     * present, takes precedence over it; otherwise playback starts at 0.
     */
    private void selectById() {
        dbAdapter.open();

        if (dbAdapter.Select_Pos_By_Id(file_name) == null || dbAdapter.Select_Pos_By_Id(file_name).equals("")) {
            position = 0;
        } else {
            if (time_file != null) {
                position = Long.valueOf(time_file);
            } else {
                position = Long.valueOf(dbAdapter.Select_Pos_By_Id(file_name));
            }
        }
        dbAdapter.close();
    }

    @OnClick(R.id.iv_download)
    public void screen_rotate() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * The container is hidden first, so a short or failing config list leaves it hidden; only the
     * entry at index 19 with type 20 and status 1 shows it.
     */
    private void setConfigs() {
        try {
            configs = Splash.GetConfigs(contInst);

            rl_favfile.setVisibility(View.GONE);
            if (configs.get(19).getType() == 20 && configs.get(19).getStatus() == 1) {
                rl_favfile.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.tv_favfile)
    public void tv_favfile() {
        exoPlayer.setPlayWhenReady(false);
        time_file = String.valueOf(exoPlayer.getCurrentPosition());
        String final_time_file = String.valueOf(exoPlayer.getDuration());

        Intent intent;
        intent = new Intent(contInst, Dialog_FavFile.class);
        intent.putExtra("time_file", time_file);
        intent.putExtra("final_time_file", final_time_file);
        intent.putExtra("link_file", file_name);
        intent.putExtra("name_file", name_file);
        intent.putExtra("id_file", id_file);
        intent.putExtra("course_name", name_course);
        intent.putExtra("id_course", id_course);
        intent.putExtra("train_name", name_train);
        intent.putExtra("id_train", id_train);
        intent.putExtra("train_img", img_train);
        intent.putExtra("course_img", img_course);
        intent.putExtra("img_file", img_file);
        intent.putExtra("type_file", 1);
        startActivity(intent);
    }


    /**
     * Parses the List.toString() text written by saveTimes back into arrayTime. Example: "[3, 5,
     * 9]" becomes "3,5,9" and adds 3, 5 and 9 unless already present. It fills the field directly
     * and returns it; a bad entry stops parsing and keeps the values added before it.
     */
    private List<Integer> strConvToList(String strConvToList) {
        try {
            if (strConvToList.length() > 0) {
                for (String split : strConvToList.replace("[", "").replace("]", "").replace(" ", "").split(",")) {
                    if (!arrayTime.contains(Integer.parseInt(split))) {
                        arrayTime.add(Integer.parseInt(split));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrayTime;
    }

}
