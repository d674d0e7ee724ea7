/*
 * Screen listing all blog posts one page at a time. onCreate binds the views, injects retrofitApi,
 * builds blogPresenter and calls initi_list. initi_list loads page 1 and installs an
 * endless-scroll listener that asks for later pages. Through BlogView the presenter calls showWait
 * and removeWait around each request, Response to append a page, and the failure methods to show a
 * retry panel. current_paging and mHaveMoreDataToLoad are shared between the scroll listener,
 * showWait and Response. The three logout callbacks clear the session and restart Splash in a
 * fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import android.annotation.SuppressLint;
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

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Adapter.Adapter_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_List_All_blog extends AppCompatActivity implements BlogView, UnauthorizedView {


    /**
     * Filled by the injection component in onCreate, and it must be set before the presenter that
     * receives it is built.
     */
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
    private blogPresenter _blogPresenter;
    /**
     * Starts at 1. showWait uses it to choose between the full-screen loader and the bottom
     * spinner.
     */
    private int current_paging = 1;
    /**
     * True only when the last page came back full. It gates scroll requests and tells Response
     * whether to attach the adapter or only notify it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private ClsSharedPreference sharedPreference;

    @SuppressLint("WrongConstant")
    private void create_adapter() {
        // listinfo is created here but reaches the adapter only in Response.
        adapter = new Adapter_blog(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Every retry replaces the scroll listener, so one scroll fires onLoadMore once.
     */
    private void initi_list() {
        // When offline, no request is made and only the no-wifi panel is shown.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // Clearing and notifying removes the old rows before page 1 is loaded again.
            listinfo.clear();
            adapter.notifyDataSetChanged();
            _blogPresenter.Get_List(current_paging, 0);

            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page number goes up on every scroll callback, but a request is sent only
                    // when the previous page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        _blogPresenter.Get_List(current_paging, 0);
                    }
                }
            });


        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both retry views reload from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.rlRetry})
    public void tvAll_tryconnection() {
        initi_list();

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the context makes every view inflation in this activity pass through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = Act_List_All_blog.this;
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_blog_list(this);
        _blogPresenter = new blogPresenter(retrofitApi, this, this);
        tv_title.setText(R.string.blog);
        // create_adapter must run first, since initi_list clears listinfo and passes
        // mLayoutManager to the scroll listener.
        create_adapter();
        initi_list();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Response(Ser_blog ser_blog) {
        // Appends the new page to the list the adapter shares.
        listinfo.addAll(ser_blog.getData());
        adapter.setData(listinfo);
        // The empty message depends on the total list, so a later empty page does not show it.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_blog);
        } else tvNoitem.setVisibility(View.GONE);



        // The flag still holds the previous page's value here. After initi_list it is false, so
        // the adapter is attached. A later page was requested only while it was true, so the
        // adapter is just notified. This is why the flag is updated below and not above.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page means more may follow. With perPage 10, 10 items sets true and 7 sets false.
        // If the last page is exactly full, one extra request returns nothing and sets false.
        if (ser_blog.getData().size() == ser_blog.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // Clears the session, starts Splash as a new task with the back stack cleared, and shows a
        // short toast.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Keeps the rows already loaded and offers the retry panel, which reloads from page 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_blog response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        // Every request first hides the no-wifi and retry panels.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The first page hides the list behind the full loader, while later pages keep the list
        // visible with the bottom spinner.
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
        // Resets every panel to the content view whatever showWait chose.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void SetLogOut() {
        // The local session is cleared and Splash started right after the logout request is handed
        // to the presenter, not in its callbacks. Those callbacks clear the session and start
        // Splash on their own as well.
        _blogPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token()
                , Global.getDeviceId(contInst), Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent intent2 = new Intent(this, Splash.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent2);
        finish();

    }

}
