/*
 * A wallet top-up screen. It shows the stored balance and the minimum charge, pages through wallet
 * history, and on submit asks WalletPresenter for a payment link, which it hands to an ACTION_VIEW
 * intent. WalletPresenter drives the screen through the WalletView and UnauthorizedView callbacks
 * implemented here. History loading starts in initialList, whose scroll listener asks for later
 * pages while mHaveMoreDataToLoad is true. RessponseListHistoryWallet merges each page into
 * listinfo and resets that flag. current_paging, mHaveMoreDataToLoad and listinfo are shared
 * between the listener and these callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Adapter.Adapter_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_WalletCharge extends AppCompatActivity implements WalletView, UnauthorizedView {

    public RetrofitApiInterface retrofitApiInterface;
    private WalletPresenter walletPresenter;

    /**
     * True only after the last page came back full, meaning another page may exist.
     * RessponseListHistoryWallet also reads it to choose between attaching the adapter and just
     * refreshing it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;

    private ArrayList<Obj_History_Wallet> listinfo;
    private Adapter_History_Wallet adapter_history_wallet;
    /**
     * Set to 1 for a fresh load and bumped on every load-more event, even when no request is sent.
     * showwaitList and RessponseListHistoryWallet both branch on whether it is 1.
     */
    private int current_paging;
    private LinearLayoutManager mLayoutManager;

    private Context contInst;
    private ClsSharedPreference clsSharedPreference;
    private Number_Formater_Aln number_aln;




    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.AVLLoading)
    AVLoadingIndicatorView AVLLoading;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.sv_main)
    NestedScrollView sv_main;
    @BindView(R.id.tv_min_wallet)
    TextView tv_min_wallet;
    @BindView(R.id.tvValueBag)
    TextView tvValueBag;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private String price;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        contInst = this;
        clsSharedPreference = new ClsSharedPreference(this);
        number_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_walletcharge(this);
        // The presenter receives retrofitApiInterface as the injection call just above leaves it,
        // so that call must stay before this line.
        walletPresenter = new WalletPresenter(retrofitApiInterface, this,this);
        // The balance is money-formatted and then passed through replaceEngToArb. The minimum line
        // below gets the money format only.
        tvValueBag.setText(number_aln.replaceEngToArb(number_aln.GetMoneyFormat(clsSharedPreference.getwallet())) + " تومان  ");
        tv_min_wallet.setText("حداقل مبلغ افزایش شارژ " + number_aln.GetMoneyFormat(clsSharedPreference.getwalletmin()) + " تومان می باشد");

        tv_title.setText(R.string.wallet_charge);
        createAdapter();
        initialList();

    }

    @OnClick(R.id.iv_back)
    public void Back(){
        finish();
    }

    @SuppressLint("WrongConstant")
    private void createAdapter() {
        // The adapter is not attached here. RessponseListHistoryWallet sets it on rv_list when the
        // first page arrives.
        adapter_history_wallet = new Adapter_History_Wallet(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);
    }

    private void initialList() {
        listinfo = new ArrayList<>();

        // Offline, no request is made and only the no-network panel shows. Its retry buttons call
        // this method again.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;

            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_history_wallet.notifyDataSetChanged();
            }

            // Requests page 1 while current_paging is 1, so showwaitList shows the full-screen
            // loader instead of the bottom spinner.
            walletPresenter.GetListHistoryWallet(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), current_paging,0);

            // Each call of initialList, including every retry, replaces the scroll listener.
            // Only one listener at a time can then bump current_paging and request pages.
            rv_list.clearOnScrollListeners();
            rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter grows on every event, but a request goes out only if the
                    // previous page was full. The page number sent is the listener's own
                    // current_page, not current_paging.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        walletPresenter.GetListHistoryWallet(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), current_page,0);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tvAll_tryconnection, R.id.rlRetry})
    public void tvAll_tryconnection(View view) {
        initialList();
    }

    @Override
    public void showWait() {
        // The submit button is hidden while a charge request runs, so it cannot be tapped again
        // until removeWait shows it.
        AVLLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLLoading.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The error message passed in is not shown. The user sees only a generic resource string.
        Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Submit_Payment response) {
        Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Submit_Payment ser_submit_payment) {
        String baseUrl = ser_submit_payment.getUrl();
        if (!baseUrl.startsWith("www.") && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")){
            baseUrl = "www." + baseUrl;
        }
        if (!baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")){
            baseUrl = "https://" + baseUrl;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(baseUrl));
        startActivity(intent);

        // The screen closes once the payment link has been handed off.
        finish();
    }

    @Override
    public void SetLogOut() {
        // Logout is sent and Splash is started at once, without waiting for the reply. The
        // new-task and clear-task flags remove this screen's task.
        walletPresenter.Logout(clsSharedPreference.get_uuid(), clsSharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(),0);

        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Each of the three logout callbacks clears stored user data and restarts from Splash in a
        // fresh task. A failed logout therefore ends the session just like a successful one.
        clsSharedPreference.logoutUser();

        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Responce_logout(Ser_Status_Change status) {
        clsSharedPreference.logoutUser();

        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change status) {
        clsSharedPreference.logoutUser();

        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);

        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showwaitList() {
        sv_main.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 shows the full-screen loader. Later pages show the bottom spinner. In both cases
        // the content view is hidden until RemoveWaitList.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);

        } else {
            rlLoading.setVisibility(View.GONE);
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void RessponseListHistoryWallet(Ser_History_Wallet history_wallet) {
        // Old rows are dropped on a first-page load, or when the previous page was not full. For
        // example, a retry after a short page replaces the list instead of appending to it.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            if (!listinfo.isEmpty())
                listinfo.clear();
        }
        listinfo.addAll(history_wallet.getData());
        adapter_history_wallet.setData(listinfo);

        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }

        // The first response after a reset attaches the adapter. Responses while more pages are
        // expected only refresh it.
        if (!mHaveMoreDataToLoad) {
            rv_list.setAdapter(adapter_history_wallet);
        } else {
            adapter_history_wallet.notifyDataSetChanged();
        }

        // With perPage 10, a page of 10 items sets the flag, so scrolling may fetch more. A page
        // of 7 clears it and stops further requests.
        if (history_wallet.getData().size() == history_wallet.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }

    @Override
    public void RemoveWaitList() {
        // Restores the content and hides every loading, no-network and retry panel, whatever state
        // the list is in.
        sv_main.setVisibility(View.VISIBLE);

        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }

    @Override
    public void OnFailureList(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel calls initialList, which reloads from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailureList(Ser_History_Wallet message) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {

        price = edt_price.getText().toString();
        if (price.length() != 0) {
            // The amount must lie between the minimum and the maximum, both inclusive. Non-numeric
            // or very large input, or a minimum that is no int, asks for the amount again. The
            // maximum is parsed as a float, while the minimum must parse as an int.
            try {
            // With a minimum of 10000 and a maximum of 500000: 20000 is sent, 5000 fails both
            // checks and shows the minimum toast, and 600000 falls to the last branch and shows
            // the maximum toast.
            if (Integer.parseInt(price)>=Integer.valueOf(clsSharedPreference.getwalletmin())&&Integer.parseInt(price)<=Float.valueOf(clsSharedPreference.getwalletMax())) {
                getData(price);
            } else if (Integer.parseInt(price)<=Integer.valueOf(clsSharedPreference.getwalletmin())) {
                Toast.makeText(contInst, "\u062d\u062f\u0627\u0642\u0644 \u0645\u0628\u0644\u063a \u0627\u0641\u0632\u0627\u064a\u0634 \u0634\u0627\u0631\u0698 " + number_aln.GetMoneyFormat(clsSharedPreference.getwalletmin()) + " تومان می باشد", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(contInst, "\u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u0628\u0644\u063a \u0627\u0641\u0632\u0627\u064a\u0634 \u0634\u0627\u0631\u0698 " + number_aln.GetMoneyFormat(clsSharedPreference.getwalletMax()) + " تومان می باشد", Toast.LENGTH_SHORT).show();
            }
            } catch (NumberFormatException e) {
                Toast.makeText(contInst, "لطفا مبلغ را وارد کنید.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(contInst, "لطفا مبلغ را وارد کنید.", Toast.LENGTH_SHORT).show();
        }
    }


    public void getData(String price) {

        if (Global.NetworkConnection(contInst)) {
            // The price goes out as the string tv_submit validated. Offline, only a toast appears
            // and nothing is sent.
            walletPresenter.Charge(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), "", "", 2, price, "",0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }

    }

}
