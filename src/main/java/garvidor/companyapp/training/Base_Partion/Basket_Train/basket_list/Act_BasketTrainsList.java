/*
 * Shows the server's view of the training-course basket and keeps the locally stored basket in
 * step with it. onCreate binds views, injects retrofitApi, builds the presenter and adapter, then
 * asks the presenter for the list, sending the locally stored basket ids. The presenter calls back
 * into Response, the failure methods or the logout methods. Response replaces the list and
 * rewrites the local basket from the server items. Removing a row toggles that uuid in the local
 * basket and drops the row on the spot. EventBus events either set a reload flag, which onResume
 * acts on, or close the screen.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order.Act_BasketTrainPayOrder;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.BasketItemModel;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_BasketTrainsList extends BaseActivity implements BasketTrainsListView, UnauthorizedView {


    /**
     * Holds this activity. It is used as the Context for preferences, adapter, toasts and intents.
     */
    private Context continst;
    /**
     * Left null until the injector call in onCreate fills it. The presenter reads it when it is
     * built.
     */
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;
    private BasketTrainsListPresenter categoryPresenter;

    private Adapter_BasketTrains adapter;
    /**
     * Adapter positions index into this list when a row is removed, so the adapter and this field
     * must stay on the same list. Response reassigns both together.
     */
    private List<BasketItemModel> listinfo;
    private Global.RtlGridLayoutManager mLayoutManager;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    View rlMain;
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
    @BindView(R.id.vFinalBasket)
    View vFinalBasket;

    /**
     * Set by an update_basket_train event and cleared in onResume. A burst of updates causes a
     * single reload when the screen returns to the foreground.
     */
    private boolean reloadList = false;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket_train_list);
        this.continst = this;
        // Must run before tv_title is set and before create_adapter touches rvList, or those
        // fields are still null.
        ButterKnife.bind(this);


        sharedPreference = new ClsSharedPreference(continst);
        tv_title.setText("سبد خرید دوره های آموزشی");
        ((Global) this.getApplication()).getGitHubComponent().inject_basket_train_list(this);
        // Comes after the injection line so the presenter receives a set retrofitApi rather than
        // null.
        categoryPresenter = new BasketTrainsListPresenter(this.retrofitApi, this, this);
        create_adapter();
        // Runs after create_adapter, because Response writes to adapter and listinfo.
        initi_list();
    }

    private void create_adapter() {

        adapter = new Adapter_BasketTrains(continst);
        listinfo = new ArrayList<>();
        adapter.setData(listinfo);
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, 1, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);

        // i is the clicked position in listinfo. For three items, removing index 1 leaves two and
        // the final-basket bar stays visible. Removing the last item shows the empty text instead.
        adapter.setListener(new Adapter_BasketTrains.OnClickListenerItem() {
            @Override
            public void removeItemBasket(int i) {
                // Toggles this uuid in the local store, which is taken here to mean removal
                // because the item was already in the basket.
                UtilsBasketTrain.toggleBasket(continst, listinfo.get(i).getUuid(), null);
                listinfo.remove(i);
                adapter.notifyDataSetChanged();
                updateBasketVisibility();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    public void Response(SerBasket ser) {

        listinfo = ser.getBasket_items();
        adapter.setData(listinfo);
        Global.getUtilsBasketTrain(continst).removeAllBasketTrain();
        for (int i = 0; i < listinfo.size(); i++) {
            Global.getUtilsBasketTrain(continst).addToBasketTrain(listinfo.get(i).getUuid());
        }

        adapter.notifyDataSetChanged();
        updateBasketVisibility();
    }


    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(SerBasket body) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * This and the next two logout callbacks do the same thing. Each clears the stored user and
     * opens Splash with NEW_TASK|CLEAR_TASK, which drops the whole back stack.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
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
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }


    @Override
    public void SetLogOut() {
        categoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(continst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();

        Intent intent = new Intent(Act_BasketTrainsList.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            EventModel e = (EventModel) event;
            if (e.getType() == EventModel.TYPE_MODEL.update_basket_train) {
                reloadList = true;
            }
            if (e.getType() == EventModel.TYPE_MODEL.pay_basket_train) {
                Global.getUtilsBasketTrain(continst).removeAllBasketTrain();
                finish();
            }
            if (e.getType() == EventModel.TYPE_MODEL.finish_exist_act_basket_train) {
                finish();
            }
        }
    }

    private void initi_list() {
        // When offline, only the no-wifi panel is shown and no request is sent. The stored basket
        // ids are turned into a string before sending.
        if (Global.NetworkConnection(continst)) {
            categoryPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), Global.convertListObjToString(sharedPreference.getListBasketTrain()), 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tvContinueBuy)
    public void tvContinueBuy() {
        // Opens the search screen with type_page set to "basket_train_param", so search runs in
        // its basket mode.
        Intent intent1 = new Intent(continst, Act_Search.class);
        intent1.putExtra("type_page", "basket_train_param");
        startActivity(intent1);
    }

    @OnClick(R.id.tvFinalBasket)
    public void tvFinalBasket() {
        startActivity(new Intent(continst, Act_BasketTrainPayOrder.class));

    }


    @Override
    public final void onResume() {
        super.onResume();
        if (reloadList) {
            reloadList = false;
            initi_list();
        }
    }

    /**
     * A non-empty list shows the final-basket bar and hides the empty text. An empty list does the
     * reverse and also sets the empty message.
     */
    public final void updateBasketVisibility() {
        if (listinfo.size() > 0) {
            vFinalBasket.setVisibility(View.VISIBLE);
            tvNoitem.setVisibility(View.GONE);
        } else {
            vFinalBasket.setVisibility(View.GONE);
            tvNoitem.setText("آیتمی وجود ندارد");
            tvNoitem.setVisibility(View.VISIBLE);
        }
    }
}
