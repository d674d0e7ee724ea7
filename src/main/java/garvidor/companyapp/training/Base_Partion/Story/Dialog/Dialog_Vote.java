/*
 * Shows a centred, window-width popup for rating one story. onCreate sizes the window, binds the
 * views, gets the API interface injected and builds a Dialog_VotePresenter that reports back
 * through both VoteView and UnauthorizedView. Submitting sends the star value with the stored uuid
 * and api_token. On a 401 the presenter calls SetLogOut, which starts a logout call, clears the
 * stored session and restarts at Splash in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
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
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Dialog-styled activity opened from a story (extra "story_uuid") to rate it with a star bar.
 */
public class Dialog_Vote extends AppCompatActivity implements VoteView, UnauthorizedView, DefaultStaticMethodsView {

    @BindView(R.id.rateBar)
    RatingBar rateBar;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private Dialog_VotePresenter dialog_votePresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    /**
     * Taken from the "story_uuid" intent extra and sent unchanged; it is null if the extra is
     * absent.
     */
    private String story_uuid;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is sized before the content is set: full width, content height, centred
        // vertically and horizontally.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_vote);
        // A tap outside the popup finishes the activity.
        setFinishOnTouchOutside(true);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_dialog_vote(this);
        dialog_votePresenter = new Dialog_VotePresenter(retrofitApiInterface, this, this);
        story_uuid = getIntent().getStringExtra("story_uuid");
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // A rating of 0 means no star was chosen, so no request is sent. A partial value such as
        // 3.5 is passed to the presenter as is.
        if (rateBar.getRating() == 0) {
            Toast.makeText(contInst, "لطفا امتیاز خود را انتخاب کنید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            dialog_votePresenter.Send_Vote(sharedPreference.get_uuid(), sharedPreference.get_api_token(), story_uuid, rateBar.getRating());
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
        dialog_votePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showWait() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Status_Change response) {
        // A positive status closes the dialog. Otherwise the server's message is shown and the
        // dialog stays open for another try.
        if (response.isStatus()) {
            Toast.makeText(contInst, "امتیاز شما ثبت شد", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The logout request is only started. logoutUser, the Splash launch and finish run at once
        // without waiting for its answer.
        dialog_votePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes the existing activities, so back cannot return
        // into the logged-out screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        // All three logout outcomes call SetLogOut(Context) from DefaultStaticMethodsView, so
        // success and both failures are handled the same way.
        SetLogOut(contInst);
    }

    @Override
    public void onFailure_logout(String message) {
        SetLogOut(contInst);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        SetLogOut(contInst);
    }

    /**
     * No progress indicator is shown during logout.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }
}
