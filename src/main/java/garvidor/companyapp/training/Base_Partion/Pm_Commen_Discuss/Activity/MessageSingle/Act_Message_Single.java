/*
 * Shows one message's title, date and rich-text body, looked up by the uuid passed in the
 * launching intent under "messageTitle_uuid". onCreate binds the views, has the application
 * component fill retrofitApiInterface, builds Message_SinglePresenter, and calls getData. getData
 * either starts the request or reveals the no-network panel. The Message_SingleView callbacks
 * switch between the loading, content and retry panels, and taps on media inside the body open a
 * picture or video viewer. As an UnauthorizedView, every logout path clears the stored session and
 * restarts at Splash in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Message_Single extends AppCompatActivity implements Message_SingleView, UnauthorizedView {

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.tvTitle_Message)
    TextView tvTitle_Message;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.rtContent)
    RichText rtContent;
    /**
     * Holds this activity once onCreate runs; getContInst exposes it to the anonymous image-click
     * listener.
     */
    private Context contInst;
    /**
     * Left non-private and filled by inject_message_single. The presenter is built after that
     * call, so creating it earlier would hand it null.
     */
    public RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    private String messageTitle_uuid;
    private Message_SinglePresenter act_message_singlePresenter;

    /**
     * Finishes the screen and applies the scale-in and scale-out pair as its exit transition.
     */
    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in,R.anim.anim_scale_out);
    }
    @Override
    public final void attachBaseContext(Context newBase){
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection(){ getData();}

    public void getData() {
        // With no connection, no request is made and only rlNoWifi is made visible; the other
        // panels keep their current visibility.
        if(Global.NetworkConnection(contInst)){
            act_message_singlePresenter.Get_Messages_single(
                        sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        messageTitle_uuid,
                        0
                );
        }else {rlNoWifi.setVisibility(View.VISIBLE);}
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_single);
        contInst = Act_Message_Single.this;
        ButterKnife.bind(Act_Message_Single.this);
        sharedPreference = new ClsSharedPreference(contInst);
        // Becomes null when the launching intent lacks this extra, and it is passed to the
        // presenter as is.
        messageTitle_uuid=getIntent().getStringExtra("messageTitle_uuid");
        tv_title.setText(R.string.pm_show);
        ((Global)getApplication()).getGitHubComponent().inject_message_single(this);
        act_message_singlePresenter = new Message_SinglePresenter(retrofitApiInterface,this,this);
        getData();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent act_register= new Intent(contInst, Splash.class);
        // NEW_TASK together with CLEAR_TASK discards the existing task, so back cannot return to
        // this screen after logging out.
        act_register.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(act_register);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Sends the server logout, then clears the local session and restarts at Splash without
        // waiting for the logout result.
        act_message_singlePresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId(contInst),Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent splashIntent = new Intent(Act_Message_Single.this, Splash.class);
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(splashIntent);
        finish();
    }

    @Override
    public void Response(Ser_Message_Detail response) {
        tvTitle_Message.setText(response.getData().getTitle());
        // Appending an empty string turns a null description into the text "null" rather than
        // passing null to setRichText.
        rtContent.setRichText(response.getData().getDescription() + "", new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                // Copies into an ArrayList because putStringArrayListExtra accepts only an
                // ArrayList.
                ArrayList<String> list_img = new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    list_img.add(imageUrls.get(i));
                }
                // A URL containing the marker ThisIsVideo is treated as video: the marker is
                // removed and the rest is sent to Act_VideoPlayer as file_name with type 1. For
                // example, "x/clip.mp4ThisIsVideo" becomes "x/clip.mp4". Any other URL opens the
                // picture viewer with the full list and the tapped position.
                if (imageUrls.get(position).contains("ThisIsVideo")) {
                    String inag_url=imageUrls.get(position).replace("ThisIsVideo","");
                    Intent intent = new Intent(getContInst(Act_Message_Single.this), Act_VideoPlayer.class);
                    intent.putExtra("file_name",inag_url);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContInst(Act_Message_Single.this), Act_ShowPic_adpter.class);
                    AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", position);
                    intent.putStringArrayListExtra("img_url", list_img);
                    startActivity(intent);
                }
            }
        });
        tvDate.setText(response.getData().getDate());
        // Saves the message count carried in the detail response into shared preferences.
        sharedPreference.setMessageCount(response.getData().getMessageCount());
    }

    @Override
    public void onServerFailure(Ser_Message_Detail responseOnServerFailure) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // Only the loading panel stays visible; removeWait below reverses this to show just the
        // content.
        rlLoading.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The toast uses a fixed string resource, so appErrorMessage is never shown to the user.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Logout from this screen shows no wait indicator, so both logout wait callbacks do nothing.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Even when the logout request fails, the local session is cleared and the user is sent to
        // Splash, just as on success.
        sharedPreference.logoutUser();
        Intent act_register= new Intent(contInst, Splash.class);
        act_register.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(act_register);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change responseOnServerFailure) {
        sharedPreference.logoutUser();
        Intent act_register= new Intent(contInst, Splash.class);
        act_register.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(act_register);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static accessor used from the anonymous listener to reach the activity context stored in
     * onCreate.
     */
    public static Context getContInst(Act_Message_Single activity) {
        return activity.contInst;
    }
}
