/*
 * Shows every special offer in a two-column grid, loaded once per attempt. onCreate binds the
 * views, gets the API interface injected and builds a SpecialOfferPresenter that reports back
 * through SpecialOfferView. initi_list starts a request only when Global reports a network
 * connection; otherwise it shows the no-wifi panel. The presenter then calls showWait, removeWait
 * and one of Response, onFailure or onServerFailure, which switch between the loading, list, empty
 * and retry panels.
 */
package garvidor.companyapp.training.Base_Partion.Special;

import android.content.Context;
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

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_RecyclerOffers;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * All special offers as a two-column grid of covers.
 */
public class Special_offerAct extends AppCompatActivity implements SpecialOfferView {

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
     * Passed to the presenter in onCreate right after inject_Special_Offer runs, so it must hold
     * its value by then.
     */
    public RetrofitApiInterface retrofitApiInterface;

    private Context contInst;
    private SpecialOfferPresenter specialOfferPresenter;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every view this activity inflates goes through the ViewPump-wrapped context, so its
        // inflation interceptors apply here.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = this;
        // Binding needs the layout set first, and tv_title is used on the next line.
        ButterKnife.bind(this);
        tv_title.setText(R.string.best_offers);
        ((Global) getApplication()).getGitHubComponent().inject_Special_Offer(this);
        specialOfferPresenter = new SpecialOfferPresenter(retrofitApiInterface, this);
        // Two spans, vertical, not reversed; items fill rows of two covers.
        rvList.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 2, RecyclerView.VERTICAL, false));
        initi_list();
    }

    /**
     * Shared by onCreate and both retry clicks. Without a connection no request is sent and only
     * the no-wifi panel appears.
     */
    private void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            specialOfferPresenter.Get_List();
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    public void Response(Ser_Sliders response) {
        // A null answer, null data or an empty list only shows tvNoitem and returns, so any
        // adapter from an earlier load stays on screen.
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            return;
        }
        tvNoitem.setVisibility(View.GONE);
        // A new adapter on every successful load replaces the whole previous list.
        Adapter_RecyclerOffers adapter = new Adapter_RecyclerOffers(contInst);
        adapter.setListInfo(response.getData());
        rvList.setAdapter(adapter);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel's tvRetry leads back to initi_list.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Sliders response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before the activity finishes being destroyed.
        specialOfferPresenter.onDestroy();
        super.onDestroy();
    }
}
