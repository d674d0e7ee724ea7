/*
 * Shows the checkout summary for one order and drives its payment, as the view that
 * CreateFactorPresenter reports back to. On start it requests the order, fills in buyer, address
 * and cost lines, and appends paged basket rows while totalling item prices itself. Pressing pay
 * submits a typed discount code, re-checks the order when opened from the order list, or opens a
 * sheet offering wallet or online payment. Online payment opens the returned URL and may empty the
 * stored basket; wallet payment stores the new balance. Every logout outcome clears the session
 * and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import static garvidor.companyapp.training.Component.Number_Formater_Aln.ChangeArabicNumber;
import static garvidor.companyapp.training.Component.Number_Formater_Aln.GetMoneyFormat;
import static garvidor.companyapp.training.Component.Number_Formater_Aln.replaceEngToArb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Adapter.Adapter_Factor_List;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_check_bascket;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Implements both view interfaces so one presenter can send order, code, payment, wallet and
 * logout results back to this screen.
 */
public class Act_CreateFactor extends AppCompatActivity implements CreateFactorView, UnauthorizedView {
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rv_list_factor)
    RecyclerView rv_list_factor;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.tvNotItem)
    CustomTextView tvNotItem;
    @BindView(R.id.tv_payment)
    CustomTextView tv_payment;
    @BindView(R.id.et_offcode)
    EditText et_offcode;

    /**
     * Set to this activity in onCreate; used as the Context for toasts, intents, the adapter and
     * the database helper.
     */
    private Context contInst;
    private Adapter_Factor_List adapter_factor_list;
    @BindView(R.id.progressPayment)
    AVLoadingIndicatorView progressPayment;
    @BindView(R.id.tv_title)
    TextView tv_title_toolbar;
    /**
     * Collects basket rows across pages; created in CreateAdapter and emptied only by initialList,
     * so it must exist before initialList runs.
     */
    private List<Obj_Basket_List> listinfo;
    private LinearLayoutManager layoutManager;
    /**
     * Set to 1 by initialList and raised on each load-more scroll; showWait reads it to choose the
     * full-screen loader (page 1) or the small bottom progress view.
     */
    private int current_paging;
    /**
     * True when the last page came back full, so another page may exist; Get_Responce reads it
     * before updating, to choose between attaching the adapter and only notifying it.
     */
    private boolean mHaveMoreDataToLoad=false;
    /**
     * Two separate helpers over the same context: the wallet request and wallet balance use
     * sharedPreference, all other calls use clsSharedPreference.
     */
    private ClsSharedPreference clsSharedPreference,sharedPreference;
    @BindView(R.id.tv_submit_code)
    CustomTextView tv_submit_code;
    @BindView(R.id.progresscode)
    AVLoadingIndicatorView progresscode;
    @BindView(R.id.tv_total_price)
    CustomTextView tv_total_price;
    @BindView(R.id.tv_sendprice)
    CustomTextView tv_sendprice;
    @BindView(R.id.tv_payment_price)
    CustomTextView tv_payment_price;
    @BindView(R.id.tv_taxprice)
    CustomTextView tv_taxprice;
    @BindView(R.id.tv_offprice)
    CustomTextView tv_offprice;
    @BindView(R.id.tv_payment_toman)
    CustomTextView tv_payment_toman;
    /**
     * Points at the most recently built payment sheet; Go_Payment and Go_Wllet_Buy hide whichever
     * sheet it refers to.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Read from the launching intent and sent with every order, code and payment request.
     */
    private String order_uuid;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Read from the "remove_basket" extra with default 0; only the value 1 keeps the local basket
     * after a successful online payment.
     */
    private int dont_remove_basket;
    /**
     * Discount code the server accepted; stays empty until Get_Responcecode succeeds and is sent
     * as-is with both payment requests.
     */
    private String code="";
    @BindView(R.id.tv_name)
    CustomTextView tv_name;
    @BindView(R.id.tv_postcode)
    CustomTextView tv_postcode;
    @BindView(R.id.tv_address)
    CustomTextView tv_address;
    @BindView(R.id.tv_phone)
    CustomTextView tv_phone;
    /**
     * Cleared by showWait and showWaitcode, set by removeWait, removeWaitcode and the order-list
     * branch of payment; Get_Responcecode goes on to payment only while it is true.
     */
    private boolean isOnNextClicked=true;
    /**
     * Assigned inside the sheet's click handlers just before a payment request, so the wait
     * callbacks that toggle them find them set.
     */
    private AVLoadingIndicatorView pb_pay_online,pb_pay_wallet;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    private TextView tv_pay_online,tv_pay_wallet;
    /**
     * Read from the "lastpage_type" extra; "order_list" routes payment through a server order
     * check, any other value or null opens the payment sheet directly.
     */
    private String lastPAge_type;

      //MVP
    private CreateFactorPresenter createFactorPresenter;
    /**
     * Injected by the application's component in onCreate before the presenter is created.
     */
    public RetrofitApiInterface apiInterface;

    /**
     * Wraps the base context with ViewPump so view inflation in this activity passes through its
     * interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_factor);
        ButterKnife.bind(this);
        contInst = this;
        clsSharedPreference=new ClsSharedPreference(this);
        tv_title_toolbar.setText("تکمیل اطلاعات");
        ((Global)getApplication()).getGitHubComponent().inject_create_factor(this);
        // The presenter is built only after injection, so it receives the injected apiInterface
        // rather than null.
        createFactorPresenter=new CreateFactorPresenter(this,apiInterface,this,this);
        order_uuid = getIntent().getStringExtra("order_uuid");
        lastPAge_type = getIntent().getStringExtra("lastpage_type");
        dont_remove_basket = getIntent().getIntExtra("remove_basket",0);
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(contInst);

        // CreateAdapter has to run first because initialList reads listinfo, which CreateAdapter
        // creates.
        CreateAdapter();
        initialList();

        // System back posts a finish_Act_OrderList event and then starts a new Act_OrderList,
        // unlike the toolbar arrow, which only finishes this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_OrderList, null));
                startActivity(new Intent(contInst, Act_OrderList.class));
                finish();
            }
        });
    }

    /**
     * Restarts loading from page one: resets paging state, empties shown rows, requests page 1 and
     * installs a fresh endless-scroll listener. Without a connection it only shows the no-network
     * panel and requests nothing.
     */
    private void initialList() {
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_factor_list.notifyDataSetChanged();
            }
            createFactorPresenter.getInfo(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), order_uuid, 1);
           // Removing earlier listeners keeps a retry from stacking several load-more listeners,
           // each of which would request the same page.
           rv_list_factor.clearOnScrollListeners();
           rv_list_factor.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter rises even when no more data is expected; the request itself
                    // uses the listener's own page number, while showWait reads this counter.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        createFactorPresenter.getInfo(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), order_uuid, current_page);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the adapter, the empty row list and a vertical layout manager; the adapter is
     * attached to the RecyclerView later, in Get_Responce.
     */
    public void CreateAdapter() {
        adapter_factor_list = new Adapter_Factor_List(contInst);
        listinfo = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list_factor.setLayoutManager(layoutManager);
        // Nested scrolling is turned off because the list sits inside nestedScrollView, which does
        // the scrolling.
        rv_list_factor.setNestedScrollingEnabled(false);
    }

    /**
     * Receives the server's check of each basket item. Any item whose status is not 1 marks the
     * order expired in preferences and closes the screen; only when every item has status 1 is the
     * payment sheet shown.
     */
    @Override
    public void Check_Order(Ser_Check_BascketList data) {
        for (int i= 0;i<data.getData().size();i++){
            if (((Obj_check_bascket) data.getData().get(i)).getStatus()!=1){
                Toast.makeText(contInst,"سبد خرید شما منقضی شده است!",Toast.LENGTH_SHORT).show();
                // finish() only schedules the close, so the preference write after it still runs
                // before the return.
                finish();
                clsSharedPreference.set_order_expire(true);
                return;
            }
        }

        // The sheet's text and progress views are looked up on click and stored in fields because
        // showWaitWallet and showWaitCheckPay toggle them through those fields.
        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheetpayment_shop, null);
        bottomSheetView.findViewById(R.id.tv_pay_wallet).setOnClickListener(v -> {
            tv_pay_wallet = bottomSheetView.findViewById(R.id.tv_pay_wallet);
            pb_pay_wallet = bottomSheetView.findViewById(R.id.pb_pay_wallet);
            sendPaymentWallet();

        });
        bottomSheetView.findViewById(R.id.tv_pay_online).setOnClickListener(v -> {
            tv_pay_online = bottomSheetView.findViewById(R.id.tv_pay_online);
            pb_pay_online = bottomSheetView.findViewById(R.id.pb_pay_online);
            sendPaymentRequest();
        });

        mBottomSheetDialog = new BottomSheetDialog(contInst);
        mBottomSheetDialog.setContentView(bottomSheetView);
        mBottomSheetDialog.show();
    }

    /**
     * Fills the buyer block and cost lines from the response, appends this page's baskets and
     * decides whether another page may follow.
     */
    @Override
    public void Get_Responce(Ser_Create_factor result) {
        tv_name.setText(result
                .getData().getUser().getName()+" "+result.getData().getUser().getFamily());
        tv_postcode.setText(result.getData().getAddress().getPostalCode());
        tv_address.setText(result.getData().getAddress().getAddress());
        tv_phone.setText(result.getData().getUser().getTel());

        tv_sendprice.setText(replaceEngToArb(GetMoneyFormat(String.valueOf(result
                .getData().getShippingCost()))));
        tv_offprice.setText(replaceEngToArb(GetMoneyFormat(result.getData().getDiscount())));
        // Tax goes through ChangeArabicNumber rather than GetMoneyFormat, unlike the other
        // amounts.
        tv_taxprice.setText(replaceEngToArb(ChangeArabicNumber(result.getData().getTax())));
        tv_payment_price.setText(replaceEngToArb(GetMoneyFormat(result.getData().getTotal())));
        // Subtotal of this response's baskets only: each item uses its discount price when
        // discountPercent is non-zero, else its regular price, times its count. Example: price
        // "50000", count 2, no discount, plus discount price "30000", count 1, gives 100000 +
        // 30000 = 130000. Integer.valueOf throws NumberFormatException if a price string is not a
        // plain integer.
        int total_price=0;
        for (int i=0;i<result.getData().getBaskets().size();i++){
            if (result.getData().getBaskets().get(i).getShopProduct().getDiscountPercent()!=0){
                total_price += Integer.valueOf(result.getData().getBaskets().get(i).getShopProduct().getDiscountPrice())*result
                        .getData().getBaskets().get(i).getCount();
            }else {
                total_price += Integer.valueOf(result.getData().getBaskets().get(i).getShopProduct().getPrice())*result
                        .getData().getBaskets().get(i).getCount();
            }
        }
        tv_total_price.setText(replaceEngToArb(GetMoneyFormat(""+total_price)));

        // Rows are appended, not replaced, so later pages extend the list built by earlier ones.
        listinfo.addAll(result.getData().getBaskets());
        adapter_factor_list.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // On the first page the flag is still false from initialList, so the adapter is attached
        // here; on later pages it is already attached and only needs notifying.
        if (!mHaveMoreDataToLoad) {
            rv_list_factor.setAdapter(adapter_factor_list);
        } else {
            adapter_factor_list.notifyDataSetChanged();
        }

        // A full page, such as 10 rows with perPage 10, keeps paging on; a shorter one, say 7
        // rows, ends it. An exactly full last page allows one more request, which returns fewer
        // rows and ends paging.
        if (result.getData().getBaskets().size()==result.getData().getBasketsMeta().getPerPage()){
            mHaveMoreDataToLoad=true;
        }else {
            mHaveMoreDataToLoad=false;
        }

    }

    /**
     * Handles the discount-code result. On success it records the typed code, shows the new
     * discount and total and, while isOnNextClicked is true, moves on to payment; on failure it
     * shows the server's message and leaves code unchanged.
     */
    @Override
    public void Get_Responcecode(Ser_Status_Change result) {
        if (result.isStatus()){
            Toast.makeText(contInst,R.string.code,Toast.LENGTH_SHORT).show();
            // The code is copied from the field now, so later payment requests send the accepted
            // value even if the field is edited afterwards.
            code=et_offcode.getText().toString();
            tv_offprice.setText(replaceEngToArb(GetMoneyFormat(""+result.getSumDiscount())));
            // A total of exactly "0" shows the free label and hides the currency text; any other
            // string is money-formatted.
            if (result.getTotal().equals("0")){
                tv_payment_price.setText("رایگان");
                tv_payment_toman.setVisibility(View.INVISIBLE);
            }else {
                tv_payment_price.setText(replaceEngToArb( GetMoneyFormat(result.getTotal())));
                tv_payment_toman.setVisibility(View.VISIBLE);
            }
            if (isOnNextClicked){
                // From the order list the order is re-checked first and Check_Order opens the
                // sheet; otherwise the sheet opens here directly.
                if (lastPAge_type!=null && lastPAge_type.equals("order_list")){
                    createFactorPresenter.check_order(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), order_uuid, 0);
                }else {
                    try {
                        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheetpayment_shop, null);
                        bottomSheetView.findViewById(R.id.tv_pay_wallet).setOnClickListener(v -> {
                            tv_pay_wallet = bottomSheetView.findViewById(R.id.tv_pay_wallet);
                            pb_pay_wallet = bottomSheetView.findViewById(R.id.pb_pay_wallet);
                            sendPaymentWallet();

                        });
                        bottomSheetView.findViewById(R.id.tv_pay_online).setOnClickListener(v -> {
                            tv_pay_online = bottomSheetView.findViewById(R.id.tv_pay_online);
                            pb_pay_online = bottomSheetView.findViewById(R.id.pb_pay_online);
                            sendPaymentRequest();
                        });

                        mBottomSheetDialog = new BottomSheetDialog(contInst);
                        mBottomSheetDialog.setContentView(bottomSheetView);
                        mBottomSheetDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            Toast.makeText(contInst,result.getMessage(),Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Handles the online payment result; the sheet is hidden first, whatever the status.
     */
    @Override
    public void Go_Payment(Ser_Submit_Payment result) {
        mBottomSheetDialog.hide();

        if (result.isStatus()){
            String url = result.getUrl();
            if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
                url = "www." + url;

            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "https://" + url;
            // The stored basket count and basket table are cleared unless the launching intent
            // passed remove_basket 1, before the browser opens.
            if (dont_remove_basket!=1){
                clsSharedPreference.setcount_paket(0);

                DbAdapter dbAdapter=new DbAdapter(contInst);
                dbAdapter.open();
                dbAdapter.DELETE_ALL_BASCKETLIST();
                dbAdapter.close();
            }
            // Hands the URL to whichever app handles ACTION_VIEW, then closes this screen.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            finish();
        }else {

            Toast.makeText(contInst,result.getMessage(),Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * A successful code payment goes straight to the order list; a failure shows the server's
     * message and stays here.
     */
    @Override
    public void Go_Payment_code(Ser_Submit_Payment result) {
        if (result.isStatus()){
            startActivity(new Intent(contInst, Act_OrderList.class));
            finish();
        }else {
            Toast.makeText(contInst,result.getMessage(),Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * A successful wallet payment stores the wallet value the server returned, hides the sheet and
     * opens the order list.
     */
    @Override
    public void Go_Wllet_Buy(Ser_Submit_Payment result) {
        if (result.isStatus()){
            sharedPreference.setWallet(result.getWallet());
            Toast.makeText(contInst,"پرداخت موفق",Toast.LENGTH_SHORT).show();
            mBottomSheetDialog.hide();
            startActivity(new Intent(contInst, Act_OrderList.class));
            finish();
        }else {
            Toast.makeText(contInst,result.getMessage(),Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Successful logout reply: clears the stored session and restarts at Splash in a new task with
     * earlier activities cleared.
     */
    @Override
    public void Responce_logout(Ser_Status_Change report) {
        clsSharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        // Closing all the Activities
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a logout request and clears the session locally right away, without waiting for the
     * reply, then restarts at Splash.
     */
    @Override
    public void SetLogOut() {
        createFactorPresenter.Logout(clsSharedPreference.get_uuid(), clsSharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        clsSharedPreference.logoutUser();
        Intent i = new Intent(this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    /**
     * A failed order-data request shows the retry panel, whose tap runs initialList again.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Connection failures of the order check, wallet and code requests only toast; the
     * server-failure variant of the order check also shows the retry panel.
     */
    @Override
    public void onFailureCheckOrder(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureWallet(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * The local logout runs on success, failure and server failure alike, so the user ends at
     * Splash in every case.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        clsSharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        // Closing all the Activities
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onFailurecode(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * A server-side failure of the order-data request also offers retry.
     */
    @Override
    public void onServerFailure(Ser_Create_factor contactList) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailureCheckOrder(Ser_Check_BascketList contactList) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Online payment server failure only toasts; unlike Go_Payment it does not hide the sheet.
     */
    @Override
    public void onServerFailurePayment(Ser_Submit_Payment contactList) {
        String server_failure = getResources().getString(R.string.error_server_Failure);
        Toast.makeText(this, server_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureWllet(Ser_Submit_Payment contactList) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change contactList) {
        clsSharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        // Closing all the Activities
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailurecode(Ser_Status_Change contactList) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    /**
     * Toolbar back closes this screen only, without opening the order list that system back opens.
     */
    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    /**
     * Wait state for order-data loading: hides content and the other panels, then picks the loader
     * by page.
     */
    @Override
    public void showWait() {
        isOnNextClicked=false;
        nestedScrollView.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging==1){
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        }else {
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWaitCheckOrder() {
    }

    /**
     * Uses pb_pay_wallet and tv_pay_wallet, which the sheet's wallet click handler sets before
     * sending the request.
     */
    @Override
    public void showWaitWallet() {
        pb_pay_wallet.setVisibility(View.VISIBLE);
        tv_pay_wallet.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_logout() {

    }

    /**
     * Clearing the flag holds back the post-code payment step while the code request runs.
     */
    @Override
    public void showWaitcode() {
        isOnNextClicked=false;
        tv_submit_code.setVisibility(View.INVISIBLE);
        progresscode.setVisibility(View.VISIBLE);
    }

    /**
     * Uses pb_pay_online and tv_pay_online, which the sheet's online click handler sets before
     * sending the request.
     */
    @Override
    public void showWaitCheckPay() {
        pb_pay_online.setVisibility(View.VISIBLE);
        tv_pay_online.setVisibility(View.INVISIBLE);
    }

    /**
     * Ends any loading wait: shows the content and hides every loader and error panel.
     */
    @Override
    public void removeWait() {
        isOnNextClicked=true;
        nestedScrollView.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitCheckOrder() {
    }

    @Override
    public void removeWaitWallet() {
        pb_pay_wallet.setVisibility(View.GONE);
        tv_pay_wallet.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWaitCheckPay() {
        pb_pay_online.setVisibility(View.GONE);
        tv_pay_online.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitcode() {
        isOnNextClicked=true;
        tv_submit_code.setVisibility(View.VISIBLE);
        progresscode.setVisibility(View.INVISIBLE);
    }

    /**
     * Pay button. From the order list it needs a connection: an empty code field re-checks the
     * order, a filled one first submits the code and continues if it is accepted. From elsewhere
     * an empty field opens the sheet at once and a filled one submits the code, with no connection
     * check here.
     */
    @OnClick(R.id.tv_payment)
    public void payment() {
        if (lastPAge_type!=null && lastPAge_type.equals("order_list")){
            if (Global.NetworkConnection(contInst)) {
                if (et_offcode.getText().toString().equals("")){
                    createFactorPresenter.check_order(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), order_uuid, 0);
                }else {
                    isOnNextClicked=true;
                    createFactorPresenter.get_code(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), et_offcode.getText().toString(), order_uuid, 0);
                }
            } else {
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        }else {
            if (et_offcode.getText().toString().equals("")){
                View bottomSheetView = getLayoutInflater().inflate(R.layout.bottomsheetpayment_shop, null);
                bottomSheetView.findViewById(R.id.tv_pay_wallet).setOnClickListener(v -> {
                    tv_pay_wallet = bottomSheetView.findViewById(R.id.tv_pay_wallet);
                    pb_pay_wallet = bottomSheetView.findViewById(R.id.pb_pay_wallet);
                    sendPaymentWallet();

                });
                bottomSheetView.findViewById(R.id.tv_pay_online).setOnClickListener(v -> {
                    tv_pay_online = bottomSheetView.findViewById(R.id.tv_pay_online);
                    pb_pay_online = bottomSheetView.findViewById(R.id.pb_pay_online);
                    sendPaymentRequest();
                });

                mBottomSheetDialog = new BottomSheetDialog(contInst);
                mBottomSheetDialog.setContentView(bottomSheetView);
                mBottomSheetDialog.show();
            }else {
                createFactorPresenter.get_code(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), et_offcode.getText().toString(), order_uuid, 0);
            }
        }
    }

    /**
     * Submits the typed code on its own; an empty field is ignored without any message.
     */
    @OnClick(R.id.tv_submit_code)
    public void tv_submit_code() {
        if (Global.NetworkConnection(contInst)) {
            if (et_offcode.getText().toString().length()!=0)
                createFactorPresenter.get_code(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), et_offcode.getText().toString(), order_uuid, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both the retry and the no-network buttons reload from page one.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection() {
        initialList();
    }

    /**
     * Asks for an online payment URL, sending the accepted discount code or an empty string if
     * none was accepted.
     */
    public void sendPaymentRequest() {
        if (Global.NetworkConnection(contInst)) {
            createFactorPresenter.go_payment(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), "", order_uuid, 1, "", code, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }
   /**
    * Requests payment from the wallet with the accepted code, taking the token and id from the
    * second preference helper.
    */
   public void sendPaymentWallet() {
        if (Global.NetworkConnection(contInst)) {
            createFactorPresenter.submit_payment_wallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, "", code, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

}
