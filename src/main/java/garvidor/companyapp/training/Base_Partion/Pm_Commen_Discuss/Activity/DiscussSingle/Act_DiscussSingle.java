/*
 * Shows one discussion question with its asker, its attachment, its like and dislike counts and
 * its list of answers, and lets another user vote on it. onCreate reads the question id and colour
 * index from the Intent, builds the presenter and the answer list, then calls initi_view, which
 * asks the presenter for the question when a network connection exists. The presenter reports back
 * through the DiscussSingleView callbacks: showWait/removeWait toggle the loading and content
 * panels, Response fills the screen, and the vote callbacks repaint the like and dislike buttons.
 * The fields set in Response (asker uuid, attachment path) are read later by the click handlers,
 * so those handlers depend on a successful load.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Serves as both the discussion view and the unauthorized view for one presenter, so the
 * presenter's load, vote, logout and session-expiry callbacks all come back to this activity.
 */
public class Act_DiscussSingle extends AppCompatActivity implements DiscussSingleView, UnauthorizedView {

    /**
     * Set to the activity itself in onCreate and used as the Context for toasts, Intents, Glide
     * and the adapter.
     */
    private Context contInst;
    /**
     * Public and unset by this class; the component injection in onCreate fills it before the
     * presenter is built with it.
     */
    public RetrofitApiInterface retrofitApi;

    private DiscussSinglePresenter presenter;

    /**
     * Owned by the activity and handed to the adapter; Response refills this same list instead of
     * replacing it.
     */
    private List<Obj_Answers> listinfo;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Answer adapter_answer;
    private ClsSharedPreference sharedPreference;
    /**
     * Uuid of the user who asked the question, taken from the loaded data in Response; the vote
     * handlers compare it with the logged-in uuid to block voting on one's own question.
     */
    private String token_user;
    private int like_status;
    /**
     * Colour index from the Intent extra "img_color", defaulting to 0; setsize maps 0, 1 and 2 to
     * a blue, green or red side strip.
     */
    private int img_color;
    /**
     * path_file_user is the attachment path relative to the stored file url; link_voice holds a
     * full voice url built when the voice box is tapped.
     */
    private String path_file_user, path_file_admin, link_voice;
    /**
     * token_file holds the full video url built on tap; messageTitle_uuid is the question id from
     * the "message_uuid" extra and is sent with every load and vote request.
     */
    private String token_file, messageTitle_uuid;

    @BindView(R.id.iv_user_image)
    ImageView iv_user_image;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_date_question_user)
    TextView tv_date_question_user;
    @BindView(R.id.tv_dislike)
    TextView tv_dislike;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.tv_content_question_user)
    TextView tv_content_question_user;
    @BindView(R.id.progress_dislike)
    AVLoadingIndicatorView progress_dislike;
    @BindView(R.id.progress_like)
    AVLoadingIndicatorView progress_like;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.sv_Main)
    NestedScrollView sv_Main;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.v_color)
    View v_color;

    @BindView(R.id.cl_show_image_userclick)
    ConstraintLayout cl_show_image_userclick;
    @BindView(R.id.cl_play_voice_userclick)
    ConstraintLayout cl_play_voice_userclick;
    @BindView(R.id.cl_play_video_userclick)
    ConstraintLayout cl_play_video_userclick;

    @BindView(R.id.cl_show_image_user)
    ConstraintLayout cl_show_image_user;
    @BindView(R.id.cl_play_voice_user)
    ConstraintLayout cl_play_voice_user;
    @BindView(R.id.cl_play_video_user)
    ConstraintLayout cl_play_video_user;
    /**
     * Kept in a field so the dialog's own button listeners can reach it through getDialogCustom
     * and dismiss it.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Both the no-connection panel button and the retry panel button simply repeat the initial
     * load.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initi_view();
    }


    /**
     * Only someone other than the asker may dislike; with no connection the no-wifi panel is shown
     * instead of sending the request.
     */
    @OnClick(R.id.tv_dislike)
    public void OnclickDisLike() {
        if (!(token_user.equals(sharedPreference.get_uuid()))) {
            if (Global.NetworkConnection(contInst)) {
                // Passes -1 as the vote value, the same code Response and submit_dislike treat as
                // a dislike.
                presenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, messageTitle_uuid, -1, 0);
            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(contInst, "این امکان برای پرسش خود وجود ندارد.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same guard as the dislike handler: the asker gets a toast, an offline user gets the no-wifi
     * panel.
     */
    @OnClick(R.id.tv_like)
    public void OnclickLike() {
        if (!(token_user.equals(sharedPreference.get_uuid()))) {
            if (Global.NetworkConnection(contInst)) {
                // Passes 1 as the vote value, which Response and submit_vote treat as a like.
                presenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, messageTitle_uuid, 1, 0);
            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(contInst, "این امکان برای پرسش خود وجود ندارد.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On a completed logout the local session is cleared and Splash starts as the root of a fresh
     * task, so no earlier screen stays on the back stack.
     */
    @Override
    public void Responce_logout(Ser_Status_Change data) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Logout is finished locally even when the request fails, so the user always ends up signed
     * out on this device.
     */
    @Override
    public void onFailure_logout(String msg) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same local sign-out as the other logout outcomes when the server answers with an error body.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change msg) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * No wait indicator is shown for logout.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }


    /**
     * Wraps the base context with ViewPump so the inflation interceptors registered with it apply
     * to this activity's views.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The order matters: views must be bound before setsize and createAdapter touch them,
     * injection must fill retrofitApi before the presenter is built, and img_color must be read
     * before setsize uses it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_single);
        ButterKnife.bind(this);

        ((Global) getApplication()).getGitHubComponent().inject_single_question(this);
        contInst = this;
        messageTitle_uuid = getIntent().getStringExtra("message_uuid");
        sharedPreference = new ClsSharedPreference(contInst);

        // The activity is passed twice, once as the discussion view and once as the unauthorized
        // view.
        presenter = new DiscussSinglePresenter(retrofitApi, this, this);

        tv_title.setText("نمایش سوال");
        img_color = getIntent().getIntExtra("img_color", 0);
        setsize();
        // The list and adapter must exist before initi_view, because Response clears and refills
        // listinfo.
        createAdapter();
        initi_view();
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    /**
     * Loads the question for messageTitle_uuid using the stored api token and uuid; the trailing 1
     * and 0 are passed through to the presenter unchanged.
     */
    public void initi_view() {
        if (Global.NetworkConnection(contInst)) {
            presenter.GetSingleData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), messageTitle_uuid, 1, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the whole screen from one loaded question: the attachment box by file type, the vote
     * button state, the counts, the asker's avatar and name, the text and the answers.
     */
    @Override
    public void Response(Ser_Message_Detail data) {
        if (data.getData().getFile().getType() == 1) { // 1 -> video, 2 -> voice, 0 -> image
            cl_play_video_user.setVisibility(View.VISIBLE);
            cl_play_voice_user.setVisibility(View.GONE);
            cl_play_video_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setTokenFile(Act_DiscussSingle.this, sharedPreference.get_file_url() + data.getData().getFile().getPath());
                    Intent act = new Intent(getCurrentContext(Act_DiscussSingle.this), Act_VideoPlayer.class);
                    act.putExtra("file_name", getTokenFile(Act_DiscussSingle.this));
                    act.putExtra("type", 1);
                    Act_DiscussSingle.this.startActivity(act);
                }
            });
        } else if (data.getData().getFile().getType() == 2) {
            cl_play_video_user.setVisibility(View.GONE);
            cl_play_voice_user.setVisibility(View.VISIBLE);
            cl_play_voice_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The voice url is kept in link_voice and also saved as the comment voice
                    // link, which the voice dialog activity is started without any extras.
                    setLinkVoice(Act_DiscussSingle.this, sharedPreference.get_file_url() + data.getData().getFile().getPath());
                    sharedPreference.setLinkVoiceComment(getLinkVoice(Act_DiscussSingle.this));

                    Intent activty = new Intent(getCurrentContext(Act_DiscussSingle.this), Dialog_Play_Voice.class);
                    startActivity(activty);
                }
            });
        } else if (data.getData().getFile().getType() == 0 && !(data.getData().getFile().getPath() == null)) {
            cl_play_video_user.setVisibility(View.GONE);
            cl_play_voice_user.setVisibility(View.GONE);
            cl_show_image_user.setVisibility(View.VISIBLE);
            cl_show_image_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> imagesList = new ArrayList<>();
                    // The path is read when tapped, so it uses the path_file_user value that
                    // Response sets further down.
                    imagesList.add(sharedPreference.get_file_url() + getPathFileUser(Act_DiscussSingle.this));
                    Intent i_attach = new Intent(getCurrentContext(Act_DiscussSingle.this), Act_ShowPic_adpter.class);
                    i_attach.putExtra("img_count", 1);
                    // Passes a one-item list with position 1 and count 1 to the picture viewer.
                    i_attach.putExtra("img_position", 1);
                    i_attach.putStringArrayListExtra("img_url", imagesList);
                    startActivity(i_attach);
                }
            });
        } else {
            cl_play_video_user.setVisibility(View.GONE);
            cl_play_voice_user.setVisibility(View.GONE);
            cl_show_image_user.setVisibility(View.GONE);
        }

        // Must be set before any vote tap, since both vote handlers call equals on it.
        token_user = data.getData().getUser().getUuid();

        // vote_status -1 paints dislike red, 1 paints like green, and any other value leaves both
        // buttons grey.
        if (data.getData().getVote_status() == -1) {
            tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            tv_dislike.setTextColor(getResources().getColor(R.color.red_fd5759));
            tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            tv_like.setTextColor(getResources().getColor(R.color.gray_808080));

        } else if (data.getData().getVote_status() == 1) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            tv_like.setTextColor(getResources().getColor(R.color.green_049901));
            tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            tv_dislike.setTextColor(getResources().getColor(R.color.gray_808080));
        } else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            tv_dislike.setTextColor(getResources().getColor(R.color.gray_808080));
            tv_like.setTextColor(getResources().getColor(R.color.gray_808080));
        }

        // Appending "" turns the numeric counts into text; calling setText with a bare int would
        // be taken as a resource id.
        tv_dislike.setText(data.getData().getDisLikes_count() + "");
        tv_like.setText(data.getData().getLikes_count() + "");

        path_file_user = data.getData().getFile().getPath();

        // The avatar is also a relative path joined to the stored file url, cropped to a circle
        // with a placeholder until it loads.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + data.getData().getUser().getAvatar())
                .placeholder(R.drawable.ic_user_placeholder)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(iv_user_image);

        tv_user_name.setText(data.getData().getUser().getName() + " " + data.getData().getUser().getFamily());
        tv_date_question_user.setText(data.getData().getCreated_at());
        tv_content_question_user.setText(data.getData().getDescription());

        // The list is emptied and refilled in place, so the adapter keeps the same list object
        // across reloads.
        if (!listinfo.isEmpty())
            listinfo.clear();
        listinfo.addAll(data.getData().getAnswer());
        adapter_answer.setData(listinfo);
        // The adapter is attached here, not in createAdapter, so the RecyclerView shows nothing
        // until the first successful load.
        rvList.setAdapter(adapter_answer);
    }

    /**
     * Scans every running service the ActivityManager reports, with Integer.MAX_VALUE as the
     * limit, and matches by full class name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Starts the voice dialog only when PlayerService is not running; otherwise it asks the user
     * to stop the player first.
     */
    @OnClick(R.id.cl_play_voice_userclick)
    public void cl_play_voice_userclick() {
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent activty = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + path_file_user);
            startActivity(activty);
        } else {
            showdialog_stop();
        }
    }

    /**
     * Opens the video player for the same relative path as the dynamic video box, with type 1.
     */
    @OnClick(R.id.cl_play_video_userclick)
    public void cl_play_video_userclick() {
        Intent act = new Intent(contInst, Act_VideoPlayer.class);
        act.putExtra("file_name", sharedPreference.get_file_url() + path_file_user);
        act.putExtra("type", 1);
        startActivity(act);
    }

    /**
     * Opens the picture viewer with one image, the asker's attachment.
     */
    @OnClick(R.id.cl_show_image_userclick)
    public void cl_show_image_userclick() {
        ArrayList<String> imagesList = new ArrayList<>();
        imagesList.add(sharedPreference.get_file_url() + path_file_user);
        Intent i_attach = new Intent(contInst, Act_ShowPic_adpter.class);
        i_attach.putExtra("img_count", 1);
        i_attach.putExtra("img_position", 1);
        i_attach.putStringArrayListExtra("img_url", imagesList);
        startActivity(i_attach);
    }

    /**
     * Builds a vertical list whose nested scrolling is off, so the outer NestedScrollView scrolls
     * the question and answers as one.
     */
    public void createAdapter() {
        listinfo = new ArrayList<>();
        adapter_answer = new Adapter_Answer(contInst, listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(false);
    }

    /**
     * Called after a like request; the reload flag is raised, then vote 1 paints like green and
     * dislike grey, while any other value resets only the like button and updates both counts.
     */
    @Override
    public void submit_vote(Ser_Vote data) {
        sharedPreference.setReload(true);
        if (data.getVote() == 1) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            tv_like.setTextColor(getResources().getColor(R.color.green_049901));
            tv_like.setText(data.getLikes_count() + "");
            tv_dislike.setText(data.getDisLikes_count() + "");
            tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            tv_dislike.setTextColor(getResources().getColor(R.color.gray_808080));
        } else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            tv_like.setTextColor(getResources().getColor(R.color.gray_808080));
            tv_like.setText(data.getLikes_count() + "");
            tv_dislike.setText(data.getDisLikes_count() + "");
        }
    }

    @Override
    public void onFailureLike(String msg) {
        // Network or parsing failure of a vote shows a generic error toast; the buttons keep their
        // last state.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureLike(Ser_Vote msg) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * INVISIBLE rather than GONE keeps the like button's space, so the spinner takes its place
     * without shifting the layout.
     */
    @Override
    public void showWaitLike() {
        progress_like.setVisibility(View.VISIBLE);
        tv_like.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitLike() {
        progress_like.setVisibility(View.INVISIBLE);
        tv_like.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of submit_vote: vote -1 paints dislike red and like grey, and any other value resets
     * only the dislike button; both counts are always refreshed.
     */
    @Override
    public void submit_dislike(Ser_Vote data) {
        sharedPreference.setReload(true);
        if (data.getVote() == -1) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            tv_like.setTextColor(getResources().getColor(R.color.gray_808080));
            tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            tv_dislike.setTextColor(getResources().getColor(R.color.red_fd5759));
            tv_dislike.setText(data.getDisLikes_count() + "");
            tv_like.setText(data.getLikes_count() + "");
        } else {
            tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            tv_dislike.setTextColor(getResources().getColor(R.color.gray_808080));
            tv_dislike.setText(data.getDisLikes_count() + "");
            tv_like.setText(data.getLikes_count() + "");
        }
    }

    @Override
    public void onFailure_dislike(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_dislike(Ser_Vote msg) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same spinner swap as for likes, on the dislike button.
     */
    @Override
    public void showWait_dislike() {
        progress_dislike.setVisibility(View.VISIBLE);
        tv_dislike.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_dislike() {
        progress_dislike.setVisibility(View.INVISIBLE);
        tv_dislike.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the content, no-wifi and retry panels while the question loads.
     */
    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
        sv_Main.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Shows the content panel and hides the other three, whether or not the load succeeded.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        sv_Main.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Shows the retry panel, whose button repeats initi_view through the handler above.
     */
    @Override
    public void onFailure(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message_Detail msg) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        sharedPreference.setReload(false);
        if (sharedPreference.getReload()) {
            initi_view();
        }
    }

    /**
     * Colour values other than 0, 1 and 2 keep the layout's own background. Sizes come from
     * Global.getSizeScreen: if it returned 1080, the avatar would be 135 by 135 and each media box
     * 270 wide.
     */
    public void setsize() {
        if (img_color == 0)
            v_color.setBackgroundResource(R.drawable.shape_right_blue);
        else if (img_color == 1)
            v_color.setBackgroundResource(R.drawable.shape_right_green);
        else if (img_color == 2)
            v_color.setBackgroundResource(R.drawable.shape_right_red);

        ViewGroup.LayoutParams params_logo = iv_user_image.getLayoutParams();
        params_logo.width = Global.getSizeScreen(contInst) / 8;
        params_logo.height = Global.getSizeScreen(contInst) / 8;
        iv_user_image.setLayoutParams(params_logo);

        ViewGroup.LayoutParams params = cl_play_video_user.getLayoutParams();
        params.width = Global.getSizeScreen(contInst) / 4;
        cl_play_video_user.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = cl_play_voice_user.getLayoutParams();
        params2.width = Global.getSizeScreen(contInst) / 4;
        cl_play_voice_user.setLayoutParams(params2);
    }

    /**
     * Sends the logout request and then clears the session and goes to Splash at once, without
     * waiting for the logout callbacks.
     */
    @Override
    public void SetLogOut() {
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * The OK button dismisses the dialog and, if PlayerService is still running, sends it the stop
     * action and opens the voice dialog for the asker's file; the cancel button only dismisses.
     */
    private void showdialog_stop() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogCustom(Act_DiscussSingle.this).dismiss();
                if (isPlayerServiceRunning(Act_DiscussSingle.this)) {
                    Intent intentService = new Intent(Act_DiscussSingle.getCurrentContext(Act_DiscussSingle.this), PlayerService.class);
                    // The stop request is sent as an Intent action string to PlayerService through
                    // startService.
                    intentService.setAction("garvidor.company.training.component.action.stopservicep");
                    startService(intentService);

                    Intent activty = new Intent(getCurrentContext(Act_DiscussSingle.this), Dialog_Play_Voice.class);
                    getSharedPreference(Act_DiscussSingle.this).setLinkVoiceComment(getSharedPreference(Act_DiscussSingle.this).get_file_url() + getPathFileUser(Act_DiscussSingle.this));
                    startActivity(activty);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogCustom(Act_DiscussSingle.this).dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * These static helpers take the activity instance and read or write its private fields or call
     * its private method, and the anonymous click listeners above reach that state through them.
     */
    public static boolean isPlayerServiceRunning(Act_DiscussSingle act_discussSingle) {
        return act_discussSingle.isMyServiceRunning(PlayerService.class);
    }

    /**
     * Stores the full voice url that the voice click handler then saves as the comment voice link.
     */
    public static void setLinkVoice(Act_DiscussSingle act_discussSingle, String str) {
        act_discussSingle.link_voice = str;
    }

    public static Context getCurrentContext(Act_DiscussSingle act_discussSingle) {
        return act_discussSingle.contInst;
    }


    public static String getLinkVoice(Act_DiscussSingle act_discussSingle) {
        return act_discussSingle.link_voice;
    }

    public static ClsSharedPreference getSharedPreference(Act_DiscussSingle act_discussSingle) {
        return act_discussSingle.sharedPreference;
    }


    public static String getPathFileUser(Act_DiscussSingle act_discussSingle) {
        return act_discussSingle.path_file_user;
    }

    /**
     * Stores the full video url that the video click handler then reads back as the player's
     * "file_name".
     */
    public static void setTokenFile(Act_DiscussSingle act_discussSingle, String str) {
        act_discussSingle.token_file = str;
    }

    public static String getTokenFile(Act_DiscussSingle act_discussSingle) {
        return act_discussSingle.token_file;
    }

    /**
     * Returns the dialog last built by showdialog_stop, so both dialog buttons can dismiss it.
     */
    public static Dialog_Custom getDialogCustom(Act_DiscussSingle act_discussSingle) {
        return act_discussSingle.Dialog_CustomeInst;
    }

}
