/*
 * Screen where the user writes a comment on a product and sends it. tv_submit checks the text and
 * the connection, then passes the text, the stored uuid and api token, and the product uuid from
 * the launching intent to UploadMessagePresenter. The outcome comes back through the
 * UploadMessageView callbacks: showWait and removeWait swap the spinner and the submit button,
 * Create_Message handles success, and the failure callbacks show a toast. SetLogOut and the three
 * logout callbacks clear the session and restart the app at Splash in a new task.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.UploadMessagePresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.UploadMessageView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_AddComment extends BaseActivity implements UploadMessageView, UnauthorizedView {
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cl_file)
    ConstraintLayout cl_file;
    @BindView(R.id.ct_public_private)
    ConstraintLayout ct_public_private;
    @BindView(R.id.et_description_upload_question)
    TextView et_description_upload_question;
    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView AVLoading;
    /**
     * This field is public and is never assigned in this class, so it must already hold its value
     * when onCreate passes it to the presenter.
     */
    public RetrofitApiInterface retrofitApi;
    private Context contInst;
    private String description;
    private int kind = 1;
    private ClsSharedPreference sharedPreference;
    /**
     * Read once in onCreate from the "product_uuid" intent extra and passed unchanged to
     * Create_Message; it is null if the launcher supplied no such extra.
     */
    private String shopProduct_uuid;
    private UploadMessagePresenter uploadMessagePresenter;

    /**
     * Wraps the base context with ViewPump, so views this activity inflates pass through
     * ViewPump's inflation interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick({R.id.iv_back})
    public void iv_back() {
        finish();
        // Called after finish, this sets the scale animation used as the screen closes.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick({R.id.tv_submit})
    public void tv_submit() {
        description = et_description_upload_question.getText().toString();
        // An empty text only shows a toast. The network check runs only when there is text to
        // send.
        if (description.length() == 0) {
            Toast.makeText(contInst, "\u0644\u0637\u0641\u0627 \u0645\u062a\u0646 \u067e\u06cc\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            // Only the description and the product uuid change between calls. Every other argument
            // is a fixed empty string or number, the same for every comment sent from this screen.
            uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), description,"", "","", "", shopProduct_uuid,"",  1, 1, "", 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_question);
        contInst = this;
        // Binding must follow setContentView, because the view lookups search the layout set on
        // the line above.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_Addcomment(this);
        // The activity is passed as both the message view and the unauthorized view. It must be
        // built after the inject call above, because it takes retrofitApi.
        uploadMessagePresenter = new UploadMessagePresenter(retrofitApi, this, this);
        tv_title.setText(R.string.insertcomment);
        // Hides the file and public/private sections of the activity_upload_question layout,
        // leaving the text field and submit button.
        cl_file.setVisibility(View.GONE);
        ct_public_private.setVisibility(View.GONE);
        shopProduct_uuid=getIntent().getStringExtra("product_uuid");
    }

    @Override
    public void showWait() {
        AVLoading.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's layout space, and hiding it stops a second submit until
        // removeWait shows it again.
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // appErrorMessage is ignored, and the same errorserver string is shown for every failure.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Message_Store message_store) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Create_Message(Ser_Message_Store message_store) {
        // Sets the reload flag in shared preferences before the screen closes, so a screen that
        // reads the flag can refresh.
        sharedPreference.setReload(true);
        Intent intent_dialog = new Intent(contInst, Dialog_Ok.class);
        // Dialog_Ok receives type 3 as an extra. This activity finishes right after starting the
        // dialog.
        intent_dialog.putExtra("type", 3);
        startActivity(intent_dialog);
        finish();
    }

    /**
     * This method and the upload wait, percent and failure callbacks below have empty bodies. No
     * code in this class starts an upload.
     */
    @Override
    public void Upload_Message(Ser_Upload_File message_store) {

    }

    @Override
    public void removeWait_upload() {

    }

    @Override
    public void showWait_upload() {

    }

    @Override
    public void showWait_percent(int i) {

    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File message_store) {

    }

    @Override
    public void onFailure_upload(String appErrorMessage) {

    }

    @Override
    public void SetLogOut() {
        // The logout request reads the uuid and api token from sharedPreference, so it must come
        // before logoutUser clears the session.
        uploadMessagePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK starts Splash in a cleared task, so Back cannot return
        // to screens from the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * This callback and the two after it do the same three steps: clear the session, start Splash
     * in a cleared task, and show a toast. Unlike SetLogOut, they do not call finish.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change message_store) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change message_store) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onMessageEvent(Object event) {
        // The base class handles the event first. After that, this activity closes only for an
        // EventModel of type finish_Act_AddComment, and isFinishing prevents a second finish if it
        // is already closing.
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            if (((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_AddComment)) {
                if (!isFinishing()) {
                    finish();
                }
            }
        }
    }
}
