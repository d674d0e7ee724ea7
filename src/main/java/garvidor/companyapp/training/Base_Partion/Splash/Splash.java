/*
 * Runs the launch screen: it plays a splash video while fetching the app's remote configuration,
 * then opens the main screen once both have finished. onCreate builds a Retrofit client for the
 * bootstrap endpoint, starts the video and calls getConfig. getConfig stores the returned API URL
 * and config list, or falls back to saved or placeholder configs, then hands off to
 * getSortConfigs, which rebuilds the Dagger components against the stored URL and fetches sort
 * settings. The video completion sets isDoneVideo, a successful sort-config response sets
 * isDoneData, and intent() navigates only when both are true. Codes 401 and 409 from the sort call
 * lead to a blocked-account dialog or a logout, and each logout path clears the stored session and
 * relaunches this screen as a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import garvidor.companyapp.training.BuildConfig;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApplicationModule;
import garvidor.companyapp.training.Network.DaggerApplicationComponent;
import garvidor.companyapp.training.Network.DaggerNetComponent;
import garvidor.companyapp.training.Network.NetComponent;
import garvidor.companyapp.training.Network.NetModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Offline_Reminder.ServiceCheckDbForPush_custom;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Splash extends AppCompatActivity implements UnauthorizedView {

    /**
     * Base address used only for the first configuration request; later calls go through the URL
     * returned by that request or through the stored fallback URL.
     */
    private final String BASE_URL = "https://panel.example/api/";

    /**
     * Request codes passed to requestPermissions so the two storage requests can be told apart;
     * write uses 1 and read uses 3.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 3;


    private Context context;
    private CompositeDisposable disposable;
    /**
     * True while getConfig's request is in flight: set before enqueue and reset in both callbacks.
     * The retry click uses it to ignore repeated taps.
     */
    private boolean isLoading;
    /**
     * Set when the splash video completes. Together with isDoneData it gates navigation in
     * intent(), so neither the video nor the network result alone opens the main screen.
     */
    private boolean isDoneVideo = false;
    /**
     * Set only after a 200 sort-config response; the error and block paths leave it false, so the
     * app stays on this screen.
     */
    private boolean isDoneData = false;

    //Obj
    private Ser_SortConfigs ser_sortConfigs;

    /**
     * Held in a field so the dialog's own click listener can dismiss it.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Opened and closed around the table wipes in the 401 and 409 branches.
     */
    private DbAdapter dbAdapter;

    @BindView(R.id.video_player)
    VideoView video_player;
    @BindView(R.id.cl_main)
    LinearLayout clmain;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_ic_splash)
    ImageView ic_splash;


    /**
     * Rebuilt on each successful config fetch and again in getSortConfigs, each time with the
     * current API URL.
     */
    private NetComponent mNetComponent;
    public RetrofitApiInterface retrofitService;
    public RetrofitApiInterface apiService;


    /**
     * Static, so the configs outlive this activity and other code can read them through
     * GetConfigs. getConfig and the fallback clear and refill this list in place rather than
     * replacing the list object.
     */
    private static List<Obj_Configs> CONFIGS = new ArrayList<>();

    private ClsSharedPreference sharedPreference;


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. onCreate launches it for the notification permission.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            Splash::onPermissionResult);


    private static void onPermissionResult(boolean isGranted) {
        // The result is not used.
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated in this activity pass through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Returns the shared config list. When the list holds no entries, it is refilled from shared
     * preferences, for example in a new process before this screen's fetch has filled it.
     */
    public static List<Obj_Configs> GetConfigs(Context context) {
        if (context != null && CONFIGS == null || CONFIGS.size() == 0) {
            CONFIGS = new ClsSharedPreference(context).getListConfigs();
        }
        return CONFIGS;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        context = this;

        // Builds a client with 60-second read and connect timeouts for the bootstrap request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // Lenient parsing lets Gson accept slightly malformed JSON from the config endpoint
        // instead of failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        retrofitService = retrofit.create(RetrofitApiInterface.class);


        // Collects the sort-config and logout subscriptions so they can be disposed together.
        disposable = new CompositeDisposable();
        sharedPreference = new ClsSharedPreference(context);
        // The version label is a fixed string and is not read from BuildConfig.
        String app_ver = "V 1.7.1_b 41";
        tv_version.setText(app_ver);

        dbAdapter = new DbAdapter(context);
        // Prepares the local database before the background reminder service is started.
        dbAdapter.createDatabase();
        startService(new Intent(context, ServiceCheckDbForPush_custom.class));


        // The video and the config request run at the same time; whichever finishes second
        // triggers navigation through intent().
        playVideo();
        getConfig();

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request. The result is ignored either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * Clears the local and SD-card file directories, but only once storage permissions are
     * settled. Where Global says storage permission is not needed, both checks are skipped.
     * Otherwise a missing read or write permission triggers a request, and the method returns
     * without deleting anything on this call.
     */
    private void Permission() {
        if (!Global.checkNotNeedPermissionStorage()) {
            if (!checkPermissionReadEx()) {
                requestPermissionReadEx();
                return;
            }
        }
        // Read is checked before write, so a call raises at most one permission request.
        if (!Global.checkNotNeedPermissionStorage()) {
            if (!checkPermissionWriteEx()) {
                requestPermissionWriteEx();
                return;
            }
        }
        Act_Setting.deleteDirectory(new File(Global.getProviderFindFile(context).getLocalDirFiles()));
        Act_Setting.deleteDirectory(new File(Global.getProviderFindFile(context).getSdDirFiles()));
    }





    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);

    }

    private boolean checkPermissionWriteEx() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);

    }


    /**
     * Bound to both retry buttons. A tap while a config request is in flight only shows a toast
     * instead of sending a second request.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {

        if (isLoading) {
            Toast.makeText(context, "لطفا منتظر بمانید", Toast.LENGTH_SHORT).show();
        } else {
            getConfig();
        }
    }

//checkPlayServices Check installed application google play
    private boolean checkGooglePlayServicesAvailable() {
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (result != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(result)) {
                Dialog dialog = GooglePlayServicesUtil
                        .getErrorDialog(result, this, 1);
                if (dialog != null)
                    dialog.show();
            }
            return false;
        }
        return true;
    }

    /**
     * Fetches the bootstrap configuration from BASE_URL. A 200 with status 1 switches networking
     * to the returned API URL, saves that URL, updates the percent flag and the config list, then
     * continues with getSortConfigs. A 200 with any other status shows the server message and
     * closes the screen. A non-200 code or a network failure goes to the saved or placeholder
     * configs, and with no connection the request is skipped entirely.
     */
    private void getConfig() {
        try {
            if (Global.NetworkConnection(context)) {
                // Set before enqueue. Enqueue is asynchronous, so the callbacks run later, and
                // exceptions thrown inside them are not caught by this try.
                isLoading = true;

                retrofitService.getConfig("YOUR_API_KEY", 41)
                        .enqueue(new Callback<Ser_ApplicationConfig>() {
                            @Override
                            public void onResponse(Call<Ser_ApplicationConfig> call, Response<Ser_ApplicationConfig> response) {
                                isLoading = false;
                                if (response.code() == 200) {
                                    if (response.body().getStatus() == 1) {
                                        // Builds the network component against the returned URL
                                        // and re-injects this activity at once. getSortConfigs
                                        // repeats this from the stored URL, which holds the same
                                        // value after setApiUrl below.
                                        mNetComponent = DaggerNetComponent.builder()
                                                .appModule(Global.appModule)
                                                .netModule(new NetModule(response.body().getApiUrl()))
                                                .build();

                                        sharedPreference.setApiUrl(response.body().getApiUrl());

                                        Global.applicationComponent = DaggerApplicationComponent.builder()
                                                .netComponent(mNetComponent)
                                                .applicationModule(new ApplicationModule())
                                                .build();
                                        ((Global) getApplication()).getGitHubComponent().inject_splash(Splash.this);


                                        // Reads the entry at index 24 and checks that it carries
                                        // type 25; in the placeholder list built by
                                        // setDefultConfigIfFailure, index 24 gets type 24 + 1 =
                                        // 25. Only when the type matches does its status set the
                                        // percent flag, with status 1 turning it on; otherwise the
                                        // stored flag is left as it was.
                                        if (response.body().getConfigs().get(24).getType() == 25) {
                                            if (response.body().getConfigs().get(24).getStatus() == 1) {
                                                sharedPreference.set_Percent_Active(true);
                                            } else sharedPreference.set_Percent_Active(false);
                                        }


                                        // Clears and refills the shared static list so every
                                        // holder of the list object sees the new values, then
                                        // persists the whole response for GetConfigs and for the
                                        // failure fallback.
                                        CONFIGS.clear();
                                        CONFIGS.addAll(response.body().getConfigs());
                                        sharedPreference.setListConfigs(response.body());
                                        Log.e("db => ", "db");

                                        getSortConfigs();

                                    } else {
                                        // Status other than 1 on a 200: the server's message is
                                        // shown and the activity finishes without navigating.
                                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                } else {
                                    setDefultConfigIfFailure();
                                }
                            }

                            @Override
                            public void onFailure(Call<Ser_ApplicationConfig> call, Throwable t) {
                                isLoading = false;
                                setDefultConfigIfFailure();
                            }
                        });


            } else {
                // No connection: logged-in users go straight to offline training with type
                // "train"; anyone else sees the network toast and the activity closes.
                rlRetry.setVisibility(View.VISIBLE);
                Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
                if (sharedPreference.isLoggedIn()) {
                    Intent intent = new Intent(context, Act_Offline_Train.class);
                    intent.putExtra("type", "train");
                    context.startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback used when the config request fails or returns a non-200 code. An empty stored API
     * URL is replaced by a default address, and the percent flag is turned off. The config list
     * comes from the saved copy or, when none is saved, from 50 placeholder entries.
     */
    private void setDefultConfigIfFailure() {

        if (sharedPreference.getApiUrl().equals("")) {
            sharedPreference.setApiUrl("https://app.example/api/");
        }
        sharedPreference.set_Percent_Active(false);

        CONFIGS.clear();

        if (sharedPreference.getListConfigs() != null)
            CONFIGS.addAll(sharedPreference.getListConfigs());
        else {
            // Placeholder entries have status 0, and loop index i gets type i + 1, so index 0 is
            // type 1 and index 49 is type 50.
            for (int i = 0; i < 50; i++) {
                Obj_Configs obj_configs = new Obj_Configs();
                obj_configs.setStatus(0);
                obj_configs.setType(i + 1);
                CONFIGS.add(obj_configs);
            }
        }
        // Continues to the sort-config step even on fallback, so navigation still depends on that
        // second request.
        getSortConfigs();
    }


    /**
     * Rebuilds the network and application components from the stored API URL and injects this
     * activity before apiService is used. It then requests sort configs on an IO thread and
     * delivers results on the main thread. A 200 saves them, stores the privacy value through
     * setRulesUrl, marks the data as done and tries to navigate. A 401 or 409 wipes local data
     * when Global.removeAfterBlock allows, then shows the block dialog or logs out; other codes
     * and errors offer a retry.
     */
    public void getSortConfigs() {
        mNetComponent = DaggerNetComponent.builder()
                .appModule(Global.appModule)
                .netModule(new NetModule(sharedPreference.getApiUrl()))
                .build();
        Global.applicationComponent = DaggerApplicationComponent.builder()
                .netComponent(mNetComponent)
                .applicationModule(new ApplicationModule())
                .build();
        ((Global) getApplication()).getGitHubComponent().inject_splash(Splash.this);

        try {
            if (Global.NetworkConnection(context)) {
                try {
                    apiService.getSort_Config(0,Global.getDeviceName(),BuildConfig.VERSION_CODE,Build.VERSION.SDK_INT)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Response<Ser_SortConfigs>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Added to the composite so this subscription is held with the
                                    // others.
                                    disposable.add(d);
                                }

                                @Override
                                public void onNext(Response<Ser_SortConfigs> response) {
                                    if (response.code() == 200) {
                                        sharedPreference.setSortConfigs(response.body());
                                        // Reads back the stored copy rather than using
                                        // response.body directly, so the following lines work on
                                        // what was persisted.
                                        ser_sortConfigs = sharedPreference.getSortConfigs();
                                        sharedPreference.setRulesUrl(ser_sortConfigs.getSettings().getGeneral().getPrivacy_status());
                                        Log.e("sortconfig => ", ser_sortConfigs.toString());
                                        isDoneData = true;
                                        Log.e("isDone2",String.valueOf(isDoneData));
                                        intent();
                                    } else if (response.code() == 401) {
                                        // Hides the loading panel, which the video completion
                                        // shows.
                                        removeWait();
                                        // The wipe runs only when Global.removeAfterBlock returns
                                        // true. Permission deletes the file directories, and the
                                        // five tables are emptied between the adapter's open and
                                        // close.
                                        if (Global.removeAfterBlock()) {
                                            Permission();
                                            dbAdapter.open();
                                            dbAdapter.DELETE_ALL_DATA_TABLE("files");
                                            dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
                                            dbAdapter.DELETE_ALL_DATA_TABLE("story");
                                            dbAdapter.DELETE_ALL_DATA_TABLE("channel");
                                            dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
                                            dbAdapter.close();
                                        }
                                        // After a 401 the user gets a non-cancellable dialog whose
                                        // button logs out and closes the screen.
                                        showdialogSingle();
                                    } else if (response.code() == 409) {
                                        removeWait();
                                        if (Global.removeAfterBlock()) {
                                            Permission();
                                            dbAdapter.open();
                                            dbAdapter.DELETE_ALL_DATA_TABLE("files");
                                            dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
                                            dbAdapter.DELETE_ALL_DATA_TABLE("story");
                                            dbAdapter.DELETE_ALL_DATA_TABLE("channel");
                                            dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
                                            dbAdapter.close();
                                        }
                                        // After a 409 the server-side logout runs directly, and
                                        // its callbacks clear the session and restart the splash.
                                        SetLogOut();
                                        Toast.makeText(context, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                                        // Other codes leave isDoneData false, so navigation waits
                                        // until a retry succeeds.
                                        rlRetry.setVisibility(View.VISIBLE);

                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    removeWait();
                                    Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
                                    rlRetry.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onComplete() {
                                }
                            });

                } catch (NumberFormatException exception) {
                    Log.i("numberformat", "");
                }
            } else {

                // No network at this step only shows the no-wifi panel; no offline hand-off
                // happens here, unlike in getConfig.
                rlNoWifi.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Builds a blocking dialog. Its button dismisses it, starts Logout with the stored credentials
     * and code version 0, and finishes the activity right away without waiting for the logout
     * result. setCancelable(false) keeps the back button from dismissing it.
     */
    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                Logout(sharedPreference.get_uuid(),
                        sharedPreference.get_api_token(),
                        Global.getDeviceId(context),
                        Global.getMacAddr(), 0);
                finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, 2);
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("خٌب");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }


    /**
     * Navigates only when both the data and the video are done, so the call from whichever
     * finishes later is the one that succeeds. The deep-link extras value_link and type_link from
     * the launching intent are passed on unchanged to the main screen.
     */
    private void intent() {
        if (isDoneData && isDoneVideo) {
            Intent intent = new Intent(context, Act_Main.class);
            intent.putExtra("value_link",getIntent().getStringExtra("value_link"));
            intent.putExtra("type_link",getIntent().getStringExtra("type_link"));
            startActivity(intent);
            finish();
        }

    }

    /**
     * Chooses the video source: a splash.mp4 in the app's external files folder is used only if it
     * exists and its metadata reports a video track; otherwise the video bundled as a raw resource
     * plays.
     */
    private void playVideo() {


        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String path = context.getExternalFilesDir(null) +"/splash.mp4";

        File file = new File(path);
        boolean exists = file.isFile();

        boolean x = false;
        if (exists) {
            retriever.setDataSource(context, Uri.fromFile(file));
            String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            x = "yes".equals(hasVideo);
        }

        if (x) {
            video_player.setVideoPath(path);
        } else {
            video_player.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));
        }

        video_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Scales the view so the video fills it while keeping its aspect ratio. For a
                // 1920x1080 video in a 1080x1920 view, videoRatio is 1.778, screenRatio is 0.5625
                // and scale is 3.16, so the width is stretched 3.16 times and the sides are
                // cropped. A scale below 1 stretches the height by 1/scale instead.
                float videoRatio = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
                float screenRatio = (float) video_player.getWidth() / (float) video_player.getHeight();
                float scale = videoRatio / screenRatio;
                if (scale >= 1f) {
                    video_player.setScaleX(scale);
                } else {
                    video_player.setScaleY(1f / scale);
                }

                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                // Starts muted. Sound is set only in normal ringer mode, so silent and vibrate
                // modes keep the video quiet.
                mp.setVolume(0, 0);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    // The volume is a fraction: the current media stream volume divided by the
                    // ring stream's maximum.
                    float volume = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC) / am.getStreamMaxVolume(AudioManager.STREAM_RING);
                    mp.setVolume(volume, volume);
                }

                video_player.start();
            }
        });
        video_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                // Shows the loading panel after the video so the user sees progress while the data
                // request may still be running, then tries to navigate.
                isDoneVideo = true;
                Log.e("isDone1",String.valueOf(isDoneVideo));
                rlLoading.setVisibility(View.VISIBLE);
                intent();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, AUDIOFOCUS_NONE lets the video play without requesting audio
            // focus, so other apps' audio is not interrupted.
            video_player.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
    }

    private void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }


    /**
     * Logs out using the stored credentials and hides every status panel first. A 201 response
     * finishes the logout. Any other outcome, a 401 included, still clears the local session and
     * restarts the splash as a new task.
     */
    @Override
    public void SetLogOut() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        apiService.logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                            disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // Hides the loading panel once any response arrives, before the status
                        // code is checked.
                        removeWait();
                        if (response.code() == 201) {
                            Responce_logout(response.body());

                        } else if (response.code() == 401) {
                            onServerFailure_logout(response.body());
                        } else {
                            sharedPreference.logoutUser();
                            Intent intent = new Intent(context, Splash.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeWait();
                        sharedPreference.logoutUser();
                        Intent intent = new Intent(context, Splash.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the logout request with the given identifiers, and every outcome ends in the same
     * local logout. A 201 goes to Responce_logout, any other code goes to onServerFailure_logout,
     * and an error goes to onFailure_logout. Each of these clears the session and relaunches the
     * splash.
     */
    public void Logout(String uuid, String api_token, String devise_name, String mac_address, final int code_version) {
        apiService.logout(uuid, api_token, devise_name, mac_address, code_version,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {

                        if (response.code() == 201) {
                            Responce_logout(response.body());

                        } else if (response.code() == 401) {
                            onServerFailure_logout(response.body());
                        } else {
                            onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The response body is not read. NEW_TASK with CLEAR_TASK removes the existing back stack, so
     * the relaunched splash starts a fresh task and runs the whole startup again.
     */
    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    /**
     * Same local logout as Responce_logout; the error message is not shown.
     */
    @Override
    public void onFailure_logout(String message) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same local logout again; the response body, which Retrofit leaves null for non-2xx codes, is
     * not read.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Both wait hooks do nothing here; SetLogOut hides the loading panel itself.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }
}
