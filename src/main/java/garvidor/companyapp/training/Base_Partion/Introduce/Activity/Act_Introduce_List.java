/*
 * Shows a list of entries for one product in a RecyclerView, loaded through
 * ListIntroducePresenter, which reports back through the ListIntroduceView and UnauthorizedView
 * callbacks this activity implements. onCreate binds the views, receives the injected Retrofit
 * interface, builds the presenter and starts the first load. initi_userlist empties the list and
 * requests it again, and Get_Introduce_list appends the response and refreshes the adapter. The
 * access flag in each response decides whether the add button opens Dialog_SendPhone for the same
 * product. A 401, or any outcome of the logout call, clears the stored credentials and restarts
 * the app at Splash in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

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

import com.melnykov.fab.FloatingActionButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Introduce.Adapter.Adapter_List_Introduce;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * One object serves as the view for both presenter interfaces, so it receives list results as well
 * as logout results.
 */
public class Act_Introduce_List extends AppCompatActivity implements ListIntroduceView, UnauthorizedView {

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    @BindView(R.id.rvList)
    RecyclerView rv_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fabsubmit)
    FloatingActionButton fab_add;
    /**
     * listinfo is the one list instance handed to the adapter through setData. Each load appends
     * to it, so it must be cleared before every request.
     */
    private Adapter_List_Introduce adapter;
    private List<Ser_Introduce_List.obj_introduce_list> listinfo;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set by the injection call in onCreate and null until then. The presenter keeps whatever
     * value this holds when it is built.
     */
    public RetrofitApiInterface retrofitApi;
    private Context contInst;
    /**
     * Stays false until a successful response sets it, so the add button refuses before the first
     * load completes.
     */
    public boolean hasAccess;
    public String productUuid;
    private ListIntroducePresenter listIntroducePresenter;
    private ClsSharedPreference sharedPreference;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so that layout inflation passes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_back)
    public void back(View v) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_introduce_list(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        listIntroducePresenter = new ListIntroducePresenter(retrofitApi, this, this);
        fab_add.setVisibility(View.VISIBLE);
        fab_add.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_white_24dp));
        // Ties the button to the list's scrolling, so the button hides and shows as the list
        // scrolls.
        fab_add.attachToRecyclerView(rv_list);

        // Null if the launching Intent has no such extra. The value is passed unchanged to the
        // request and to the dialog.
        productUuid = getIntent().getStringExtra("product_uuid");

        tv_title.setText(getResources().getString(R.string.numbers));

        // Cleared here so that onResume, which follows onCreate, does not start a second load on
        // top of the one started below.
        Global.add_user = false;

        // Must come before initi_userlist, which reads both listinfo and adapter.
        create_adapter();

        initi_userlist();
    }

    /**
     * Creates the adapter and the empty backing list but does not attach the adapter.
     * Get_Introduce_list attaches it once data arrives.
     */
    private void create_adapter() {
        adapter = new Adapter_List_Introduce(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(mLayoutManager);
    }

    @OnClick(R.id.fabsubmit)
    public void fab_add(View v) {
        if (hasAccess) {
            Intent intent = new Intent(contInst, Dialog_SendPhone.class);
            intent.putExtra("product_uuid", productUuid);
            startActivity(intent);
        } else {
            Toast.makeText(contInst, "تعداد کاربران دسترسی داده بیش از حد مجاز است.", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_userlist();
    }

    /**
     * Reloads from scratch. With a connection it empties the list, shows the empty text while
     * waiting and asks the presenter for role 0. Without one it only reveals the no-connection
     * panel, whose try-again view calls back here.
     */
    public void initi_userlist() {
        if (Global.NetworkConnection(contInst)) {
            // notifyDataSetChanged is needed only when rows were actually removed.
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }

            // After the clear above, the size on this path is always 0, so the empty text shows
            // until the response arrives.
            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }

            listIntroducePresenter.Get_Introduce_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), productUuid, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The shared flag makes a return to this screen refetch the list. When it is false,
        // resuming keeps the current rows.
        if (Global.add_user) {
            listinfo.clear();
            initi_userlist();
        }
    }

    @Override
    public void SetLogOut() {
        listIntroducePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();

        Intent intent = new Intent(this, Splash.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
        // return to this list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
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

        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void Get_Introduce_list(Ser_Introduce_List model) {
        hasAccess = model.getAccess();

        listinfo.addAll(model.getData());

        adapter.setData(listinfo);
        rv_list.setAdapter(adapter);

        tvNotItem.setText("کاربری یافت نشد");

        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Introduce_List model) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty, so no loading indicator appears during logout.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Responce_logout(Ser_Status_Change model) {
        sharedPreference.logoutUser();

        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);

        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();

        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);

        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change model) {
        sharedPreference.logoutUser();

        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);

        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
