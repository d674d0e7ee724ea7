/*
 * Shows one order's detail: its basket lines in a list, plus shipping, tax, discount, payable
 * total, item subtotal, factor number, address and status. onCreate binds views, gets retrofitApi
 * injected, builds the presenter with this activity as its view, and calls initiList, which
 * requests page 1 of the order named by the "uuid" intent extra. Results come back through the
 * SingleOrderView callbacks: get_OrderSingle fills the screen, and the failure callbacks show the
 * retry panel, whose buttons rerun initiList. An unauthorized answer calls SetLogOut, which asks
 * the server to log out, clears stored credentials and restarts at the splash screen. Each logout
 * callback repeats that clearing and restart.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Adapter.Adapter_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Single_order extends AppCompatActivity implements SingleOrderView, UnauthorizedView {
    /**
     * Public so the dependency component can fill it. It must be set before the presenter is built
     * in onCreate.
     */
    public RetrofitApiInterface retrofitApi;

    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rv_list_factor)
    RecyclerView rv_list_factor;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_payment_price)
    CustomTextView tv_payment_price;

    @BindView(R.id.tv_payment_toman)
    CustomTextView tv_payment_toman;
    @BindView(R.id.tv_total_price)
    CustomTextView tv_TotalPrice;

    @BindView(R.id.tv_sendprice)
    CustomTextView tv_sendprice;

    @BindView(R.id.tv_taxprice)
    CustomTextView tv_taxprice;
    @BindView(R.id.tv_offprice)
    CustomTextView tv_offprice;
    @BindView(R.id.tv_condition)
    CustomTextView tv_condition;
    @BindView(R.id.tv_code)
    CustomTextView tv_code;
    @BindView(R.id.tv_address)
    CustomTextView tv_address;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;


    private boolean first_loading = true;

    private LinearLayoutManager layoutManager;
    /**
     * Accumulates basket lines across responses. It is recreated whenever initiList or
     * createadapter runs.
     */
    private List<Obj_Basket_List> listinfo;
    /**
     * Page number sent to getInfo. initiList resets it to 1.
     */
    private int current_paging = 1;
    /**
     * Gates load-more requests. While false, each response reattaches the adapter instead of only
     * notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;

    private Context contInst;
    private Adapter_OrderSingle adapter_orderSingle;
    private String order_uuid;
    private SingleOrderPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_formater_aln;


    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }


    /**
     * Runs after initiList in onCreate and replaces the list, the adapter and the layout manager
     * that initiList built. The list and adapter used by get_OrderSingle are these replacements.
     */
    private void createadapter() {
        listinfo = new ArrayList<>();
        adapter_orderSingle = new Adapter_OrderSingle(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list_factor.setLayoutManager(layoutManager);
        rv_list_factor.setNestedScrollingEnabled(true);

    }

    @Override
    public void get_OrderSingle(Obj_OrderSingle body) {
        // New basket lines are appended to what is already held, so data from earlier pages stays
        // in place.
        listinfo.addAll(body.getData().getBaskets());
        adapter_orderSingle.setListInfo(listinfo);

        tv_sendprice.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(body.getData().getShippingCost())));
        tv_taxprice.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(body.getData().getTax())));
        tv_offprice.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(body.getData().getDiscount())));

        tv_code.setText(Number_Formater_Aln.replaceEngToArb(body.getData().getFactorNumber()));
        tv_address.setText(body.getData().getAddress().getAddress());

        // A total of exactly the string "0" shows the free label and hides the currency word. Any
        // other string is formatted as money, and the currency word is shown.
        if (body.getData().getTotal().equals("0")) {
            tv_payment_price.setText("رایگان");
            tv_payment_toman.setVisibility(View.INVISIBLE);

        } else {
            tv_payment_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(body.getData().getTotal())));
            tv_payment_toman.setVisibility(View.VISIBLE);
        }
        switch (body.getData().getStatus()) {
            case -1:
                tv_condition.setText("رد شده");
                break;
            case 0:
                tv_condition.setText("در حال بررسی");
                break;
            case 1:
                tv_condition.setText("تایید شده");
                break;
            case 2:
                tv_condition.setText("در حال ارسال");
                break;


        }
        // Sum of item prices, using the discounted price where a discount applies
        int price = 0;
        for (int i = 0; i < body.getData().getBaskets().size(); i++) {
            if (body.getData().getBaskets().get(i).getShopProduct().getDiscountPercent() != 0) {
                price =
                         Integer.valueOf(body.getData().getBaskets().get(i).getShopProduct().getDiscountPrice()) * body.getData().getBaskets().get(i).getCount() + price;
            } else {
                price =
                         Integer.valueOf(body.getData().getBaskets().get(i).getShopProduct().getPrice()) * body.getData().getBaskets().get(i).getCount() + price;
            }
        }


        tv_TotalPrice.setText(Number_Formater_Aln.replaceEngToArb
                (Number_Formater_Aln.GetMoneyFormat(price + "")));

        // The empty-list message depends on the accumulated list, not just this response.
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        if (!mHaveMoreDataToLoad) {
            rv_list_factor.setAdapter(adapter_orderSingle);
        } else {
            adapter_orderSingle.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Shows a fixed server-error text and ignores appErrorMessage. The retry panel lets the
        // user call initiList again.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Obj_OrderSingle body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // The wait state hides both the no-network and retry panels so only the loader shows.
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent before local credentials are cleared, because it reads the
        // uuid and token from shared preferences.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent mIntent = new Intent(this, Splash.class);
        // The new-task and clear-task flags drop this activity's task so the user cannot navigate
        // back into the order after logout.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(mIntent);
        finish();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // A failed logout request still clears local credentials and restarts at the splash
        // screen, the same as a successful one.
        sharedPreference.logoutUser();
        Intent mIntent = new Intent(contInst, Splash.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent mIntent = new Intent(contInst, Splash.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent mIntent = new Intent(contInst, Splash.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Without a network connection only the no-network panel is shown and no request is made. Its
     * try-again button comes back here.
     */
    public void initiList() {
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            listinfo = new ArrayList<>();
            adapter_orderSingle = new Adapter_OrderSingle(contInst);
            layoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
            rv_list_factor.setHasFixedSize(true);
            rv_list_factor.setNestedScrollingEnabled(false);
            rv_list_factor.setLayoutManager(layoutManager);
            // Arguments go in this order: api token, user uuid, order uuid, page number.
            presenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, current_paging);
            // Any earlier scroll listener is removed first, so retries do not stack listeners.
            // current_paging advances on every load-more callback, even when no request is sent.
            rv_list_factor.clearOnScrollListeners();
            rv_list_factor.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    current_paging = current_paging + 1;
                    if (mHaveMoreDataToLoad) {
                        presenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, current_paging);

                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        // Both retry buttons rebuild the list state from page 1 rather than resuming paging.
        initiList();
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_order);
        // Views must be bound before anything below uses them, including tv_title and initiList's
        // RecyclerView calls.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        number_formater_aln = new Number_Formater_Aln();
        tv_title.setText(R.string.screenorder);

        ((Global) getApplication()).getGitHubComponent().inject_Order_list(this);
        // Injection on the line above must run first, or the presenter receives a null
        // retrofitApi.
        presenter = new SingleOrderPresenter(this, retrofitApi, this, this);
        // A missing "uuid" extra leaves order_uuid null, and that null is sent to getInfo.
        order_uuid = getIntent().getStringExtra("uuid");
        initiList();
        createadapter();
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
