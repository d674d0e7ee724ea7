/*
 * Settings screen. Font size, autoplay and crash reporting are kept in ClsSharedPreference, and a
 * new font size takes effect by relaunching the app. The channel section is hidden according to
 * the remote config list. Each delete button first checks whether PlayerService is running; if it
 * is, a dialog offers to stop playback before the delete confirmation opens. A confirmed delete
 * removes the matching database rows and both local and SD directories, then closes the screen.
 * Static accessors give the dialog lambdas the activity's context, adapter and current dialog.
 */
package garvidor.companyapp.training.Base_Partion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Act_Setting extends AppCompatActivity {
    private Context contInst;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;

    @BindView(R.id.scCrash)
    Switch scCrash;
    @BindView(R.id.swType_autoplay)
    Switch swType_autoplay;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cl_chanal)
    ConstraintLayout cl_chanal;
    /**
     * Filled by setConfig from Splash.GetConfigs and read by fixed index.
     */
    private List<Obj_Configs> configs;
    @BindView(R.id.rb_small)
    RadioButton rb_small;
    @BindView(R.id.rb_medium)
    RadioButton rb_medium;
    @BindView(R.id.rb_large)
    RadioButton rb_large;

    /**
     * Tapping a size label only checks its radio button. Nothing is saved until submit.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_small)
    public void tv_small() {
        rb_small.setChecked(true);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_medium)
    public void tv_medium() {
        rb_medium.setChecked(true);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_large)
    public void tv_large() {
        rb_large.setChecked(true);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // The size must be stored before the relaunch below, since the restarted app reads it from
        // preferences.
        changeFontSize();
        // restart the app so the new font size is applied
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    private void changeFontSize() {
        // These are independent checks. If no button is checked nothing is written, and if several
        // were, the last one wins.
        if (rb_small.isChecked()) {
            sharedPreference.set_font_size("Small");
        }
        if (rb_medium.isChecked()) {
            sharedPreference.set_font_size("Medium");
        }
        if (rb_large.isChecked()) {
            sharedPreference.set_font_size("Large");
        }
    }

    /**
     * Maps the stored text back to a radio button. Any value other than the three names, for
     * example an empty one, falls back to Medium.
     */
    private void changeDefaultFont(String size) {
        if (size.equals("Small")) {
            rb_small.setChecked(true);
        } else if (size.equals("Medium")) {
            rb_medium.setChecked(true);
        } else if (size.equals("Large")) {
            rb_large.setChecked(true);
        } else {
            rb_medium.setChecked(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        ButterKnife.bind(this);
        contInst = this;
        dbInst = new DbAdapter(this);
        tv_title.setText(R.string.setting);
        sharedPreference = new ClsSharedPreference(contInst);

        if (sharedPreference.get_auto_play()) {
            swType_autoplay.setChecked(true);
        } else {
            swType_autoplay.setChecked(false);
        }
        String[] PERMISSIONS;
        PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // An empty array makes hasPermissions return true, so no request is made where Global
        // reports storage permission is not needed.
        if (Global.checkNotNeedPermissionStorage()) {
            PERMISSIONS = new String[0];
        }

        if (!hasPermissions(this, PERMISSIONS)) {

            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
        // The stored value is set before the listener is attached, so this first setChecked
        // neither saves anything nor re-applies the crash config.
        scCrash.setChecked(sharedPreference.getCheckCrashReport());
        scCrash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setCheckCrashReport(isChecked);
                if (isChecked) {
                    // The two builders differ only in enabled(true/false). Each toggle rewrites
                    // the whole crash-screen config with the same display options.
                    CaocConfig.Builder.create()
                            .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                            .enabled(true)
                            .showErrorDetails(true)
                            .showRestartButton(true)
                            .logErrorOnRestart(false)
                            .trackActivities(true)
                            .minTimeBetweenCrashesMs(3000)
                            .errorDrawable(R.mipmap.ic_launcher)
                            .apply();

                } else {
                    CaocConfig.Builder.create()
                            .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                            .enabled(false)
                            .showErrorDetails(true)
                            .showRestartButton(true)
                            .logErrorOnRestart(false)
                            .trackActivities(true)
                            .minTimeBetweenCrashesMs(3000)
                            .errorDrawable(R.mipmap.ic_launcher)
                            .apply();
                }

            }
        });
        // Selects the radio button for the saved size so the screen opens showing the current
        // choice.
        changeDefaultFont(sharedPreference.get_font_size());

        setConfig();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its inflation interceptors apply to every view this
        // screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    private void setConfig() {
        try {
            configs = Splash.GetConfigs(contInst);

            // hide the channel section when the channel config entry is disabled
            if (configs.get(22).getType() == 23 && configs.get(22).getStatus() == 0) {
                cl_chanal.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true when the context or array is null or the array is empty. Otherwise it returns
     * false at the first permission not granted.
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

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_all_delete)
    public void rl_delete_all() {
        // All delete buttons share this flow. If playback is running, the stop dialog comes first
        // and then the delete confirmation; otherwise the confirmation opens directly. The type
        // string picks the branch in showDialogRemoveData.
        if (isMyServiceRunning(PlayerService.class)) {
            dialog_stopservice("all");
        } else {
            showDialogRemoveData("all");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_delete_pdf)
    public void rl_delete_pdf() {
        if (isMyServiceRunning(PlayerService.class)) {
            dialog_stopservice("pdf");
        } else {
            showDialogRemoveData("pdf");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_delete_image)
    public void tv_delete_image() {
        if (isMyServiceRunning(PlayerService.class)) {
            dialog_stopservice("image");
        } else {
            showDialogRemoveData("image");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_delete_video)
    public void rl_delete_video() {

        if (isMyServiceRunning(PlayerService.class)) {
            dialog_stopservice("video");
        } else {
            showDialogRemoveData("video");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_delete_voice)
    public void rl_delete_voice() {

        if (isMyServiceRunning(PlayerService.class)) {
            dialog_stopservice("voice");
        } else {
            showDialogRemoveData("voice");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_delete_canal)
    public void rl_delete_channel() {

        if (isMyServiceRunning(PlayerService.class)) {
            dialog_stopservice("channel");
        } else {
            showDialogRemoveData("channel");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.swType_autoplay)
    public void click() {
        if (swType_autoplay.isChecked()) {
            sharedPreference.set_auto_play(true);
        } else {
            sharedPreference.set_auto_play(false);

        }
    }

    private void dialog_stopservice(String type) {
        // On OK, the service check is repeated because playback may have ended while the dialog
        // was open. Then the delete confirmation opens, which replaces Dialog_CustomeInst. Cancel
        // only dismisses, and nothing is deleted.
        Dialog_CustomeInst = new Dialog_Custom(contInst
                , v -> {
            Act_Setting.getDialog(this).dismiss();
            if (Act_Setting.isPlayerServiceRunning(this)) {
                Intent i = new Intent(getContext(Act_Setting.this), PlayerService.class);
                // This action string is what gets sent to PlayerService to stop playback.
                i.setAction("garvidor.company.training.component.action.stopservicep");
                startService(i);
            }
            Act_Setting.openRemoveDataDialog(this, type);

        }
                , v -> Act_Setting.getDialog(this).dismiss());
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Returns whichever dialog was created last, so dismiss always acts on the dialog currently
     * shown.
     */
    public static Dialog_Custom getDialog(Act_Setting activity) {
        return activity.Dialog_CustomeInst;
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches running services by class name. On recent Android versions getRunningServices
        // lists only the caller's own services, which is enough for this check.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by the stop and delete dialogs and reassigned each time one opens.
     */
    private Dialog_Custom Dialog_CustomeInst;

    private void showDialogRemoveData(String type) {

        Dialog_CustomeInst = new Dialog_Custom(contInst
                , v -> {

            Act_Setting.getDialog(this).dismiss();

            String message = "";


            // Type codes passed to the adapter: image "0", video "1", voice "2", pdf "3". The pdf
            // case clears download rows only, not favourites, and channel touches no rows, only
            // its directories. An unknown type deletes nothing but still finishes the screen and
            // shows an empty toast.
            switch (type) {
                case "image":
                    // Each case opens the adapter right before its deletes and closes it right
                    // after, before any file work starts.
                    Act_Setting.getDbAdapter(this).open();
                    Act_Setting.getDbAdapter(this).DELETE_BYTYPE_DOWNLOAD("0");
                    Act_Setting.getDbAdapter(this).DELETE_BYTYPE_Fav("0");
                    Act_Setting.getDbAdapter(this).close();
                    File filee = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getLocalDirFileImage());
                    Act_Setting.deleteDirectory(filee);
                    File filee2 = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getSdDirFileImage());
                    Act_Setting.deleteDirectory(filee2);
                    message = "تمامی فایل های عکسی حذف گردید";
                    break;
                case "all":
                    Act_Setting.getDbAdapter(this).open();
                    // "all" empties the files and fav_file tables entirely, then removes both root
                    // download directories rather than per-type ones.
                    Act_Setting.getDbAdapter(this).DELETE_ALL_DATA_TABLE("files");
                    Act_Setting.getDbAdapter(this).DELETE_ALL_DATA_TABLE("fav_file");
                    Act_Setting.getDbAdapter(this).close();
                    File files = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getLocalDirFiles());
                    Act_Setting.deleteDirectory(files);
                    File filess = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getSdDirFiles());
                    Act_Setting.deleteDirectory(filess);
                    message = "تمامی فایل ها حذف گردید";
                    break;

                case "pdf":
                    Act_Setting.getDbAdapter(this).open();
                    Act_Setting.getDbAdapter(this).DELETE_BYTYPE_DOWNLOAD("3");
                    Act_Setting.getDbAdapter(this).close();
                    File filepdf = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getLocalDirFilePdf());
                    Act_Setting.deleteDirectory(filepdf);
                    File filepdf2 = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getSdDirFilePdf());
                    Act_Setting.deleteDirectory(filepdf2);
                    message = "تمامی فایل های متنی حذف گردید";
                    break;

                case "video":
                    Act_Setting.getDbAdapter(this).open();
                    Act_Setting.getDbAdapter(this).DELETE_BYTYPE_DOWNLOAD("1");
                    Act_Setting.getDbAdapter(this).DELETE_BYTYPE_Fav("1");
                    Act_Setting.getDbAdapter(this).close();
                    File filevideo = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getLocalDirFileVideo());
                    Act_Setting.deleteDirectory(filevideo);
                    File filevideo2 = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getSdDirFileVideo());
                    Act_Setting.deleteDirectory(filevideo2);
                    message = "تمامی فایل های ویدیویی حذف گردید";
                    break;
                case "voice":
                    Act_Setting.getDbAdapter(this).open();
                    Act_Setting.getDbAdapter(this).DELETE_BYTYPE_DOWNLOAD("2");
                    Act_Setting.getDbAdapter(this).DELETE_BYTYPE_Fav("2");
                    Act_Setting.getDbAdapter(this).close();
                    File filevoice = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getLocalDirFileVoice());
                    Act_Setting.deleteDirectory(filevoice);
                    File filevoice2 = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getSdDirFileVoice());
                    Act_Setting.deleteDirectory(filevoice2);
                    message = "تمامی فایل های صوتی حذف گردید";
                    break;

                case "channel":
                    File file = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getLocalDirFileChannel());
                    Act_Setting.deleteDirectory(file);
                    File file2 = new File(Global.getProviderFindFile(Act_Setting.getContext(this)).getSdDirFileChannel());
                    Act_Setting.deleteDirectory(file2);
                    message = "تمامی فایل های کانال حذف گردید";
                    break;


            }

            // The screen closes whatever was deleted. The toast uses the stored activity context.
            Act_Setting.this.finish();
            Toast.makeText(Act_Setting.getContext(Act_Setting.this), message, Toast.LENGTH_SHORT).show();
        }
                , v -> Act_Setting.getDialog(this).dismiss());
        Dialog_CustomeInst.setMessag("تمامی فایل های دانلود شده حذف شود؟");
        Dialog_CustomeInst.setOkText("بلی ، حذف شود");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.setTitle("حذف داده های نرم افزاری");
        Dialog_CustomeInst.show();
    }

    public static ClsSharedPreference getSharedPreference(Act_Setting activity) {
        return activity.sharedPreference;
    }

    public static Context getContext(Act_Setting activity) {
        return activity.contInst;
    }

    public static DbAdapter getDbAdapter(Act_Setting activity) {
        return activity.dbInst;
    }

    public static void openRemoveDataDialog(Act_Setting activity, String type) {
        activity.showDialogRemoveData(type);
    }

    /**
     * Walks depth-first, deleting files and then emptied subdirectories, and returns only the
     * result of deleting path itself. A missing path returns false. A child that fails to delete
     * is ignored, but it leaves its parent non-empty, so that parent's delete also returns false.
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (path.delete());
    }

    /**
     * Lets the dialog lambda repeat the PlayerService check at the moment OK is pressed.
     */
    public static boolean isPlayerServiceRunning(Act_Setting activity) {
        return activity.isMyServiceRunning(PlayerService.class);
    }
}
