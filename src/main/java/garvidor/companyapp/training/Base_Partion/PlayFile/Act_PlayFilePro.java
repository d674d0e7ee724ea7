/*
 * Plays and controls audio that PlayerService runs in the background, and mirrors its state on
 * screen. PlayerService reports progress through local broadcasts, which broadcastReceiver turns
 * into updates of the title, artwork, times, waveform, sleep timer and current-file marker. Button
 * clicks, popup menus and headset media keys go the other way, as action intents sent to
 * PlayerService. resumListDownload reloads the file list from DbAdapter (a favourites list or a
 * course list) and feeds the same list to both adapters. The receiver is registered in onResume
 * and removed in onPause, unless shouldUnregister is false, and again in onDestroy.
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.extractor.text.webvtt.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.Adapter_List_PlayerFilePro;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.MyPagerAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * Implements PopupMenu.OnMenuItemClickListener so the speed and sleep popups can cast contInst,
 * which is this activity, to their listener and land in onMenuItemClick.
 */
public class Act_PlayFilePro extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    /**
     * Window in milliseconds for counting headset presses: a press that comes 400 ms or more after
     * the previous one starts the count again from one.
     */
    private static final int DOUBLE_CLICK = 400;
    /**
     * Static, so the press count is shared by every instance and survives the activity being
     * recreated; it goes back to 0 once it reaches 3.
     */
    private static int mClickCounter = 0;
    /**
     * KeyEvent event time of the last headset press, on the same uptime clock as the next event's
     * time, so the two can be subtracted.
     */
    private static long mLastClickTime = 0;

    private static final String TAG = "Act_PlayFilePro";
    /**
     * Last Par_Music received from PlayerService; the waveform listener reads its total time to
     * turn a dragged percentage into milliseconds.
     */
    public Par_Music currentMusic;

    /**
     * Hidden by setConfig when config entry 19 has type 20 and status 0; otherwise left as the
     * layout defines it.
     */
    @BindView(R.id.rl_fav_list)
    RelativeLayout rl_fav_list;

    /**
     * Replaced by a new list on every resumListDownload; MyPagerAdapter is built in init with the
     * first, empty list and gets later lists through setData.
     */
    private List<Obj_File> lst_medias;
    /**
     * Same object as this activity; set in onCreate before any helper that reads it runs.
     */
    private Context contInst;

    /**
     * Type code passed to MyPagerAdapter when init creates it.
     */
    public static final int ADAPTER_TYPE_TOP = 1;

    @BindView(R.id.rvPlayeFile_media)
    RecyclerView rv_media;
    /**
     * Second play/pause image, switched together with img_playstop in ChangeiconPlayPause and
     * wired to the same click handler.
     */
    @BindView(R.id.img_playstop2)
    ImageView img_playstop2;
    @BindView(R.id.ivSinglePlay)
    ImageView ivSinglePlay;
    @BindView(R.id.img_playstop)
    ImageView img_playstop;
    @BindView(R.id.tvAllPlay)
    CustomTextView tvAllPlay;
    @BindView(R.id.tvPauseRepeat)
    CustomTextView tvPauseRepeat;
    @BindView(R.id.tvSinglePlay)
    CustomTextView tvSinglePlay;
    /**
     * Speed label whose colour follows the chosen speed: gray for 1x, green for 1.5x, 2x or 3x.
     */
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.llpublish)
    LinearLayout llpublish;
    @BindView(R.id.cl_progress)
    ConstraintLayout cl_progress;
    @BindView(R.id.tv_name)
    CustomTextView tv_name;
    /**
     * Shows the speed text such as "2x"; hidden when the speed is 1x or any value getSpeed does
     * not list.
     */
    @BindView(R.id.tv_spd)
    TextView tv_spd;
    @BindView(R.id.tv_coursename)
    CustomTextView tv_coursename;
    @BindView(R.id.iv_file)
    ImageView iv_file;
    @BindView(R.id.iv_speed)
    ImageView iv_speed;
    @BindView(R.id.llIcon)
    LinearLayout llIcon;
    /**
     * Visible only while a sleep timer runs; tv_timer(View) checks this visibility to choose
     * between the sleep menu and the turn-off dialog.
     */
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.tv_sleep)
    TextView tv_sleep;
    @BindView(R.id.tv_driving)
    TextView tv_driving;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.iv_timer)
    ImageView iv_timer;
    @BindView(R.id.iv_driving)
    ImageView iv_driving;
    @BindView(R.id.ivPlayeFile_back)
    ImageView img_close;

    @BindView(R.id.rl_sleep)
    RelativeLayout rl_sleep;
    @BindView(R.id.tvPlayeFile_close)
    CustomTextView tv_close;
    @BindView(R.id.ivback)
    ImageView ivback;
    /**
     * Waveform whose progress is a percentage from 0 to 100; the receiver sets it and turns user
     * drags into seek intents.
     */
    @BindView(R.id.wave)
    AudioWaveView waveView;

    @BindView(R.id.tvPlayeFile_firstTime)
    CustomTextView tv_currenttime;
    @BindView(R.id.tvPlayeFile_finalTime)
    CustomTextView tv_finaltime;
    @BindView(R.id.tvPlayeFile_firstTime2)
    CustomTextView tvPlayeFile_firstTime2;

    private LinearLayoutManager lm_rvlist;
    private Adapter_List_PlayerFilePro adapter_medias;
    /**
     * name_course, name_file, name_train and link_file are filled from player_string broadcasts
     * and passed on to Dialog_FavFile.
     */
    private String file_time, file_size, name_course;
    private String name_file, name_train, link_file;
    /**
     * train_img and course_img come from broadcasts; the *_off values come from the launching
     * intent and are used instead while the broadcast values are still null.
     */
    private String train_img, course_img, course_img_off, train_img_off;
    private DbAdapter dbInst;

    private ClsSharedPreference sharedPreference;
    /**
     * One partial wake lock shared by all instances, created on first use; it is not reference
     * counted, so a single release frees it however many times it was acquired.
     */
    private static PowerManager.WakeLock mWakeLock;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it through getDialogCustom.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private List<Obj_Configs> configs;
    /**
     * Id of the file PlayerService last reported; compared with each player_string broadcast to
     * detect a change of file.
     */
    private String file_id_current;
    /**
     * Speed last picked in the speed menu; only sent to PlayerService when the service is running.
     */
    public float playSpeed;
    /**
     * Image path of the current file from the last broadcast, forwarded as img_file to
     * Dialog_FavFile.
     */
    public String playerFileImg;
    private Obj_File item_player_current;

    /**
     * True once a player_string broadcast has done the full refresh for the current file; set
     * false by pause_string so the next broadcast redoes the refresh even for the same file.
     */
    private boolean play_file_status_static = false;

    public static void setClickCounter(int clickCounter) {
        mClickCounter = clickCounter;
    }

    public static void setLastClickTime(long lastClickTime) {
        mLastClickTime = lastClickTime;
    }

    public static int getClickCounter() {
        return mClickCounter;
    }

    public static long getLastClickTime() {
        return mLastClickTime;
    }

    /**
     * These static accessors take the activity explicitly and read or write its private fields;
     * the anonymous receiver and listeners use them instead of the fields.
     */
    public static Dialog_Custom getDialogCustom(Act_PlayFilePro activity) {
        return activity.Dialog_CustomeInst;
    }

    public static Context getCurrentContext(Act_PlayFilePro activity) {
        return activity.contInst;
    }

    public static DbAdapter getDbAdapter(Act_PlayFilePro activity) {
        return activity.dbInst;
    }

    public static String getFileIdCurrent(Act_PlayFilePro activity) {
        return activity.file_id_current;
    }

    public static ClsSharedPreference getSharedPreference(Act_PlayFilePro activity) {
        return activity.sharedPreference;
    }

    public static void setCurrentPos(Act_PlayFilePro activity, int current_pos) {
        activity.current_pos = current_pos;
    }

    /**
     * Pager adapter sharing lst_medias; ChangeiconPlayPause reads its current position to know
     * which item to mark as not playing.
     */
    private MyPagerAdapter adapter;
    /**
     * True only when resumListDownload found the current file in the list, since the flag is reset
     * on every loop step and the loop stops at a match.
     */
    private boolean checkexisted = false;
    /**
     * Set by ChangeiconPlayPause; while true, resumListDownload leaves every item at status 4 and
     * marks none as current.
     */
    public boolean paused;
    private ProgressDialog mProgressDialog;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that every view this activity inflates goes
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_file_pro);
        // Binding must come before setConfig and everything else that touches a bound view, or
        // those fields would still be null.
        ButterKnife.bind(this);
        contInst = this;
        // A database helper owned by this activity; every query opens it and closes it again
        // straight away.
        dbInst = new DbAdapter(this);
        sharedPreference = new ClsSharedPreference(contInst);
        // Runs early so headset and media keys reach this activity's handler as soon as it is
        // created.
        initMediaSession();
        train_img_off = getIntent().getStringExtra("train_img");
        course_img_off = getIntent().getStringExtra("course_img");
        setConfig();
        // When no user is logged in the login screen is started and this activity finishes, but
        // the rest of onCreate still runs.
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }

        //init Other
        file_id_current = "";
        idClass = getIntent().getStringExtra("course_uuid");
        id_file_fav = getIntent().getStringExtra("id_file_fav");
        time_favfile = getIntent().getStringExtra("time_file");
        // Any non-null type_player makes resumListDownload load the favourites list chosen by
        // id_file_fav and time_favfile instead of the course list.
        type_player = getIntent().getStringExtra("type_player");
        img_file = getIntent().getStringExtra("img_file");

        // Without a course_uuid extra the last stored course id is used; the id is then stored
        // again so a later launch without the extra reopens the same course.
        if (idClass == null) {
            idClass = sharedPreference.getIdClassCurrent();
        }
        sharedPreference.setIdClassCurrent(idClass);

        lm_rvlist = new LinearLayoutManager(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter_medias = new Adapter_List_PlayerFilePro(contInst);
        lst_medias = new ArrayList<>();
        // Item size changes do not resize the RecyclerView; nested scrolling is turned off so it
        // scrolls with its parent instead of on its own.
        rv_media.setHasFixedSize(true);
        rv_media.setNestedScrollingEnabled(false);
        rv_media.setLayoutManager(manager);
        // Repeat mode stored as 1 (repeat all), 2 (repeat one) or 3 (pause repeat); any other
        // value leaves the control as the layout draws it.
        if (sharedPreference.get_repeat_check() == 1) {
            tvSinglePlay.setTextColor(getResources().getColor(R.color.green_00A2A4));
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_repeat_all_full_pro, ivSinglePlay);
            tvSinglePlay.setText(getResources().getString(R.string.all_repeat));
        } else if (sharedPreference.get_repeat_check() == 2) {
            tvSinglePlay.setTextColor(getResources().getColor(R.color.green_00A2A4));
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_repeat_player_full_pro, ivSinglePlay);
            tvSinglePlay.setText(getResources().getString(R.string.repeat_one));
        } else if (sharedPreference.get_repeat_check() == 3) {
            tvSinglePlay.setTextColor(getResources().getColor(R.color.green_00A2A4));
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_pause_repeat_full_pro, ivSinglePlay);
            tvSinglePlay.setText(getResources().getString(R.string.pause_repeat));
        }
        // Must run before onResume, because resumListDownload calls adapter.setData and would fail
        // on a null adapter.
        init();

        setSize();

        // Fixed waveform shape shown behind the progress
        waveView.setScaledData(new byte[]{96, 0, 15, 91, 49, 77, 1, 1, 122, 96, 10, 38, 121, 14, 37, 29, 92, 18, 24, 21,
                64, 6, 61, 25, 10, 95, 25, 21, 19, 19, 89, 113, 14, 34, 92, 105, 65, 49, 22, 120, 3, 18, 124, 2, 45, 23,
                90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67,
                12, 20, 15, 15, 105, 51, 91, 8, 54, 78, 105, 62, 63, 50, 16, 78, 9, 56, 66, 25, 51, 95, 55, 5, 67, 65,
                99, 57, 126, 113, 71, 37, 28, 71, 101, 37, 20, 67, 9, 11, 117, 15, 108, 33, 10, 5, 99, 60, 102, 68, 49,
                117, 25, 24, 34, 60, 112, 126, 93, 7, 30, 65, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21,
                123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67});
        // getSpeed returns an empty string for 1x and for any speed it does not list, so the speed
        // label is hidden and the icon drawn gray.
        if (getSpeed().equals("")) {
            tv_spd.setVisibility(View.GONE);
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_speed_gray, iv_speed);
            a_2.B(contInst, R.color.gray_a5a5a5, tvSpeed);

        } else {
            tv_spd.setVisibility(View.VISIBLE);
            tv_spd.setText(getSpeed());
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_speed_full, iv_speed);
            a_2.B(contInst, R.color.green_00A2A4, tvSpeed);

        }


    }

    /**
     * Last state given to ChangeiconPlayPause, true for playing; resumListDownload uses it to set
     * statusPlay 1 or 0 on the current item.
     */
    private boolean checkPlayFile = true;
    private int idPlayFile = 0;
    /**
     * Position and length in milliseconds from the latest player_string broadcast; both stay 0
     * until the first one arrives, and the seek and favourite actions read them.
     */
    private int current_pos = 0;
    private int tota_pos = 0;

    /**
     * Switches both play/pause icons and the paused flag. When playing stops it also marks the
     * pager adapter's current item as not playing and turns shouldUnregister back on.
     */
    private void ChangeiconPlayPause(boolean check) {

        // Read before the branch, so the pager's current position is taken even when the state is
        // playing.
        idPlayFile = adapter.getCurrent_position();

        checkPlayFile = check;
        if (checkPlayFile) {
            paused = false;
            img_playstop.setImageResource(R.drawable.ic_pause_pro);
            img_playstop2.setImageResource(R.drawable.ic_pause_sleep);

        } else {
            paused = true;
            img_playstop.setImageResource(R.drawable.ic_play_pro);
            img_playstop2.setImageResource(R.drawable.ic_play_sleep);
            if (adapter != null) {
                lst_medias.get(idPlayFile).setStatusPlay(0);
                adapter.notifyDataSetChanged();
            }
            // Restores the default after tv_fav_list cleared it, so the next onPause removes the
            // receiver again.
            shouldUnregister = true;

        }

    }

    /**
     * Public entry point used by the headset handler; it passes straight on to
     * acquireWakeLockAndSendMessage.
     */
    public static void acquireWakeLock(Context context, long duration) {
        acquireWakeLockAndSendMessage(context, duration);
    }

    @SuppressLint("InvalidWakeLockTag")
    private static void acquireWakeLockAndSendMessage(Context context, long delay) {
        if (mWakeLock == null) {
            Context appContext = context.getApplicationContext();
            PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Phonograph headset button");
            mWakeLock.setReferenceCounted(false);
        }
        mWakeLock.acquire(10000);
    }

    /**
     * While false, onPause keeps the receiver registered; tv_fav_list clears it before opening
     * Dialog_FavFile so updates keep arriving behind that screen.
     */
    public boolean shouldUnregister = true;

    /**
     * Registers broadcastReceiver with LocalBroadcastManager, so only broadcasts sent inside this
     * app process reach it. The countdownOFF and speed actions have no branch of their own in
     * onReceive and so only clear initialLoad.
     */
    private void alnregisterReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("player_string");
        filter.addAction("pause_string");
        filter.addAction("delete_string");
        filter.addAction("countdown_string");
        filter.addAction("countdownfinish_string");
        filter.addAction("garvidor.company.training.component.action.countdownOFF");
        filter.addAction("garvidor.company.training.component.action.speed");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);

    }

    /**
     * Compares the stored float exactly; 1.5, 2 and 3 are exact in float, so the values written by
     * onMenuItemClick match, and 1.0 gives the empty string.
     */
    private String getSpeed() {
        if (sharedPreference.get_play_speed_x() == 1.5)
            return "1.5x";
        else if (sharedPreference.get_play_speed_x() == 2f) {
            return "2x";
        } else if (sharedPreference.get_play_speed_x() == 3f) {
            return "3x";
        } else {
            return "";

        }
    }

    /**
     * Index in lst_medias of the file named by the last broadcast; stays at its old value when no
     * id matches.
     */
    public int currentFileIndex = -1;
    public boolean initialLoad = true;
    /**
     * Turns PlayerService broadcasts into screen updates. Each branch matches one action, and
     * every broadcast, whatever its action, ends by clearing initialLoad.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("player_string")) {

                Par_Music par_music = intent.getParcelableExtra("musicpl");
                playerFileImg = par_music.getFile_img();
                // Service times arrive as numbers and are narrowed to int milliseconds for the
                // seek buttons and the favourite screen.
                setTotalPos(Act_PlayFilePro.this, (int) par_music.getTotalTime());
                setCurrentPos(Act_PlayFilePro.this, (int) par_music.getCurrentTime());
                // -1 means the timer was set to stop at the end of the file (the item_four
                // choice), any other non-zero value is the remaining time in milliseconds, and 0
                // means no timer is running.
                long milliscountdown = intent.getLongExtra("milliscountdown", 0);
                if (milliscountdown == -1) {
                    tv_timer.setVisibility(View.VISIBLE);
                    iv_timer.setVisibility(View.VISIBLE);
                    iv_timer.setImageDrawable(getCurrentContext(Act_PlayFilePro.this).getResources().getDrawable(R.drawable.ic_sleeping_full));
                    tv_sleep.setTextColor(getCurrentContext(Act_PlayFilePro.this).getResources().getColor(R.color.green_00A2A4));
                    tv_timer.setText("پایان فایل");
                } else if (milliscountdown != 0) {
                    String hms;
                    // Minutes are taken modulo 60 and seconds modulo 60: 125000 ms shows " 02:
                    // 05", and 3725000 ms (62 min 5 s) also shows " 02: 05" because the hour is
                    // dropped.
                    hms = String.format(Locale.getDefault(), " %02d: %02d",
                            TimeUnit.MILLISECONDS.toMinutes(milliscountdown) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(milliscountdown) % TimeUnit.MINUTES.toSeconds(1));
                    tv_timer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_timer.setText(hms);
                    tv_timer.setVisibility(View.VISIBLE);
                    iv_timer.setImageDrawable(getCurrentContext(Act_PlayFilePro.this).getResources().getDrawable(R.drawable.ic_sleeping_full));
                    tv_sleep.setTextColor(getCurrentContext(Act_PlayFilePro.this).getResources().getColor(R.color.green_00A2A4));
                } else {
                    tv_timer.setVisibility(View.GONE);
                    tv_sleep.setVisibility(View.VISIBLE);
                    tv_sleep.setTextColor(getCurrentContext(Act_PlayFilePro.this).getResources().getColor(R.color.gray_a5a5a5));
                    iv_timer.setImageDrawable(getCurrentContext(Act_PlayFilePro.this).getResources().getDrawable(R.drawable.ic_sleeping_gray));
                }


                // Scans the whole list and keeps the last match, so if an id appears twice the
                // later index wins.
                for (int i = 0; i < getMediaList(Act_PlayFilePro.this).size(); i++) {
                    if (getMediaList(Act_PlayFilePro.this).get(i).getId().equals(par_music.getFile_id()))
                        currentFileIndex = i;
                }

                if (currentFileIndex != 0 && initialLoad) {
                    initialLoad = false;
                }

                // The full refresh runs when the reported file differs from the current one, or
                // after a pause cleared the static flag; later broadcasts for the same file only
                // update times and the waveform.
                if (!TextUtils.equals(getFileIdCurrent(Act_PlayFilePro.this), par_music.getFile_id())
                        || !isPlayFileStatic(Act_PlayFilePro.this)) {
                    tv_name.setText(par_music.getFile_name());
                    tv_coursename.setText(par_music.getName_course());

                    // Loads the stored file base URL joined with the image path, rounded by 30
                    // pixels, with the placeholder shown while loading and both source and result
                    // kept in the disk cache.
                    Glide.with(context)
                            .load(getSharedPreference(Act_PlayFilePro.this).get_file_url() + par_music.getFile_img())
                            .placeholder(R.drawable.ic_placholder)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_file);
                    setNameFile(Act_PlayFilePro.this, par_music.getFile_name());
                    setNameCourse(Act_PlayFilePro.this, par_music.getName_course());
                    setNameTrain(Act_PlayFilePro.this, par_music.getName_train());
                    setLinkFile(Act_PlayFilePro.this, par_music.getToken_file());

                    setTrainImg(Act_PlayFilePro.this, par_music.getTrain_img());
                    setCourseImg(Act_PlayFilePro.this, par_music.getCourse_img());

                    setFileIdCurrent(Act_PlayFilePro.this, par_music.getFile_id());

                    // The playing file's course id replaces idClass, so the next/prev buttons, the
                    // list reload and the favourite screen follow the course that is actually
                    // playing.
                    getDbAdapter(Act_PlayFilePro.this).open();
                    setIdClass(Act_PlayFilePro.this, getDbAdapter(Act_PlayFilePro.this).Select_Id_Course(getFileIdCurrent(Act_PlayFilePro.this)));
                    getDbAdapter(Act_PlayFilePro.this).close();

                    // The icon is switched to playing first, so checkPlayFile is true when
                    // refreshMediaList marks the current item with statusPlay 1; the static flag
                    // is set last.
                    updatePlayPauseIcon(Act_PlayFilePro.this, true);
                    refreshMediaList(Act_PlayFilePro.this);
                    setPlayFileStatic(Act_PlayFilePro.this, true);

                }
                // Whole minutes and the remaining seconds without zero padding: 125000 ms gives "2
                // : 5" and 600000 ms gives "10 : 0".
                tv_currenttime.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) par_music.getCurrentTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) par_music.getCurrentTime()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) par_music.getCurrentTime())))
                );
                tv_finaltime.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) par_music.getTotalTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) par_music.getTotalTime()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) par_music.getTotalTime())))
                );
                tvPlayeFile_firstTime2.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) par_music.getCurrentTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) par_music.getCurrentTime()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) par_music.getCurrentTime())))
                );


                waveView.setLeft((int) par_music.getTotalTime());
                currentMusic = par_music;
                // Progress as a percentage of total time: 30000 of 120000 gives 25.
                waveView.setProgress((float) (par_music.getProgress() * 100 / par_music.getTotalTime()));
                // A fresh listener is set on every broadcast; it acts only on drags by the user,
                // so the programmatic setProgress above does not send a seek back.
                waveView.setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgressChanged(float progress, boolean byUser) {
                        if (byUser) {
                            // Turns the percentage back into milliseconds: a total of 120000 at 25
                            // gives 30000, sent as the seekchane extra.
                            int com = (int) (currentMusic.getTotalTime() * progress / 100.0);
                            Intent intent = new Intent(getCurrentContext(Act_PlayFilePro.this), PlayerService.class);
                            intent.setAction("garvidor.company.training.component.action.seek");
                            intent.putExtra("seekchane", com);

                            // This is the Activity's own startService(Intent), so the seek is sent
                            // even when PlayerService is not running, unlike the
                            // startService(Context, String) overload.
                            startService(intent);
                        }
                    }

                    @Override
                    public void onStartTracking(float progress) {


                    }

                    @Override
                    public void onStopTracking(float progress) {

                    }
                });


            } else if (intent.getAction().equals("pause_string")) {

                // Clearing the static flag makes the next player_string broadcast redo the full
                // refresh even for the same file.
                setPlayFileStatic(Act_PlayFilePro.this, false);
                updatePlayPauseIcon(Act_PlayFilePro.this, false);

                refreshMediaList(Act_PlayFilePro.this);
            } else if (intent.getAction().equals("delete_string")) {

                // Reloads the list so the removed file disappears, then shows a fixed message
                // telling the user to fetch the file again.
                refreshMediaList(Act_PlayFilePro.this);

                Toast.makeText(context, "فایل خراب است ، مجددا دریافت کنید", Toast.LENGTH_SHORT).show();
            } else if (intent.getAction().equals("countdown_string")) {
                long countdown = intent.getLongExtra("millisUntilFinished", 0);
                // -1 means the timer runs until the end of the file, so a fixed text is shown
                // instead of a time; other values use the same " mm: ss" format as above.
                if (countdown != -1) {

                    String hms = String.format(Locale.getDefault(), " %02d: %02d",
                            TimeUnit.MILLISECONDS.toMinutes(countdown) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(countdown) % TimeUnit.MINUTES.toSeconds(1));
                    tv_timer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_timer.setText(hms);

                } else {
                    tv_timer.setText("پایان فایل");
                }
            } else if (intent.getAction().equals("countdownfinish_string")) {

                // The timer has run out, so the sleep controls go back to gray and the icons show
                // paused.
                tv_timer.setVisibility(View.GONE);
                tv_sleep.setVisibility(View.VISIBLE);
                tv_sleep.setTextColor(getCurrentContext(Act_PlayFilePro.this).getResources().getColor(R.color.gray_a5a5a5));
                iv_timer.setImageDrawable(getCurrentContext(Act_PlayFilePro.this).getResources().getDrawable(R.drawable.ic_sleeping_gray));
                updatePlayPauseIcon(Act_PlayFilePro.this, false);
            }


            initialLoad = false;
        }
    };

    /**
     * Passing false makes resumListDownload notify the existing adapters instead of attaching a
     * new one.
     */
    public static void refreshMediaList(Act_PlayFilePro activity) {
        activity.resumListDownload(false);
    }

    public static boolean isPlayFileStatic(Act_PlayFilePro activity) {
        return activity.play_file_status_static;
    }


    private int lastPosition = 0;


    public static List<Obj_File> getMediaList(Act_PlayFilePro activity) {
        return activity.lst_medias;
    }

    /**
     * Creates the pager adapter over the current, still empty, list object.
     */
    private void init() {
        adapter = new MyPagerAdapter(this, lst_medias, ADAPTER_TYPE_TOP);
    }


    @SuppressLint("NewApi")
    private void initMediaSession() {

        Global.mMediaSession = new MediaSession(contInst, getResources().getString(R.string.app_name));

        Global.mMediaSession.setActive(true);

        Global.mMediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(final Intent mediaButtonEvent) {
                final KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

                // Without a key event the button is left unhandled so other handlers can take it.
                if (event == null) {
                    return false;
                }
                final int keycode = event.getKeyCode();
                final int action = event.getAction();
                final long eventtime = event.getEventTime();
                // Keys not listed below leave command null, and the callback still returns true,
                // so they are consumed without effect.
                String command = null;
                switch (keycode) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        command = "garvidor.company.training.component.action.play";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        command = "garvidor.company.training.component.action.next";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        command = "garvidor.company.training.component.action.prev";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:

                        command = "garvidor.company.training.component.action.stopservicep";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        command = "garvidor.company.training.component.action.startservicep";
                        break;

                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        command = "garvidor.company.training.component.action.pause";
                        break;
                }
                if (command != null) {
                    // Only the first key-down of a press acts; key-up events and auto-repeats
                    // reach the final return true and are consumed.
                    if (action == KeyEvent.ACTION_DOWN) {
                        if (event.getRepeatCount() == 0) {
                            // Only consider the first event in a sequence, not the repeat events

                            if (keycode == KeyEvent.KEYCODE_HEADSETHOOK || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                                // Count quick successive presses of the headset button
                                long num = eventtime - mLastClickTime;
                                long duration = DOUBLE_CLICK;

                                if (num >= DOUBLE_CLICK) {
                                    mClickCounter = 0;
                                }

                                ++mClickCounter;

                                if (mClickCounter >= 3) {
                                    duration = 0;
                                }

                                if (mClickCounter >= 3) {
                                    mClickCounter = 0;
                                }

                                mLastClickTime = eventtime;
                                // The wake lock is taken before the command is sent; startService
                                // releases it again when PlayerService is not running.
                                acquireWakeLock(getCurrentContext(Act_PlayFilePro.this), duration);
                                startPlayerService(Act_PlayFilePro.this, getCurrentContext(Act_PlayFilePro.this), command);
                                return true;
                            }
                            // Other media keys send their command straight away, without the press
                            // count or the wake lock.
                            startPlayerService(Act_PlayFilePro.this, getCurrentContext(Act_PlayFilePro.this), command);
                        }
                        return true;
                    }
                }
                return true;
            }
        });
        // Asks the session to receive media buttons and transport controls.
        Global.mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);

        if (!Global.mMediaSession.isActive()) {
            Global.mMediaSession.setActive(true);
        }

    }

    /**
     * Looks for the class name among running services; on API 26 and above getRunningServices
     * lists only this app's own services, which still includes PlayerService.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void startPlayerService(Act_PlayFilePro activity, Context context, String action) {
        activity.startService(context, action);
    }

    /**
     * Forwards the action only when PlayerService already runs; otherwise it releases the headset
     * wake lock instead of starting the service.
     */
    private void startService(Context context, String action) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction(action);
            // On API 26 and above the intent is started as a foreground service; older versions
            // call startService directly.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            releaseWakeLockIfHandlerIdle();
        }
    }


    /**
     * Releases the shared wake lock and drops it, so the next headset press builds a new one.
     */
    private static void releaseWakeLockIfHandlerIdle() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Reloads the list for the favourites or the course, marks the current file and pushes the
     * list to both adapters. With sethapter true (onResume) it attaches adapter_medias; with false
     * it only notifies both adapters. An empty list finishes the activity.
     */
    private void resumListDownload(boolean sethapter) {
        dbInst.open();
        if (type_player != null) {
            lst_medias = dbInst.Select_Player_Listfavfile(sharedPreference.get_uuid(), id_file_fav, time_favfile);
        } else {
            lst_medias = dbInst.Select_Player_List(idClass);
        }
        dbInst.close();
        if (lst_medias.size() > 0) {
            rv_media.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.VISIBLE);
            img_playstop.setVisibility(View.VISIBLE);

            // Every item gets status 4 first, so a file marked as current by an earlier load loses
            // its mark.
            for (int i = 0; i < lst_medias.size(); i++) {
                lst_medias.get(i).setStatus(4);
            }

            if (!paused) {
                for (int i = 0; i < lst_medias.size(); i++) {
                    // Reset on each step; ends true only when the loop breaks on a match.
                    checkexisted = false;
                    if (lst_medias.get(i).getId().equals(file_id_current)) {
                        // The matching file gets status -2, and statusPlay follows checkPlayFile:
                        // 1 when playing, 0 when not.
                        lst_medias.get(i).setStatus(-2);
                        checkexisted = true;
                        if (checkPlayFile) {
                            lst_medias.get(i).setStatusPlay(1);
                        } else {
                            lst_medias.get(i).setStatusPlay(0);
                        }
                        break;
                    }
                }
            }
            rv_media.setVisibility(View.VISIBLE);
            ivback.setVisibility(View.GONE);
            // Both adapters get the same list object, so a change made through one is seen by the
            // other.
            adapter_medias.setData(lst_medias);
            adapter.setData(lst_medias, type_player);

            if (sethapter) {
                rv_media.setAdapter(adapter_medias);


            } else {
                adapter_medias.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        } else {
            // With no files the activity finishes and shows a fixed message; the views below are
            // hidden on the way out.
            Act_PlayFilePro.this.finish();
            Toast.makeText(contInst, "فایلی وجود ندارد", Toast.LENGTH_SHORT).show();

            ivback.setVisibility(View.VISIBLE);
            rv_media.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
            tv_close.setVisibility(View.GONE);
            img_close.setVisibility(View.GONE);
            img_playstop.setVisibility(View.GONE);
        }
    }

    /**
     * Static bridge used by the receiver to reach the private ChangeiconPlayPause.
     */
    public static void updatePlayPauseIcon(Act_PlayFilePro activity, boolean status) {
        activity.ChangeiconPlayPause(status);
    }

    /**
     * LocalBroadcastManager ignores a receiver that is not registered, so this is harmless when
     * called twice, as onPause followed by onDestroy may do.
     */
    private void unregisterReceiveraln() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Sizes the artwork from Global.getSizeScreen: a value of 1080 gives width 720 and height 540,
     * with integer division for the height.
     */
    public void setSize() {
        ViewGroup.LayoutParams params = iv_file.getLayoutParams();
        params.width = (int) (Global.getSizeScreen(contInst) / 1.5);
        params.height = Global.getSizeScreen(contInst) / 2;
        iv_file.setLayoutParams(params);
    }

    /**
     * Leaves the screen without stopping playback.
     */
    @OnClick({R.id.ivback})
    public void back(View vieww) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick({R.id.ivPlayeFile_back})
    public void close(View vieww) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intentStopService = new Intent(contInst, PlayerService.class);
            intentStopService.setAction("garvidor.company.training.component.action.stopservicep");
            startService(intentStopService);
        }
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick({R.id.tvPlayeFile_close})
    public void closetv(View vieww) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intentStopService = new Intent(contInst, PlayerService.class);
            intentStopService.setAction("garvidor.company.training.component.action.stopservicep");
            startService(intentStopService);
        }
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick({R.id.iv_close_sleep})
    public void iv_close_sleep() {
        rl_sleep.setVisibility(View.GONE);
        llIcon.setVisibility(View.VISIBLE);
        llpublish.setVisibility(View.VISIBLE);
        cl_progress.setVisibility(View.VISIBLE);
    }

    @OnClick({2131362348})
    public void onClickNext(View view) {
        // When a speed label is shown it is hidden and tvSpeed shown, before the next-file request
        // goes out.
        if (tv_spd.getVisibility() == View.VISIBLE) {
            tv_spd.setVisibility(View.GONE);
            tvSpeed.setVisibility(View.VISIBLE);
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_speed_gray, iv_timer);
            a_2.B(contInst, R.color.gray_a5a5a5, tv_sleep);
        }
        // Next is sent with the course id only while PlayerService runs; otherwise the click does
        // nothing more.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.next");
            intent.putExtra("course_uuid", idClass);
            startService(intent);
        }
    }

    @OnClick({2131362350})
    public void onClickPreview(View view) {
        // Same view reset as onClickNext, then a previous-file request for the current course.
        if (tv_spd.getVisibility() == View.VISIBLE) {
            tv_spd.setVisibility(View.GONE);
            tvSpeed.setVisibility(View.VISIBLE);
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_speed_gray, iv_timer);
            a_2.B(contInst, R.color.gray_a5a5a5, tv_sleep);
        }
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.prev");
            intent.putExtra("course_uuid", idClass);
            startService(intent);
        }
    }

    @OnClick({R.id.tvSinglePlay, R.id.ivSinglePlay})
    public void tvSinglePlay() {

        if (sharedPreference.get_repeat_check() == 1) {
            sharedPreference.set_repeat_check(2);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.green_00A2A4));
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_repeat_player_full_pro, ivSinglePlay);
            tvSinglePlay.setText(getResources().getString(R.string.repeat_one));
            Toast.makeText(contInst, "تکرار پخش تکی فایل فعال شد", Toast.LENGTH_SHORT).show();
        } else if (sharedPreference.get_repeat_check() == 2) {
            sharedPreference.set_repeat_check(3);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.green_00A2A4));
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_pause_repeat_full_pro, ivSinglePlay);
            tvSinglePlay.setText(getResources().getString(R.string.pause_repeat));
            Toast.makeText(contInst, "پخش تکی فعال شد", Toast.LENGTH_SHORT).show();

        } else if (sharedPreference.get_repeat_check() == 3) {
            sharedPreference.set_repeat_check(1);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.green_00A2A4));
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_repeat_all_full_pro, ivSinglePlay);
            tvSinglePlay.setText(getResources().getString(R.string.all_repeat));
            Toast.makeText(contInst, "پخش همه فعال شد", Toast.LENGTH_SHORT).show();

        }


    }

    @OnClick({R.id.tvSpeed, R.id.tv_spd, R.id.iv_speed})
    public void tvSpeed(View view) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.menu_driver);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        PopupMenu.OnMenuItemClickListener menuItemClickListener = (PopupMenu.OnMenuItemClickListener) contInst;
        popupMenu.setOnMenuItemClickListener(menuItemClickListener);
        popupMenu.inflate(R.menu.speed_menu);
        popupMenu.show();
    }

    private String img_file;
    /**
     * id_train is looked up in tv_fav_list from idClass; idClass is the course shown and played,
     * updated by the receiver when the file changes.
     */
    private String id_train = null;
    private String idClass = null;
    private String id_file_fav = null;
    private String type_player;
    private String time_favfile;

    @OnClick({R.id.tv_fav_list})
    public void tv_fav_list() {

        if (current_pos != 0) {
            Intent intentStopService = new Intent(contInst, PlayerService.class);
            intentStopService.setAction("garvidor.company.training.component.action.pause_channel");
            startService(intentStopService);

            // Looks up the trainer id for the current course just before the favourite screen
            // opens.
            dbInst.open();
            id_train = dbInst.Select_Id_Train(idClass);
            dbInst.close();
            String time_file = String.valueOf(current_pos);
            String final_time_file = String.valueOf(tota_pos);

            // Keeps the receiver registered while Dialog_FavFile covers this activity;
            // ChangeiconPlayPause sets it back to true.
            shouldUnregister = false;
            Intent intent = new Intent(contInst, Dialog_FavFile.class);
            intent.putExtra("time_file", time_file);
            intent.putExtra("final_time_file", final_time_file);
            intent.putExtra("link_file", link_file);
            intent.putExtra("name_file", name_file);
            intent.putExtra("id_file", file_id_current);
            intent.putExtra("course_name", name_course);
            intent.putExtra("id_course", idClass);
            intent.putExtra("train_name", name_train);
            intent.putExtra("id_train", id_train);
            // Broadcast images take priority; the launch-intent copies fill in when no broadcast
            // has set them yet.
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
            intent.putExtra("img_file", playerFileImg);
            intent.putExtra("type_file", 2);

            startActivity(intent);
        }

    }


    public static void setCourseImg(Act_PlayFilePro activity, String course_img) {
        activity.course_img = course_img;
    }

    private void setConfig() {
        // Expects at least 20 entries; a shorter list or a null result throws, is caught and
        // printed, and the favourites control stays visible.
        try {
            configs = Splash.GetConfigs(contInst);
            if (configs.get(19).getType() == 20)
                if (configs.get(19).getStatus() == 0) {
                    rl_fav_list.setVisibility(View.GONE);
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTrainImg(Act_PlayFilePro activity, String train_img2) {
        activity.train_img = train_img2;
    }

    /**
     * Step of 10000 ms used by both the backward and the forward seek.
     */
    private int seekForwardTime = 10000;

    @OnClick({R.id.ivPlayeFile_backward, R.id.ivPlayeFile_backward2})
    public void ivPlayeFile_backward() {

        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.seek");
            if (current_pos - seekForwardTime >= 0) {
                intent.putExtra("seekchane", current_pos - seekForwardTime);
            } else {
                intent.putExtra("seekchane", 0);
            }
            startService(intent);
        }

    }

    @OnClick({R.id.ivPlayeFile_forward, 2131362347})
    public void ivPlayeFile_forward() {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.seek");

            if (current_pos + seekForwardTime <= tota_pos) {
                intent.putExtra("seekchane", current_pos + seekForwardTime);
            } else {
                intent.putExtra("seekchane", tota_pos);
            }
            startService(intent);
        }
    }

    public static void setTotalPos(Act_PlayFilePro activity, int tota_pos2) {
        activity.tota_pos = tota_pos2;
    }

    @Override
    public void onMessageEvent(Object obj) {
        super.onMessageEvent(obj);

        if (obj instanceof EventModel) {
            if (((EventModel) obj).getType().equals(EventModel.TYPE_MODEL.finish_Act_PlayFilePro)) {
                if (!isFinishing())
                    finish();
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // End-of-file timer: the extra "last" set to 1 is sent whatever state the service is
            // in, and a fixed text replaces the time.
            case R.id.item_four: {
                tv_timer.setVisibility(View.VISIBLE);
                AdapterUtils.setImageFromResource(contInst, R.drawable.ic_sleeping_full, iv_timer);
                a_2.B(contInst, R.color.green_00A2A4, tv_sleep);
                tv_timer.setText("پایان فایل");
                Intent intent = new Intent(contInst, PlayerService.class);
                intent.setAction("garvidor.company.training.component.action.countdown");
                intent.putExtra("last", 1);
                startService(intent);
                return true;
            }
            case R.id.item_halfpastonex: {
                // The speed is always stored; PlayerService is told, with the speed flag set true,
                // only while it runs, and otherwise the stored value is what getSpeed shows.
                playSpeed = 1.5F;
                sharedPreference.set_play_speed_x(1.5F);
                if (isMyServiceRunning(PlayerService.class)) {
                    sharedPreference.set_play_speed(true);
                    Intent intent = new Intent(contInst, PlayerService.class);
                    intent.setAction("garvidor.company.training.component.action.speed");
                    intent.putExtra("speed", playSpeed);
                    startService(intent);
                }
                tv_spd.setVisibility(View.VISIBLE);
                tv_spd.setText("1.5x");
                AdapterUtils.setImageFromResource(contInst, R.drawable.ic_speed_full, iv_speed);
                a_2.B(contInst, R.color.green_00A2A4, tvSpeed);
                return true;
            }
            // Sleep choices send the countdown extra as 15 here, and 30 and 60 for item_two and
            // item_three.
            case R.id.item_one: {
                tv_timer.setVisibility(View.VISIBLE);
                AdapterUtils.setImageFromResource(contInst, R.drawable.ic_sleeping_full, iv_timer);
                tv_sleep.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));
                Intent intent = new Intent(contInst, PlayerService.class);
                intent.setAction("garvidor.company.training.component.action.countdown");
                intent.putExtra("countdown", 15);
                startService(intent);
                return true;
            }
            case R.id.item_onex: {
                // 1x stores the speed flag as false and hides the label, which matches getSpeed's
                // empty result for 1.0.
                playSpeed = 1.0F;
                sharedPreference.set_play_speed_x(1.0F);
                if (isMyServiceRunning(PlayerService.class)) {
                    sharedPreference.set_play_speed(false);
                    Intent intent = new Intent(contInst, PlayerService.class);
                    intent.setAction("garvidor.company.training.component.action.speed");
                    intent.putExtra("speed", playSpeed);
                    startService(intent);
                }
                tv_spd.setVisibility(View.GONE);
                tvSpeed.setVisibility(View.VISIBLE);
                AdapterUtils.setImageFromResource(contInst, R.drawable.ic_speed_gray, iv_speed);
                a_2.B(contInst, R.color.gray_a5a5a5, tvSpeed);
                return true;
            }
            case R.id.item_three: {
                tv_timer.setVisibility(View.VISIBLE);
                AdapterUtils.setImageFromResource(contInst, R.drawable.ic_sleeping_full, iv_timer);
                tv_sleep.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));
                Intent intent = new Intent(contInst, PlayerService.class);
                intent.setAction("garvidor.company.training.component.action.countdown");
                intent.putExtra("countdown", 60);
                startService(intent);
                return true;
            }
            case R.id.item_threex: {
                playSpeed = 3.0F;
                sharedPreference.set_play_speed_x(3.0F);
                if (isMyServiceRunning(PlayerService.class)) {
                    sharedPreference.set_play_speed(true);
                    Intent intent = new Intent(contInst, PlayerService.class);
                    intent.setAction("garvidor.company.training.component.action.speed");
                    intent.putExtra("speed", playSpeed);
                    startService(intent);
                }
                tv_spd.setVisibility(View.VISIBLE);
                tv_spd.setText("3x");
                AdapterUtils.setImageFromResource(contInst, R.drawable.ic_speed_full, iv_speed);
                a_2.B(contInst, R.color.green_00A2A4, tvSpeed);
                return true;
            }
            case R.id.item_two: {
                tv_timer.setVisibility(View.VISIBLE);
                AdapterUtils.setImageFromResource(contInst, R.drawable.ic_sleeping_full, iv_timer);
                tv_sleep.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));
                Intent intent = new Intent(contInst, PlayerService.class);
                intent.setAction("garvidor.company.training.component.action.countdown");
                intent.putExtra("countdown", 30);
                startService(intent);
                return true;
            }
            case R.id.item_twox: {
                playSpeed = 2.0F;
                sharedPreference.set_play_speed_x(2.0F);
                if (isMyServiceRunning(PlayerService.class)) {
                    sharedPreference.set_play_speed(true);
                    Intent intent = new Intent(contInst, PlayerService.class);
                    intent.setAction("garvidor.company.training.component.action.speed");
                    intent.putExtra("speed", playSpeed);
                    startService(intent);
                }
                tv_spd.setVisibility(View.VISIBLE);
                tv_spd.setText("2x");
                AdapterUtils.setImageFromResource(contInst, R.drawable.ic_speed_full, iv_speed);
                a_2.B(contInst, R.color.green_00A2A4, tvSpeed);
                return true;
            }
            default:
                return false;
        }
    }

    public static void setFileIdCurrent(Act_PlayFilePro activity, String file_id_current) {
        activity.file_id_current = file_id_current;
    }

    public static void setNameCourse(Act_PlayFilePro activity, String name_course) {
        activity.name_course = name_course;
    }

    public static void setIdClass(Act_PlayFilePro activity, String idClass) {
        activity.idClass = idClass;
    }

    public static void setLinkFile(Act_PlayFilePro activity, String link_file) {
        activity.link_file = link_file;
    }

    public static void setNameTrain(Act_PlayFilePro activity, String name_train) {
        activity.name_train = name_train;
    }

    public static void setNameFile(Act_PlayFilePro activity, String name_file) {
        activity.name_file = name_file;
    }

    public static void setPlayFileStatic(Act_PlayFilePro activity, boolean play_file_status_static) {
        activity.play_file_status_static = play_file_status_static;
    }

    @Override
    public final void onPause() {
        if (shouldUnregister) {
            unregisterReceiveraln();

        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Always removes the receiver, covering the case where onPause left it registered.
        unregisterReceiveraln();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Removing first means the receiver is never registered twice when onPause had kept it;
        // the list reload then attaches the adapter.
        unregisterReceiveraln();
        alnregisterReceiver();
        resumListDownload(true);
        super.onResume();
        // Clears the stored favourite-file flag once the screen is visible again.
        if (sharedPreference.getStatusFavFile()) {
            sharedPreference.SetStatusFavFile(false);
        }
    }

    @OnClick({R.id.img_playstop, R.id.img_playstop2})
    public void onClickPlay(View view) {


        // Without a running service this starts one with an empty file id and the current course;
        // with one running it sends the pause action.
        if (!isMyServiceRunning(PlayerService.class)) {

            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.startservicep");
            intent.putExtra("idfile", "");
            intent.putExtra("course_uuid", idClass);
            startService(intent);


        } else {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.pause");
            startService(intent);
        }
    }


    @OnClick({R.id.tv_timer, R.id.tv_sleep, R.id.iv_timer})
    public void tv_timer(View view) {

        // With no timer shown, the sleep menu opens; with one running, a dialog asks to turn it
        // off.
        if (tv_timer.getVisibility() == View.GONE) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.menu_driver);
            PopupMenu popupMenu = new PopupMenu(wrapper, view);
            PopupMenu.OnMenuItemClickListener menuItemClickListener = (PopupMenu.OnMenuItemClickListener) contInst;
            popupMenu.setOnMenuItemClickListener(menuItemClickListener);
            popupMenu.inflate(R.menu.sleep_menu);
            popupMenu.show();
        } else {

            showdialog();
        }


    }

    @OnClick({R.id.tv_driving, R.id.iv_driving})
    public void tv_driving() {
        // Flips the stored driving setting; on shows rl_sleep and hides the publish and progress
        // sections, off does the reverse.
        if (sharedPreference.get_driving()) {
            sharedPreference.set_driving(false);
            tv_driving.setTextColor(getResources().getColor(R.color.gray_a5a5a5));
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_car_gray, iv_driving);
            rl_sleep.setVisibility(View.GONE);
            llpublish.setVisibility(View.VISIBLE);
            cl_progress.setVisibility(View.VISIBLE);
        } else {
            sharedPreference.set_driving(true);
            tv_driving.setTextColor(getResources().getColor(R.color.green_00A2A4));
            AdapterUtils.setImageFromResource(contInst, R.drawable.ic_car_full, iv_driving);
            rl_sleep.setVisibility(View.VISIBLE);
            llpublish.setVisibility(View.GONE);
            cl_progress.setVisibility(View.GONE);

        }

    }

    private void showdialog() {
        // The first listener confirms, sends countdownOFF and resets the sleep controls to gray;
        // the second only dismisses.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialogCustom(Act_PlayFilePro.this).dismiss();
                Intent intent = new Intent(contInst, PlayerService.class);
                intent.setAction("garvidor.company.training.component.action.countdownOFF");
                startService(intent);
                tv_timer.setVisibility(View.GONE);
                iv_timer.setImageDrawable(getCurrentContext(Act_PlayFilePro.this).getResources().getDrawable(R.drawable.ic_sleeping_gray));
                tv_sleep.setTextColor(getCurrentContext(Act_PlayFilePro.this).getResources().getColor(R.color.gray_a5a5a5));


            }

        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogCustom(Act_PlayFilePro.this).dismiss();
            }
        });
        // Fixed title, message and button texts for the sleep-timer dialog.
        Dialog_CustomeInst.setTitle("زمان خواب");
        Dialog_CustomeInst.setMessag("زمان خواب را خاموش می کنید");
        Dialog_CustomeInst.setOkText("بله");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }


}
