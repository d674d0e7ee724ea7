/*
 * Registration screen that collects a name, a family name, an optional reagent code and a gender,
 * and sends them as a user update through RegisterPresenter together with the stored api token and
 * uuid. The activity implements RegisterView, so the presenter calls back into it to toggle the
 * loading state and to report success or one of three failure kinds. onCreate binds the views,
 * sizes the header relative to the screen, injects apiInterface and only then builds the
 * presenter, because the presenter keeps the interface reference it is given. On success the names
 * and gender are saved to shared preferences and Splash is started in place of this screen.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomEditText;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_Register extends AppCompatActivity implements RegisterView {

    // --------- Injection ------------------
    @Inject
    public RetrofitApiInterface apiInterface;
    // --------- Context ------------------
    private Context contInst;
    //--------- Variable ---------
    private int gender = 0;

    private RegisterPresenter registerPresenter;
    //--------- SharedPreference ---------
    private ClsSharedPreference sharedPreference;
    // --------- View ---------
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.et_name)
    CustomEditText et_name;
    @BindView(R.id.et_family)
    CustomEditText et_family;
    @BindView(R.id.et_reagent_code)
    CustomEditText et_reagent_code;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    @BindView(R.id.tv_submit)
    CustomTextView tv_submit;
    @BindView(R.id.radio_man)
    CustomTextView radio_man;
    @BindView(R.id.radio_woman)
    CustomTextView radio_woman;

    /**
     * Must run after injection, because RegisterPresenter stores apiInterface at construction and
     * would keep a null reference otherwise.
     */
    private void CreateViews() {
        //--------- Context ---------
        contInst = this;
        //--------- SharedPreference ---------
        sharedPreference = new ClsSharedPreference(this);
        // --------- Presenter ---------
        registerPresenter = new RegisterPresenter(this, apiInterface);
    }


    @OnClick(R.id.tv_submit)
    public void Submit() {
        // Nothing is sent unless both name fields pass validation. The final 0 is passed to the
        // presenter as its _is_active argument.
        if (validateRegister()) {
            registerPresenter.Update(
                    sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    et_name.getText().toString(),
                    et_family.getText().toString(),
                    et_reagent_code.getText().toString(),
                    gender,
                    0
            );
        }
    }

    /*------------------------ Interface Method ---------------------------*/
    @Override
    public void Register(Ser_User_Update user) {
        // When the server reports a false status, the screen stays as it is and shows no message.
        if (user.isStatus()) {
            Intent intent = new Intent(this, Splash.class);
            // The names saved here come from the input fields, not from the server response.
            sharedPreference.updateUser(
                    et_name.getText().toString(),
                    et_family.getText().toString());
            Toast.makeText(contInst, et_name.getText().toString() + " عزیز خوش آمدید.", Toast.LENGTH_SHORT).show();
            sharedPreference.setgender(gender);
            // Finishing before starting Splash takes the registration screen off the back stack,
            // so Back does not return to it.
            finish();
            startActivity(intent);
        }

    }


    @Override
    public void OnFailureRegister(String error) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void OnFailureReagentCode(Ser_User_Update body) {
        // The presenter calls this for HTTP status 203.
        Toast.makeText(contInst, "کد معرف وارد شده صحیح نیست", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void OnServerFailureRegister(Ser_User_Update register) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ShowWaitRegister() {
        // INVISIBLE rather than GONE keeps the submit text's space in the layout, so the spinner
        // swaps in without shifting the form.
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitRegister() {
        pb_submit.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }


    public boolean validateRegister() {

        String _name = et_name.getText().toString();
        String _family = et_family.getText().toString();
        // Both fields need at least three characters, and the length check already covers empty
        // input. For example, "Al" is rejected. Only the first failing field is reported.
        if (_name.isEmpty() || _name.length() < 3) {
            Toast.makeText(this, "لطفا نام خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (_family.isEmpty() || _family.length() < 3) {
            Toast.makeText(this, "لطفا نام خانوادگی خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @OnClick(R.id.radio_man)
    public void iv_male_clicked() {
        // Each option swaps both icons and both text colours, so only one option ever looks
        // selected, matching the gender value.
        gender = 0;
        radio_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_man_gray_18dp, 0, 0, 0);
        radio_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_woman_white_18dp, 0, 0, 0);

        radio_man.setTextColor(getResources().getColor(R.color.gray_2a2a2a));
        radio_woman.setTextColor(getResources().getColor(R.color.gray_eeeeee));
    }

    @OnClick(R.id.radio_woman)
    public void iv_female() {
        gender = 1;
        radio_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_man_white_18dp, 0, 0, 0);
        radio_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_woman_dark_gray_18dp, 0, 0, 0);

        radio_woman.setTextColor(getResources().getColor(R.color.gray_2a2a2a));
        radio_man.setTextColor(getResources().getColor(R.color.gray_eeeeee));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        //--------- Bind Layout ---------
        ButterKnife.bind(this);
        //--------- Assign Variable ---------
        contInst = this;
        // setSize reads contInst, so contInst must be assigned first. It only needs the bound
        // views, not injection.
        setSize();
        //--------- Get Injected Component ---------
        ((Global) getApplication()).getGitHubComponent().inject_register(this);
        CreateViews();

    }

    /**
     * For a screen height of 2000 px, the header image is 2000 / 10 * 4 = 800 px tall, and the
     * scroll view is pulled up by 2000 / 10 * 3 = 600 px, so the form overlaps the header by 600
     * px. Integer division truncates, so 1999 gives 796 and 597. The logo is a square whose side
     * is a third of Global.getSizeScreen.
     */
    public void setSize() {
        ViewGroup.LayoutParams params = iv_top.getLayoutParams();
        params.height = Global.getSizeScreenHeight(contInst) / 10 * 4;
        iv_top.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = iv_logo.getLayoutParams();
        params1.height = Global.getSizeScreen(contInst) / 3;
        params1.width = Global.getSizeScreen(contInst) / 3;
        iv_logo.setLayoutParams(params1);

        // The cast requires the scroll view's parent to be a RelativeLayout. A negative top margin
        // lets the form draw over the header.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nested.getLayoutParams();
        layoutParams.setMargins(0, -(Global.getSizeScreenHeight(contInst) / 10 * 3), 0, 0);
        nested.setLayoutParams(layoutParams);

    }

}
