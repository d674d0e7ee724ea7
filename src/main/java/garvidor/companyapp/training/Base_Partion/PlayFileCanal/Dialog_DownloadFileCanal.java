/*
 * Shows a download screen as a floating window: it inflates its layout into a full-width,
 * content-height window centred on screen, keeps it open when the user taps outside, binds its
 * views, and locks it to portrait on Android versions below O.
 */
package garvidor.companyapp.training.Base_Partion.PlayFileCanal;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_DownloadFileCanal extends AppCompatActivity {

    private Context contInst;
    private ClsSharedPreference sharedpref;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_download_file_canal);
        // Binding needs the views already inflated, so it must stay after setContentView.
        ButterKnife.bind(this);
        contInst=this;
        sharedpref=new ClsSharedPreference(this);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
