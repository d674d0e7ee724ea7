/*
 * Shows a paged list of categories in a RecyclerView and handles the end of the user's session. On
 * creation it binds views, has the application component inject the Retrofit interface, builds
 * CategoryPresenter, prepares the list and requests page 1. Further pages are requested by an
 * endless-scroll listener, but only while the last page came back full. The presenter calls back
 * into this activity both as CategoryView (loading state, data, errors) and as UnauthorizedView
 * (logout). Every logout outcome clears the stored user and restarts at Splash in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Category;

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

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Category extends AppCompatActivity implements CategoryView, UnauthorizedView {

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    private Context contInst;
    private Adapter_Category adapter;
    /**
     * Number of the last page requested, starting at 1. The value 1 also tells showWait to use the
     * full-screen loader instead of the small one.
     */
    private int current_paging = 1;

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

    public RetrofitApiInterface retrofitApiInterface;

    private CategoryPresenter categoryPresenter;

    /**
     * True when the last page returned was full, so another page may exist. Response also reads it
     * to tell whether the adapter is already attached.
     */
    private boolean mHaveMoreDataToLoad = false;
    private ClsSharedPreference sharedPreference;
    private boolean first_loading = true;
    private Global.RtlGridLayoutManager mLayoutManager;
    private List<Obj_Category> listinfo;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private void create_adapter() {
        adapter = new Adapter_Category(contInst,"category");
        listinfo = new ArrayList<>();
        // A span count of 1 makes this a single-column vertical list.
        mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }


    private void initi_list() {
        // Without a connection, no state is reset and only the no-connection panel is shown.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // The counter, the more-data flag and the accumulated items are reset before page 1 is
            // requested, so a retry starts over instead of appending to the old list.
            listinfo.clear();
            categoryPresenter.Get_List(current_paging, 0);
            // Any earlier scroll listener is removed before a new one is added, so retries do not
            // stack listeners.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                // Requests the next page only while the previous one was full. For example, with
                // 10 items per page, a page of 10 leads to a request and a page of 7 ends paging.
                @Override
                public void onLoadMore(int page) {
                    current_paging += 1;
                    if (mHaveMoreDataToLoad)
                        categoryPresenter.Get_List(current_paging, 0);
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the no-connection button and the retry button restart loading from page 1.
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
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        contInst = this;
        // Binding has to come before create_adapter, which configures rvList.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title.setText(R.string.handle);
        ((Global) getApplication()).getGitHubComponent().inject_category(this);
        categoryPresenter = new CategoryPresenter(retrofitApiInterface, this, this);

        create_adapter();
        initi_list();

    }

    @Override
    public void Responce_logout(Ser_Status_Change serRespons_Logout) {
        // Stored user data is cleared before Splash starts. The two flags make Splash the only
        // activity in a new task, so Back cannot return to this list.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void Response(Ser_Category ser_category) {
        // Each page's items are appended to the same list, which is cleared only in initi_list.
        listinfo.addAll(ser_category.getData());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        }else {
            tvNoitem.setVisibility(View.GONE);
        }

        // At this point the flag still holds the previous page's result. After a reset it is
        // false, so the adapter is attached for page 1; on later pages it is true, so the adapter
        // is only told that the data changed.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A page exactly as long as perPage means more may follow. For example, with perPage 20, a
        // page of 20 items sets the flag and a page of 13 clears it, which stops further requests.
        if (ser_category.getData().size() == ser_category.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent but its reply is not awaited. Local data is cleared, Splash
        // is started and this activity finishes right away.
        categoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_Category.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure(String appErrorMessage) {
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
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Category serErrorMessage) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change serErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On page 1 the whole list is hidden behind the full-screen loader. Later pages keep the
        // list visible and show the small progress view at the bottom.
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

    /**
     * Logout shows no progress in this activity, so both logout wait hooks are left empty.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait() {
        // Hides every loading and error panel and shows the list, whichever loader showWait chose.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }


}
