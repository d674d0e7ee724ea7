/*
 * Each onResume asks the presenter for delivery information, and Get_List fills two lists from the
 * reply: the saved addresses and the delivery ways. Pressing pay checks that one of each is
 * chosen, then sends them with the basket extra to the presenter; a successful reply opens the
 * invoice screen and closes this one. Deleting an address stores the row's position and views so
 * the later callbacks can toggle that row's progress and rebuild the list. Whether adapterAddress
 * is null tells the wait and failure callbacks if anything has loaded yet. An unauthorized reply
 * makes the activity log out and return to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_Address_List;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Ser_delivery_information;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Checkout step between the basket and the invoice: the user picks one of the saved addresses
 * (or adds or edits one) and a delivery way; basket/final then turns the basket lines (extra
 * "data") into an order whose invoice Act_CreateFactor shows.
 */
public class Act_CompeleteInfo extends AppCompatActivity implements CompeleteInfoView, UnauthorizedView {
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    ConstraintLayout rlMain;
    @BindView(R.id.rv_adress)
    RecyclerView rv_adress;
    @BindView(R.id.rv_sendtype)
    RecyclerView rv_sendtype;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.tv_title)
    TextView tv_title_toolbar;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    /**
     * Set by the component injection in onCreate; null until then.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    private CompeleteInfoPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    /**
     * Basket lines received as the "data" extra, passed unchanged to final_bascket; null if the
     * extra is missing.
     */
    private String data;
    /**
     * Stays null until the first successful Get_List; showWait, onFailure and tv_payment use that
     * null to mean "nothing loaded yet".
     */
    private Adapter_Address_List adapterAddress;
    private Adapter_SendType adapterSendType;
    /**
     * Response_delete removes from this list and rebuilds the address adapter on it, so it must be
     * the list given to the current adapter.
     */
    private List<Obj_Address> addresses = new ArrayList<>();
    /**
     * Set by delete() and read by the delete callbacks; only one deletion is tracked, so a second
     * delete before the first replies overwrites these.
     */
    private int deletePosition;
    private ImageView iv_delete;
    private AVLoadingIndicatorView progress_delete;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump's inflation interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compelete_info);
        // Must follow setContentView so the @BindView fields can be found.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title_toolbar.setText("تکمیل اطلاعات");
        ((Global) getApplication()).getGitHubComponent().inject_compelete_info(this);
        presenter = new CompeleteInfoPresenter(contInst, retrofitApi, this, this);
        data = getIntent().getStringExtra("data");
        rv_adress.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        rv_sendtype.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        rv_adress.setNestedScrollingEnabled(false);
        rv_sendtype.setNestedScrollingEnabled(false);
    }

    /**
     * Loads on every return, so an address added or edited in Act_add_new_address is listed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initi();
    }

    private void initi() {
        // Offline, only the no-network panel is shown and no request is made; the retry controls
        // call initi() again.
        if (Global.NetworkConnection(contInst)) {
            presenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Get_List(Ser_delivery_information response) {
        // A missing address list becomes empty, so for example a reply without "addresses" hides
        // the address section.
        addresses = response.getAddresses() == null ? new ArrayList<>() : response.getAddresses();
        // A new adapter is built on every load, so a selection made before leaving for the address
        // screen is not carried over.
        adapterAddress = new Adapter_Address_List(contInst);
        adapterAddress.setData(addresses);
        rv_adress.setAdapter(adapterAddress);
        rl_address.setVisibility(addresses.isEmpty() ? View.GONE : View.VISIBLE);

        adapterSendType = new Adapter_SendType(contInst);
        // A missing delivery-way list also becomes empty rather than null.
        adapterSendType.setData(response.getDeliveryWays() == null ? new ArrayList<>() : response.getDeliveryWays());
        rv_sendtype.setAdapter(adapterSendType);
    }

    @OnClick(R.id.tv_add_address)
    public void tv_add_address() {
        Intent intent = new Intent(contInst, Act_add_new_address.class);
        intent.putExtra("type", "add");
        startActivity(intent);
    }

    @OnClick(R.id.tv_payment)
    public void tv_payment() {
        // Checked in order: address, then delivery way, then network. An empty uuid means no
        // address is chosen and -1 means no way is chosen. adapterSendType is set in the same
        // Get_List as adapterAddress, so the null check covers both.
        if (adapterAddress == null || adapterAddress.return_address_uuid().length() == 0) {
            Toast.makeText(contInst, "لطفا آدرس را انتخاب کنید", Toast.LENGTH_SHORT).show();
        } else if (adapterSendType.return_address_id() == -1) {
            Toast.makeText(contInst, "لطفا نحوه ارسال را انتخاب کنید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            presenter.final_bascket(sharedPreference.get_api_token(), sharedPreference.get_uuid(), data, adapterAddress.return_address_uuid(), adapterSendType.return_address_id(), 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Response_final(Ser_Status_Change response) {
        // On success the invoice opens for the returned order_uuid, and finish() keeps back from
        // returning to this step; otherwise the server's message is shown.
        if (response.isStatus()) {
            Intent intent = new Intent(contInst, Act_CreateFactor.class);
            intent.putExtra("order_uuid", response.getOrder_uuid());
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_final(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by Adapter_Address_List after the user confirms deleting the address at position.
     */
    public void delete(int position, String uuid, ImageView iv_delete, AVLoadingIndicatorView progress_delete) {
        // Position and row views are kept for showWait_delete, removeWait_delete and
        // Response_delete, which receive only the response.
        this.deletePosition = position;
        this.iv_delete = iv_delete;
        this.progress_delete = progress_delete;
        if (Global.NetworkConnection(contInst)) {
            presenter.delete_address(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Response_delete(Ser_Status_Change response) {
        if (response.isStatus()) {
            // The adapter's single choice is indexed by position, so it is rebuilt on the new list.
            addresses.remove(deletePosition);
            adapterAddress = new Adapter_Address_List(contInst);
            adapterAddress.setData(addresses);
            rv_adress.setAdapter(adapterAddress);
            // Example: deleting position 1 of three addresses leaves two; removing the last one
            // hides the whole address section.
            rl_address.setVisibility(addresses.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait_delete() {
        // Relies on delete() having stored this row's views first.
        iv_delete.setVisibility(View.INVISIBLE);
        progress_delete.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_delete() {
        iv_delete.setVisibility(View.VISIBLE);
        progress_delete.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_delete(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_delete(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi();
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @Override
    public void showWait() {
        // Error panels are hidden on every request. The full-screen loader replaces the content
        // only on the first load; on reloads the content stays and only the small indicator shows.
        // The pay button is hidden meanwhile so it cannot be pressed mid-request.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        tv_payment.setVisibility(View.INVISIBLE);
        if (adapterAddress == null) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        tv_payment.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel appears only if nothing has loaded; after a failed reload the old lists
        // stay and only the toast is shown.
        if (adapterAddress == null) {
            rlRetry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onServerFailure(Ser_delivery_information response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Unlike onFailure, a server failure shows the retry panel even over content that is
        // already loaded.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The logout request is built from the stored token and uuid before logoutUser() clears
        // them on the next line.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // Clearing the task keeps back navigation from returning to signed-in screens.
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

    /**
     * Runs for every logout outcome (success, failure or server failure), so the user is signed
     * out locally either way.
     */
    private void goSplash() {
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
        presenter.onDestroy();
        super.onDestroy();
    }
}
