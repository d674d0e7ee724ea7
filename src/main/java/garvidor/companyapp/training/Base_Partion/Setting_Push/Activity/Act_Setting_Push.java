/*
 * Shows the user's notification settings as groups of switch rows and saves the whole set back to
 * the server. onCreate builds the presenter and the adapter, then asks the presenter for the list.
 * The presenter moves between the loading, retry and content panels through the SettingPushView
 * callbacks and hands the fetched data to Response, which fills the adapter. Saving reads each
 * row's status straight from the adapter, so the adapter's data is the state that gets sent. A 401
 * from either request leads to SetLogOut, and each logout outcome clears the stored session and
 * restarts at Splash in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter.Adapter_PushChildern;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter.Adapter_push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.DataPush;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Push;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Setting_Push extends AppCompatActivity implements SettingPushView, UnauthorizedView, Adapter_push.OnclickListener, Adapter_PushChildern.OnclickListener  {
    @BindView(R.id.rv_train)
    RecyclerView rv_train;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_submit)
    CustomTextView tv_submit;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.cl_main)
    RelativeLayout cl_main;
    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView AVLoading;
    /**
     * Passed to the presenter in onCreate and kept there, so it must already hold the API client
     * by then; nothing in this class assigns it.
     */
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;
    private Adapter_push adapter_Notif_Train;
    /**
     * Backing list handed to the adapter; Response appends each fetched group to it.
     */
    private List<Obj_Push> listinfo_train;
    private LinearLayoutManager mLayoutManagertrain;
    /**
     * Written by the Adapter_push tap callback; type and status are the values reported with that
     * tap.
     */
    private int position,positionparent,status,type;
    private AVLoadingIndicatorView AVLLoading;
    private Context context;
    private Switch s_switch;
    private List<Obj_Push.obj_data> listinfo;
    private SettingPushPresenter settingPushPresenter;
    private JSONArray JA_data;
    private JSONArray jsonArray;
    private List<DataPush> push;

    /**
     * Routes this screen's layout inflation through ViewPump so its interceptors apply to the
     * views inflated here.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    /**
     * Must run before any list response arrives, since Response uses the adapter and backing list
     * built here. Of the two setNestedScrollingEnabled calls, the later false is the one left in
     * effect.
     */
    private void create_adapter() {
        adapter_Notif_Train = new Adapter_push(context);
        listinfo_train = new ArrayList<>();
        mLayoutManagertrain = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_train.setLayoutManager(mLayoutManagertrain);
        rv_train.setNestedScrollingEnabled(true);
        rv_train.setHasFixedSize(true);
        rv_train.setNestedScrollingEnabled(false);
    }

    /**
     * Called by Adapter_push for a switch tap; it only records the tapped switch, row and values,
     * and sends nothing to the server.
     */
    @Override
    public void Onclick(int position, List<Obj_Push.obj_data> listinfo,Switch s_switch,int type,int status) {
        this.s_switch = s_switch;
        this.position = position;
        this.listinfo = listinfo;
        this.type = type;
        this.status = status;



    }



    /**
     * Called by the child adapter; only the row list is kept, and the group and child positions
     * are dropped.
     */
    @Override
    public void OnclickListener(int groupPosition, int childPosition, List<Obj_Push.obj_data> listinfo) {
        this.listinfo = listinfo;



    }

    /**
     * The server accepted the logout, so the stored session is cleared and Splash starts as the
     * root of a new task, leaving nothing to go back to.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();

        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The listener is set before the adapter is attached so that taps on the first drawn rows
     * reach this activity.
     */
    @Override
    public void Response(Ser_Push ser_push) {
        adapter_Notif_Train.setListener(this);
        listinfo_train.addAll(ser_push.getData());
        adapter_Notif_Train.setData(listinfo_train);
        rv_train.setAdapter(adapter_Notif_Train);

    }

    /**
     * Reached on a 401 from the list or save call. The logout request is sent and, without waiting
     * for it, Splash is started and this screen finished; the logout callbacks later start Splash
     * again whatever the server answers.
     */
    @Override
    public void SetLogOut() {
        // Logout takes the uuid before the token, the reverse of the other two presenter calls.
        settingPushPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId(context),Global.getMacAddr(),0);
        Intent intent = new Intent(Act_Setting_Push.this,Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Submit(Ser_Change_Push ser_change_push) {
        if (ser_change_push.isStatus()){
            // The switches already hold what was saved (a tap sets its row's status); the rows are
            // redrawn from them. Setting a row by this screen's position and status fields wrote a
            // status the user never chose (they are set by no tap), which the next save then sent.
            adapter_Notif_Train.notifyDataSetChanged();
            Toast.makeText(context, "تغییرات با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Views must be inflated before ButterKnife binds them, and the presenter keeps the
     * retrofitApi value it is given, so the component call comes before it. create_adapter runs
     * before initi_list so the list exists when the response comes back.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_notif);
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_push(this);
        settingPushPresenter = new SettingPushPresenter(retrofitApi,this,this,this);
        create_adapter();
        initi_list();
        tv_title.setText("تنظیمات نوتیفیکیشن");

    }

    /**
     * Runs after removeWaitData, which hid the retry panel, so the retry panel is shown again
     * here.
     */
    @Override
    public void onFailureData(String msg) {
        Toast.makeText(context,R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureDone(String msg) {
        Toast.makeText(context,R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    /**
     * A network error on logout still ends the session locally, so the user is signed out whether
     * or not the server got the request.
     */
    @Override
    public void onFailure_logout(String msg) {
        sharedPreference.logoutUser();

        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureData(Ser_Push body) {
        Toast.makeText(this,R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureDone(Ser_Change_Push body) {
        Toast.makeText(context,R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();

        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Counterpart of showWaitData: hides the loading, no-network and retry panels and shows the
     * content.
     */
    @Override
    public void removeWaitData() {
        rlLoading.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitDone() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    /**
     * Logout shows no progress on this screen.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWaitData() {
        rlLoading.setVisibility(View.VISIBLE);
        cl_main.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void showWaitDone() {
        AVLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space while the spinner shows, and a
        // hidden button takes no taps during a save.
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_logout() {

    }
    public void initi_list() {
        // Offline, only the no-network panel is shown, and its button calls back here. Online, the
        // presenter switches to the loading panel itself.
        if (Global.NetworkConnection(context)) {
            settingPushPresenter.get_push_list(sharedPreference.get_api_token(),sharedPreference.get_uuid(),0);

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
    /**
     * The no-network and retry panel buttons both land here.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // Builds a fresh array on each tap with one uuid/status object per child row, group by
        // group: two groups of three and two rows give five objects in that order. Every row is
        // sent, not just the changed ones.
        JA_data = new JSONArray();
        for (int i = 0 ;i < adapter_Notif_Train.getData().size() ; i++){
            for (int j = 0 ;j <  adapter_Notif_Train.getData().get(i).getData().size() ;j++){

                final JSONObject jsonobject = new JSONObject();
                try {
                    jsonobject.put("uuid", adapter_Notif_Train.getData().get(i).getData().get(j).getUuid());
                    jsonobject.put("status", adapter_Notif_Train.getData().get(i).getData().get(j).getStatus());
                } catch (JSONException e) {
                    // The object is still appended below, possibly without its status.
                    e.printStackTrace();
                }
                JA_data.put(jsonobject);
            }
        }


        // The payload is built even offline; then nothing is sent and the switches keep their
        // local values until the next save.
        if (Global.NetworkConnection(context)) {
            settingPushPresenter.get_push_edit(sharedPreference.get_api_token(),sharedPreference.get_uuid(), JA_data.toString(),0);
        } else {
            Toast.makeText(context, "اینترنت خود را بررسی نمایید", Toast.LENGTH_SHORT).show();
        }



    }
}
