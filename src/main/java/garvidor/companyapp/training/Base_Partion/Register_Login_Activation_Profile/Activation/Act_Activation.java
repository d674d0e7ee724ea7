/*
 * Drives the SMS-code step of sign-in. onCreate injects the Retrofit API, binds the views and
 * builds an ActivationPresenter, which answers through the ActivationView methods. Submitting a
 * code sends it together with device details; on success the session is saved, and a second
 * request loads the user's record, whose answer decides where the user goes next. Two countdowns,
 * built from the send time and the durations saved in ClsSharedPreference, drive the timer row.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Code screen opened by Act_Login: the user types the SMS code, the server checks it and opens a
 * session, then the user's record is loaded. A user without a name goes on to Act_Register, the
 * others back to Splash logged in. Two countdowns run from the send time stored by Act_Login.
 */
public class Act_Activation extends AppCompatActivity implements ActivationView {

    /**
     * Filled by inject_activation in onCreate; it must be set before the presenter is built,
     * because the presenter receives this reference.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;

    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.tv_user_mobile_activation)
    TextView tv_user_mobile_activation;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.tv_submit_code)
    TextView tv_submit_code;
    @BindView(R.id.progresscode)
    AVLoadingIndicatorView progresscode;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.cl_time)
    View cl_time;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private ActivationPresenter activationPresenter;
    private String mobile;
    private String countryCode;
    /**
     * Kept so that onDestroy and showCodeExpired can cancel a running countdown; it stays null
     * when startTimers found no resend time left.
     */
    private ResendTimer resendTimer;
    private ActiveTimer activeTimer;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so that ViewPump can intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_activation);
        ((Global) getApplication()).getGitHubComponent().inject_activation(this);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        // Built after injection, because retrofitApi is null until inject_activation runs.
        activationPresenter = new ActivationPresenter(this, retrofitApi);
        mobile = getIntent().getStringExtra("mobile");
        // Act_Login sends the code with its plus sign, for example "+98".
        countryCode = getIntent().getStringExtra("code");
        // A missing extra becomes an empty string, so the label and the later replace("+", "") do
        // not hit null.
        if (countryCode == null) countryCode = "";
        tv_user_mobile_activation.setText(countryCode + " " + mobile);
        setSize();
        startTimers();
    }

    /**
     * Sizes the header from the screen: the top image takes 4/10 of the height, the scroll view is
     * pulled up by 3/10 so it overlaps the lower part of the image, and the logo is a square a
     * third of Global.getSizeScreen.
     */
    public void setSize() {
        ViewGroup.LayoutParams params = iv_top.getLayoutParams();
        // The division comes first, so the remainder is dropped: a height of 2345 px gives 234 * 4
        // = 936 px.
        params.height = Global.getSizeScreenHeight(contInst) / 10 * 4;
        iv_top.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = iv_logo.getLayoutParams();
        params1.height = Global.getSizeScreen(contInst) / 3;
        params1.width = Global.getSizeScreen(contInst) / 3;
        iv_logo.setLayoutParams(params1);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nested.getLayoutParams();
        layoutParams.setMargins(0, -(Global.getSizeScreenHeight(contInst) / 10 * 3), 0, 0);
        nested.setLayoutParams(layoutParams);
    }

    /**
     * Both countdowns are measured from the send time, so reopening the screen does not restart
     * them. expire_time and active_duration are in seconds.
     */
    private void startTimers() {
        // Milliseconds since the time stored in getTimerCode; both countdowns subtract this value
        // from their full length.
        long passed = System.currentTimeMillis() - sharedPreference.getTimerCode();
        // Example: expire_time 120 with 40 s passed gives 120000 - 40000 = 80000 ms, which shows
        // as 01:20.
        long resendLeft = sharedPreference.get_expire_time() * 1000L - passed;
        cl_time.setOnClickListener(null);
        if (resendLeft > 0) {
            resendTimer = new ResendTimer(this, resendLeft);
            resendTimer.start();
        } else {
            // This timer is never started; it only carries the activity into the listener, with
            // mode 0 for the resend action.
            showResend(new ActivationClickListener(new ResendTimer(this, 0), 0));
        }
        long activeSeconds = 0;
        // get_active_duration returns text; if the text does not parse, the exception is logged,
        // activeSeconds stays 0 and no validity countdown runs.
        try {
            activeSeconds = Long.parseLong(sharedPreference.get_active_duration());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activeSeconds > 0) {
            // Example: active_duration "300" with 40 s passed leaves 300000 - 40000 = 260000 ms.
            long activeLeft = activeSeconds * 1000L - passed;
            if (activeLeft > 0) {
                activeTimer = new ActiveTimer(this, activeLeft);
                activeTimer.start();
            } else {
                // The code has already lapsed, so the expired offer is shown at once; the
                // zero-length ActiveTimer is again only a holder, this time with mode 1.
                showCodeExpired(new ActivationClickListener(new ActiveTimer(this, 0), 1));
            }
        }
    }

    public void showRemaining(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        // Locale.US keeps the digits ASCII whatever the device locale, so replaceEngToArb always
        // gets a predictable input before the Persian label is appended.
        String time = String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        tv_timer.setText(Number_Formater_Aln.replaceEngToArb(time) + " تا ارسال مجدد کد");
    }

    public void showResend(View.OnClickListener listener) {
        tv_timer.setText("ارسال مجدد کد");
        cl_time.setOnClickListener(listener);
    }

    public void showCodeExpired(View.OnClickListener listener) {
        // Stops the resend countdown so that its next tick does not overwrite the expired text.
        if (resendTimer != null) resendTimer.cancel();
        tv_timer.setText("کد تایید منقضی شد، ارسال مجدد کد");
        cl_time.setOnClickListener(listener);
    }

    /**
     * A new code is asked for from the login screen, which sends it and comes back here.
     */
    public void requestNewCode() {
        startActivity(new Intent(contInst, Act_Login.class));
        // Closing this screen runs onDestroy, which cancels both countdowns.
        finish();
    }

    @OnClick(R.id.cl_changeNumber)
    public void changeNumber() {
        requestNewCode();
    }

    @OnClick(R.id.tv_submit_code)
    public void submitCode() {
        // Surrounding spaces are trimmed; only an empty result is rejected here, and a code of any
        // other length goes to the server.
        String code = edtCode.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(contInst, "کد تایید را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Global.NetworkConnection(contInst)) {
            // The presenter passes these on as: mobile, country code, the code, device id, device
            // name, push token, os, version, mac address and device_os.
            activationPresenter.CheckCode(mobile, countryCode.replace("+", ""), code, Global.getDeviceId(contInst),
                    Global.getDeviceName(), Global.refreshedToken, 0, BuildConfig.VERSION_CODE, Global.getMacAddr(), 0);
        } else {
            Toast.makeText(contInst, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
        }
    }

    //**************mvp_Presenter
    @Override
    public void ShowWaitActivation() {
        progresscode.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the button's space so the layout does not shift while the
        // spinner shows, and an invisible button takes no taps in the meantime.
        tv_submit_code.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitActivation() {
        progresscode.setVisibility(View.GONE);
        tv_submit_code.setVisibility(View.VISIBLE);
    }

    /**
     * The session is stored first, then the user's record is loaded with it.
     */
    @Override
    public void CheckCode(Ser_User_Check_Code body) {
        // A null body, a false status or missing data all count as failure; the server's text is
        // shown when present, and error_server_Failure otherwise.
        if (body == null || !body.isStatus() || body.getData() == null) {
            Toast.makeText(contInst, body != null && body.getMessage() != null ? body.getMessage() : getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
            return;
        }
        // The next line reads the token and uuid back from preferences, so the session must be
        // written before it runs.
        sharedPreference.createLoginSession(body.getData().getUuid(), body.getData().getApiToken());
        activationPresenter.GetInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
    }

    @Override
    public void IncorrectPhone() {
        Toast.makeText(contInst, "شماره وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(contInst, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void expireCode() {
        Toast.makeText(contInst, "کد تایید منقضی شده است، دوباره درخواست دهید", Toast.LENGTH_LONG).show();
    }

    @Override
    public void IncorrectCode() {
        Toast.makeText(contInst, "کد تایید وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void LimitedIP(Ser_User_Check_Code body) {
        Toast.makeText(contInst, "برای ورود به اپلیکیشن 5 دقیقه دیگر تلاش کنید", Toast.LENGTH_LONG).show();
    }

    @Override
    public void LimitedDevice() {
        Toast.makeText(contInst, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnServerFailureActivation(Ser_User_Check_Code body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureActivation(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ShowWaitShowInfo() {
        // Both requests share one spinner, so the wait the user sees spans both the code check and
        // the record load.
        ShowWaitActivation();
    }

    @Override
    public void RemoveWaitShowInfo() {
        RemoveWaitActivation();
    }

    /**
     * A user who has no name yet is new and fills in the registration form; the others are
     * welcomed and the app starts again from Splash, now logged in.
     */
    @Override
    public void GetInfo(Ser_User_Show body) {
        if (body == null || body.getData() == null) {
            OnServerFailurShowInfo(body);
            return;
        }
        Obj_User user = body.getData();
        // These four values are saved before the branch, so they are stored whichever screen comes
        // next.
        sharedPreference.set_max_size_upload(body.getMax_upload_size());
        sharedPreference.setgender(user.getGender());
        sharedPreference.setWallet(user.getWallet());
        sharedPreference.SetPhotoProfile(user.getAvatar());
        if (user.getName() == null || user.getName().trim().isEmpty()) {
            startActivity(new Intent(contInst, Act_Register.class));
        } else {
            sharedPreference.updateUser(user.getName(), user.getFamily());
            Toast.makeText(contInst, user.getName() + " عزیز خوش آمدید.", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(contInst, Splash.class);
            // Clears the task, so pressing Back from Splash does not return to the login screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void OnServerFailurShowInfo(Ser_User_Show body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureShowInfo(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // A countdown keeps running after the activity unless it is cancelled, and it would
        // otherwise keep calling into the activity after the activity is gone.
        if (resendTimer != null) resendTimer.cancel();
        if (activeTimer != null) activeTimer.cancel();
        activationPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Countdown until a new code may be requested, measured from the time the code was sent. When it
     * ends, the timer row becomes the "send again" action.
     */
    static class ResendTimer extends CountDownTimer {
        public final Act_Activation activity;

        public ResendTimer(Act_Activation activity, long millisInFuture) {
            // Ticks once a second; CountDownTimer issues its first tick right after start, so the
            // remaining time shows at once.
            super(millisInFuture, 1000);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            activity.showRemaining(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Passes this finished timer with mode 0, the same value startTimers uses for the
            // resend case.
            activity.showResend(new ActivationClickListener(this, 0));
        }

        /**
         * Static entry that a click handler can call with the timer; it asks for a new code
         * through the timer's activity and does not use the view.
         */
        static void onTimerClick(ResendTimer timer, View view) {
            timer.activity.requestNewCode();
        }
    }

    /**
     * Countdown of the code's validity (active duration), measured from the time the code was sent.
     * When it ends the code can no longer be used and the screen offers a new one.
     */
    static class ActiveTimer extends CountDownTimer {
        public final Act_Activation activity;

        public ActiveTimer(Act_Activation activity, long millisInFuture) {
            super(millisInFuture, 1000);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Mode 1 marks the expiry case, matching startTimers.
            activity.showCodeExpired(new ActivationClickListener(this, 1));
        }

        /**
         * Same action as ResendTimer.onTimerClick: both lead to requestNewCode, so a new code
         * always comes from the login screen.
         */
        static void onSecondTimerClick(ActiveTimer timer, View view) {
            timer.activity.requestNewCode();
        }
    }
}
