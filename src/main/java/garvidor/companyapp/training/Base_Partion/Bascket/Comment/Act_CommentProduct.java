/*
 * Lists one product's reviews through CommentsPresenter, one page at a time as the user scrolls.
 * current_paging decides both which page is requested and how the reply and the wait state are
 * shown. Page 1 replaces the list and shows a full-screen loader, while later pages append and
 * show a footer progress. The activity is also the presenter's UnauthorizedView; SetLogOut clears
 * the session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.CommentsPresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.CommentsView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Reviews of one shop product (extra "product_uuid"), page by page, with likes; the add button
 * opens Act_AddComment, and the list reloads when a review was submitted there.
 */
public class Act_CommentProduct extends BaseActivity implements CommentsView, Adapter_Comment.OnclickListener, UnauthorizedView {
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Filled by inject_commentproduct in onCreate and null until then, so the presenter must be
     * built after injection.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    private CommentsPresenter commentsPresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private String product_uuid;
    private LinearLayoutManager layoutManager;
    private Adapter_Comment adapter;
    private List<Obj_Message> listinfo;
    /**
     * One-based number of the last requested page; showWait and Get_List_Comments both read it to
     * tell a first load from an appended page.
     */
    private int current_paging = 1;
    /**
     * True only while the last page came back full; the scroll listener loads the next page only
     * when it is set.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * position, tv_like and pb_like remember the row of the latest like tap, because the like
     * callbacks carry no row of their own.
     */
    private int position;
    private TextView tv_like;
    private AVLoadingIndicatorView pb_like;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binding must come before any @BindView field is used, such as tv_title just below.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title.setText(R.string.user_comment);
        ((Global) getApplication()).getGitHubComponent().inject_commentproduct(this);
        // The activity passes itself both as the comments view and as the UnauthorizedView.
        commentsPresenter = new CommentsPresenter(retrofitApi, this, contInst, this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        adapter = new Adapter_Comment(contInst);
        adapter.setListener(this);
        listinfo = new ArrayList<>();
        layoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener's current_page is ignored; the activity keeps its own counter and
                // raises it only when more data is known to exist.
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    loadPage();
                }
            }
        });
        initi_list();
    }

    /**
     * A review written in Act_AddComment sets the reload flag; the list then starts again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sharedPreference.getReload()) {
            sharedPreference.setReload(false);
            initi_list();
        }
    }

    private void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            // Resetting to page 1 and clearing the more-data flag keeps scrolling from requesting
            // page 2 while page 1 is still loading.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            loadPage();
        } else {
            // Offline, only the no-connection overlay is shown and no request is made;
            // tvAll_tryconnection retries from page 1.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Product reviews are message titles filtered by the shop product uuid (the presenter's
     * parent_uuid slot), type 1.
     */
    private void loadPage() {
        commentsPresenter.Get_comments_list(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", "", 1, 0, product_uuid, current_paging, 0);
    }

    @Override
    public void Get_List_Comments(Ser_Message data) {
        // Page 1 replaces the list; later pages append to it.
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(data.getData());
        adapter.setData(listinfo);
        // The empty message depends on the whole list, so it shows only when page 1 itself
        // returned nothing.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_comment);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        if (current_paging == 1) {
            // Setting the adapter again on page 1 redraws from the top; later pages only notify
            // the change.
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page means more may follow. With perPage 10, a reply of 10 items sets the flag
        // and the next scroll requests page 2, while 7 items clear it and paging stops. An exactly
        // full last page leads to one more request, which returns 0 items and clears the flag.
        mHaveMoreDataToLoad = data.getData().size() == data.getMeta().getPerPage();
    }

    @Override
    public void OnclickLike(int position, List<Obj_Message> items, TextView tvvote, AVLoadingIndicatorView AVLLoading) {
        this.position = position;
        this.tv_like = tvvote;
        this.pb_like = AVLLoading;
        if (Global.NetworkConnection(contInst)) {
            commentsPresenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, items.get(position).getUuid(), 1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void submit_vote(Ser_Vote data) {
        // The server's vote status and like count overwrite the stored row, then the whole list is
        // redrawn.
        listinfo.get(position).setVote_status(data.getVote());
        listinfo.get(position).setLikes_count(data.getLikes_count());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        // Logged-out users get the login dialog instead of the compose screen.
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_AddComment.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else {
            Global.showdialogin(contInst);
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
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            if (((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_CommentProduct)) {
                // isFinishing guards against calling finish on an activity that is already
                // closing.
                if (!isFinishing())
                    finish();
            }
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On the first page the list hides behind a full-screen loader; on later pages the list
        // stays visible and only the footer progress shows.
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
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String failmessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Failure shows the retry overlay; its tvRetry button calls initi_list, which reloads from
        // page 1 even when a later page failed.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message data) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitLike() {
        // INVISIBLE rather than GONE keeps the like text's space, so the row does not shift while
        // the spinner shows.
        tv_like.setVisibility(View.INVISIBLE);
        pb_like.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitLike() {
        tv_like.setVisibility(View.VISIBLE);
        pb_like.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailureLike(String failmessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureLike(Ser_Vote data) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, then the session is cleared and Splash is opened in a fresh
        // task; this does not wait for the reply.
        commentsPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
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
     * Clears the session, starts Splash as the root of a new task that drops the current back
     * stack, then shows a fixed toast.
     */
    private void goSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Logout shows no progress indicator here.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    protected void onDestroy() {
        // Disposing the presenter's requests before the views are torn down keeps late replies
        // from touching destroyed widgets.
        commentsPresenter.onDestroy();
        super.onDestroy();
    }
}
