/*
 * Shows a paged two-column grid of result items for one category. onCreate binds the views,
 * injects the API interface, builds the presenter and requests page 1. Scrolling near the end asks
 * for the next page, but only while the last reply was a full page. current_paging decides both
 * whether a reply replaces or extends listinfo and whether the wait state hides the whole list or
 * shows only the bottom spinner. Every logout callback ends the session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.UsersResults;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.webinar.UsersResults.Adapter_UsersResults;
import garvidor.companyapp.training.Base_Partion.webinar.UsersResults.UserResultsView;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Students' result videos of one category (extra "category_uuid"), two to a row, page by page; a
 * tap plays the video. The rows use the webinar results adapter, which shows the same items.
 */
public class Act_UsersResults extends AppCompatActivity implements UserResultsView, UnauthorizedView, DefaultStaticMethodsView {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private UsersResultsPresenter usersResultsPresenter;
    private Adapter_UsersResults adapter;
    private List<Obj_Data> listinfo;
    private GridLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private String category_uuid;
    /**
     * Page number of the request in flight; 1 means a fresh load, which clears the list when its
     * reply arrives.
     */
    private int current_paging = 1;
    /**
     * True only when the last page came back full; it starts false, so scrolling does nothing
     * before the first reply.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its inflation interceptors apply to the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_resultsUsers_list(this);
        // Built after injection so retrofitApiInterface is already set; this activity is passed as
        // both the list view and the unauthorized view.
        usersResultsPresenter = new UsersResultsPresenter(retrofitApiInterface, this, this);
        // This is null if the extra is missing, and nothing here checks it.
        category_uuid = getIntent().getStringExtra("category_uuid");
        tv_title.setText(R.string.resultUsers);

        adapter = new Adapter_UsersResults(contInst, 1);
        listinfo = new ArrayList<>();
        // listinfo is the list that Response later clears or appends to before notifying the
        // adapter.
        adapter.setData(listinfo);
        mLayoutManager = new GridLayoutManager(contInst, 2);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Without this check every scroll to the end would raise the page number even past
                // the last page; for example, if page 3 returns 7 of 10 items, page 4 is never
                // requested.
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    getList();
                }
            }
        });
        initi_list();
    }

    private void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            // Resetting here makes a retry start again from page 1, so its reply replaces the list
            // instead of appending to it.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            getList();
        } else {
            // Nothing is requested while offline; the retry views call back into initi_list.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the request for whatever current_paging holds, so callers set current_paging before
     * calling this.
     */
    private void getList() {
        // The presenter hands its first two arguments on as the uuid and api_token fields.
        usersResultsPresenter.getUsersResutls(sharedPreference.get_uuid(), sharedPreference.get_api_token(), category_uuid, current_paging, 0);
    }

    @Override
    public final void onDestroy() {
        usersResultsPresenter.onDestroy();
        super.onDestroy();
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
    public void Response(Ser_Products response) {
        // Page 1 replaces the list, and later pages are appended to it.
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        // The empty message shows only when nothing at all has been loaded; an empty later page
        // leaves the earlier items on screen.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_result);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // A full page means more items may exist. For example, with per_page 10, a page of 10
        // gives true and a page of 4 gives false. If the total is an exact multiple of 10, one
        // more request returns an empty page before this becomes false.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On the first page a full loading panel hides the list; later pages keep the list visible
        // and show the bottom spinner.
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
    public void onFailure(String message) {
        // The message argument is ignored, and a fixed toast string is shown instead.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Retrying through this panel goes through initi_list, so a failure on page 3 reloads from
        // page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent before logoutUser, because it reads uuid and api_token from
        // preferences that logoutUser then clears.
        usersResultsPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes this task's activities, so pressing back
        // cannot return to screens that needed the session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        // This calls the one-argument SetLogOut, not the no-argument method in this class.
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
     * The logout request runs with no wait indicator, so both wait callbacks do nothing.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }
}
