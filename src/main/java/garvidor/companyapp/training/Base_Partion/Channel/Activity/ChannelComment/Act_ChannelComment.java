/*
 * Shows the comments of one channel post page by page through CommentsPresenter. It asks for the
 * next page as the user scrolls and restarts at page 1 on retry. current_paging and
 * mHaveMoreDataToLoad are shared by the scroll listener, getList and the callbacks. Page 1 clears
 * the list under the full-screen loader, and later pages append under a footer spinner. The vote
 * callbacks of CommentsView are left empty, and a 401 goes through SetLogOut, which asks the
 * server to log out and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Comment_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.CommentsPresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.CommentsView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Comments (type 1) of one channel post, paged, read from messageTitle/list with the post's uuid.
 */
public class Act_ChannelComment extends AppCompatActivity implements CommentsView, UnauthorizedView {

    @BindView(R.id.tv_title)
    TextView tv_title;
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
     * Not set in this class; onCreate passes it to the presenter right after
     * inject_channel_comment.
     */
    public RetrofitApiInterface retrofitApiInterface;
    private CommentsPresenter commentsPresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private Adapter_Comment_Channel adapter;
    /**
     * The same list object handed to the adapter. It is cleared and appended in place and never
     * reassigned.
     */
    private List<Obj_Message> listinfo;
    private LinearLayoutManager mLayoutManager;
    private String messageTitle_uuid;
    /**
     * Page to request next; compared with 1 to choose between replacing and appending.
     */
    private int current_paging = 1;
    /**
     * True only after a full page; cleared before each next-page request.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Routes inflation through ViewPump by wrapping the base context before the activity uses
        // it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_channel_comment(this);
        // Created after injection so that it gets the injected interface. This activity serves as
        // both the comments view and the unauthorized view.
        commentsPresenter = new CommentsPresenter(retrofitApiInterface, this, contInst, this);
        // Null when the extra is absent; in that case it is sent as is with each request.
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        tv_title.setText(R.string.channels_comment);
        listinfo = new ArrayList<>();
        adapter = new Adapter_Comment_Channel(contInst);
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    // Clearing the flag before the request stops further scroll events from asking
                    // for the same page twice. Get_List_Comments sets it again only if the new
                    // page is full. For example, on page 2 with perPage 20, a reply of 20 allows
                    // page 3, while a reply of 12 ends loading.
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    getList();
                }
            }
        });
        initi_list();
    }

    private void initi_list() {
        // Resets paging, so showWait shows the full loader and Get_List_Comments replaces the
        // rows.
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        getList();
    }

    private void getList() {
        // Connectivity is checked for every page. Going offline on a later page shows the
        // no-connection panel, and its button reloads from page 1.
        if (Global.NetworkConnection(contInst)) {
            // Asks for the comment list of messageTitle_uuid at current_paging. The other
            // arguments are fixed for this screen.
            commentsPresenter.Get_comments_list(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "",
                    messageTitle_uuid, 1, 0, "", current_paging, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    public void Get_List_Comments(Ser_Message body) {
        // Page 1 replaces any rows from before a retry; later pages append.
        if (current_paging == 1)
            listinfo.clear();
        listinfo.addAll(body.getData());
        adapter.notifyDataSetChanged();
        // Checks the whole list, so the no-comment text appears only when page 1 came back empty.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_comment);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // A missing meta is read as the last page. With perPage 15, a reply of 15 rows keeps
        // loading, while 9 rows or no meta stops it.
        mHaveMoreDataToLoad = body.getMeta() != null && body.getData().size() == body.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Message body) {
        // The reply body is not read; the rows loaded so far stay and the retry panel appears.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // A network or parse failure gets the same panel handling as a failed status, with a
        // different toast.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // Clears the error panels so they never show during a running request. Page 1 then hides
        // the list under the full-screen loader, and later pages keep it visible with the footer
        // spinner.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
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
        // Called before every outcome, so it always brings back the list; the failure callbacks
        // then show retry on top.
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Votes are not offered on this screen, so the like callbacks do nothing.
     */
    @Override
    public void submit_vote(Ser_Vote body) {
    }

    @Override
    public void onServerFailureLike(Ser_Vote body) {
    }

    @Override
    public void onFailureLike(String appErrorMessage) {
    }

    @Override
    public void showWaitLike() {
    }

    @Override
    public void removeWaitLike() {
    }

    @Override
    public void SetLogOut() {
        // On a 401 the session is dropped at once, without waiting for the logout reply. The
        // new-task flags clear the back stack before Splash starts.
        commentsPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        // All logout outcomes end the same way, through goSplash.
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

    private void goSplash() {
        // Clears the session, starts Splash in a cleared task and shows a short toast. It does not
        // finish this activity.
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
}
