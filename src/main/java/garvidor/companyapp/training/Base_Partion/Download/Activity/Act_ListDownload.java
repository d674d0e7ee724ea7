/*
 * Shows the download queue and drives a background download service that does the actual
 * transfers. On create, the activity checks login, storage and wake-lock permissions and the
 * network, then starts the service when queued items exist and none is running. While resumed, a
 * local broadcast receiver takes progress and cancel messages from the service, updates the
 * progress views and reloads the queue from the database. id_file_now holds the file being
 * downloaded; it is set by progress broadcasts or by the item screen's result in onActivityResult,
 * and it is cleared whenever a download stops, finishes or is removed.
 */
package garvidor.companyapp.training.Base_Partion.Download.Activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Download.Adapter.Adapter_List_Download;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Data.Par_DlResum;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;

public class Act_ListDownload extends BaseActivity {
    @BindView(R.id.tvListDownload_name)
    TextView tv_namefile;
    /**
     * Tracks whether the receiver has entered the downloading state: onCreate sets STATUS_STOP,
     * the first progress broadcast sets STATUS_DOWNLOAD, and reaching 100 percent or a cancel
     * broadcast sets it back to STATUS_STOP.
     */
    private int status_now = -1;
    public final int STATUS_DOWNLOAD = 0;
    public final int STATUS_STOP = 1;
    public final int STATUS_RESUM = 2;
    public final int STATUS_FINISH = 3;
    /**
     * Intent actions the receiver filters on; a broadcast is handled only if its action equals one
     * of these exact strings.
     */
    public static final String MESSAGE_PROGRESS = "message_progress";
    public static final String DESTROYE_DOWNLOAD = "destroy_download";
    /**
     * id_file comes from the launching intent's "id_file" extra, while id_file_now is the active
     * download and is null whenever nothing is known to be downloading.
     */
    private String id_file, id_file_now = null;
    private Context contInst;
    private Dialog_Custom Dialog_CustomeInst;
    @BindView(R.id.rlListDownload_btnminimize)
    RelativeLayout rl_btnminimize;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvListDownload_btnminimize)
    TextView tv_btnMini;
    @BindView(R.id.tvListDownload_clsstrain)
    TextView tv_trainclass;
    private DbAdapter dbInst;
    @BindView(R.id.pbListDownload_percntage)
    ProgressBar pb_download;
    @BindView(R.id.tvListDownload_percenteagepb)
    TextView tv_perncetage;
    @BindView(R.id.tvListDownload_sizepb)
    TextView tv_sizepb;
    private ClsSharedPreference sharedpref;
    /**
     * Set when the user stops the service from the cancel button, so the cancel broadcast that
     * follows keeps the download box visible instead of switching to the no-data view.
     */
    private boolean cancel_by_user = false;
    private Adapter_List_Download adapter_downlaod;
    @BindView(R.id.rlListDownload_main)
    RelativeLayout rl_main;
    @BindView(R.id.rvListDownload_list)
    RecyclerView rv_download;
    private List<Obj_File> lst_download;
    private LinearLayoutManager lm_rvlist;
    @BindView(R.id.llListDownload_boxbuttondl)
    LinearLayout ll_boxbtndl;
    @BindView(R.id.llListDownload_boxdl)
    LinearLayout ll_boxdl;
    @BindView(R.id.tvListDownload_nodataboxdl)
    TextView tv_boxdlnodata;
    @BindView(R.id.rlListDownload_showPercentage)
    RelativeLayout rl_percentage;
    @BindView(R.id.rlListDownload_btncancell)
    RelativeLayout rl_btncancell;
    @BindView(R.id.tvListDownload_btncancell)
    TextView tv_btnCancell;
    @BindView(R.id.tvListDownload_nomore)
    TextView tv_noitem;
    @BindView(R.id.tvListDownload_complete)
    TextView tv_Download_complete;
    /**
     * Possible values of the "canceltype" extra on a cancel broadcast; CANCELL_NONE is also used
     * when that extra is absent.
     */
    private final int CANCELL_FULL_END_DOWNLOAD = -1;
    private final int CANCELL_STOP = 1;
    private final int CANCELL_STOP_INTERNET = 2;
    private final int CANCELL_NONE = 0;
    private int cancell_status = CANCELL_NONE;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.rlListDownload_btncancell)
    public void cancellDialog(){
        // The same button toggles its action: with the service running it stops it and flips the
        // label to start, otherwise it restarts the download for id_file_now.
        if (isMyServiceRunning(DlResumService.class)) {
            cancellService();
            cancel_by_user = true;
           // Restores the start look by hand, because no progress broadcast will arrive to do it
           // once the service is stopped.
           ChangeStatusDownload(false);
        }else {
            cancel_by_user = false;
            startDownload();
        }
    }

    @OnClick(R.id.rlListDownload_btnminimize)
    public void stopDownloadDialog(){
        // The confirm dialog only makes sense while a download is running, so taps at other times
        // do nothing.
        if (isMyServiceRunning(DlResumService.class)) {
            showdialog();
        }
    }

    /**
     * true gives the running look, with the stop label, the minimize button shown and a gray
     * background; false gives the idle look, with the start label, the minimize button hidden and
     * a green background. Both paths make the button clickable again after changereadyButton
     * disabled it.
     */
    private void ChangeStatusDownload(boolean status) {
        rl_btncancell.setClickable(true);
        if (status) {
            tv_btnCancell.setText("توقف");
            rl_btnminimize.setVisibility(View.VISIBLE);
            rl_btncancell.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_gray_radiuse));
        } else {
            tv_btnCancell.setText("شروع");
            rl_btnminimize.setVisibility(View.INVISIBLE);
            rl_btncancell.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_green_radiuse));
        }
    }

    private void cancellService() {
        Intent service = new Intent(this, DlResumService.class);
        stopService(service);
    }

    /**
     * Placeholder state used while the service prepares: the button cannot be clicked until
     * ChangeStatusDownload is next called, which happens on the first broadcast with progress
     * above zero.
     */
    private void changereadyButton() {
        rl_btncancell.setClickable(false);
        rl_btnminimize.setVisibility(View.INVISIBLE);
        tv_btnCancell.setText("در حال آماده سازی");
    }

    @OnClick(R.id.iv_back)
    public void onClickBackMain(View v) {
        // The custom scale animation replaces the default exit transition; it must follow finish
        // to take effect.
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_list_download);
        ButterKnife.bind(this);

        contInst = this;
        sharedpref = new ClsSharedPreference(this);
       tv_title.setText("لیست دانلود");

        // Sends a logged-out user to the login screen; the rest of onCreate still runs after
        // finish is called.
        if (!sharedpref.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }
        dbInst = new DbAdapter(contInst);
        adapter_downlaod = new Adapter_List_Download(contInst);
        lm_rvlist = new LinearLayoutManager(this);
        // Starting as STATUS_STOP means the first progress broadcast always goes through the
        // enter-downloading branch in the receiver.
        status_now = STATUS_STOP;
        // Tints the indeterminate spinner gray so the waiting state looks different from the
        // primary-colored determinate bar.
        pb_download.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_797979), PorterDuff.Mode.SRC_IN);

        rv_download.setLayoutManager(lm_rvlist);
        // Turning off nested scrolling lets the list scroll together with its parent layout.
        rv_download.setNestedScrollingEnabled(false);
        rv_download.setFocusable(false);
        id_file = getIntent().getStringExtra("id_file");


        // Each of the three permissions is checked and requested on its own, with a distinct
        // request code, so a refusal of one does not block the requests for the others.
        if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWRITE()) {
            requestPermission();
        }
        if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWakeLock()) {
            requestPermissionWakeLock();
        }
        if (!Global.checkNotNeedPermissionStorage() && !checkPermissionReadEx()) {
            requestPermissionReadEx();
        }

        if (Global.NetworkConnection(contInst)) { //internet check
            dbInst.open();
            // Yes-or-no check on whether the database holds any queued download rows.
            boolean is_item_download = dbInst.COUNT_ITEM_DOWNLOAD();
            dbInst.close();
            // The service is started only once; if it is already running, the activity just
            // attaches to its broadcasts in onResume.
            if (is_item_download && !isMyServiceRunning(DlResumService.class)) {

                ll_boxdl.setVisibility(View.VISIBLE);
                tv_boxdlnodata.setVisibility(View.GONE);

                startService(new Intent(this, DlResumService.class));
            } else if (!isMyServiceRunning(DlResumService.class)) {
                dbInst.open();
                dbInst.DELETE_BYID_File(id_file);
                dbInst.close();
                Toast.makeText(contInst, "مجددا برای دانلود تلاش کنید", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "اتصال به اینترنت را بررسی کنید", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches by fully qualified class name against every running service the system reports; it
     * returns true on the first match and false otherwise.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list so the target service cannot be left out by a
        // size cap.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private boolean checkPermissionReadEx() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWRITE() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    private boolean checkPermissionWakeLock() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Request codes that onRequestPermissionsResult uses to choose which toast to show.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 2;
    private static final int PERMISSION_READ_REQUEST_CODE = 3;


    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }


    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    private void requestPermissionWakeLock() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WAKE_LOCK}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);

    }

    /**
     * Unregistering runs on every pause, whatever the network state. LocalBroadcastManager ignores
     * a receiver that was not registered.
     */
    @Override
    public final void onPause() {
        unregisterReceiveraln();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The receiver is registered only when a network is available; without one, no progress is
        // shown until the next resume with a connection.
        if (Global.NetworkConnection(contInst))
            registerReceiveraln();
        // Passing true re-attaches the adapter on every resume, which also covers the first
        // display after onCreate.
        resumListDownload(true);
        super.onResume();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Finishes on a finish_Act_ListDownload event, unless the activity is already finishing.
        if (event instanceof EventModel && ((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_ListDownload) && !isFinishing()) {
            finish();
        }
    }

    private void registerReceiveraln() {
        // Listens for progress and cancel broadcasts sent by the download service
        IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_PROGRESS);
        filter.addAction(DESTROYE_DOWNLOAD);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
    }

    private void unregisterReceiveraln() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Reloads the queue from the database on every call and finishes the activity as soon as the
     * returned list is empty, so the screen never shows an empty queue.
     */
    private void resumListDownload(boolean is_first_time) {
        dbInst.open();
        // STATUS_STOP and STATUS_RESUM are passed as the two status arguments of the list query.
        lst_download = dbInst.SELECT_LISTDOWNLOAD_NOT_STATUS(STATUS_STOP, STATUS_RESUM);
        dbInst.close();
        if (lst_download.size() > 0) {


            tv_noitem.setVisibility(View.GONE);
            tv_Download_complete.setVisibility(View.GONE);
            rv_download.setVisibility(View.VISIBLE);

            adapter_downlaod.setData(lst_download);
            // The adapter is attached once on the first load; later reloads only swap its data and
            // notify it, which keeps the scroll position.
            if (is_first_time)
                rv_download.setAdapter(adapter_downlaod);
            else adapter_downlaod.notifyDataSetChanged();

        } else {
            rv_download.setVisibility(View.GONE);
            finish();
        }

    }


    /**
     * Does nothing unless Global.checkEnvoirmentHide passes. Clearing the determinate flag first
     * means the next broadcast with progress above zero switches the bar and buttons back to the
     * running look.
     */
    private void startDownload() {
        if (Global.checkEnvoirmentHide(contInst)) {
            status_download_for_pb_indetminate = false;
            Intent ii = new Intent(this, DlResumService.class);
            // The active id, which may be null, goes to the service under the "idfile" key.
            ii.putExtra("idfile", id_file_now);
            startService(ii);
        }
    }

    /**
     * The first listener confirms, closing the dialog and stopping the current file; the second
     * only closes the dialog.
     */
    private void showdialog() {

        Dialog_CustomeInst = new Dialog_Custom(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                submitStopDowloadStatis(id_file_now);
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
     * Stops the service and marks the file as stopped so it is not resumed. Then it clears the
     * active id and starts the next queued item if the service has ended. idfilestop comes from
     * id_file_now, which may still be null if no download broadcast has set it.
     */
    private void submitStopDowloadStatis(String idfilestop) {
        cancellService();
        if (idfilestop != null && !idfilestop.equals("")) {
            dbInst.open();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(idfilestop, STATUS_STOP);
            dbInst.close();
        }

        // Clearing the id before restarting means startDownload passes null, so the stopped file
        // is not requested again.
        id_file_now = null;
        if (!isMyServiceRunning(DlResumService.class))
            startDownload();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request checks only the first result; an empty grantResults array, as happens when
        // the request is interrupted, counts as denied.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی  WAKE_LOCK برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;

            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 1 that carry data are handled; a type_do outside 1 to 4,
        // including the default 0, changes nothing.
        if (requestCode == 1 && data != null) {

            int type_do = data.getIntExtra("type_do", 0);
            String id_file = data.getStringExtra("id_file");

            switch (type_do) {
                case 1: // start the selected file
                    if (isMyServiceRunning(DlResumService.class)) {
                        cancellService();
                        // Marking the previous file as stopped keeps it from being resumed in
                        // place of the newly chosen one.
                        if (this.id_file_now != null) { //  "انتخاب قبلی برای توقف "
                            dbInst.open();
                            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(this.id_file_now, STATUS_STOP);
                            dbInst.close();
                        }
                    }
                    // The chosen file becomes the active id before startDownload, which sends it
                    // to the service.
                    this.id_file_now = id_file;
                    if (!isMyServiceRunning(DlResumService.class))
                        startDownload();

                    break;
                case 3: // remove the file from the queue
                    cancellService();
                    Obj_File obj_current_remove;
                    dbInst.open();
                    // The row is read before it is deleted, because its token and type are needed
                    // afterward to find the file on disk.
                    obj_current_remove = dbInst.SELECT_ITEM_DOWNLOAD(id_file);
                    dbInst.DELETE_BYID_DOWNLOAD(id_file);
                    dbInst.close();

                    resumListDownload(false);
                    // The stored file is located by the transformed token plus its type, and the
                    // deletion runs only if such a file exists.
                    File fl_remove = Global.getProviderFindFile(contInst).getFileByType(Global.namefileEncrtput(obj_current_remove.getToken()), obj_current_remove.getType());
                    if (fl_remove != null && fl_remove.exists())
                        fl_remove.delete();

                    this.id_file_now = null;
                    if (!isMyServiceRunning(DlResumService.class))
                        startDownload();
                    break;
                case 2: // change the status of the file
                    // A missing "status_file" extra falls back to 0, which equals STATUS_DOWNLOAD.
                    int status_file = data.getIntExtra("status_file", 0);
                    //"گزینه دانلود کاربر با تغییر وضعیت فایل"
                    dbInst.open();
                    dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file, status_file);
                    dbInst.close();
                    this.id_file_now = null;

                    // If no service is running, the box shows the no-data state until a new
                    // progress broadcast arrives; otherwise the current download stays visible.
                    if (!isMyServiceRunning(DlResumService.class)) {
                        ll_boxdl.setVisibility(View.INVISIBLE);
                        tv_boxdlnodata.setVisibility(View.VISIBLE);
                        startDownload();
                    } else {
                        ll_boxdl.setVisibility(View.VISIBLE);
                        tv_boxdlnodata.setVisibility(View.GONE);
                    }
                    break;
                case 4: // mark as removed, then remove the file from the queue
                    cancellService();
                    Obj_File obj_current_remove_finish;
                    dbInst.open();
                    obj_current_remove_finish = dbInst.SELECT_ITEM_DOWNLOAD(id_file);
                    // The row gets status -1 just before it is deleted, in the same open database
                    // session.
                    dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file, -1);
                    dbInst.DELETE_BYID_DOWNLOAD(id_file);
                    dbInst.close();
                    resumListDownload(false);
                    File file_to_del = Global.getProviderFindFile(contInst).getFileByType(Global.namefileEncrtput(obj_current_remove_finish.getToken()), obj_current_remove_finish.getType());
                    if (file_to_del.exists())
                        file_to_del.delete();

                    this.id_file_now = null;
                    if (!isMyServiceRunning(DlResumService.class))
                        startDownload();

                    break;

            }

        }
    }


    /**
     * true once the bar has switched to determinate mode for the current download; it makes that
     * one-time switch, with its button and color changes, happen only once per download.
     */
    private boolean status_download_for_pb_indetminate = false;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Both actions come from the filter set in registerReceiveraln, so one of the two
            // branches always runs.
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {

                // The first progress message after a stop reloads the list and shows the download
                // box with a not-clickable preparing button.
                if (status_now != STATUS_DOWNLOAD) {
                    status_now = STATUS_DOWNLOAD;
                    resumListDownload(false);

                    changereadyButton();
                    ll_boxdl.setVisibility(View.VISIBLE);
                    tv_boxdlnodata.setVisibility(View.GONE);
                }
                // Every progress message sets the active id, so a later stop or cancel knows which
                // row to update.
                Par_DlResum download = intent.getParcelableExtra("download");
              id_file_now = download.getIdfile();
                // For example, progress 0 keeps a gray spinning bar; at 37 the bar becomes
                // determinate, takes the primary color, and the buttons switch to the running look
                // on that first positive value only.
                if (download.getProgress() > 0) {
                    if (!status_download_for_pb_indetminate) {
                        status_download_for_pb_indetminate = true;
                        ChangeStatusDownload(true);
                        ll_boxbtndl.setVisibility(View.VISIBLE);
                        pb_download.setIndeterminate(false);
                        pb_download.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    pb_download.setIndeterminate(true);
                    pb_download.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_9f9f9f), PorterDuff.Mode.SRC_IN);
                }

                // Text and bar are updated on every message, including the one at 100, before the
                // completion check runs.
                pb_download.setProgress(download.getProgress());
                tv_perncetage.setText(download.getProgress() + "%");
                tv_sizepb.setText(download.getTotalFileSize() + " مگابایت");
                tv_namefile.setText(download.getNamefile());
                tv_trainclass.setText(download.getTrainclass());
                // At 100 the state resets: the list is reloaded, which can finish the activity if
                // the queue is now empty, the complete label shows, and the button goes back to
                // the preparing look.
                if (download.getProgress() == 100) {

                    resumListDownload(false);
                    status_now = STATUS_STOP;
                    status_download_for_pb_indetminate = false;
                    id_file_now = null;
                    ll_boxdl.setVisibility(View.INVISIBLE);
                    tv_boxdlnodata.setVisibility(View.VISIBLE);
                    tv_Download_complete.setVisibility(View.VISIBLE);
                    tv_noitem.setVisibility(View.GONE);

                    ChangeStatusDownload(false);
                    changereadyButton();
                }
            } else if (intent.getAction().equals(DESTROYE_DOWNLOAD)) {

                // The cancel type is kept in cancell_status, with CANCELL_NONE used when the extra
                // is missing.
                cancell_status = intent.getIntExtra("canceltype", CANCELL_NONE);
                // If the stop came from the user, the box is left as it is; otherwise the view
                // switches to the no-data state and the control buttons are hidden.
                if (!cancel_by_user) {
                    ll_boxdl.setVisibility(View.INVISIBLE);
                    tv_boxdlnodata.setVisibility(View.VISIBLE);
                    ll_boxbtndl.setVisibility(View.INVISIBLE);
                }
                // Reloading after a cancel can also finish the activity when no queued items
                // remain.
                resumListDownload(false);
                status_now = STATUS_STOP;
            }


        }
    };


}
