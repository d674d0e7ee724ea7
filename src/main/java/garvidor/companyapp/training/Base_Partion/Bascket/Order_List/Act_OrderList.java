/*
 * Lists the user's shop orders from the server, one page at a time. initi_list starts at page 1.
 * The scroll listener asks for the next page while mHaveMoreDataToLoad is set. Response replaces
 * listinfo with page 1 and appends later pages, and a page as long as meta's per-page size keeps
 * paging on. An EventModel of type finish_Act_OrderList closes the screen, and a 401 ends the
 * session and returns to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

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

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter.Adapter_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Obj_DatumOrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Ser_AllOrderList;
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
 * The user's shop orders, page by page; an unpaid order opens its invoice, any other its
 * details.
 */
public class Act_OrderList extends BaseActivity implements OrderListView, UnauthorizedView {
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

    @Inject
    public RetrofitApiInterface retrofitApi;
    private OrderListPresenter orderListPresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private LinearLayoutManager layoutManager;
    private Adapter_OrderList adapter;
    private List<Obj_DatumOrderList> listinfo;
    /**
     * Page last requested; showWait and Response branch on whether it is 1.
     */
    private int current_paging = 1;
    /**
     * False until a full page arrives and again whenever a reload starts, so scrolling sends no
     * request before the first reply.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title.setText(R.string.orderlist);
        ((Global) getApplication()).getGitHubComponent().inject_Order_list(this);
        orderListPresenter = new OrderListPresenter(retrofitApi, this, this);
        adapter = new Adapter_OrderList(contInst);
        listinfo = new ArrayList<>();
        layoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    // Raised before the request, so that showWait and Response already see the new
                    // page number.
                    current_paging++;
                    orderListPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);
                }
            }
        });
        initi_list();
    }

    private void initi_list() {
        // Offline, only the no-network view is shown and no request is made.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            // Cleared so that no load triggered by scrolling runs until page 1 answers.
            mHaveMoreDataToLoad = false;
            orderListPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_AllOrderList response) {
        // Page 1 replaces the list, which is how the first load and Retry drop old rows; later
        // pages append.
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText("سفارشی ثبت نشده است");
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // Page 1 attaches the adapter again, so the list is rebound from the top; later pages only
        // notify, which keeps the scroll position.
        if (current_paging == 1) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Example: with a per-page size of 10, a page of 10 orders keeps paging on and a page of 7
        // stops it. A last page that is exactly full leads to one more request, which returns an
        // empty page.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // The isFinishing test stops finish from running a second time if the event arrives while
        // the screen is already closing.
        if (event instanceof EventModel) {
            if (((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_OrderList)) {
                if (!isFinishing())
                    finish();
            }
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
    public void showWait() {
        // On page 1 the whole list gives way to the full-screen loader; on later pages the list
        // stays visible and only the small progress view appears.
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
        // Clears every overlay the same way on every page, leaving the list visible.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The rows loaded so far are kept. The retry button reruns initi_list, which starts again
        // from page 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_AllOrderList response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // device_os is passed as 0. The server logout only starts here; the session is cleared and
        // Splash opened without waiting, and the logout callbacks repeat that clean-up through
        // goSplash.
        orderListPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so Back from Splash cannot reach
        // screens from the ended session.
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

    private void goSplash() {
        // Runs for every logout outcome, so the user always ends up logged out.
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

    @Override
    protected void onDestroy() {
        // Disposes the presenter's pending requests before the activity goes away.
        orderListPresenter.onDestroy();
        super.onDestroy();
    }
}
