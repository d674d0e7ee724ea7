/*
 * Shows a paged list of subcategories chosen by the "category_uuid" and "action_category_type"
 * intent extras. onCreate binds the views and injects retrofitInterface, then builds the
 * presenter, the layout manager and the adapter, and requests page 1. The presenter reports back
 * through showWait/removeWait, Response and the failure callbacks. Response appends each page to
 * listinfo and decides from the page size whether the scroll listener may request another page.
 * The UnauthorizedView callbacks clear the stored session and restart the app at Splash with the
 * task cleared. Two contact buttons open a chat link or the phone dialer using numbers kept in
 * shared preferences.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_SubCategory extends AppCompatActivity implements SubCategoryView, UnauthorizedView {


    public RetrofitApiInterface retrofitInterface;
    private Adapter_SubCategory adapter;

    private SubCategoryPresenter categoryPresenter;
    /**
     * The page most recently counted. Value 1 makes showWait use the full-screen loader instead of
     * the bottom spinner.
     */
    private int current_paging = 1;
    /**
     * True only when the last page came back full, which means another page may exist.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private List<Obj_Category> listinfo;
    private String category_uuid;
    /**
     * Holds -1 when the extra is missing.
     */
    private int action_category_type;

    private Global.RtlGridLayoutManager mLayoutManager;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.connect)
    View connect;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = this;
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title.setText(R.string.handle);

        ((Global) getApplication()).getGitHubComponent().inject_subCategory(this);
        categoryPresenter = new SubCategoryPresenter(retrofitInterface, this, this);

        category_uuid = getIntent().getStringExtra("category_uuid");
        action_category_type = getIntent().getIntExtra("action_category_type", -1);

        // finish() does not return from onCreate, so the setup below still runs for this instance
        // before it closes.
        if (action_category_type == -1) {
            Toast.makeText(contInst, "پارامتر های ارسال ناقص می باشد.", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The connect view is shown only for action type 0.
        connect.setVisibility(action_category_type == 0 ? View.VISIBLE : View.GONE);

        create_adapter();
        initi_list();

    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    /**
     * Both branches build the same layout manager and differ only in the level string: "downLevel"
     * when a parent uuid was passed, "firstLevel" when it is null. The adapter is not attached
     * here; Response attaches it.
     */
    private void create_adapter() {
        String level = "";
        listinfo = new ArrayList<>();

        if (category_uuid != null) {
            mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false);
            level = "downLevel";
        } else {
            mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false);
            level = "firstLevel";
        }

        adapter = new Adapter_SubCategory(contInst, level, action_category_type);

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Restarts paging at page 1. Each call replaces the earlier scroll listener with a new one.
     */
    private void initi_list() {
        // When offline, only the no-connection panel is shown and no request is made.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            listinfo.clear();
            mHaveMoreDataToLoad = false;
            first_loading = true;
            categoryPresenter.Get_List(1, 0, action_category_type, category_uuid);

            rvList.clearOnScrollListeners();
            // The listener needs mLayoutManager, so create_adapter must have run first.
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {

                    // The counter advances on every callback, even when no request follows because
                    // the last page was short.
                    current_paging = current_paging + 1;
                    if (mHaveMoreDataToLoad) {
                        categoryPresenter.Get_List(current_paging, 0, action_category_type, category_uuid);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {

        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // For page 1 the list is hidden behind the full-screen loader. For later pages the list
        // stays visible and the small bottom spinner is shown.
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
    public void onFailure(String t) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Category serverFailure) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Pages are appended, never replaced. initi_list clears listinfo before page 1.
     */
    @Override
    public void Response(Ser_Category table) {
        listinfo.addAll(table.getData());
        adapter.setData(listinfo);

        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else tvNoitem.setVisibility(View.GONE);

        // The flag is still false after a reset or a short page, so the adapter is attached;
        // otherwise only a refresh is needed.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();

        // A full page means more may follow. Example: with perPage 20, a reply of 20 items sets
        // the flag to true, while 7 items set it to false and further scrolling sends no request.
        if (table.getData().size() == table.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else mHaveMoreDataToLoad = false;
    }


    /**
     * The logout progress callbacks do nothing on this screen.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public final void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The three logout outcomes (server failure, network failure, success) all clear the stored
     * session, start Splash on a fresh task and show the same toast.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change serverFailure) {

        sharedPreference.logoutUser();
        Intent gg = new Intent(contInst, Splash.class);
        gg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(gg);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String t) {

        sharedPreference.logoutUser();
        Intent gg = new Intent(contInst, Splash.class);
        gg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(gg);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, but the local session is cleared and Splash started right
        // away, without waiting for the reply.
        categoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent gg = new Intent(this, Splash.class);
        gg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(gg);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change myUserPage) {

        sharedPreference.logoutUser();
        Intent gg = new Intent(contInst, Splash.class);
        gg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(gg);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Both retry buttons restart from page 1 through initi_list.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @OnClick(R.id.cl_Chat)
    public void cl_Chat() {
        String url = "https://api.whatsapp.com/send?phone=" + sharedPreference.get_chatWithStore();
        try {
            // getPackageInfo throws NameNotFoundException when the messaging app is not installed,
            // and that exception leads to the toast below.
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.whats_app_app_not_installed_in_your_phone), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.cl_Whatsapp)
    public void cl_Whatsapp() {

        String phone = sharedPreference.get_contactTheStore();
        // ACTION_DIAL only opens the dialer with the stored number filled in. It does not place
        // the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phone));
        startActivity(dialIntent);

    }
}
