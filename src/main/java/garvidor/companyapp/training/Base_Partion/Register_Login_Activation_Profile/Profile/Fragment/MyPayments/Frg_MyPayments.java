/*
 * Shows the user's payment history as an endlessly scrolling list fed by MyPaymentsPresenter,
 * which calls back into this fragment both as MyPaymentsView and as UnauthorizedView.
 * current_paging and mHaveMoreDataToLoad are shared by the scroll listener, InitList, showWait and
 * Response. Page 1 uses the full loading panel and replaces the list, while later pages use the
 * small bottom progress and append. A 401 reply leads to SetLogOut, which ends the session and
 * restarts the app at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.Adapter_History_Payment;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * "My payments" tab of the profile screens. The host calls InitList when the tab is selected; a
 * call that comes before the view exists is kept and run once it does.
 */
public class Frg_MyPayments extends Fragment implements MyPaymentsView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @BindView(R.id.rv_mypayment)
    RecyclerView rv_mypayment;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private MyPaymentsPresenter myPaymentsPresenter;
    private Adapter_History_Payment adapter;
    private List<Obj_History_Wallet> listinfo;
    private LinearLayoutManager mLayoutManager;
    /**
     * Pages count from 1. The value also tells showWait and Response whether the current load is
     * the first page.
     */
    private int current_paging = 1;
    /**
     * Stays false until a reply brings back a full page, so the scroll listener asks for nothing
     * before the first page has arrived.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean pendingInit = false;

    public Frg_MyPayments() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_mypayments, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_myPayments(this);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        // Built after the injection above, since it takes retrofitApiInterface as it is at this
        // moment. Every request it makes reads the token and uuid afresh from sharedPreference.
        myPaymentsPresenter = new MyPaymentsPresenter(retrofitApiInterface, this, this);

        listinfo = new ArrayList<>();
        adapter = new Adapter_History_Payment(contInst);
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_mypayment.setLayoutManager(mLayoutManager);
        rv_mypayment.setAdapter(adapter);
        rv_mypayment.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    myPaymentsPresenter.GetList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);
                }
            }
        });

        // Replays an InitList that the host made while no view existed, now that the presenter and
        // the bound views are ready.
        if (pendingInit) {
            pendingInit = false;
            InitList();
        }
        return view;
    }

    /**
     * Loads the first page.
     */
    public void InitList() {
        // The presenter is null before onCreateView and again after onDestroyView. In that case
        // the call is kept for the next onCreateView instead of touching views that are missing.
        if (myPaymentsPresenter == null) {
            pendingInit = true;
            return;
        }
        if (Global.NetworkConnection(contInst)) {
            // Resetting to page 1 makes showWait show the full loading panel and Response replace
            // the list. For example, after scrolling to page 3, a retry starts over from page 1.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            myPaymentsPresenter.GetList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        InitList();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Example: the first request shows rlLoading, while a scroll to page 2 hides it and shows
        // only pv_loadingbt at the bottom.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlLoading.setVisibility(View.GONE);
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_History_Wallet ser_history_wallet) {
        sharedPreference.set_frg_mypayment(true);
        // Page 1 replaces what is shown, for example after a retry; later pages append.
        if (current_paging == 1) {
            listinfo.clear();
        }
        if (ser_history_wallet.getData() != null) {
            listinfo.addAll(ser_history_wallet.getData());
        }
        adapter.notifyDataSetChanged();
        // The empty label appears only once a successful reply leaves the list empty. With a page
        // size of 10, a reply of 10 items allows one more page and a reply of 7 ends paging.
        tvNotItem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // A full page means another one may follow.
        mHaveMoreDataToLoad = ser_history_wallet.getData() != null && ser_history_wallet.getMeta() != null
                && ser_history_wallet.getData().size() == ser_history_wallet.getMeta().getPerPage();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Transport failures such as a timeout land here; the retry panel calls InitList, which
        // restarts from page 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_History_Wallet body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // Asks the server to close the session with the token still stored, before logoutUser
        // clears it locally. The reply, whatever it is, ends in backToSplash.
        myPaymentsPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // Clearing the task leaves Splash as the only screen, so Back cannot return to this list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        contInst.finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        backToSplash();
    }

    @Override
    public void onFailure_logout(String message) {
        backToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        backToSplash();
    }

    /**
     * Clears the stored session and opens Splash on a new task. It runs alike for a successful
     * logout, a server error and a transport failure.
     */
    private void backToSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels any request in flight, so no callback reaches views that are gone.
        // Nulling the presenter makes a later InitList wait for the next onCreateView.
        if (myPaymentsPresenter != null) myPaymentsPresenter.onDestroy();
        myPaymentsPresenter = null;
        super.onDestroyView();
    }
}
