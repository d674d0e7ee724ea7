/*
 * Shows the shop basket kept in the local database and asks the server whether every line can
 * still be bought before checkout. Each onResume reads the lines from DbAdapter into listinfo. The
 * adapter's onChanged callback reruns showTotal, so any change that ends in notifyDataSetChanged
 * updates the footer total. The pay button turns listinfo into JSON and calls
 * ListBuyPacketPresenter.check_packet. The presenter answers through Check_Packet, which marks
 * each line's status and then either passes the same JSON on to Act_CompeleteInfo or stays on this
 * screen. A 401 from the server arrives as SetLogOut, which ends the session and returns to
 * Splash.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Adapter.Adapter_Basket_list1;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_check_bascket;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The shop basket kept in the local basket table: lines with counts and the total. Paying first
 * checks every line with the server (basket/check); lines no longer available are marked, and
 * when all pass the lines go on to Act_CompeleteInfo for address and delivery.
 */
public class Act_List_Buy_Packet extends AppCompatActivity implements ListBuyPacketView, UnauthorizedView {
    /**
     * Static because Adapter_Basket_list1 switches them to the empty-basket state when the last
     * line is deleted.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView tvNotItem;
    /**
     * Pay bar: shown when the basket has lines, hidden when it is empty.
     */
    @SuppressLint("StaticFieldLeak")
    public static View ll_tv_pay;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_price)
    CustomTextView tv_price;
    @BindView(R.id.tv_pay)
    CustomTextView tv_pay;
    /**
     * Takes tv_pay's place while the check request runs; showWait and removeWait swap the two.
     */
    @BindView(R.id.loading_finalbasket)
    AVLoadingIndicatorView loading_finalbasket;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tv_title_toolbar;

    @Inject
    public RetrofitApiInterface retrofitApi;
    private ListBuyPacketPresenter presenter;
    private ClsSharedPreference sharedPreference;
    /**
     * This activity itself, used as the Context for the database, toasts and intents.
     */
    private Context contInst;
    private Adapter_Basket_list1 adapter;
    /**
     * Null until the first onResume and replaced on every reload; showTotal, basketJson and
     * Check_Packet all read it.
     */
    private List<Obj_BascketList_Offline> listinfo;

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context, so every view this activity inflates goes through its
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_buy_packet);
        ButterKnife.bind(this);
        contInst = this;
        // Each new instance reassigns the static fields, so the adapter always reaches the views
        // of the current screen.
        tvNotItem = findViewById(R.id.tvNotItem);
        ll_tv_pay = findViewById(R.id.ll_tv_pay);
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title_toolbar.setText("سبد خرید");
        ((Global) getApplication()).getGitHubComponent().inject_packet_list(this);
        presenter = new ListBuyPacketPresenter(retrofitApi, this, this);
        rvList.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        // Created once; each loadBasket hands it the list just read.
        adapter = new Adapter_Basket_list1(contInst);
        // Every count change or delete in the adapter ends in notifyDataSetChanged, which keeps
        // the total in step.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showTotal();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in onCreate, shows changes made to the basket table
        // while this screen was hidden.
        loadBasket();
    }

    private void loadBasket() {
        DbAdapter dbAdapter = new DbAdapter(contInst);
        dbAdapter.open();
        listinfo = dbAdapter.SELECT_ALL_BASCKETLIST();
        dbAdapter.close();
        // Keeps the stored basket count equal to the rows just read, so it is corrected each time
        // this screen resumes.
        sharedPreference.setcount_paket(listinfo.size());
        adapter.setData(listinfo);
        // Setting the adapter again rebinds every row from the fresh list.
        rvList.setAdapter(adapter);
        if (listinfo.isEmpty()) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText("سبد خرید شما خالیست");
            ll_tv_pay.setVisibility(View.GONE);
        } else {
            tvNotItem.setVisibility(View.GONE);
            ll_tv_pay.setVisibility(View.VISIBLE);
        }
        // Also called directly, so the footer matches the freshly read lines.
        showTotal();
    }

    /**
     * Sum of count times price over the lines that are still available.
     */
    private void showTotal() {
        long total = 0;
        for (Obj_BascketList_Offline line : listinfo) {
            // Lines with status 0, which Check_Packet sets for unavailable items, add nothing, and
            // neither do lines with a null or empty price. Example: (count 2, price "15000",
            // status 1) plus (count 1, price "9000", status 0) gives 30000.
            if (line.getStatus() != 0 && line.getPrice() != null && line.getPrice().length() > 0) {
                // The count is widened to long before multiplying, so a large product does not
                // overflow int. Long.parseLong throws NumberFormatException for a price that is
                // not plain digits with an optional sign.
                total += (long) line.getCount() * Long.parseLong(line.getPrice());
            }
        }
        tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat("" + total)) + " تومان");
    }

    /**
     * The lines as the server expects them in "data": uuid, count and the picked attributes.
     */
    private String basketJson() {
        JSONArray array = new JSONArray();
        try {
            for (Obj_BascketList_Offline line : listinfo) {
                JSONObject item = new JSONObject();
                // This item uuid is the key Check_Packet later matches against the server's
                // answer.
                item.put("uuid", line.getItem_uuid());
                item.put("shopProduct_uuid", line.getProduct_uuid());
                item.put("count", line.getCount());
                item.put("color_uuid", line.getColor_uuid());
                item.put("attribute_uuid", line.getAttribute_uuid());
                array.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    @OnClick(R.id.tv_pay)
    public void tv_add_bascket() {
        // No request for an empty basket; the null test also covers a tap before the first load.
        if (listinfo == null || listinfo.isEmpty()) {
            return;
        }
        if (Global.NetworkConnection(contInst)) {
            // The trailing 0 is passed as device_os.
            presenter.check_packet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), basketJson(), 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Check_Packet(Ser_Check_BascketList response) {
        // Starts true, so a reply that names no lines lets checkout go ahead.
        boolean allAvailable = true;
        for (Obj_check_bascket checked : response.getData()) {
            for (Obj_BascketList_Offline line : listinfo) {
                if (line.getItem_uuid().equals(checked.getUuid())) {
                    // Any status other than 1 is stored as 0, which showTotal skips, and a 1
                    // restores a line marked unavailable by an earlier check. Lines the server
                    // leaves out keep their old status and do not block checkout. If item uuids
                    // repeat, every matching line is updated.
                    line.setStatus(checked.getStatus() == 1 ? 1 : 0);
                    if (checked.getStatus() != 1) {
                        allAvailable = false;
                    }
                }
            }
        }
        // This fires the observer's onChanged, so the total is recomputed without the unavailable
        // lines.
        adapter.notifyDataSetChanged();
        if (allAvailable) {
            Intent intent = new Intent(contInst, Act_CompeleteInfo.class);
            // The next screen gets the JSON in the same form that was sent to the check, under the
            // extra "data".
            intent.putExtra("data", basketJson());
            startActivity(intent);
        } else {
            Toast.makeText(contInst, "برخی از محصولات سبد خرید موجود نمی باشند", Toast.LENGTH_SHORT).show();
        }
    }

    public void tv_add(View view) {
        startActivity(new Intent(contInst, Act_List_All_Shop.class));
        finish();
    }

    public void iv_back() {
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        // Retry only hides the overlays and rereads the local table; no network call is made.
        rlRetry.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        loadBasket();
    }

    @Override
    public void showWait() {
        // Hiding tv_pay also stops a second tap from starting another check until removeWait.
        tv_pay.setVisibility(View.INVISIBLE);
        loading_finalbasket.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        tv_pay.setVisibility(View.VISIBLE);
        loading_finalbasket.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The error text is not shown; every transport failure gets the same toast.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Check_BascketList response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // device_os is passed as 0. The server logout only starts here: the session is cleared and
        // Splash opened at once, without waiting for the reply, and the logout callbacks below
        // repeat that clean-up through goSplash.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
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
        // Runs for every logout outcome, success or failure alike, so the user always ends up
        // logged out.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * No progress indicator is shown for logout.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    protected void onDestroy() {
        // Disposing the presenter's subscriptions means a reply that arrives later is not
        // delivered to this destroyed activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
