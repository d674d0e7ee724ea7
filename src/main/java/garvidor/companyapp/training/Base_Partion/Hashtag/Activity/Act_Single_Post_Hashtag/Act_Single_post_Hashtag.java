/*
 * Loads one channel post through SinglePostHashtagPresenter and swaps in the fragment that renders
 * it; the activity also acts as the presenter's UnauthorizedView. onCreate injects the Retrofit
 * API, builds the presenter, reads the post id and calls initi, which either requests the post or
 * shows the no-network panel. The presenter drives the loading, retry and content panels through
 * the SinglePostHashtagView callbacks. A 401 sends control to SetLogOut, which clears the session
 * and restarts the app at Splash. The presenter's subscriptions last until onDestroy disposes
 * them.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleTextPostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleVideoAndImagePostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleVoicePostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * One channel post found through a hashtag (extra "message_uuid"). The post is shown by the
 * fragment for its kind: text only (no file), picture or video (file type 0 or 1), or voice
 * (file type 2).
 */
public class Act_Single_post_Hashtag extends AppCompatActivity implements SinglePostHashtagView, UnauthorizedView {
    /**
     * showWait hides the no-network and retry panels before it shows loading. The failure
     * callbacks show retry after removeWait has hidden loading.
     */
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The Dagger component fills this in onCreate and it is null until that inject call runs, so
     * the presenter must be built after the call.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    private SinglePostHashtagPresenter presenter;
    private ClsSharedPreference sharedPreference;
    /**
     * The activity itself, kept as the Context for toasts, preferences and intents.
     */
    private Context contInst;
    /**
     * Sent to the server to pick the post. It is null if the launching intent lacks the extra, and
     * it is passed on unchanged.
     */
    private String message_uuid;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_post);
        // Binding must come before the tv_title use below, or the field is still null.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title.setText(R.string.channel_post);
        ((Global) getApplication()).getGitHubComponent().inject_Single_Post_Hashtag(this);
        // The presenter gets this activity twice: as the post view and as the unauthorized view
        // used on the 401 path.
        presenter = new SinglePostHashtagPresenter(retrofitApi, this, this);
        message_uuid = getIntent().getStringExtra("message_uuid");
        // initi reads message_uuid, so the extra must be read first.
        initi();
    }

    private void initi() {
        // When offline, no request is made and only the no-network panel appears. Its try-again
        // button calls initi again.
        if (Global.NetworkConnection(contInst)) {
            // The final 0 is the device_os value sent with the request.
            presenter.get_post(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_Single_Post_Channel response) {
        Obj_Message message = response.getData();
        Fragment fragment;
        // A post with no file, or with a file that has no path, counts as text. Otherwise file
        // type 2 is voice, and every other type goes to the picture/video fragment, not only 0 and
        // 1. Example: type 1 with a path gives the media fragment.
        if (message.getFile() == null || message.getFile().getPath() == null) {
            Fragment_SingleTextPostHashtag text = Fragment_SingleTextPostHashtag.newInstance();
            text.setMessage(message);
            fragment = text;
        } else if (message.getFile().getType() == 2) {
            Fragment_SingleVoicePostHashtag voice = Fragment_SingleVoicePostHashtag.newInstance();
            voice.setMessage(message);
            fragment = voice;
        } else {
            Fragment_SingleVideoAndImagePostHashtag media = Fragment_SingleVideoAndImagePostHashtag.newInstance();
            media.setMessage(message);
            fragment = media;
        }
        // commitAllowingStateLoss lets the replace go through even when the response arrives after
        // the activity has saved its state; a plain commit would throw there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_single_post_hashtag, fragment).commitAllowingStateLoss();
    }

    /**
     * The no-network and retry buttons both rerun the same check-and-request path.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi();
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The presenter's error text is not shown. The user sees a fixed message and the retry
        // panel.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Single_Post_Channel response) {
        // The response passed in is not read; only a fixed message and the retry panel appear.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request, then clears the stored session and restarts at Splash without
        // waiting for the reply. The trailing 0 is device_os.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes this activity and everything beneath it from
        // the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        goSplash();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        goSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        goSplash();
    }

    /**
     * All three logout outcomes land here, so the session is cleared and Splash restarted whether
     * or not the server accepted the logout.
     */
    private void goSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * No loading indicator is shown for logout.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels any request still in flight, so its callbacks do not
        // touch the views of a destroyed activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
