/*
 * Lists one category's trainings page by page through Category_SinglePresenter. The activity asks
 * for a page, the presenter calls showWait and runs the request, then reports through Response or
 * a failure callback, or through SetLogOut on a 401. current_paging and mHaveMoreDataToLoad are
 * shared by the scroll listener and the callbacks. Page 1 replaces the list under the full-screen
 * loader, and later pages append under the footer spinner. The presenter is disposed in onDestroy
 * so that no reply reaches a destroyed screen.
 */
package garvidor.companyapp.training.Base_Partion.Category_SIngle;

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

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Category page: the trainings of one category, paged; a row opens the training. The category uuid
 * comes in the extra "product_uuid", as every caller sends it.
 */
public class Act_Category_Single extends AppCompatActivity implements Category_SingleView, UnauthorizedView {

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
     * Not assigned in this class. onCreate passes it to the presenter right after the
     * inject_Trainlist call, so that call must have set it.
     */
    public RetrofitApiInterface retrofitApiInterface;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private Category_SinglePresenter category_singlePresenter;
    private Adapter_TrainsProduct_All adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The list handed to the adapter in onCreate. Response only clears and appends to it and never
     * reassigns it, and each change is followed by notifyDataSetChanged.
     */
    private List<Obj_Data> listinfo;
    private String category_uuid;
    /**
     * Page last requested, starting at 1. showWait and Response compare it with 1 to choose
     * between replacing and appending.
     */
    private int current_paging = 1;
    /**
     * True only after a page came back full. It gates the scroll listener so that no page past the
     * last one is requested.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity uses it, so view inflation
        // passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_list);
        contInst = this;
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout. Every @BindView field is null before this call.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        // Null if the extra is missing; in that case it is sent as is with every page request.
        category_uuid = getIntent().getStringExtra("product_uuid");
        tv_title.setText(R.string.trainlist);
        ((Global) getApplication()).getGitHubComponent().inject_Trainlist(this);
        // Built after injection so that it receives the injected retrofitApiInterface. The
        // activity passes itself as both the list view and the unauthorized view.
        category_singlePresenter = new Category_SinglePresenter(retrofitApiInterface, this, this);

        listinfo = new ArrayList<>();
        adapter = new Adapter_TrainsProduct_All(contInst, "train");
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        // The listener's own current_page argument is ignored. Paging follows current_paging,
        // which initi_list resets to 1.
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // With perPage 10, a reply of 10 rows sets the flag, and the next scroll asks for
                // page 2. A reply of 7 rows clears it and loading stops. The flag keeps its value
                // until the next page arrives.
                if (mHaveMoreDataToLoad) {
                    current_paging = current_paging + 1;
                    category_singlePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, current_paging, 0);
                }
            }
        });
        initi_list();
    }

    /**
     * Offline, it only shows the no-connection panel and changes nothing else. Online, it resets
     * to page 1, so showWait uses the full-screen loader and Response replaces the list.
     */
    private void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            category_singlePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, current_paging, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the no-connection and retry buttons restart from page 1, so a failure while loading
     * page 3 reloads the list from the top.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    public void showWait() {
        // Hides both error panels first, so a running request never appears next to a stale error.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader; later pages show the footer spinner.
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
        // The presenter calls this before every result, success or failure, so it always brings
        // back the list. The failure callbacks then show the retry panel again.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_AllTrainsProducts_Model ser_model) {
        // Page 1 replaces any earlier rows, which matters after a retry; later pages append to
        // them.
        if (current_paging == 1)
            listinfo.clear();
        listinfo.addAll(ser_model.getData());
        adapter.notifyDataSetChanged();
        // The empty-state text depends on the whole list, so it shows only when page 1 itself came
        // back empty.
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // A full page means another page may follow.
        mHaveMoreDataToLoad = ser_model.getData().size() == ser_model.getMeta().getPerPage();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Reached on a network or parsing error. It shows a generic toast and the retry panel and
        // leaves rows already loaded in place.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_AllTrainsProducts_Model response) {
        // Reached for any status other than 200 and 401; the response argument is not read.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // Reached on a 401. It asks the server to log out, then clears the saved session and
        // restarts at Splash without waiting for the logout reply. NEW_TASK with CLEAR_TASK drops
        // every activity of the task, so Back cannot return here.
        category_singlePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // Every outcome of the logout request ends the same way, through logoutToSplash.
        logoutToSplash();
    }

    @Override
    public void onFailure_logout(String message) {
        logoutToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        logoutToSplash();
    }

    /**
     * This screen shows no progress for the logout request.
     */
    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    /**
     * Clears the saved session, opens Splash in a cleared task and shows a short toast. It does
     * not finish this activity itself.
     */
    private void logoutToSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending callbacks from touching views after the activity is gone.
        category_singlePresenter.onDestroy();
        super.onDestroy();
    }
}
