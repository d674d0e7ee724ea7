/*
 * Runs a media player screen that drives PlayerService only through intents and mirrors the
 * service's state from local broadcasts. On resume it loads a playlist from DbAdapter and shows it
 * both in a carousel ViewPager and in a RecyclerView inside a bottom sheet. The playlist is the
 * current course's list, or a favourites list when a player type extra is present. PlayerService
 * reports progress, pause and delete events as local broadcasts, and the receiver updates the
 * times, the seek bars and the current file fields, then reloads the list. Buttons, seek bars,
 * carousel swipes and headset keys caught by a MediaSession kept in Global become action intents
 * for the service. Swipes send next or prev unless pageChangedByCode marks the page change as made
 * by the code.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.Adapter_List_PlayerFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.CarouselEffectTransformer;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.MyPagerAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Act_PlayFile extends BaseActivity {
    /**
     * Passed to MyPagerAdapter in init as its adapter type.
     */
    public static final int ADAPTER_TYPE_TOP = 1;

    private static final String TAG = "Act_PlayFile";
    @BindView(R.id.iv_download)
    ImageView iv_download;
    @BindView(R.id.iv_file_img)
    ImageView iv_file_img;
    LinearLayoutManager lm_rvlist;
    @BindView(R.id.rvPlayeFile_media)
    RecyclerView rv_media;
    Adapter_List_PlayerFile adapter_medias;
    @BindView(R.id.img_playstop)
    ImageView img_playstop;
    @BindView(R.id.img_playstop1)
    ImageView img_playstop1;
    @BindView(R.id.sbPlayeFile_media1)
    SeekBar seek_all1;
    @BindView(R.id.sbPlayeFile_media)
    SeekBar seek_all;
    @BindView(R.id.tvPlayeFile_firstTime1)
    CustomTextView tv_currenttime1;
    @BindView(R.id.tvPlayeFile_firstTime)
    CustomTextView tv_currenttime;
    @BindView(R.id.tvPlayeFile_finalTime1)
    CustomTextView tv_finaltime1;
    @BindView(R.id.tvPlayeFile_finalTime)
    CustomTextView tv_finaltime;
    @BindView(R.id.tv_name1)
    CustomTextView tv_name1;
    @BindView(R.id.tv_show_list)
    CustomTextView tv_show_list;
    /**
     * When true, onPause unregisters the broadcast receiver. tv_fav_list sets it to false before
     * opening the favourite dialog, and ChangeiconPlayPause(false) sets it back to true.
     */
    public boolean keepReceiver = true;
    Context contInst;


    DbAdapter dbInst;
    private List<Obj_File> lst_medias;
    private static final int DOUBLE_CLICK = 400;
    /**
     * Static, so the headset press counting in the media session callback shares these values
     * across every instance of the activity.
     */
    private static long mLastClickTime;
    private static int mClickCounter = 0;
    /**
     * Static and created lazily. It is released and nulled only by releaseWakeLockIfHandlerIdle,
     * which startService calls when PlayerService is not running.
     */
    private static PowerManager.WakeLock mWakeLock;

    /**
     * These static accessors take the activity as an argument and read or write its private
     * fields; the receiver, the media session callback and the pager listener reach the activity's
     * state through them.
     */
    public static Context getContInst(Act_PlayFile act_playFile) {
        return act_playFile.contInst;
    }

    public static DbAdapter getDbInst(Act_PlayFile act_playFile) {
        return act_playFile.dbInst;
    }

    public static String getFileIdCurrent(Act_PlayFile act_playFile) {
        return act_playFile.file_id_current;
    }

    public static String getIdClass(Act_PlayFile act_playFile) {
        return act_playFile.idClass;
    }

    public static String getIdFileFav(Act_PlayFile act_playFile) {
        return act_playFile.id_file_fav;
    }

    public static int getLastPosition(Act_PlayFile act_playFile) {
        return act_playFile.lastPosition;
    }

    public static List<Obj_File> getListMedias(Act_PlayFile act_playFile) {
        return act_playFile.lst_medias;
    }

    public static boolean isPlayFileStatus(Act_PlayFile act_playFile) {
        return act_playFile.play_file_status_static;
    }

    public static void setLastPosition(Act_PlayFile act_playFile, int position) {
        act_playFile.lastPosition = position;
    }

    public static void setIdClass(Act_PlayFile act_playFile, String value) {
        act_playFile.idClass = value;
    }

    public static void reloadList(Act_PlayFile act_playFile) {
        act_playFile.resumListDownload(false);
    }

    /**
     * True when PlayerService appears among the running services; the page listener checks it
     * before sending next or prev.
     */
    public static boolean isPlayerServiceRunning(Act_PlayFile act_playFile) {
        return act_playFile.isMyServiceRunning(PlayerService.class);
    }

    /**
     * Goes through the private startService overload, so the action is delivered only while
     * PlayerService is already running.
     */
    public static void startServiceWithAction(Act_PlayFile act_playFile, Context context, String action) {
        act_playFile.startService(context, action);
    }

    public static void acquireWakeLock(Context context, long delay) {
        acquireWakeLockAndSendMessage(context, delay);
    }

    public static int getClickCounter() {
        return mClickCounter;
    }

    public static long getLastClickTime() {
        return mLastClickTime;
    }

    public static void setClickCounter(int count) {
        mClickCounter = count;
    }

    public static void setLastClickTime(long time) {
        mLastClickTime = time;
    }

    /**
     * The lock is created once from the application context with the PARTIAL_WAKE_LOCK level,
     * which keeps the CPU on while the screen may turn off.
     */
    @SuppressLint("InvalidWakeLockTag")
    private static void acquireWakeLockAndSendMessage(Context context, long delay) {
        if (mWakeLock == null) {
            mWakeLock = ((PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Phonograph headset button");
            // With reference counting off, a single release undoes any number of earlier acquire
            // calls.
            mWakeLock.setReferenceCounted(false);
        }
        // The 10000 ms timeout lets the lock free itself after ten seconds even if no release
        // follows.
        mWakeLock.acquire(10000L);
    }

    /**
     * Nulling the field after release makes the next acquireWakeLockAndSendMessage build a fresh
     * lock.
     */
    private static void releaseWakeLockIfHandlerIdle() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    ClsSharedPreference sharedPreference;

    private List<Obj_Configs> configs;
    /**
     * Course id used by resumListDownload to load the list. It comes from the course_uuid extra
     * or, when that is null, from the id saved in shared preferences, and the receiver replaces it
     * with the course found in the database for the playing file.
     */
    private String idClass = null;
    /**
     * نام درس
     */
    private String name_course;
    private String link_file;
    private String name_file;
    private String name_train;
    /**
     * Filled by tv_fav_list from the database just before the favourite dialog opens.
     */
    private String id_train = null;
    private String id_file_fav = null;
    private String time_favfile;
    /**
     * A non-null value switches resumListDownload to the favourites query and makes the page
     * listener add favfile extras to its next and prev intents.
     */
    private String type_player;
    private String img_file;
    @BindView(R.id.ivPlayeFile_back)
    ImageView img_close;
    @BindView(R.id.tvPlayeFile_close)
    CustomTextView tv_close;
    @BindView(R.id.rl_fav_list)
    RelativeLayout rl_fav_list;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    private ProgressDialog mProgressDialog;
    /**
     * Set by ChangeiconPlayPause. While true, resumListDownload leaves every item at the plain
     * status and does not mark the current file.
     */
    public boolean paused;
    /**
     * False until the first player broadcast refreshes the file details. The pause broadcast sets
     * it back to false, so the next player broadcast runs the refresh block again.
     */
    private boolean play_file_status_static = false;
    /**
     * Raw course_uuid extra. Unlike idClass it is not filled from preferences in onCreate;
     * iv_download falls back to the saved id on its own.
     */
    private String class_id_intent;

    boolean checkexisted = false;
    /**
     * Both are written only by ChangeiconPlayPause; checkPlayFile decides whether
     * resumListDownload marks the matched item as playing (statusPlay 1) or stopped (statusPlay
     * 0).
     */
    int idPlayFile = 0;
    private boolean checkPlayFile = true;
    /**
     * Playback position and duration in milliseconds, copied from each player broadcast and used
     * by the seek buttons and the favourite dialog.
     */
    int current_pos = 0;
    int tota_pos = 0;
    private String file_id_current;

    /**
     * Takes the current index from the pager adapter, swaps the icon on both play buttons, stores
     * playing or paused on that list item as statusPlay 1 or 0, and redraws the pager. It needs
     * the pager adapter built in init and a list long enough for that index.
     */
    private void ChangeiconPlayPause(boolean playing) {
        int current_position = adapter.getCurrent_position();
        idPlayFile = current_position;
        checkPlayFile = playing;
        if (playing) {
            paused = false;
            img_playstop.setImageResource(R.drawable.ic_pause);
            img_playstop1.setImageResource(R.drawable.ic_pause);
            if (this.adapter != null) {
                lst_medias.get(current_position).setStatusPlay(1);
                this.adapter.notifyDataSetChanged();
            }
        } else {
            paused = true;
            img_playstop.setImageResource(R.drawable.ic_play);
            img_playstop1.setImageResource(R.drawable.ic_play);
            if (this.adapter != null) {
                lst_medias.get(current_position).setStatusPlay(0);
                this.adapter.notifyDataSetChanged();
            }
            // Pausing makes onPause unregister the receiver again, undoing the false that
            // tv_fav_list set.
            keepReceiver = true;
        }
    }

    /**
     * Scans the running-service list and returns true at the first entry whose class name equals
     * cls's name.
     */
    private boolean isMyServiceRunning(Class<?> cls) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @BindView(R.id.tvSinglePlay)
    CustomTextView tvSinglePlay;
    @BindView(R.id.tvAllPlay)
    CustomTextView tvAllPlay;
    @BindView(R.id.tvPauseRepeat)
    CustomTextView tvPauseRepeat;

    /**
     * Set by iv_download from a database lookup for the course id.
     */
    private Obj_File item_player_current;
    /**
     * Image name of the file reported by the latest player broadcast; it is passed to the
     * favourite dialog.
     */
    public String currentFileImg;

    /**
     * Handles the three local broadcasts registered in alnregisterReceiver: player_string carries
     * a Par_Music snapshot of the playing file, pause_string marks a pause, and delete_string
     * reloads the list and shows a toast.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("player_string")) {
                Par_Music music = (Par_Music) intent.getParcelableExtra("musicpl");
                currentFileImg = music.getFile_img();

                tota_pos = (int) music.getTotalTime();
                current_pos = (int) music.getCurrentTime();

                // There is no break, so if several items share the id, the last match sets
                // currentIndex. With no match, currentIndex keeps its old value, which starts at
                // -1.
                for (int i = 0; i < getListMedias(Act_PlayFile.this).size(); i++) {
                    if (getListMedias(Act_PlayFile.this).get(i).getId().equals(music.getFile_id())) {
                        currentIndex = i;
                    }
                }

                // Moves the carousel to the playing file once, on the first broadcast, and only
                // when the match is not index 0. The pageChangedByCode flag keeps onPageSelected
                // from treating the move as a swipe and sending next or prev.
                if (currentIndex != 0 && awaitingFirstSelect) {
                    awaitingFirstSelect = false;
                    pageChangedByCode = true;
                    viewpagerTop.setCurrentItem(currentIndex);
                }

                // Refreshes the file details when the reported file differs from the stored one,
                // or after a pause or the first broadcast has left the status false.
                if (getFileIdCurrent(Act_PlayFile.this) != music.getFile_id() || !isPlayFileStatus(Act_PlayFile.this)) {
                    tv_name1.setText(music.getFile_name());
                    // The image URL is the file URL prefix from preferences plus the reported
                    // image name, drawn with 30 px rounded corners and a placeholder while
                    // loading.
                    Glide.with(context).load(getSharedPreference(Act_PlayFile.this).get_file_url() + music.getFile_img()).placeholder(R.drawable.ic_placholder).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_file_img);
                    setNameFile(Act_PlayFile.this, music.getFile_name());
                    setNameCourse(Act_PlayFile.this, music.getName_course());
                    setNameTrain(Act_PlayFile.this, music.getName_train());
                    setLinkFile(Act_PlayFile.this, music.getToken_file());
                    setTrainImg(Act_PlayFile.this, music.getTrain_img());
                    setCourseImg(Act_PlayFile.this, music.getCourse_img());
                    setFileIdCurrent(Act_PlayFile.this, music.getFile_id());
                    // The database is opened and closed around each query, here to find which
                    // course the playing file belongs to.
                    getDbInst(Act_PlayFile.this).open();
                    setIdClass(Act_PlayFile.this, getDbInst(Act_PlayFile.this).Select_Id_Course(getFileIdCurrent(Act_PlayFile.this)));
                    getDbInst(Act_PlayFile.this).close();
                    applyPlayPauseIcon(Act_PlayFile.this, true);
                    reloadList(Act_PlayFile.this);
                    setPlayFileStatus(Act_PlayFile.this, true);
                }

                // Shown as whole minutes, then the leftover seconds without zero padding; for
                // example 125000 ms gives toMinutes 2 and toSeconds 125 minus 120, so the text is
                // "2 : 5".
                tv_currenttime.setText(String.format("%d : %d", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) music.getCurrentTime())), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) music.getCurrentTime()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) music.getCurrentTime())))));
                tv_currenttime1.setText(String.format("%d : %d", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) music.getCurrentTime())), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) music.getCurrentTime()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) music.getCurrentTime())))));
                tv_finaltime.setText(String.format("%d : %d", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) music.getTotalTime())), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) music.getTotalTime()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) music.getTotalTime())))));
                tv_finaltime1.setText(String.format("%d : %d", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) music.getTotalTime())), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) music.getTotalTime()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) music.getTotalTime())))));
                // The bar maximum is the duration in milliseconds, so a user drag reports a
                // millisecond position, which the seek listeners send to the service unchanged.
                seek_all.setMax((int) music.getTotalTime());
                seek_all1.setMax((int) music.getTotalTime());
                seek_all.setProgress(music.getProgress());
                seek_all1.setProgress(music.getProgress());

            } else if (intent.getAction().equals("pause_string")) {
                // Clearing the status makes the next player broadcast run the full refresh again;
                // the icon then shows play and the list is rebuilt.
                setPlayFileStatus(Act_PlayFile.this, false);
                applyPlayPauseIcon(Act_PlayFile.this, false);
                reloadList(Act_PlayFile.this);

            } else if (intent.getAction().equals("delete_string")) {
                reloadList(Act_PlayFile.this);
                Toast.makeText(context, "فایل خراب است ، مجددا دریافت کنید", Toast.LENGTH_SHORT).show();
            }

            // Cleared after any broadcast, so only the first one received can move the carousel.
            awaitingFirstSelect = false;
        }
    };

    /**
     * Step in milliseconds for the forward and backward buttons.
     */
    private int seekForwardTime = 10000;
    /**
     * Carousel adapter; ChangeiconPlayPause asks it for the current position and onClickNext and
     * onClickPreview use its count to wrap around.
     */
    private MyPagerAdapter adapter;
    @BindView(R.id.bottom_sheet)
    View bottomSheet;

    @BindView(R.id.rl_bottomSheet)
    RelativeLayout rl_bottomSheet;
    @BindView(R.id.ll_bottomSheet)
    LinearLayout ll_bottomSheet;

    @BindView(R.id.rlHorizontal)
    RelativeLayout rlHorizontal;
    @BindView(R.id.viewpagerTop)
    ViewPager viewpagerTop;

    /**
     * Index of the reported file within lst_medias, or -1 before any broadcast matches.
     */
    public int currentIndex = -1;
    private int lastPosition = 0;

    /**
     * True until the first broadcast is handled; it limits the carousel jump in the receiver to
     * that first broadcast.
     */
    public boolean awaitingFirstSelect = true;
    /**
     * Set just before the code calls setCurrentItem and cleared in onPageSelected, so a page
     * change made by the code does not send next or prev to the service.
     */
    public boolean pageChangedByCode;
    private String course_img;

    private String course_img_off;
    private String train_img_off;
    private String train_img;
    private String file_size;
    private String file_time;

    /**
     * Creates the media session, stores it in Global, and maps headset and media keys to the same
     * service actions the on-screen buttons use.
     */
    @SuppressLint("NewApi")
    private void initMediaSession() {
        Global.mMediaSession = new MediaSession(contInst, getResources().getString(R.string.app_name));
        Global.mMediaSession.setActive(true);
        Global.mMediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                String action;
                // Without a key event the method returns false, leaving the intent unhandled.
                KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event == null) {
                    return false;
                }

                int keycode = event.getKeyCode();
                int keyAction = event.getAction();
                long eventtime = event.getEventTime();
                // Headset hook and play/pause both map to the play action, play maps to
                // startservicep, pause to stopservicep, stop to the pause action, and next and
                // previous to next and prev; other keys get null.
                switch (keycode) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        action = "garvidor.company.training.component.action.play";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        action = "garvidor.company.training.component.action.startservicep";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        action = "garvidor.company.training.component.action.stopservicep";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        action = "garvidor.company.training.component.action.play";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        action = "garvidor.company.training.component.action.pause";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        action = "garvidor.company.training.component.action.next";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        action = "garvidor.company.training.component.action.prev";
                        break;
                    default:
                        action = null;
                        break;
                }
                // Only the first ACTION_DOWN of a mapped key is sent on. Key-up events,
                // auto-repeats and unmapped keys fall through, yet true is still returned, so they
                // are consumed as well.
                if (action == null || keyAction != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) {
                } else {
                    // headset button: count quick repeated presses
                    if (keycode == KeyEvent.KEYCODE_HEADSETHOOK || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                        // Presses less than 400 ms apart count up; for example presses at 1000,
                        // 1300 and 1600 ms give counts 1, 2 and 3. The count is then reset to 0
                        // and delay becomes 0, while every press still sends the same action
                        // below.
                        long lastClickTime = eventtime - getLastClickTime();
                        long delay = 400;
                        if (lastClickTime >= 400) {
                            setClickCounter(0);
                        }
                        setClickCounter(getClickCounter() + 1);
                        if (getClickCounter() >= 3) {
                            delay = 0;
                        }
                        if (getClickCounter() >= 3) {
                            setClickCounter(0);
                        }
                        setLastClickTime(eventtime);
                        // The wake lock keeps the CPU running for up to ten seconds while the
                        // intent reaches PlayerService.
                        acquireWakeLock(getContInst(Act_PlayFile.this), delay);
                    }
                    // Delivered only while PlayerService is already running, so a media key cannot
                    // start playback from a stopped state.
                    startServiceWithAction(Act_PlayFile.this, getContInst(Act_PlayFile.this), action);
                    return true;
                }
                return true;
            }
        });
        // The flags ask for media buttons and transport controls; the session is set active again
        // in case it is not.
        Global.mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        if (!Global.mMediaSession.isActive()) {
            Global.mMediaSession.setActive(true);
        }
    }

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this app's process
     * reach the receiver.
     */
    private void alnregisterReceiver() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
        IntentFilter iff = new IntentFilter();
        iff.addAction("player_string");
        iff.addAction("pause_string");
        iff.addAction("delete_string");
        bm.registerReceiver(broadcastReceiver, iff);
    }

    /**
     * LocalBroadcastManager ignores a receiver that is not registered, which lets onResume and
     * onDestroy call this without checking first.
     */
    private void unregisterReceiveraln() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
        bm.unregisterReceiver(broadcastReceiver);
    }


    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play_file);
        ButterKnife.bind(this);
        contInst = this;
        dbInst = new DbAdapter(this);
        sharedPreference = new ClsSharedPreference(contInst);
        initMediaSession();
        // These image names serve as fallbacks in tv_fav_list until a broadcast supplies the train
        // and course images.
        train_img_off = getIntent().getStringExtra("train_img");
        course_img_off = getIntent().getStringExtra("course_img");

        setConfig();
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }

        file_id_current = "";
        idClass = getIntent().getStringExtra("course_uuid");
        id_file_fav = getIntent().getStringExtra("id_file_fav");
        time_favfile = getIntent().getStringExtra("time_file");
        type_player = getIntent().getStringExtra("type_player");
        img_file = getIntent().getStringExtra("img_file");
        class_id_intent = getIntent().getStringExtra("course_uuid");
        // A missing extra falls back to the course saved last time, and the chosen id is written
        // back so a later launch without the extra reopens it.
        if (idClass == null) {
            idClass = sharedPreference.getIdClassCurrent();
        }
        sharedPreference.setIdClassCurrent(idClass);

        lm_rvlist = new LinearLayoutManager(Act_PlayFile.this);
        LinearLayoutManager lm_media = new LinearLayoutManager(Act_PlayFile.this);

        adapter_medias = new Adapter_List_PlayerFile(Act_PlayFile.this);
        lst_medias = new ArrayList<>();

        rv_media.setHasFixedSize(true);
        rv_media.setNestedScrollingEnabled(false);
        rv_media.setLayoutManager(lm_media);
        // The repeat mode is kept as three preference flags. The first one set, checked in the
        // order all, one, off, wins and the other two are cleared. If none is set, no button is
        // highlighted and the preferences stay as they are.
        if (sharedPreference.get_repeat_all()) {
            sharedPreference.set_repeat_one(false);
            sharedPreference.set_repeat_off(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all_full, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.white));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.gray_727272));
            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat, 0, 0);
            tvPauseRepeat.setTextColor(getResources().getColor(R.color.gray_727272));
        } else if (sharedPreference.get_repeat_one()) {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.gray_727272));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player_full, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.white));
            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat, 0, 0);
            tvPauseRepeat.setTextColor(getResources().getColor(R.color.gray_727272));
        } else if (sharedPreference.get_repeat_off()) {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_one(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.gray_727272));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.gray_727272));
            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat_full, 0, 0);
            tvPauseRepeat.setTextColor(getResources().getColor(R.color.white));
        }
        // Only user drags send a seek, because the receiver calls setProgress on every broadcast
        // and those changes must not come back as seek requests.
        seek_all.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // change pos to progress and seek to position
                if (fromUser) {
                    Intent i = new Intent(Act_PlayFile.this, PlayerService.class);
                    i.setAction("garvidor.company.training.component.action.seek");
                    i.putExtra("seekchane", progress);
                    startService(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Second set of controls, with the same seek behaviour as the first bar.
        seek_all1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // change pos to progress and seek to position
                if (fromUser) {
                    Intent i = new Intent(Act_PlayFile.this, PlayerService.class);
                    i.setAction("garvidor.company.training.component.action.seek");
                    i.putExtra("seekchane", progress);
                    startService(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        CoordinatorLayout rootView = (CoordinatorLayout) findViewById(R.id.root);
        // The sheet's peek height equals the action bar height, which setSize also uses for the
        // carousel's bottom margin.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(rootView.findViewById(R.id.bottom_sheet));
        behavior.setPeekHeight(Global.getActionBarHeight(this));
        setSize();
        // Moves the bg_play_file background between the two sheet containers and swaps the label
        // and arrow icon. While dragging, the background sits on the outer layout.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    tv_show_list.setText("بستن لیست");
                    tv_show_list.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_expand_more_gray_24dp, 0, 0);
                    rl_bottomSheet.setBackground(getResources().getDrawable(R.drawable.bg_play_file));
                    ll_bottomSheet.setBackground(null);


                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    tv_show_list.setText("لیست پخش");
                    tv_show_list.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_expand_less_gray_24dp, 0, 0);
                    ll_bottomSheet.setBackground(getResources().getDrawable(R.drawable.bg_play_file));
                    rl_bottomSheet.setBackground(null);

                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    rl_bottomSheet.setBackground(getResources().getDrawable(R.drawable.bg_play_file));
                    ll_bottomSheet.setBackground(null);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // An expanded sheet collapses; every other state, including dragging, expands it.
        tv_show_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            }
        });
        init();
    }

    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        if (o instanceof EventModel && ((EventModel) o).getType().equals(EventModel.TYPE_MODEL.finish_Act_PlayFile) && !isFinishing()) {
            finish();
        }
    }

    /**
     * The bottom margin is the action bar height plus 16 dp, which keeps the carousel above the
     * peeking sheet. The file image becomes a square a quarter of Global.getSizeScreen: a value of
     * 1080 gives 270 px.
     */
    public void setSize() {
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        int margintop = Global.getActionBarHeight(this);
        params.setMargins(0, 0, 0, margintop + Global.converDpToPixel(16, this));
        rlHorizontal.setLayoutParams(params);

        ViewGroup.MarginLayoutParams imglp = (ViewGroup.MarginLayoutParams) iv_file_img.getLayoutParams();
        imglp.height = Global.getSizeScreen(contInst) / 4;
        imglp.width = Global.getSizeScreen(contInst) / 4;
        iv_file_img.setLayoutParams(imglp);
    }

    /**
     * Clip children is off and three pages are kept on each side, so neighbouring cards stay drawn
     * for the carousel transformer. The adapter starts with the empty list, and resumListDownload
     * later hands it the loaded one through setData.
     */
    private void init() {

        viewpagerTop.setClipChildren(false);
        viewpagerTop.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_small));
        viewpagerTop.setOffscreenPageLimit(3);
        viewpagerTop.setPageTransformer(false, new CarouselEffectTransformer(Act_PlayFile.this)); // Set transformer

        adapter = new MyPagerAdapter(Act_PlayFile.this, lst_medias, ADAPTER_TYPE_TOP);
    }

    @OnClick(R.id.iv_download)
    public void iv_download() {
        if (class_id_intent == null) {
            class_id_intent = sharedPreference.getIdClassCurrent();
        }

        getDbInst(Act_PlayFile.this).open();
        item_player_current = getDbInst(Act_PlayFile.this).Select_Item_Play_File(class_id_intent);
        getDbInst(Act_PlayFile.this).close();
    }

    /**
     * Hides the favourite list button when the twentieth config entry has type 20 and status 0.
     * Any exception, such as a shorter config list, is printed and leaves the button visible.
     */
    private void setConfig() {
        try {
            configs = Splash.GetConfigs(contInst);
            if (configs.get(19).getType() == 20 && configs.get(19).getStatus() == 0) {
                rl_fav_list.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload, unlike Activity.startService(Intent) used elsewhere in the class, forwards
     * the action only while PlayerService is running, using startForegroundService on Android O
     * and later. If the service is not running it sends nothing and releases the headset wake
     * lock.
     */
    private void startService(Context context, String action) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction(action);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            releaseWakeLockIfHandlerIdle();
        }
    }

    /**
     * Reloads the list from the database, then marks the current file and syncs both adapters.
     * onResume passes true to attach the adapters; receiver reloads pass false and only notify
     * them.
     */
    private void resumListDownload(boolean setAdapters) {
        getDbInst(Act_PlayFile.this).open();
        if (type_player != null) {
            lst_medias = getDbInst(Act_PlayFile.this).Select_Player_Listfavfile(sharedPreference.get_uuid(), id_file_fav, time_favfile);
        } else {
            lst_medias = getDbInst(Act_PlayFile.this).Select_Player_List(idClass);
        }
        getDbInst(Act_PlayFile.this).close();
        if (lst_medias.size() > 0) {
            rv_media.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.VISIBLE);
            img_playstop.setVisibility(View.VISIBLE);
            img_playstop1.setVisibility(View.VISIBLE);
            for (int i = 0; i < lst_medias.size(); i++) {
                // Every item is reset to status 4 first, so a mark left from an earlier reload
                // cannot stay on a file that is no longer current.
                lst_medias.get(i).setStatus(4);
            }
            if (!paused) {
                for (int i = 0; i < lst_medias.size(); i++) {
                    // Reset on each pass, so after the loop it is true only if the break was
                    // reached on a matching id.
                    checkexisted = false;
                    if (lst_medias.get(i).getId().equals(file_id_current)) {
                        lst_medias.get(i).setStatus(-2);
                        checkexisted = true;
                        if (checkPlayFile) {
                            lst_medias.get(i).setStatusPlay(1);
                            // selectedPosition moves only when the match is playing; otherwise it
                            // keeps the value from an earlier reload.
                            selectedPosition = i;
                        } else {
                            lst_medias.get(i).setStatusPlay(0);
                        }
                        break;
                    }
                }
            }
            // The flag is set only when the page will really change, since onPageSelected would
            // not run to clear a flag set for the page already shown.
            if (viewpagerTop.getCurrentItem() != selectedPosition) {
                pageChangedByCode = true;
                viewpagerTop.setCurrentItem(selectedPosition);
            }
            rv_media.setVisibility(View.VISIBLE);
            ivback.setVisibility(View.GONE);
            adapter_medias.setData(lst_medias);
            adapter.setData(lst_medias, type_player);
            if (setAdapters) {
                rv_media.setAdapter(adapter_medias);
                viewpagerTop.setAdapter(adapter);
                return;
            }
            adapter_medias.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            return;
        }
        // With an empty list the screen closes and shows a toast, and the views for the no-file
        // state are set.
        finish();
        Toast.makeText(contInst, "فایلی وجود ندارد", Toast.LENGTH_SHORT).show();
        ivback.setVisibility(View.VISIBLE);
        rv_media.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);
        tv_close.setVisibility(View.GONE);
        img_close.setVisibility(View.GONE);
        img_playstop.setVisibility(View.GONE);
        img_playstop1.setVisibility(View.GONE);
    }

    public static void setNameFile(Act_PlayFile act_playFile, String value) {
        act_playFile.name_file = value;
    }

    public static void setNameCourse(Act_PlayFile act_playFile, String value) {
        act_playFile.name_course = value;
    }

    public static void setNameTrain(Act_PlayFile act_playFile, String value) {
        act_playFile.name_train = value;
    }

    public static void setLinkFile(Act_PlayFile act_playFile, String value) {
        act_playFile.link_file = value;
    }

    public static void setTrainImg(Act_PlayFile act_playFile, String value) {
        act_playFile.train_img = value;
    }

    public static void setCourseImg(Act_PlayFile act_playFile, String value) {
        act_playFile.course_img = value;
    }

    public static void setPlayFileStatus(Act_PlayFile act_playFile, boolean status) {
        act_playFile.play_file_status_static = status;
    }

    public static void setCurrentPos(Act_PlayFile act_playFile, int position) {
        act_playFile.current_pos = position;
    }

    public static void setTotalPos(Act_PlayFile act_playFile, int position) {
        act_playFile.tota_pos = position;
    }

    public static void applyPlayPauseIcon(Act_PlayFile act_playFile, boolean playing) {
        act_playFile.ChangeiconPlayPause(playing);
    }


    @Override
    public final void onResume() {
        unregisterReceiveraln();
        alnregisterReceiver();
        setupViewPager();
        resumListDownload(true);
        super.onResume();
        // When the favourite status flag is set in preferences, the carousel jumps to the playing
        // item and the flag is cleared, so the jump happens once.
        if (sharedPreference.getStatusFavFile()) {
            viewpagerTop.setCurrentItem(selectedPosition);
            sharedPreference.SetStatusFavFile(false);
        }
    }

    /**
     * Index of the playing item, computed in resumListDownload and used to position the carousel.
     */
    public int selectedPosition = 0;

    private void setupViewPager() {
        // Pager height is Global.getSizeScreen minus 80 dp.
        viewpagerTop.getLayoutParams().height = Global.getSizeScreen(this) - Global.converDpToPixel(80, this);
        viewpagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!pageChangedByCode) {
                    if (getLastPosition(Act_PlayFile.this) > position) {
                        if (isPlayerServiceRunning(Act_PlayFile.this)) {
                            Intent intent = new Intent(Act_PlayFile.this, PlayerService.class);
                            intent.setAction("garvidor.company.training.component.action.prev");
                            intent.putExtra("course_uuid", getIdClass(Act_PlayFile.this));
                            if (getTypePlayer(Act_PlayFile.this) != null) {
                                intent.putExtra("type_player", "favfile");
                                intent.putExtra("idfile", getIdFileFav(Act_PlayFile.this));
                            }
                            startService(intent);
                        }
                    } else if (getLastPosition(Act_PlayFile.this) < position && isPlayerServiceRunning(Act_PlayFile.this)) {
                        Intent intent2 = new Intent(Act_PlayFile.this, PlayerService.class);
                        intent2.setAction("garvidor.company.training.component.action.next");
                        intent2.putExtra("course_uuid", getIdClass(Act_PlayFile.this));
                        if (getTypePlayer(Act_PlayFile.this) != null) {
                            intent2.putExtra("type_player", "favfile");
                            intent2.putExtra("idfile", getIdFileFav(Act_PlayFile.this));
                        }
                        startService(intent2);
                    }
                }
                // Runs for every selection, whoever made it, so the flag is cleared and the
                // position is recorded for the next comparison.
                pageChangedByCode = false;
                setLastPosition(Act_PlayFile.this, position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static ClsSharedPreference getSharedPreference(Act_PlayFile act_playFile) {
        return act_playFile.sharedPreference;
    }


    public static String getTypePlayer(Act_PlayFile act_playFile) {
        return act_playFile.type_player;
    }

    /**
     * The receiver stays registered while the favourite dialog is open so updates are not missed;
     * a later onResume registers it once more in its place.
     */
    @Override
    public final void onPause() {
        if (keepReceiver) {
            unregisterReceiveraln();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters even if onPause kept the receiver for the dialog.
        unregisterReceiveraln();
        super.onDestroy();
    }

    public static void setFileIdCurrent(Act_PlayFile act_playFile, String value) {
        act_playFile.file_id_current = value;
    }

    @OnClick(R.id.ivback)
    public void back(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.ivPlayeFile_back)
    public void close(View v) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(Act_PlayFile.this, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            startService(intent);
        }
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        sharedPreference.set_repeat_one(false);
        sharedPreference.set_repeat_off(false);
        sharedPreference.set_repeat_all(true);
    }

    @OnClick(R.id.tvPlayeFile_close)
    public void closetv(View v) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(Act_PlayFile.this, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            startService(intent);
        }
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        sharedPreference.set_repeat_one(false);
        sharedPreference.set_repeat_off(false);
        sharedPreference.set_repeat_all(true);
    }

    @OnClick(R.id.ivPlayeFile_forward)
    public void ivPlayeFile_forward() {

        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(Act_PlayFile.this, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.seek");
            if (current_pos + seekForwardTime <= tota_pos) {
                intent.putExtra("seekchane", current_pos + seekForwardTime);
            } else {
                intent.putExtra("seekchane", tota_pos);
            }
            startService(intent);
        }
    }

    @OnClick(R.id.ivPlayeFile_backward)
    public void ivPlayeFile_backward() {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(Act_PlayFile.this, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.seek");
            if (current_pos - seekForwardTime >= 0) {
                intent.putExtra("seekchane", current_pos - seekForwardTime);
            } else {
                intent.putExtra("seekchane", 0);
            }
            startService(intent);
        }

    }

    @OnClick({R.id.ivPlayeFile_next, R.id.ivPlayeFile_next1})
    public void onClickNext(View v) {
        int currentItem = viewpagerTop.getCurrentItem();

        if (isMyServiceRunning(PlayerService.class)) {
            if (currentItem == adapter.getCount() - 1) {
                setLastPosition(Act_PlayFile.this, -1);
                viewpagerTop.setCurrentItem(0);
            } else {
                viewpagerTop.setCurrentItem(currentItem + 1);
            }
        }
    }

    @OnClick({R.id.ivPlayeFile_preview, R.id.ivPlayeFile_preview1})
    public void onClickPreview(View v) {

        int currentItem = viewpagerTop.getCurrentItem();

        if (isMyServiceRunning(PlayerService.class)) {
            // Wraps from the first page to the last; the listener sends prev because the last index
            // is first set higher than the new one.
            if (currentItem == 0) {
                setLastPosition(Act_PlayFile.this, adapter.getCount());
                viewpagerTop.setCurrentItem(adapter.getCount() - 1);
            } else {
                viewpagerTop.setCurrentItem(currentItem - 1);
            }
        }
    }

    @OnClick({R.id.img_playstop, R.id.img_playstop1})
    public void onClickPlay(View v) {
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(Act_PlayFile.this, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.startservicep");
            intent.putExtra("idfile", "");
            intent.putExtra("course_uuid", idClass);
            startService(intent);
        } else {
            Intent intent = new Intent(Act_PlayFile.this, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.pause");
            startService(intent);
        }
    }

    @OnClick(R.id.tv_fav_list)
    public void tv_fav_list() {

        if (current_pos != 0) {
            Intent pauseIntent = new Intent(Act_PlayFile.this, PlayerService.class);
            pauseIntent.setAction("garvidor.company.training.component.action.pause_channel");
            startService(pauseIntent);
            String current_time = String.valueOf(current_pos);
            String total_time = String.valueOf(tota_pos);
            getDbInst(Act_PlayFile.this).open();
            id_train = getDbInst(Act_PlayFile.this).Select_Id_Train(idClass);
            getDbInst(Act_PlayFile.this).close();

            keepReceiver = false;

            Intent intent = new Intent(contInst, Dialog_FavFile.class);
            intent.putExtra("time_file", current_time);
            intent.putExtra("final_time_file", total_time);
            intent.putExtra("link_file", link_file);
            intent.putExtra("name_file", name_file);
            intent.putExtra("id_file", file_id_current);
            intent.putExtra("course_name", name_course);
            intent.putExtra("id_course", idClass);
            intent.putExtra("train_name", name_train);
            intent.putExtra("id_train", id_train);
            if (train_img == null) {
                intent.putExtra("train_img", train_img_off);
            } else {
                intent.putExtra("train_img", train_img);
            }
            if (course_img == null) {
                intent.putExtra("course_img", course_img_off);
            } else {
                intent.putExtra("course_img", course_img);
            }

            intent.putExtra("img_file", currentFileImg);
            intent.putExtra("type_file", 2);

            startActivity(intent);
        }
    }

    @OnClick(R.id.tvAllPlay)
    public void tvAllPlay() {
        if (!sharedPreference.get_repeat_all()) {
            sharedPreference.set_repeat_all(true);
            sharedPreference.set_repeat_off(false);
            sharedPreference.set_repeat_one(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all_full, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.white));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.gray_727272));
            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat, 0, 0);
            tvPauseRepeat.setTextColor(getResources().getColor(R.color.gray_727272));
            Toast.makeText(contInst, "تکرار پخش  همه فایل فعال شد", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tvSinglePlay)
    public void tvSinglePlay() {
        if (!sharedPreference.get_repeat_one()) {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(false);
            sharedPreference.set_repeat_one(true);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.gray_727272));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player_full, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.white));
            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat, 0, 0);
            tvPauseRepeat.setTextColor(getResources().getColor(R.color.gray_727272));
            Toast.makeText(contInst, "تکرار پخش تکی فایل فعال شد", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.tvPauseRepeat)
    public void tvPauseRepeat() {
        if (!sharedPreference.get_repeat_off()) {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(true);
            sharedPreference.set_repeat_one(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.gray_727272));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.gray_727272));
            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat_full, 0, 0);
            tvPauseRepeat.setTextColor(getResources().getColor(R.color.white));
            Toast.makeText(contInst, "تکرار پخش  فایل غیر فعال شد", Toast.LENGTH_SHORT).show();
        }
    }
}
