/*
 * An activity shown as a dialog that offers actions for one download entry and returns the user's
 * choice to the activity that started it. onCreate reads the entry's status, id and name from the
 * launching Intent, then sets the title and the label or visibility of each action for that
 * status. Each action handler builds a result Intent with an integer "type_do" code (1 start, 2
 * toggle, 3 delete, 4 delete finished file) and the file id, sets RESULT_OK and closes with a
 * scale animation. The exit handler closes without setting a result.
 */
package garvidor.companyapp.training.Base_Partion.Download.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_Clickdl extends AppCompatActivity {

    @BindView(R.id.tvDialogclickDl_startdl)
    TextView tv_start;
    @BindView(R.id.tvDialogclickDl_safedl)
    TextView tv_safedl;
    @BindView(R.id.tvDialogclickDl_delete)
    TextView tv_delete;
    @BindView(R.id.tvDialogclickDl_deletecomplete)
    TextView tvDialogclickDl_deletecomplete;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Sends action code 4 with the file id; this button is made visible only when the status is 3,
     * so the caller gets this code only for finished downloads.
     */
    @OnClick(R.id.tvDialogclickDl_deletecomplete)
    public void onClickDeletedownComplete(View view) {
        Intent intent = new Intent();
        intent.putExtra("type_do", 4);
        intent.putExtra("id_file", file_id);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    @BindView(R.id.cl_DialogclickMain)
    ConstraintLayout cl_DialogclickMain;
    @BindView(R.id.cl_pause_dl)
    ConstraintLayout cl_pause_dl;
    @BindView(R.id.cl_delet_dl)
    ConstraintLayout cl_delet_dl;
    @BindView(R.id.cl_close_download)
    ConstraintLayout cl_close_download;
    @BindView(R.id.cl_start_dl)
    ConstraintLayout cl_start_dl;

    @BindView(R.id.v_start_dl)
    View v_start_dl;
    @BindView(R.id.v_pause_dl)
    View v_pause_dl;
    @BindView(R.id.v_delete_dl)
    View v_delete_dl;

    private ClsSharedPreference sharedpref;
    private String file_id, nameFile;
    private Context contInst;
    private int status_dl;

    /**
     * Wraps the base context with ViewPump so that every view inflated by this activity passes
     * through ViewPump's interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the scale animation as the dialog opens, matching the one each handler plays when
        // it closes.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_clickdownload);
        // Makes the window span the full screen width while its height wraps the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches outside the window don't close it, so the dialog ends only through one of the
        // handlers below.
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);

        // Locks the screen to portrait only on Android versions below O; newer versions keep the
        // orientation from the manifest or theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        contInst = this;
        this.sharedpref = new ClsSharedPreference(this);
        Intent intent = getIntent();
        // A missing "statu_dl" extra yields 0 and is treated as a running download; a missing id
        // or name yields null.
        status_dl = intent.getIntExtra("statu_dl", 0);
        file_id = intent.getStringExtra("id_file");
        nameFile = intent.getStringExtra("name_file");
        tv_title.setText(nameFile);
        // Any status other than 0, 1 or 3 (for example 2) leaves the layout as inflated, with the
        // default labels.
        switch (status_dl) {
            case 0://downloading
                tv_safedl.setText(getResources().getString(R.string.stop_and_clear));
                break;
            case 1://paused
                tv_safedl.setText(getResources().getString(R.string.retrun_safe_downlaod));
                break;
            // For a finished download, hides the start, pause, delete and close rows and their
            // dividers, leaving the title, the exit view and the delete-finished button.
            case 3://download complete
                tvDialogclickDl_deletecomplete.setVisibility(View.VISIBLE);
                tv_title.setText(nameFile);
                cl_start_dl.setVisibility(View.GONE);
                v_start_dl.setVisibility(View.GONE);
                cl_pause_dl.setVisibility(View.GONE);
                v_pause_dl.setVisibility(View.GONE);
                cl_delet_dl.setVisibility(View.GONE);
                v_delete_dl.setVisibility(View.GONE);

                cl_close_download.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Closes without calling setResult, so the caller receives Activity.RESULT_CANCELED and no
     * data Intent.
     */
    @OnClick(R.id.tvDialogclickDl_exit)
    public void onClickfinsih(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Sends action code 1 with the file id; the caller decides what "start" means for that id.
     */
    @OnClick(R.id.tvDialogclickDl_startdl)
    public void onClickStartDl(View view) {
        Intent intent = new Intent();
        intent.putExtra("type_do", 1);
        intent.putExtra("id_file", file_id);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    /**
     * Reports the flipped status, not the one received: status 0 sends "status_file" 1, and status
     * 1 sends 0. Any other value, such as 3, is sent unchanged.
     */
    @OnClick(R.id.tvDialogclickDl_safedl)
    public void onClickSafeDl(View view) {
        // toggle between the two download states before reporting back
        if (status_dl == 0) {
            status_dl = 1;
        } else if (status_dl == 1) {
            status_dl = 0;
        }
        Intent intent = new Intent();
        intent.putExtra("type_do", 2);
        intent.putExtra("id_file", file_id);
        intent.putExtra("status_file", status_dl);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }


    /**
     * Sends action code 3 with the file id; unlike code 4, this button stays visible for statuses
     * 0 and 1.
     */
    @OnClick(R.id.tvDialogclickDl_delete)
    public void onClickDelete(View view) {
        Intent intent = new Intent();
        intent.putExtra("type_do", 3);
        intent.putExtra("id_file", file_id);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
}
