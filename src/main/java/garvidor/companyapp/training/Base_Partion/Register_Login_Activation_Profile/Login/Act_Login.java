/*
 * Runs the phone-number login screen: the user picks a country code in a spinner and types a
 * mobile number. Tapping submit validates the number, checks for a network connection and hands
 * the code, number, device id, MAC address and a type of 0 to LoginPresenter. The presenter
 * reports back through the LoginView methods at the end of the class, which toggle the progress
 * indicator or show toasts. On a successful response the number and the activation timing values
 * are stored in ClsSharedPreference, and the screen is replaced by Act_Activation.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_Login extends AppCompatActivity implements LoginView, AdapterView.OnItemSelectedListener{



    @Inject
    public RetrofitApiInterface retrofitApi;

    /**
     * Holds this activity and serves as the Context for toasts, screen-size lookups and
     * preferences. It is assigned in onCreate before any of those uses.
     */
    public Act_Login activity;

    @BindView(R.id.iv_top)ImageView iv_top;
    @BindView(R.id.iv_logo)ImageView iv_logo;
    @BindView(R.id.nested)NestedScrollView nested;

    @BindView(R.id.countrySelector)
    Spinner spinner;

    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.edtMobileNum)
    EditText ed_phone;

    @BindView(R.id.tv_submit)TextView tv_submit;
    @BindView(R.id.pb_submit)AVLoadingIndicatorView pb_submit;

    private ArrayList<String> country_code;
    private ClsSharedPreference sharedPreference;
    /**
     * Numeric code of the selected country, without the plus sign. Only onItemSelected fills it,
     * so it stays null until the spinner reports a selection.
     */
    private String country;

    private LoginPresenter loginPresenter;
    private CountriesListAdapter adapter;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injector call that follows must run before the presenter is created, because
        // retrofitApi is passed into it.
        setContentView(R.layout.activity_login);
        ((Global)getApplication()).getGitHubComponent().inject_login(this);
        // Views are bound before setSize and setupSpinner, which read and configure them.
        ButterKnife.bind(this);
        activity=this;
        setSize();
        setupSpinner();
        sharedPreference=new ClsSharedPreference(activity);
        loginPresenter=new LoginPresenter(this,retrofitApi);
    }

    /**
     * Sizes the header from the screen size using integer arithmetic. The top image gets four
     * tenths of the screen height, dividing before multiplying, so a height of 1920 gives
     * 1920/10*4 = 768 pixels.
     */
    public void setSize(){
        ViewGroup.LayoutParams param1 = iv_top.getLayoutParams();
        param1.height=Global.getSizeScreenHeight(activity)/10*4;
        iv_top.setLayoutParams(param1);


        //ImageView
        ViewGroup.LayoutParams layoutParams = iv_logo.getLayoutParams();
        // The logo becomes a square whose side is a third of Global.getSizeScreen's value, so 1080
        // gives 360 by 360.
        layoutParams.width =Global.getSizeScreen(activity)/3;
        layoutParams.height = Global.getSizeScreen(activity)/3;
        iv_logo.setLayoutParams(layoutParams);

        //NestedLayout

        RelativeLayout.LayoutParams layoutParams_NestedScrollView = (RelativeLayout.LayoutParams)nested.getLayoutParams();
        // The cast assumes the scroll view sits in a RelativeLayout. A negative top margin of
        // three tenths of the screen height pulls the scroll view up over the area above it; a
        // height of 1920 gives a margin of -(1920/10)*3 = -576.
        layoutParams_NestedScrollView.setMargins(0,(-((Global.getSizeScreenHeight(activity))/10)*3),0,0);
        nested.setLayoutParams(layoutParams_NestedScrollView);


    }

    /**
     * Nothing is sent unless validatePhone passes and a connection is available. Without a
     * network, only a toast is shown.
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit()
    {
    if (validatePhone())
        {
            if (Global.NetworkConnection(activity))
            {
                // country_code becomes a sorted list built from the selected code split on commas.
                // It is read again only in Response, where the stored code and phone are written.
                country_code = new ArrayList<String>(Arrays.asList(country.split(",")));
                new HashSet<>();
                Collections.sort(country_code);
                // Login type passed unchanged into the server request.
                int type=0;
                loginPresenter.login(country,ed_phone.getText().toString(),Global.getDeviceId(activity),Global.getMacAddr(),type);
            }
            else
                Toast.makeText(activity,"اینترنت خود را بررسی نمایید.",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs every check instead of stopping at the first failure, so one bad entry can raise more
     * than one toast. For example, an empty field fails both the empty check and the
     * under-five-characters check. Because of the else, a leading zero skips the length check for
     * code 98.
     */
    public boolean validatePhone() {

        boolean result=true;
        String phone = ed_phone.getText().toString();
        if (phone.isEmpty()) {
            result=false;
            Toast.makeText(activity,"شماره موبایل را وارد نمایید",Toast.LENGTH_SHORT).show();
        }
        if (phone.startsWith("0"))
        {
            result=false;
            Toast.makeText(activity,"لطفا شماره تماس را با 0 شروع نکنید",Toast.LENGTH_SHORT).show();
        }

        else if (country.equals("98") && phone.length()!=10){
            result=false;
            Toast.makeText(activity,"لطفا شماره تماس وارد شده را بررسی نمایید",Toast.LENGTH_SHORT).show();
        }
        // Applies to every country, so anything shorter than five characters is rejected even if
        // it passed the checks above.
        if (phone.length()<5){
            result=false;
            Toast.makeText(activity,"لطفا شماره تماس وارد شده را بررسی نمایید",Toast.LENGTH_SHORT).show();
        }

        return result;
    }

    /**
     * The listener is registered before the adapter and selection are set, so the spinner's
     * initial selection reaches onItemSelected and fills country and tvCode. When
     * getPositionForDeviceCountry returns -1, the spinner keeps its default first item.
     */
    private void setupSpinner() {
        spinner.setOnItemSelectedListener(this);
        String[] countryCodes = getResources().getStringArray(R.array.CountryCodes);
        adapter = new CountriesListAdapter(this, countryCodes);
        spinner.setAdapter(adapter);
        int index = adapter.getPositionForDeviceCountry();
        if (index != -1) {
            spinner.setSelection(index);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the code without a plus sign. The plus is added only for display and for the code
        // extra sent to Act_Activation.
        country = adapter.getCountryCode(position);
        tvCode.setText("+"+country);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }return;
        }
    }

    //**************mvp_Presenter
    @Override
    public void ShowWait() {
        // INVISIBLE hides the submit button but keeps its space in the layout. The indicator takes
        // its place, and the button cannot be tapped again while the request runs.
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWait() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailure(String message) {
        // The message passed in is not shown; the user sees a generic string resource instead.
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailure(Ser_Status_Change form_data) {
        Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Status_Change activation_code) {
        // Called only for a 201 reply. All preference writes happen before the activity switch.
        sharedPreference.submitCodePhone(country_code+"*"+ed_phone.getText().toString());
        sharedPreference.set_expire_time(activation_code.getExpireTime());
        sharedPreference.set_active_duration(activation_code.getActive_duration());
        // Records when the code was requested, in milliseconds, next to the expiry and duration
        // values from the server.
        sharedPreference.submitTimerCode(System.currentTimeMillis());
        sharedPreference.set_phone(country+"*"+ed_phone.getText().toString());

        Intent intent =new Intent(this, Act_Activation.class);
        intent.putExtra("mobile",ed_phone.getText().toString());
        intent.putExtra("code","+"+country);
        startActivity(intent);
        // finish() removes the login screen from the back stack, so Back does not return to it
        // from Act_Activation.
        finish();
        Toast.makeText(activity, "کد تایید ارسال گردید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void IncorrectPhone() {
        Toast.makeText(activity, "شماره وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void limitedUser() {
        Toast.makeText(activity, "برای ورود به اپلیکیشن 5 دقیقه دیگر تلاش کنید", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedUser() { Toast.makeText(activity, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show(); }

    @Override
    public void onBlockedDevice() { Toast.makeText(activity, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show(); }

    @Override
    public void failure_Sending_Sms() {
        Toast.makeText(activity, "خطا در ارسال کد فعال سازی!", Toast.LENGTH_LONG).show();
    }

}
