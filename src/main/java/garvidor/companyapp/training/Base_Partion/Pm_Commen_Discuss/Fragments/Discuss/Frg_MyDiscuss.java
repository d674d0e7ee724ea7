/*
 * Shows a paged list of discussion messages fetched through DiscussPresenter for the product and
 * webinar ids read from the host activity's intent. initi_list requests page 1 and installs an
 * endless-scroll listener that asks for further pages. The presenter reports back through
 * showWait, removeWait, Response and the failure callbacks, which switch between the loading,
 * retry, no-network, empty and list panels. Response merges each page into listinfo and uses the
 * page size to decide whether another page exists. Flags in ClsSharedPreference tie this screen to
 * others: a reload flag starts a fresh load on resume, and a like/dislike flag empties the list.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_MyDiscuss extends Fragment implements DiscussView , UnauthorizedView {
    /**
     * Filled by the dependency component in onCreateView, so it is null until then and must be set
     * before the presenter is built.
     */
    @Inject
    public
    RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.cl_add_conversation)
    public ConstraintLayout cl_add_conversation;
    private Adapter_Discuss adapter_discuss;
    private AVLoadingIndicatorView pb_like, pb_dislike;
    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private DiscussPresenter discussPresenter;
    private LinearLayoutManager mLayoutManager;
    private TextView iv_like, iv_dislike;
    /**
     * One-based page number sent with each list request; initi_list resets it to 1 and the scroll
     * listener advances it.
     */
    private int current_paging = 1;
    /**
     * True when the last page received was full, so another page may exist. Response reads it
     * before updating it, so during Response it still describes the previous page.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private View view;
    private String product_uuid, webinar_uuid;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.tv_add_conversation)
    TextView tv_add_conversation;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_Main)
    RelativeLayout rl_Main;
    @BindView(R.id.pv_loadingbt)
    com.rey.material.widget.ProgressView pv_loadingbt;
    /**
     * Backing list for the adapter. createAdapter and initi_list replace it with a new list, and
     * Response fills it page by page.
     */
    private List<Obj_Message> listinfo;

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rl_Main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rl_Main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rl_Main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message info) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message info) {
        sharedPreference.setReload(false);
        sharedPreference.set_max_size_upload(info.getMax_upload_size());
        sharedPreference.set_frg_mydiscuss(true);

        sharedPreference.Set_like_dislike_my(false);
        // Existing items are dropped on page 1, or when the previous page was not full, so a fresh
        // load replaces the list instead of appending to it.
        if ((current_paging == 1 || !mHaveMoreDataToLoad) && !listinfo.isEmpty()) {
            listinfo.clear();
        }

        listinfo.addAll(info.getData());
        adapter_discuss.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // When no further page is expected the adapter is attached again, which redraws the
        // RecyclerView from the top. Otherwise only a change notification is sent, so the scroll
        // position stays.
        if (!mHaveMoreDataToLoad)
            rvList.setAdapter(adapter_discuss);
        else
            adapter_discuss.notifyDataSetChanged();

        // A full page means more data may follow. With 10 per page, a page of 10 sets the flag and
        // the listener may ask for page 2, while a page of 4 clears it and stops further requests.
        if (info.getData().size() == info.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    /**
     * The search, vote, dislike and related wait callbacks do nothing on this screen.
     */
    @Override
    public void Responseserch(Ser_Message info) {

    }

    @Override
    public void onFailureserch(String appErrorMessage) {

    }

    @Override
    public void onServerFailureserch(Ser_Message info) {

    }

    @Override
    public void submit_vote(Ser_Vote mOjObject) {

    }

    @Override
    public void onFailureLike(String mess) {

    }

    @Override
    public void onServerFailureLike(Ser_Vote mOjObject) {

    }

    @Override
    public void showWaitLike() {

    }

    @Override
    public void removeWaitLike() {

    }

    @Override
    public void submit_dislike(Ser_Vote mOjObject) {

    }

    @Override
    public void onFailure_dislike(String mess) {

    }

    @Override
    public void onServerFailure_dislike(Ser_Vote mOjObject) {

    }

    @Override
    public void showWait_dislike() {

    }

    @Override
    public void removeWait_dislike() {

    }

    /**
     * The success path and both failure paths of logout behave the same: they clear the local
     * session and open Splash in a new task that replaces the back stack.
     */
    @Override
    public void Responce_logout(Ser_Status_Change mOjObject) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String mess) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change info) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {


    }

    @Override
    public void showWaitserch() {

    }

    @Override
    public void removeWaitserch() {

    }

    @Override
    public void SetLogOut() {
        discussPresenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(),
                Global.getDeviceId(contInst),
                Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(getActivity(), Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        getActivity().finish();
    }

    /**
     * Later list requests and the add-conversation launch use the stored id. onCreateView
     * overwrites it from the intent, so a value set before the view is created does not survive.
     */
    public void set_uuid_typefile(String uuid) {
        product_uuid = uuid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frg_discuss, container, false);
        Global global = (Global) getActivity().getApplication();
        global.getGitHubComponent().inject_Myquestion(this);
        ButterKnife.bind(this, view);


        contInst = getActivity();
        // If an extra is absent, getStringExtra returns null, and that null is passed on to the
        // presenter's requests.
        product_uuid = getActivity().getIntent().getStringExtra("product_uuid");
        webinar_uuid = getActivity().getIntent().getStringExtra("webinar_uuid");
        sharedPreference = new ClsSharedPreference(contInst);

        discussPresenter = new DiscussPresenter(retrofitApiInterface, this, getActivity(), this);

        createAdapter();
        tv_add_conversation.setVisibility(View.VISIBLE);
        rlSearch.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // requests still in flight are cancelled with the page's views
        discussPresenter.onDestroy();
    }

    /**
     * Only prepares the adapter and layout manager; Response attaches the adapter to rvList later.
     */
    public void createAdapter() {
        listinfo = new ArrayList<>();

        adapter_discuss = new Adapter_Discuss(contInst, (ArrayList<Obj_Message>) listinfo, 1, 0);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);


    }

    @Override
    public void onResume() {
        super.onResume();
        if (sharedPreference.getReload()) {
            initi_list();
        }
        if (sharedPreference.get_like_dislike_my()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_discuss.clear();
                adapter_discuss.notifyDataSetChanged();
            }

        }

    }

    public void initi_list() {
        // Without a connection, the no-network panel is shown and no request is sent. Paging state
        // is reset only when a request goes out.
        listinfo = new ArrayList<>();
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            discussPresenter.Get_Discuss(sharedPreference.get_uuid(),
                    sharedPreference.get_api_token(), product_uuid, webinar_uuid,
                    "", "", 3, 0, "", current_paging, 0);
            // Each call replaces the previous scroll listener, so one scroll advances
            // current_paging only once.
            rvList.clearOnScrollListeners();
            // Every load-more signal advances the page number, but a request is sent only while
            // the last page was full.
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_pageq) {
                    ++current_paging;
                    if (mHaveMoreDataToLoad) {
                        discussPresenter.Get_Discuss(sharedPreference.get_uuid(),
                                sharedPreference.get_api_token(), product_uuid, webinar_uuid,
                                "", "", 3, 0, "", current_paging, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initi_list();
    }

    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        Intent intent = new Intent(contInst, Dialog_SelectType.class);
        intent.putExtra("class", "upload");
        intent.putExtra("product_uuid", product_uuid);
        intent.putExtra("type_product", 2);
        contInst.startActivity(intent);

    }

    /**
     * Hides the add-conversation area. It uses a bound view, so it must be called after
     * onCreateView.
     */
    public void isAllMessage() {
        cl_add_conversation.setVisibility(View.GONE);
    }
}
