/*
 * Shows the user's private-message inbox as a paged list and reloads it from page one on every
 * resume. onCreate wires the presenter, the adapter and an endless-scroll listener. getList sends
 * the current page through MessagePreseter, and its callbacks fill listinfo and switch the
 * loading, retry and no-network panels. current_paging and mHaveMoreDataToLoad hold the shared
 * paging state, and a further page is requested only after the last one came back full. A delete
 * runs from the confirm dialog to confirmDeleteFile, then the presenter, then the delete
 * callbacks, with the row position carried through. An unauthorized reply leads to SetLogOut,
 * which clears the session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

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

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Inbox of private messages (message titles of type 5), paged; a row opens Act_Message_Single and
 * its delete icon removes the message on the server.
 */
public class Act_Message extends AppCompatActivity implements MessageView, UnauthorizedView {

    /**
     * Passed as the message-type argument of GetList so that only private messages are listed.
     */
    private static final int TYPE_PRIVATE_MESSAGE = 5;

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Public so that inject_Message can fill it; nothing else in this class assigns it.
     */
    public RetrofitApiInterface retrofitApiInterface;
    private MessagePreseter messagePreseter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private Adapter_Message adapter;
    private List<Obj_Message> listinfo;
    private LinearLayoutManager mLayoutManager;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Page number sent with each list request, starting at 1. initi_list resets it and the scroll
     * listener increments it.
     */
    private int current_paging = 1;
    /**
     * True only after a full page has arrived. It is cleared before each further request, so
     * scrolling cannot start a second load of the same page.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_Message(this);
        messagePreseter = new MessagePreseter(retrofitApiInterface, this, this);
        tv_title.setText(R.string.pm_inbox);
        listinfo = new ArrayList<>();
        adapter = new Adapter_Message(contInst);
        // The adapter and the activity share this one list, so the later clear, addAll and remove
        // calls on listinfo only need notifyDataSetChanged.
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The flag is lowered before the request, so repeated scroll callbacks during the
                // request do nothing. Response raises it again only if the new page is full.
                if (mHaveMoreDataToLoad) {
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    getList();
                }
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because of this, returning from another screen always shows a fresh first page.
        initi_list();
    }

    /**
     * Restarts paging from page one. The retry and try-connection buttons also call it, so a
     * failed later page leads to a rebuild of the whole list.
     */
    private void initi_list() {
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        getList();
    }

    private void getList() {
        // With no connection the request is skipped and only the no-network panel is shown; its
        // button calls initi_list.
        if (Global.NetworkConnection(contInst)) {
            // Only the credentials, the private-message type and the page number vary here; the
            // other arguments are sent empty or zero.
            messagePreseter.GetList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", "",
                    TYPE_PRIVATE_MESSAGE, 0, "", current_paging, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void ivback() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initi_list();
    }

    /**
     * Called by Adapter_Message's delete icon: asks first, then deletes the message title.
     */
    public void deleteItem(String messageTitle_uuid, int position) {
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                v -> confirmDeleteFile(Act_Message.this, position, messageTitle_uuid, v),
                v -> dismissDeleteDialog(Act_Message.this, v));
        Dialog_CustomeInst.setMessag("آیا مطمئن به حذف این پیام هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف پیام");
        Dialog_CustomeInst.setCancelText("انصراف");
        Dialog_CustomeInst.show();
    }

    /**
     * Static, with the activity passed in explicitly. The dialog is dismissed first, so it closes
     * even when the device is offline. The position goes to the presenter and comes back in
     * showWaitDelete, removeWaitDelete and ResponseDelete so the right row can be found.
     */
    public static void confirmDeleteFile(Act_Message activity, int position, String messageTitle_uuid, View view) {
        activity.Dialog_CustomeInst.dismiss();
        if (Global.NetworkConnection(activity.contInst))
            activity.messagePreseter.deleteMessage(activity.sharedPreference.get_uuid(), activity.sharedPreference.get_api_token(),
                    position, messageTitle_uuid, 0);
        else
            Toast.makeText(activity.contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    public static void dismissDeleteDialog(Act_Message activity, View view) {
        activity.Dialog_CustomeInst.dismiss();
    }

    @Override
    public void Response(Ser_Message response) {
        // Page 1 replaces the list, as happens on resume and retry; later pages are appended.
        if (current_paging == 1)
            listinfo.clear();
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        // The empty text depends on the whole list, not just this page.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_pm);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // Example: with perPage 10, receiving 10 rows means another page may exist, while 7 rows
        // marks the last page. A null meta stops paging.
        mHaveMoreDataToLoad = response.getMeta() != null && response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Message responseOnServerFailure) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry panel's button calls initi_list, which starts again from page one.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On the first page the list is hidden behind a full-screen loader. Later pages keep the
        // list visible and show the small bottom spinner instead.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWaitDelete(int post) {
        // Marks the row so the adapter can draw it as being deleted. post is the position captured
        // when the delete icon was tapped.
        listinfo.get(post).setDeleteing(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeWaitDelete(int post) {
        listinfo.get(post).setDeleteing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ResponseDelete(Ser_Message_Store status_save, int post) {
        // The row is removed only when the server reports success. Any message the server returns
        // is shown as a toast in both cases.
        if (status_save != null && status_save.isStatus()) {
            listinfo.remove(post);
            adapter.notifyDataSetChanged();
            if (listinfo.size() == 0) {
                tvNoitem.setVisibility(View.VISIBLE);
                tvNoitem.setText(R.string.no_pm);
            }
        }
        if (status_save != null && status_save.getMessage() != null)
            Toast.makeText(contInst, status_save.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureDelete(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureDelete(Ser_Message_Store responseOnServerFailure) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Sends the logout with the device id and MAC address, then clears the local session
        // without waiting for the reply.
        messagePreseter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // Clearing the task stack keeps back navigation from reaching screens that used the old
        // token.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        goSplash();
    }

    @Override
    public void onFailure_logout(String message) {
        goSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        goSplash();
    }

    /**
     * Shared by the success path and both failure paths of the logout call. It clears the stored
     * session and opens Splash in a fresh task.
     */
    private void goSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The logout request shows no progress UI.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }
}
