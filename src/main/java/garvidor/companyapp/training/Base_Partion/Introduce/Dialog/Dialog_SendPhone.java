/*
 * Runs a two-step flow that gives another phone number access to one product. When the user
 * submits, the number is trimmed and checked for emptiness and for network, and then the presenter
 * sends the check request. A successful check starts the add request for the same number and the
 * uuid from the extra. A successful add sets the shared Global.add_user flag and closes the
 * dialog. If any request comes back with 401, SetLogOut runs, and all three logout callbacks also
 * end in SetLogOut whatever their result.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Check;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Dialog-styled activity that gives another phone number access to the product in the
 * "product_uuid" extra: the number is checked, then added, and Global.add_user makes
 * Act_Introduce_List reload on return.
 */
public class Dialog_SendPhone extends AppCompatActivity implements SendPhoneView, UnauthorizedView, DefaultStaticMethodsView {

    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private SendPhonePresenter sendPhonePresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private String productUuid;
    /**
     * Sent with both the check and the add request; the screen never changes it.
     */
    private String country_code = "98";
    /**
     * Saved on submit so that Response_Check can send the same number to Add, even if the field
     * has been edited in the meantime.
     */
    private String mobile;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window fills the width but wraps its height, and with gravity CENTER this makes the
        // activity look like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_send_phone);
        setFinishOnTouchOutside(true);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_introduce_Add_Check(this);
        sendPhonePresenter = new SendPhonePresenter(retrofitApiInterface, this, this);
        // Null if the starting intent has no "product_uuid" extra. The value is only read later,
        // in the add request.
        productUuid = getIntent().getStringExtra("product_uuid");
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // Trimmed, so input made only of spaces counts as empty.
        mobile = edt_phone.getText().toString().trim();
        // An empty number shows a toast and sends no request.
        if (mobile.isEmpty()) {
            Toast.makeText(contInst, "شماره موبایل را وارد کنید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            sendPhonePresenter.Check(sharedPreference.get_api_token(), sharedPreference.get_uuid(), country_code, mobile);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_close)
    public void iv_close() {
        finish();
    }

    @Override
    public final void onDestroy() {
        // Disposing cancels any request in flight, so no callback reaches the activity after it is
        // destroyed.
        sendPhonePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void Response_Check(Ser_Introduce_Check model) {
        // The add request is sent only after the check has passed. On a failed check, the server's
        // message is shown and nothing else happens.
        if (model.isStatus()) {
            sendPhonePresenter.Add(sharedPreference.get_api_token(), sharedPreference.get_uuid(), country_code, mobile, productUuid);
        } else {
            Toast.makeText(contInst, model.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Response_Add(Ser_Introduce_Add model) {
        // The server's message is shown whether the add succeeded or not, and the dialog stays
        // open after a failure so the user can try again.
        Toast.makeText(contInst, model.getMessage(), Toast.LENGTH_SHORT).show();
        if (model.isStatus()) {
            // A static flag that outlives this activity, so the list screen can read it when the
            // user returns.
            Global.add_user = true;
            finish();
        }
    }

    @Override
    public void showWait() {
        // INVISIBLE, rather than GONE, keeps the button's space in the layout so the spinner takes
        // its place without shifting the other views.
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The detail in appErrorMessage is dropped, and the user sees only a generic error text.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(String message) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * The server refused the token, so the local session is cleared and the app restarts at Splash.
     */
    @Override
    public void SetLogOut() {
        // The SetLogOut(Context) call comes from DefaultStaticMethodsView.
        SetLogOut(contInst);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        // The session ends here whether the logout reply succeeded or failed.
        SetLogOut();
    }

    @Override
    public void onFailure_logout(String message) {
        SetLogOut();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        SetLogOut();
    }

    /**
     * Left empty: this dialog shows no progress while it logs out.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }
}
