/*
 * Shows the user's bookmarked blog posts in a RecyclerView, fetching one page at a time through
 * FavBlogPresenter and appending each page to listinfo. The scroll listener asks for the next page
 * only while the last page came back full, and current_paging drives both the request and how
 * showWait and Response present it. A shared-preference flag makes onResume reload from page 1. A
 * 401 ends in SetLogOut, which sends a logout request, clears the stored session and restarts at
 * Splash.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Adapter.Adapter_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_FavBlog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Lists the blog posts the user bookmarked, page by page; a post opens Act_BlogSingle. When a
 * bookmark is removed there (setFavBlog(true)) the list reloads on return.
 */
public class Act_FavBlog extends AppCompatActivity implements FavBlogView, UnauthorizedView, DefaultStaticMethodsView {

    @Inject
    public RetrofitApiInterface retrofitApi;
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
    private Adapter_blog adapter;
    private Context contInst;
    private LinearLayoutManager mLayoutManager;
    private List<Obj_blog> listinfo;
    private FavBlogPresenter favBlogPresenter;
    /**
     * 1-based page number of the latest request; every path that starts over resets it to 1.
     */
    private int current_paging = 1;
    /**
     * False until a page reply shows more may exist, so no scroll can request page 2 before page 1
     * arrives.
     */
    private boolean mHaveMoreDataToLoad = false;
    private ClsSharedPreference sharedPreference;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's layout inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = Act_FavBlog.this;
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_fav_blog(this);
        favBlogPresenter = new FavBlogPresenter(retrofitApi, this, this);
        tv_title.setText(R.string.favorites_blogs);
        // Clearing a stale flag here keeps the onResume that follows onCreate from loading the
        // list a second time.
        sharedPreference.setFavBlog(false);
        // create_adapter must run first, because initi_list clears listinfo and the scroll
        // listener needs mLayoutManager.
        create_adapter();
        initi_list();
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener's current_page is ignored. current_paging is bumped first, so a
                // failed page keeps the higher number until initi_list resets it.
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    favBlogPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
                }
            }
        });
    }

    private void create_adapter() {
        adapter = new Adapter_blog(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        // The adapter is attached only when page 1 arrives, in Response.
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Starts again from page 1, dropping the rows already shown.
     */
    private void initi_list() {
        // When offline, only rlNoWifi is shown and the paging state is left as it was.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            favBlogPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (sharedPreference.getFavBlog()) {
            sharedPreference.setFavBlog(false);
            initi_list();
        }
    }

    @Override
    public final void onDestroy() {
        // Disposes before super, so callbacks of a request still in flight, such as the logout
        // one, never reach this finished activity.
        favBlogPresenter.onDestroy();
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
    public void Response(Ser_FavBlog ser_favBlog) {
        // Each page is appended to the same listinfo, which is handed to the adapter again.
        listinfo.addAll(ser_favBlog.getData());
        adapter.setData(listinfo);
        // The size is cumulative, so the empty message appears only when no post has been loaded
        // on any page.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_blog);
        } else tvNoitem.setVisibility(View.GONE);

        if (current_paging == 1) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page means more may follow. With perPage 10, replies of 10 then 7 load two pages
        // and stop, while 10 then 0 spends one request on an empty page.
        mHaveMoreDataToLoad = ser_favBlog.getData().size() == ser_favBlog.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader; later pages keep the list visible
        // and show the small bottom progress.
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
    public void onFailure(String appErrorMessage) {
        // The message argument is not shown: every failure gets the same toast and the retry
        // panel, whose button restarts at page 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_FavBlog response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The logout request reads uuid and token before logoutUser clears them; 0 is passed as
        // Logout's int argument.
        favBlogPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back cannot return to
        // this screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // Every outcome of the logout request ends in the SetLogOut(Context) overload, which is
        // not this no-argument method.
        SetLogOut(contInst);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        SetLogOut(contInst);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        SetLogOut(contInst);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }
}
