/*
 * Shows the training basket as an invoice. On start and after every change, it sends the basket
 * uuids stored in preferences to the server, which replies with the items still offered, an order
 * uuid and a total. Response() replaces both the on-screen list and the stored uuids with that
 * reply; only after that can the pay buttons open a payment screen. A pay_basket_train event on
 * the EventBus empties the basket and closes the screen, and a 401 reply triggers SetLogOut().
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Adapter_BasketTrains;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.BasketItemModel;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Invoice of the training basket: the server turns the stored basket into an order and prices
 * it, then the order is paid through the gateway or from the wallet (payment screens with
 * type_param "basket_train_param"). A paid basket closes this screen.
 */
public class Act_BasketTrainPayOrder extends AppCompatActivity implements BasketTrainPayOrderView, UnauthorizedView {

    /**
     * Filled by the injection call in onCreate, which runs after ButterKnife.bind and before the
     * presenter is built.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    View rlMain;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.tv_payment_price)
    TextView tv_payment_price;
    @BindView(R.id.ll_pay_buttons)
    View ll_pay_buttons;

    private Context continst;
    private ClsSharedPreference sharedPreference;
    private BasketTrainPayOrderPresenter presenter;
    private Adapter_BasketTrains adapter;
    /**
     * The same list instance is handed to the adapter, so Response() clears and refills it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<BasketItemModel> listinfo;
    /**
     * Null until the first successful reply, and openPayment refuses to start while it is null or
     * empty.
     */
    private String order_uuid;
    private String total_price;

    @Override
    public final void attachBaseContext(Context base) {
        // ViewPump wraps the base context so its interceptors apply to every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket_train_pay_order);
        continst = this;
        // Binding needs the layout set by setContentView; the @BindView fields stay null until
        // this line.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_basket_train_pay_order(this);
        sharedPreference = new ClsSharedPreference(continst);
        // Must come after the injection call above, because retrofitApi is null until then. The
        // activity serves as both the pay-order view and the UnauthorizedView.
        presenter = new BasketTrainPayOrderPresenter(retrofitApi, this, this);
        tv_title.setText("فاکتور سبد خرید");

        listinfo = new ArrayList<>();
        adapter = new Adapter_BasketTrains(continst);
        adapter.setData(listinfo);
        rvList.setLayoutManager(new LinearLayoutManager(continst, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        // i is a position in listinfo, which matches the adapter rows because both use the same
        // list.
        adapter.setListener(i -> {
            // Removing a line changes the order, so the invoice is made again.
            UtilsBasketTrain.toggleBasket(continst, listinfo.get(i).getUuid(), null);
            createFactor();
        });
        // Registered before the first request and unregistered in onDestroy; without the
        // unregister, the bus would keep holding the finished activity.
        EventBus.getDefault().register(this);
        createFactor();
    }

    private void createFactor() {
        // When offline, no request is made and only the no-wifi panel is shown; its try-connection
        // button calls createFactor() again.
        if (Global.NetworkConnection(continst)) {
            // The stored uuid list is serialized into a single string before it is sent.
            presenter.CreateFactor(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                    Global.convertListObjToString(sharedPreference.getListBasketTrain()), 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        createFactor();
    }

    @OnClick(R.id.tv_pay_online)
    public void payOnline() {
        openPayment(Dialog_Codeoff.class);
    }

    @OnClick(R.id.tv_pay_wallet)
    public void payWallet() {
        openPayment(Dialog_Codeoffe_wallet.class);
    }

    private void openPayment(Class<?> screen) {
        // Covers both a screen that has not loaded yet and a reply without an order uuid.
        if (order_uuid == null || order_uuid.isEmpty()) {
            Toast.makeText(continst, "سفارشی برای پرداخت وجود ندارد", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(continst, screen);
        // Both payment screens get the same three extras; price is the raw total_price string, not
        // the formatted text shown here.
        intent.putExtra("type_param", "basket_train_param");
        intent.putExtra("order_uuid", order_uuid);
        intent.putExtra("price", total_price);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Other event types are ignored, and the stored basket is emptied before the screen
        // closes.
        if (event.getType() == EventModel.TYPE_MODEL.pay_basket_train) {
            Global.getUtilsBasketTrain(continst).removeAllBasketTrain();
            finish();
        }
    }

    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
        rlMain.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
    }

    /**
     * The server keeps only the items still on sale, so the stored basket is set to what it
     * returned.
     */
    @Override
    public void Response(SerBasket ser) {
        // A reply parsed to null takes the server-failure path, which shows the default message
        // and the retry panel.
        if (ser == null) {
            onServerFailure(null);
            return;
        }
        // clear() and addAll() keep the list instance the adapter holds; a null item list counts
        // as empty.
        listinfo.clear();
        if (ser.getBasket_items() != null) listinfo.addAll(ser.getBasket_items());
        adapter.notifyDataSetChanged();
        List<String> uuids = new ArrayList<>();
        for (BasketItemModel item : listinfo) uuids.add(item.getUuid());
        // Writing the returned uuids back drops any stored item the server left out: for example,
        // stored [a, b, c] with reply items [a, c] leaves [a, c] in preferences.
        sharedPreference.setListBasketTrain(uuids);

        // Both values are taken even when the list is empty, so order_uuid can be set while the
        // pay buttons are hidden.
        order_uuid = ser.getOrder_uuid();
        total_price = ser.getTotal_price();
        if (listinfo.isEmpty()) {
            tvNoitem.setText("آیتمی وجود ندارد");
            tvNoitem.setVisibility(View.VISIBLE);
            ll_pay_buttons.setVisibility(View.GONE);
            tv_payment_price.setText("");
        } else {
            tvNoitem.setVisibility(View.GONE);
            ll_pay_buttons.setVisibility(View.VISIBLE);
            // total_price goes through GetMoneyFormat first and replaceEngToArb second, and then
            // the currency word is appended.
            tv_payment_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(total_price)) + " تومان");
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message argument is not shown; the user sees the generic server error string
        // instead.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(SerBasket body) {
        // Shows the server's message when there is one, and falls back to the generic failure
        // string when the body or its message is null.
        Toast.makeText(continst, body != null && body.getMessage() != null ? body.getMessage() : getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The request reads uuid and token before logoutUser() clears them, so this order must
        // stay. The session is cleared and Splash is started without waiting for the reply.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(continst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back cannot
        // return to the basket.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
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
     * Every logout outcome, whether success, server failure or network error, ends the same way:
     * the session is cleared, the task is reset to Splash and a toast is shown.
     */
    private void backToSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Logout runs with no loading indicator, so both wait hooks do nothing.
     */
    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops pay events from reaching a finishing activity; then the
        // presenter is told the screen is going away.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }
}
