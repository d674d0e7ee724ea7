/*
 * Shows a two-column grid of categories of type 2, one page at a time, under a parent uuid read
 * from the intent. onCreate binds the views and injects the API interface. It then builds the
 * presenter with this activity as both its list view and its unauthorized view, and starts page 1
 * through initi_list(). The presenter answers through showWait/removeWait, Response or the failure
 * callbacks. current_paging and mHaveMoreDataToLoad are shared by those callbacks and the scroll
 * listener: they decide whether a reply replaces or extends listinfo, and whether another page may
 * be requested.
 */
package garvidor.companyapp.training.Base_Partion.webinar.category;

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

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Category.SubCategory.SubCategoryPresenter;
import garvidor.companyapp.training.Base_Partion.Category.SubCategory.SubCategoryView;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.webinar.adapter.Adapter_CategoryWebinar;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Webinar categories (category type 2) under the category given as "product_uuid" or, failing
 * that, "category_uuid" (empty or absent means the top level), two to a row and page by page; a
 * tile opens WebinarActivity with that category's webinars.
 */
public class WebinarCategoryActivity extends AppCompatActivity implements SubCategoryView, UnauthorizedView, DefaultStaticMethodsView {

    /**
     * Category type of webinar categories in v1/category/list.
     */
    private static final int TYPE_WEBINAR = 2;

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
    private SubCategoryPresenter categoryPresenter;
    private Adapter_CategoryWebinar adapter;
    private List<Obj_Category> listinfo;
    private GridLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private String parent_uuid;
    private int current_paging = 1;
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Must follow setContentView, since binding looks up the ids in the inflated layout.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_webinarCategoryActivity(this);
        categoryPresenter = new SubCategoryPresenter(retrofitApiInterface, this, this);
        // product_uuid wins when both extras are non-empty; a "" product_uuid falls back to
        // category_uuid just as a missing one does.
        parent_uuid = emptyToNull(getIntent().getStringExtra("product_uuid"));
        if (parent_uuid == null) {
            parent_uuid = emptyToNull(getIntent().getStringExtra("category_uuid"));
        }
        tv_title.setText(R.string.catWebinar);

        adapter = new Adapter_CategoryWebinar(contInst, "webinar");
        listinfo = new ArrayList<>();
        // The adapter holds this same list object, so the clear and addAll calls in Response()
        // only need notifyDataSetChanged() to show.
        adapter.setData(listinfo);
        mLayoutManager = new GridLayoutManager(contInst, 2);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        // The listener's own page number is ignored; current_paging is the only counter, and
        // mHaveMoreDataToLoad gates each extra request.
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    getList();
                }
            }
        });
        initi_list();
    }

    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    /**
     * Resets to page 1 and turns paging off until the first page answers, so scrolling can't
     * request page 2 while page 1 is in flight. When offline, only the no-network panel is shown
     * and the paging state is left as it was.
     */
    private void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            getList();
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    private void getList() {
        // TYPE_WEBINAR selects the category type requested; a null parent_uuid is passed through
        // as is.
        categoryPresenter.Get_List(current_paging, 0, TYPE_WEBINAR, parent_uuid);
    }

    @Override
    public final void onDestroy() {
        // The presenter is told of the teardown before the activity's own onDestroy runs.
        categoryPresenter.onDestroy();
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
    public void Response(Ser_Category serCategory) {
        // Page 1 replaces the list and later pages append to it.
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(serCategory.getData());
        adapter.notifyDataSetChanged();
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_nocategory);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // A full page means more may follow. With perPage 10, a reply of 10 items keeps paging on
        // and a reply of 7 turns it off. When the last page is exactly full, one more request
        // returns 0 items and stops paging.
        mHaveMoreDataToLoad = serCategory.getData().size() == serCategory.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader; later pages keep the list visible
        // and show only the small progress view.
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
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel stays until showWait() or removeWait() hides it on the next request.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Category serCategory) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The logout request uses the uuid and token read before logoutUser() runs on the next
        // line, so this order must be kept.
        categoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Splash is left as the only activity
        // and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        // Success and both failure paths end in the same SetLogOut(Context) call, so the outcome
        // of the logout request doesn't change what happens next.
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

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }
}
