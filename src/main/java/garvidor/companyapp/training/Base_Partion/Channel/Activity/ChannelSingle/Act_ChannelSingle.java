/*
 * Shows one channel's posts page by page and lets a logged-in user vote on them, acting as the
 * view for Single_ChannelPresenter. onCreate wires up the list and the presenter, then requests
 * page 1. Each Response either replaces the rows (page 1) or appends them, and uses the page size
 * to decide whether scrolling may fetch another page. A vote saves the tapped row, its button and
 * its spinner in fields, because the vote callbacks carry only the server result. When the session
 * is rejected, SetLogOut clears the local login and restarts the app at Splash on a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Posts of one channel (text, picture, video, voice) with their votes. The newest post time is
 * kept in the channel table, so the channel list can show the count of new posts.
 */
public class Act_ChannelSingle extends AppCompatActivity implements Single_ChannelView, UnauthorizedView,
        Adapter_Single_Channel.onClick {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_channel_picture)
    ImageView iv_channel_picture;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    /**
     * Filled by the injection call in onCreate; nothing in this class assigns it, so it is null
     * until that call runs.
     */
    public RetrofitApiInterface retrofitApiInterface;
    private Single_ChannelPresenter single_channelPresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private Adapter_Single_Channel adapter;
    private List<Obj_Message> listinfo;
    private LinearLayoutManager mLayoutManager;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Read from the "uuid" intent extra. It is sent with every page request and is the key under
     * which the newest post time is stored.
     */
    private String channel_uuid;
    /**
     * Starts empty and is passed to the adapter on every setData call, so rows bound before page 1
     * arrives see an empty title.
     */
    private String channel_title = "";
    /**
     * 1-based number of the last requested page. initi_list resets it to 1, and only the load-more
     * callback raises it by one.
     */
    private int current_paging = 1;
    /**
     * True only after a full page came back. It is cleared before each further request so that
     * scroll events cannot start a second one while a page is loading.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Row, button and spinner of the vote in progress, read by the vote callbacks because Ser_Vote
     * does not say which row it answers. Only the latest tap is tracked: a second tap before the
     * answer overwrites all three.
     */
    private int vote_position;
    private View vote_button;
    private AVLoadingIndicatorView vote_loading;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every view this activity inflates then passes through ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_single);
        // Must run right after setContentView, because every @BindView field is null until it
        // does.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_channel_single(this);
        single_channelPresenter = new Single_ChannelPresenter(retrofitApiInterface, this, this);
        channel_uuid = getIntent().getStringExtra("uuid");
        // A generic title is shown until page 1 supplies the channel's own title.
        tv_title.setText(R.string.channels);
        listinfo = new ArrayList<>();
        adapter = new Adapter_Single_Channel(contInst);
        // The adapter gets the same list instance that Response fills, so later additions only
        // need a notify call.
        adapter.setData(listinfo, Global.getSizeScreen(contInst), channel_title);
        adapter.setListener(this);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    // The flag is cleared first so that repeated scroll events during this request
                    // do nothing. Response sets it again only if the new page is full.
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    getList();
                }
            }
        });
        initi_list();
    }

    /**
     * Starts over from page 1. Because current_paging is 1, showWait covers the list with the
     * full-screen loader and Response drops the old rows.
     */
    private void initi_list() {
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        getList();
    }

    private void getList() {
        // With no connection, no request is sent and the flag stays false, so only the retry
        // actions, which go through initi_list, can load again.
        if (Global.NetworkConnection(contInst)) {
            single_channelPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), channel_uuid, current_paging, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    /**
     * Both the no-connection button and the retry button restart from page 1 rather than retrying
     * the page that failed.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    public void Response(Ser_Single_Channel response) {
        // The channel header is read only from page 1. The old rows are dropped there, so a
        // restart does not duplicate posts.
        if (current_paging == 1) {
            listinfo.clear();
            if (response.getTitle() != null) {
                channel_title = response.getTitle();
                tv_title.setText(channel_title);
            }
            if (response.getImage() != null) {
                // The response image is a path appended to the stored file base URL.
                Glide.with(contInst).load(sharedPreference.get_file_url() + response.getImage())
                        .placeholder(R.drawable.ic_user_placeholder).circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(iv_channel_picture);
            }
            if (response.getLast_update_message() != null) {
                // The newest post time is written on every first-page load. The database is opened
                // just for this one insert and closed straight after it.
                DbAdapter dbAdapter = new DbAdapter(contInst);
                dbAdapter.open();
                dbAdapter.INSERT_CHANNEL(channel_uuid, response.getLast_update_message());
                dbAdapter.close();
            }
        }
        listinfo.addAll(response.getData());
        // setData runs again so the adapter also gets the title that page 1 may just have set.
        adapter.setData(listinfo, Global.getSizeScreen(contInst), channel_title);
        adapter.notifyDataSetChanged();
        // The empty notice checks the whole list, so it shows only when page 1 itself came back
        // empty.
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // A full page means more may follow. With perPage 10, a page of 10 posts allows loading
        // the next page, while a page of 7 ends paging. Without meta, paging stops.
        mHaveMoreDataToLoad = response.getMeta() != null && response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Single_Channel response) {
        // The rows already shown stay in place; the retry panel restarts from page 1.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // appErrorMessage is not shown; the user sees a fixed message instead.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // The error panels are hidden first, so a new request started from a retry does not leave
        // them on screen.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // For the first page, the list is hidden behind the full-screen loader. For later pages,
        // the list stays visible and only the small bottom progress view appears.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        // Resets every state view, whichever branch showWait took.
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * A post's like (type 1) or dislike (type -1); guests are asked to log in first.
     */
    @Override
    public void OnclickLikeDislike(int position, List<Obj_Message> list, RelativeLayout relativeLayout,
                                   AVLoadingIndicatorView loadingIndicatorView, int type) {
        if (!sharedPreference.isLoggedIn()) {
            // Kept in a field so that onLoginClick and onCancelClick can dismiss it.
            Dialog_CustomeInst = new Dialog_Custom(contInst, new ChannelSingleClickListener(this, 0),
                    new ChannelSingleClickListener(this, 1));
            Dialog_CustomeInst.setTitle("حساب کاربری");
            Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
            Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
            Dialog_CustomeInst.setCancelText("بیخیال");
            Dialog_CustomeInst.show();
        } else if (Global.NetworkConnection(contInst)) {
            // Saved before the request so the vote callbacks can find the row and swap its button
            // for the spinner.
            vote_position = position;
            vote_button = relativeLayout;
            vote_loading = loadingIndicatorView;
            // The post uuid comes from the list the adapter passed in, but the answer is applied
            // to listinfo at vote_position.
            single_channelPresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2,
                    list.get(position).getUuid(), type, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static, so it takes the activity explicitly. It closes the dialog and opens the login screen
     * without finishing this activity.
     */
    public static void onLoginClick(Act_ChannelSingle activity, View view) {
        activity.Dialog_CustomeInst.dismiss();
        activity.startActivity(new Intent(activity.contInst, Act_Login.class));
    }

    public static void onCancelClick(Act_ChannelSingle activity, View view) {
        activity.Dialog_CustomeInst.dismiss();
    }

    @Override
    public void submit_like_dislike(Ser_Vote response) {
        // Vote state and both counts come from the server answer rather than local arithmetic, and
        // only this row is rebound.
        Obj_Message message = listinfo.get(vote_position);
        message.setVote_status(response.getVote());
        message.setLikes_count(response.getLikes_count());
        message.setDisLikes_count(response.getDisLikes_count());
        adapter.notifyItemChanged(vote_position);
    }

    @Override
    public void onServerFailure_like_dislike(Ser_Vote response) {
        // On failure the row keeps its previous vote state and counts.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_like_dislike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_like_dislike() {
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // while waiting.
        vote_loading.setVisibility(View.VISIBLE);
        vote_button.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_like_dislike() {
        vote_loading.setVisibility(View.INVISIBLE);
        vote_button.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request, then clears the local session at once without waiting for the
        // answer, and restarts at Splash.
        single_channelPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back cannot
        // return to screens from the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        // All three logout outcomes end the same way, so a failed server logout still signs the
        // user out locally.
        goSplash();
    }

    @Override
    public void onFailure_logout(String message) {
        goSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        goSplash();
    }

    /**
     * Clears the session again and opens Splash on a cleared task. finish is not called here, but
     * CLEAR_TASK removes this activity anyway.
     */
    private void goSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, while the activity is still fully intact.
        single_channelPresenter.onDestroy();
        super.onDestroy();
    }
}
