/*
 * Shows a paged three-column grid of carets fetched through All_CaretsPresenter, which calls back
 * into this activity as both its list view and its unauthorized view. initi_list resets paging and
 * requests page 1. Each Response appends that page to listinfo and uses the page's size to decide
 * whether the scroll listener may fetch the next page. showWait, removeWait and the failure
 * callbacks switch between the loading, list, no-network and retry panels. A 401 leads to
 * SetLogOut, which sends a logout request, clears the stored login and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import garvidor.companyapp.training.Base_Partion.Hashtag.Adapter.Adapter_Hashtags_All;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_List_All_Caters extends AppCompatActivity implements All_CaretsView, UnauthorizedView {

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
    @BindView(R.id.tvAll_tryconnection)
    TextView tvAll_tryconnection;
    @Inject
    public RetrofitApiInterface retrofitApi;
    private All_CaretsPresenter all_caretsPresenter;
    private Global.RtlGridLayoutManager gLayoutManager;
    /**
     * Last page number asked for; showWait reads it to choose between the full-screen loader (page
     * 1) and the small bottom progress bar.
     */
    private int current_paging = 1;
    /**
     * True only after a full page has arrived; it gates onLoadMore and tells Response whether the
     * adapter is already attached.
     */
    private boolean mHaveMoreDataToLoad = false;
    private List<Obj_Carets> listinfo;
    private Adapter_Hashtags_All adapter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private boolean first_loading = true;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        contInst = this;
        // Binding fills the @BindView fields and click handlers, so it must come before any use of
        // tv_title or rvList below.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title.setText(R.string.Carets);

        ((Global) getApplication()).getGitHubComponent().inject_allcarets_list(Act_List_All_Caters.this);
        all_caretsPresenter = new All_CaretsPresenter(retrofitApi, Act_List_All_Caters.this, Act_List_All_Caters.this);

        // create_adapter must run first, because initi_list builds its scroll listener on
        // gLayoutManager.
        create_adapter();
        initi_list();


    }

    private void create_adapter() {

        // The adapter is attached to rvList only by Response for page 1, so the grid stays empty
        // until then.
        adapter = new Adapter_Hashtags_All(contInst);
        listinfo = new ArrayList<>();

        // Three columns; the same manager also drives the endless-scroll listener.
        gLayoutManager = new Global.RtlGridLayoutManager(contInst, 3);
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(gLayoutManager);

    }

    /**
     * Resets paging to page 1 and asks for it when the network is up; retry buttons call this
     * again, which replaces the scroll listener.
     */
    private void initi_list() {

        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            // Resetting the flag to false makes the next Response attach the adapter again instead
            // of only refreshing it.
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // A fresh list means a retry starts empty instead of appending to pages loaded
            // earlier.
            listinfo = new ArrayList<>();

            all_caretsPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);

            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(gLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances before the request, so showWait sees a page above 1 and
                    // keeps the list visible.
                    current_paging = current_paging + 1;

                    // Only a full previous page allows a request, so a short last page ends
                    // paging.
                    if (mHaveMoreDataToLoad) {
                        all_caretsPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);

                    }
                }
            });

        } else {
            // No request is made offline; the panel's try-again text calls initi_list again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();

    }

    @Override
    public void Response(Ser_Carets carets) {

        // Each response is appended, so listinfo grows across pages; initi_list starts a new list.
        listinfo.addAll(carets.getData());
        adapter.setData(listinfo);

        // The check covers the whole accumulated list, so the no-item text appears only when page
        // 1 itself came back empty.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_caret);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        // The flag still holds the previous page's verdict here: false on page 1 (reset by
        // initi_list), so the adapter is attached; true on later pages, so a refresh is enough.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A page that fills perPage suggests more exist: with perPage 20, a page of 20 items sets
        // the flag and allows page 2, while a page of 7 clears it and stops paging.
        if (carets.getData().size() == carets.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void SetLogOut() {

        // The arguments are read before logoutUser clears the stored token and uuid, so the
        // request still carries them; the screen then leaves for Splash without waiting for the
        // reply.
        all_caretsPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_List_All_Caters.this, Splash.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to this
        // list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader; later pages keep the list and show
        // only the small progress bar.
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
        // The presenter calls this before every result handler, so each handler starts from the
        // list panel with the loaders hidden.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // removeWait has already run, so the retry panel appears over the list; its retry text
        // restarts from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Carets serverResponse) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce_logout(Ser_Status_Change serverResponse) {
        // All three logout outcomes end the same way, clearing the stored login and starting a
        // fresh Splash task, even though SetLogOut has already done both once.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change serverResponse) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure_logout(String t) {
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

    /**
     * The no-network text and the retry text both lead here and rerun the full page-1 load.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }
}
