/*
 * Shows a play screen as a floating window that fills the width, takes its content's height, sits
 * centred and ignores outside taps, and closes it when the close icon is tapped; the tap reaches
 * iv_close through the binding that ButterKnife.bind attaches.
 */
package garvidor.companyapp.training.Base_Partion.PlayFileCanal;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_play_filecanal extends AppCompatActivity {


    private Context contInst;
    private ClsSharedPreference sharedpref;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_play_file_canal);
        ButterKnife.bind(this);
        contInst=this;
        sharedpref=new ClsSharedPreference(this);
        // Portrait is requested only below Android O; from O onward this code requests no
        // orientation.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * The bound click listener calls this, and since outside taps are disabled it is the screen's
     * on-screen way to close.
     */
    @OnClick(R.id.iv_close)
    public void iv_close() {
        finish();
    }
}
