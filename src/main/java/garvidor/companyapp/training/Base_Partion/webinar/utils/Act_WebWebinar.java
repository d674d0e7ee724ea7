/*
 * Shows webinar content from the intent's "data" extra in a web view container, under the intent's
 * "title", with screenshots blocked and a watermark drawn over it. onCreate sets FLAG_SECURE,
 * binds views, and either hands the data to ProviderWebView or shows a toast and finishes when the
 * extra is missing. The watermark shows the stored phone text and is built by a Handler post 100
 * ms later, so waterMark stays null until then.
 */
package garvidor.companyapp.training.Base_Partion.webinar.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.WaterMarkMovable;
import garvidor.companyapp.training.R;

public class Act_WebWebinar extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.rlSizeWaterMark)
    RelativeLayout rlSizeWaterMark;
    @BindView(R.id.llWebViewContainer)
    LinearLayout llWebViewContainer;

    // WaterMark ...
    public WaterMarkMovable waterMark = null;

    /**
     * Clears the container before adding each new watermark, so every call leaves at most one in
     * it. The Handler binds to the calling thread's looper, so the delayed build runs on the UI
     * thread.
     */
    private void initiWaterMark() {
        rlSizeWaterMark.setVisibility(View.VISIBLE);
        rlSizeWaterMark.removeAllViews();
        //init water mark ...
        int delayInit = 100;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                waterMark = new WaterMarkMovable(Act_WebWebinar.this);
                rlSizeWaterMark.addView(waterMark);
                // replace works on literal text, not a regex, so each exact "98*" becomes "0".
                waterMark.setText(sharedPreference.get_phone().replace("98*", "0"));
                waterMark.postInvalid();
            }
        }, delayInit);
    }

    private ClsSharedPreference sharedPreference;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_web_webinar);
        ButterKnife.bind(this);

        // This must be assigned before onSurfaceSizeChanged below, because the delayed runnable
        // reads it.
        sharedPreference = new ClsSharedPreference(Act_WebWebinar.this);

        // set data
        tv_title.setText(getIntent().getStringExtra("title"));
        if(getIntent().getStringExtra("data")!=null){
            new ProviderWebView(Act_WebWebinar.this, ProviderWebView.TypeUse.White, llWebViewContainer, getIntent().getStringExtra("data"), llLoading);
        }else{
            Toast.makeText(this, "اطلاعات کافی نمی باشد", Toast.LENGTH_SHORT).show();
            // finish() does not end onCreate, so the watermark setup below still runs.
            finish();
        }
        // WaterMark
        onSurfaceSizeChanged();
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // the watermark is only created after a short delay
        if (waterMark != null) {
            waterMark.destroy();
        }
        super.onDestroy();
    }

    /**
     * On the first call waterMark is still null, so only the container is set up here. The phone
     * text is applied by initiWaterMark to each new watermark it creates 100 ms later.
     */
    public void onSurfaceSizeChanged() {
        if (waterMark != null) {
            int delayInit = 100;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    waterMark.setText(sharedPreference.get_phone().replace("98*", "0"));
                    waterMark.postInvalid();
                }
            }, delayInit);
        }
        initiWaterMark();
    }
}
