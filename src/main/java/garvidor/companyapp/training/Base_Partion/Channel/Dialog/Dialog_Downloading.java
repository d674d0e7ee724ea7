/*
 * Runs a small centered window that starts DlResumService_Chat for one file and mirrors its
 * progress. onCreate reads the file name, link, title and channel name from the launching intent
 * and starts the service. onResume registers a local receiver for MESSAGE_PROGRESS and
 * DESTROYE_DOWNLOAD, and onPause removes it, so updates arrive only while the window is in front.
 * The receiver and the click handlers share status_now, status_download_for_pb_indetminate and
 * cancel_by_user to decide which panel and button label to show. The main button stops or restarts
 * the service, the second button asks before cancelling and deleting the file, and the close icon
 * finishes.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Dialog;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.Par_DlResum;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService_Chat;

public class Dialog_Downloading extends AppCompatActivity {

    //dialogCustome
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Set to this activity in onCreate. startDownload and the confirm dialog's OK handler read it,
     * so both need onCreate to have run.
     */
    private Context contInst;
    /**
     * Overwritten with the file id from every progress broadcast and reset to an empty string when
     * progress reaches 100.
     */
    private String id_file_now;

    //butterknife
    @BindView(R.id.rlListDownload_btncancell)
    RelativeLayout rl_btncancell;
    @BindView(R.id.rlListDownload_btnminimize)
    RelativeLayout rl_btnminimize;
    @BindView(R.id.tvListDownload_btncancell)
    TextView tv_btnCancell;
    @BindView(R.id.llListDownload_boxdl)
    LinearLayout ll_boxdl;
    @BindView(R.id.llListDownload_boxbuttondl)
    LinearLayout ll_boxbtndl;
    @BindView(R.id.tvListDownload_nodataboxdl)
    TextView tv_boxdlnodata;
    @BindView(R.id.pbListDownload_percntage)
    ProgressBar pb_download;
    @BindView(R.id.tvListDownload_percenteagepb)
    TextView tv_perncetage;
    @BindView(R.id.tvListDownload_sizepb)
    TextView tv_sizepb;
    @BindView(R.id.tvListDownload_name)
    TextView tv_namefile;
    @BindView(R.id.tvListDownload_clsstrain)
    TextView tv_trainclass;
    @BindView(R.id.iv_close_dialog)
    ImageView iv_close_dialog;

    //variable
    private int cancell_status = 0;
    /**
     * Set to true only when the user stops a running service with the main button. While it is
     * true, a DESTROYE_DOWNLOAD broadcast leaves the download panel on screen so the start label
     * stays reachable.
     */
    private boolean cancel_by_user = false;

    public final int STATUS_DOWNLOAD = 0, STATUS_STOP = 1;
    /**
     * Starts at -1, which matches neither STATUS_DOWNLOAD nor STATUS_STOP, so the very first
     * progress broadcast always takes the show-panel branch.
     */
    private int status_now = -1;
    /**
     * Makes the switch to a determinate, green-tinted bar happen once per download. It is reset
     * when progress reaches 100 and whenever startDownload runs.
     */
    private boolean status_download_for_pb_indetminate = false;


    /**
     * Of these, only CANCELL_NONE is read: it is the default when a DESTROYE_DOWNLOAD broadcast
     * has no "canceltype" extra.
     */
    private final int CANCELL_FULL_END_DOWNLOAD = -1,
            CANCELL_STOP = 1,
            CANCELL_STOP_INTERNET = 2,
            CANCELL_NONE = 0;


    /**
     * Every call makes the main button clickable again, which undoes changereadyButton. When
     * isStart is false, the second button becomes INVISIBLE rather than GONE, so the layout keeps
     * its space.
     */
    private void ChangeStatusDownload(boolean isStart) {
        rl_btncancell.setClickable(true);
        if (isStart) {//pouse
            tv_btnCancell.setText("توقف");
            rl_btnminimize.setVisibility(View.VISIBLE);
            rl_btncancell.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.btn_gray_low_radius));
        } else {//start
            tv_btnCancell.setText("شروع");
            rl_btnminimize.setVisibility(View.INVISIBLE);
            rl_btncancell.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.btn_green_low_radius));
        }
    }

    /**
     * Scans the running services from ActivityManager, comparing class names, and returns true at
     * the first match. The click handlers use the result to choose between stopping the service
     * and starting it.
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

    /**
     * Stops the service with an explicit intent for the same class that onCreate and startDownload
     * start.
     */
    private void cancellService() {
        Intent intent = new Intent(this, DlResumService_Chat.class);
        stopService(intent);
    }

    /**
     * Locks the main button with a preparing label. The lock lasts until a progress broadcast with
     * progress above 0 calls ChangeStatusDownload(true).
     */
    private void changereadyButton() {
        rl_btncancell.setClickable(false);
        tv_btnCancell.setText("در حال آماده سازی");
    }

    /**
     * The action is always one of the two added in registerReceiveraln, so getAction is compared
     * against those constants only.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {
                // This block runs on the first progress broadcast, and again after any stop,
                // because status_now is then not STATUS_DOWNLOAD.
                if (status_now != STATUS_DOWNLOAD) {
                    status_now = STATUS_DOWNLOAD;
                    changereadyButton();
                    ll_boxdl.setVisibility(View.VISIBLE);
                    tv_boxdlnodata.setVisibility(View.GONE);
                }

                // The service sends its progress snapshot as a Par_DlResum parcelable under the
                // key "download".
                Par_DlResum downloadResumModel = intent.getParcelableExtra("download");

                id_file_now = downloadResumModel.getIdfile();
                // Example: progress values 0, 0, 5, 9 give an indeterminate gray bar twice. At 5
                // the bar turns determinate and green, and the button unlocks with the running
                // look; at 9 the one-time block is skipped.
                if (downloadResumModel.getProgress() > 0) {
                    if (!status_download_for_pb_indetminate) {
                        status_download_for_pb_indetminate = true;
                        ChangeStatusDownload(true);
                        ll_boxbtndl.setVisibility(View.VISIBLE);
                        pb_download.setIndeterminate(false);
                        pb_download.getProgressDrawable().setColorFilter(getResources().getColor(R.color.green_4caf50), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    // This runs on every zero-progress broadcast, not only the first, so the bar
                    // stays indeterminate until real progress arrives.
                    pb_download.setIndeterminate(true);
                    pb_download.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_9f9f9f), PorterDuff.Mode.SRC_IN);
                }

                pb_download.setProgress(downloadResumModel.getProgress());
                tv_perncetage.setText(downloadResumModel.getProgress() + "%");
                // The size value is shown as sent, followed by a fixed unit label.
                tv_sizepb.setText(downloadResumModel.getTotalFileSize() + " " + "مگابایت");
                // The title and channel name come from the launching intent, not the broadcast, so
                // they are rewritten unchanged on every update.
                tv_namefile.setText(fileTitle);
                tv_trainclass.setText(channelName);


                // At 100 the state is reset and finish is called. finish does not return early, so
                // the button updates after it still run on the closing activity.
                if (downloadResumModel.getProgress() == 100) {

                    status_now = STATUS_STOP;
                    status_download_for_pb_indetminate = false;
                    id_file_now = "";
                    ll_boxdl.setVisibility(View.INVISIBLE);
                    tv_boxdlnodata.setVisibility(View.VISIBLE);
                    finish();
                    ChangeStatusDownload(false);
                    changereadyButton();

                }
            } else if (intent.getAction().equals(DESTROYE_DOWNLOAD)) {

                // The value is stored only. CANCELL_NONE is used when the broadcast omits the
                // extra.
                cancell_status = intent.getIntExtra("canceltype", CANCELL_NONE);
                // For a stop the user did not request, both panels are hidden and the close icon
                // appears as the only way out. A user stop skips this, keeping the start label
                // ChangeStatusDownload(false) set.
                if (!cancel_by_user) {
                    ll_boxdl.setVisibility(View.INVISIBLE);
                    tv_boxdlnodata.setVisibility(View.VISIBLE);
                    ll_boxbtndl.setVisibility(View.INVISIBLE);
                    iv_close_dialog.setVisibility(View.VISIBLE);
                }
                // Marking STOP makes the next progress broadcast show the download panel again.
                status_now = STATUS_STOP;
            }

        }
    };

    /**
     * Both actions go to the same receiver through LocalBroadcastManager, so only senders in this
     * process reach it.
     */
    private void registerReceiveraln() {

        //Register BroadcastReceiver to receive event from our service
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);
        intentFilter.addAction(DESTROYE_DOWNLOAD);
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * OK dismisses the dialog, stops the service, deletes the file that the provider returns for
     * fileName with type -1, and closes the activity. Cancel only dismisses the dialog.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                cancellService();
                Global.getProviderFindFile(contInst).getFileByType(fileName, -1).delete();
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایلید دانلود را لغو و از صف خارج نمایید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.setTitle("لغو دانلود");
        Dialog_CustomeInst.show();
    }

    /**
     * Restarts the service with the same extras as onCreate, but only when
     * Global.checkEnvoirmentHide returns true; otherwise the click does nothing. Clearing the flag
     * lets the next progress above 0 reapply the determinate bar.
     */
    private void startDownload() {
        if (Global.checkEnvoirmentHide(contInst)) {
            status_download_for_pb_indetminate = false;
            Intent intent = new Intent(this, DlResumService_Chat.class);
            intent.putExtra("name_file", fileName);
            intent.putExtra("link", link);
            startService(intent);
        }
    }


    private void unregisterReceiveraln() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }


    /**
     * Broadcast actions matched by the receiver; a sender must use these exact strings.
     */
    public final static String MESSAGE_PROGRESS = "message_progress";
    public final static String DESTROYE_DOWNLOAD = "destroy_download";


    /**
     * Filled from the launching intent in onCreate. fileName and link are resent when restarting,
     * fileName also picks the file to delete, and the other two label every progress update.
     */
    public String fileName, link, fileTitle, channelName;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, content height and centered gravity make the activity look like a dialog.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.activity_download_file_canal);
        // The portrait lock is requested only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding must follow setContentView, because the views it looks up come from that layout.
        ButterKnife.bind(this);
        contInst = this;

        //get data from last activity
        fileName = getIntent().getStringExtra("name_file");
        link = getIntent().getStringExtra("link");
        fileTitle = getIntent().getStringExtra("text");
        channelName = getIntent().getStringExtra("channel_name");

        // The first start happens unconditionally here, unlike startDownload, which first checks
        // Global.checkEnvoirmentHide.
        Intent intent = new Intent(this, DlResumService_Chat.class);
        intent.putExtra("name_file", fileName);
        intent.putExtra("link", link);
        startService(intent);
    }

    /**
     * Toggles the download: a running service is stopped and marked as a user stop; otherwise the
     * flag is cleared and startDownload runs. While changereadyButton has locked the button, no
     * click reaches this.
     */
    @OnClick(R.id.rlListDownload_btncancell)
    public void cancellDialog() {
        //cancel service
        if (isMyServiceRunning(DlResumService_Chat.class)) {
            cancellService();
            cancel_by_user = true;
            ChangeStatusDownload(false);
        } else {
            cancel_by_user = false;
            startDownload();
        }
    }

    /**
     * The confirm dialog opens only while the service is running; otherwise the click is ignored.
     */
    @OnClick(R.id.rlListDownload_btnminimize)
    public void stopDownloadDialog() {

        if (isMyServiceRunning(DlResumService_Chat.class)) {
            showdialog();
        }
    }

    /**
     * The close icon becomes visible after a stop the user did not request.
     */
    @OnClick(R.id.iv_close_dialog)
    public void close_dialog() {
        finish();
    }


    @Override
    public final void onResume() {
        // Registered at every resume and unregistered at every pause, whatever the connectivity,
        // so the two stay paired.
        registerReceiveraln();
        super.onResume();
    }

    @Override
    public final void onPause() {
        // While paused, broadcasts are missed, and the display catches up on the next one after
        // resume.
        unregisterReceiveraln();
        super.onPause();
    }

}
