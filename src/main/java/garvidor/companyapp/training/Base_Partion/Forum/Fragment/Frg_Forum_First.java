/*
 * Shows one page of forum questions in a scrolling list and loads them from the server page by
 * page through DiscussPresenter, which answers through the DiscussView callbacks implemented here.
 * A load starts in initi_list, which is guarded by the firstLoad flag. The refresh event,
 * onResume's like/dislike flag and the two retry controls reopen that guard and call initi_list
 * again. The scroll listener asks for the next page only while mHaveMoreDataToLoad is true, and
 * Response sets that flag from the size of each returned page. current_paging is shared by the
 * loaders, Response and showWait to tell a first page from a later one, and every logout outcome
 * clears the stored session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussPresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Forum_First extends BaseFragment implements DiscussView, UnauthorizedView {
    private ClsSharedPreference sharedPreference;
    private FragmentActivity contInst;
    private View view;
    /**
     * Page number of the last request; 1 means a fresh list, which makes Response replace old
     * items and makes showWait use the full-screen loader.
     */
    private int current_paging = 1;
    private String p_uuid = "";
    /**
     * Set by Response when a full page arrived; the scroll listener clears it before each request,
     * so only one page is fetched at a time.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Category sent with every list request, kept so that refresh, retry and onResume reload the
     * same category.
     */
    private String currentCategoryUuid = "";
    private String category_title = "";
    /**
     * Guard for initi_list: while false, calls to it do nothing.
     */
    private boolean firstLoad = true;
    /**
     * Set when initi_list is called before the view exists, so that onCreateView runs the pending
     * load.
     */
    private boolean loadWhenCreated = false;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private DiscussPresenter discussPresenter;
    private Adapter_Forum_List adapter_forum_list;
    private List<Obj_Message> listinfo;
    private LinearLayoutManager mLayoutManager;
    /**
     * This value and orderBy are sent unchanged with every Get_Discuss call and are filled from
     * the arguments bundle.
     */
    private int typeMessageTitle;
    private int orderBy;

    /**
     * The system makes a page again with this one (after a rotation, or when the app's process
     * comes back); its two values are then read back from the arguments.
     */
    public Frg_Forum_First() {
    }

    public Frg_Forum_First(int typeMessageTitle, int orderBy) {
        this.typeMessageTitle = typeMessageTitle;
        this.orderBy = orderBy;
        // Kept in the arguments as well as in the fields, so a page the system makes again through
        // the empty constructor gets the same values.
        Bundle arguments = new Bundle();
        arguments.putInt("typeMessageTitle", typeMessageTitle);
        arguments.putInt("orderBy", orderBy);
        setArguments(arguments);
    }

    @BindView(R.id.rlNoWifi) RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading) RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt) ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem) TextView tvNotItem;
    @BindView(R.id.rlRetry) RelativeLayout rlRetry;
    @BindView(R.id.rlMain) RelativeLayout cl_main;
    @BindView(R.id.rvList) RecyclerView rvmyQuestion;
    @BindView(R.id.cl_add_conversation) ConstraintLayout cl_add_conversation;
    @BindView(R.id.tv_add_conversation) TextView tv_add_conversation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_forum_first(this);
        ButterKnife.bind(this, view);
        // Read from the arguments rather than the fields, since after recreation only the
        // arguments carry them.
        typeMessageTitle = getArguments().getInt("typeMessageTitle");
        orderBy = getArguments().getInt("orderBy");
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);

        tv_add_conversation.setText("افزودن سوال");

        // This object is passed twice, as the DiscussView and as the UnauthorizedView of the
        // presenter.
        discussPresenter = new DiscussPresenter(retrofitApiInterface, this, getActivity(), this);

        // The list and the layout manager must exist before any load, because initi_list clears
        // listinfo and the scroll listener uses mLayoutManager.
        createAdapter();
        // By now view is set and firstLoad is still true, so the deferred call gets past both
        // checks to the network test.
        if (loadWhenCreated) initi_list(currentCategoryUuid);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // requests still in flight are cancelled with the page's views
        discussPresenter.onDestroy();
    }

    @SuppressLint("WrongConstant")
    public void createAdapter() {
        // The adapter gets the same list object that Response fills, so adding to or clearing
        // listinfo changes what it shows after notifyDataSetChanged.
        listinfo = new ArrayList<>();
        adapter_forum_list = new Adapter_Forum_List(contInst);
        adapter_forum_list.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvmyQuestion.setLayoutManager(mLayoutManager);
        rvmyQuestion.setNestedScrollingEnabled(true);
        rvmyQuestion.setAdapter(adapter_forum_list);
    }


    public void initi_list(String categoryUuid) {
        // Act_Forum asks for the first page before the pager has made this fragment's view: the
        // page is then loaded when the view is made.
        if (view == null) {
            currentCategoryUuid = categoryUuid;
            loadWhenCreated = true;
            return;
        }
        if (firstLoad) {
            // Cleared before the network check, so going offline on the first attempt also blocks
            // later calls until a refresh event or a retry reopens it.
            firstLoad = false;
            currentCategoryUuid = categoryUuid;

            try {
                if (Global.NetworkConnection(contInst)) {
                    if (!listinfo.isEmpty())
                        listinfo.clear();
                    // Reset before the request so showWait shows the full-screen loader and
                    // Response replaces the list instead of appending.
                    current_paging = 1;
                    // Cleared so a scroll during the first request cannot ask for page 2 before
                    // page 1 has answered.
                    mHaveMoreDataToLoad = false;
                    discussPresenter.Get_Discuss(
                            sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                            "", "", categoryUuid, "", typeMessageTitle, orderBy, "", current_paging, 0);

                    // Each load that gets past the guard replaces the previous listener, so one
                    // scroll reaches one listener.
                    rvmyQuestion.clearOnScrollListeners();
                    rvmyQuestion.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                        @Override
                        public void onLoadMore(int current_page) {
                            // The counter rises before the flag is checked, so every callback
                            // moves it on; e.g. after page 1 returned 10 of 10 items, the callback
                            // sends page 2 and clears the flag until Response sets it again. The
                            // captured categoryUuid is the one passed when this listener was made.
                            current_paging++;
                            if (mHaveMoreDataToLoad) {
                                mHaveMoreDataToLoad = false;
                                discussPresenter.Get_Discuss(
                                        sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                                        "", "", categoryUuid, "", typeMessageTitle, orderBy, "", current_paging, 0);
                            }
                        }
                    });


                } else {
                    // Offline: only the no-connection panel is shown, and its retry control calls
                    // tvAll_tryconnection.
                    rlNoWifi.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            EventModel eventModel = (EventModel) event;

            // Only refresh_forum events reload, and they reuse the saved category.
            if (eventModel.getType() == EventModel.TYPE_MODEL.refresh_forum) {
                firstLoad = true;
                initi_list(currentCategoryUuid);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The flag is cleared before reloading, so one setting of it causes one reload.
            if (sharedPreference.get_like_dislike_all()) {
                sharedPreference.Set_like_dislike_all(false);
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    // The adapter is cleared and redrawn at once, so the old items vanish before
                    // the new page arrives.
                    adapter_forum_list.clear();
                    adapter_forum_list.notifyDataSetChanged();
                }
                // Reopens the firstLoad guard, as the refresh event does, so the list is loaded again.
                firstLoad = true;
                initi_list(currentCategoryUuid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The search and vote callbacks of DiscussView are left empty: this page asks the presenter
     * only for the list and for logout.
     */
    @Override
    public void Responseserch(Ser_Message ser_message) {

    }

    @Override
    public void Response(Ser_Message ser_message) {
        try {
            // Each response's max upload size is saved to shared preferences.
            sharedPreference.set_max_size_upload(ser_message.getMax_upload_size());

            // A page-1 answer replaces the list; later pages are appended.
            if (current_paging == 1 && !listinfo.isEmpty())
                listinfo.clear();
            listinfo.addAll(ser_message.getData());

            adapter_forum_list.setData(listinfo);

            // The empty message follows the whole list, not this page, so an empty later page
            // keeps it hidden.
            if (listinfo.size() == 0)
                tvNotItem.setVisibility(View.VISIBLE);
            else
                tvNotItem.setVisibility(View.GONE);

            adapter_forum_list.notifyDataSetChanged();

            // A full page means more may follow: with perPage 10, a page of 10 items sets the flag
            // and the next scroll asks for another page, while 7 items stop paging.
            if (ser_message.getData().size() == ser_message.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_respons) {
        // The three logout outcomes here and below end the same way: the stored session is cleared
        // and Splash starts in a new task with the old stack removed.
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWaitserch() {

    }

    @Override
    public void removeWaitserch() {

    }

    @Override
    public void onFailureserch(String t) {

    }

    @Override
    public void onFailure(String t) {
        // The retry panel's control reloads through tvAll_tryconnection.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureserch(Ser_Message ser_message) {

    }

    @Override
    public void onServerFailure(Ser_Message ser_message) {
        // Same retry path as onFailure, with another message.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_respons) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void SetLogOut() {
        // The logout request is sent and the session is cleared at once, without waiting for its
        // answer, and the activity is then finished.
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();

        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader; later pages keep the list visible
        // and show the small progress view instead.
        if (current_paging == 1) {
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            cl_main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        // Hides every loading and error panel and shows the list.
        cl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        // Opens Dialog_SelectType with the fixed extras below plus the current category uuid and
        // title.
        Intent intent = new Intent(contInst, Dialog_SelectType.class);
        intent.putExtra("class", "upload");
        intent.putExtra("p_uuid", p_uuid);
        intent.putExtra("type_product", 4);
        intent.putExtra("category_uuid", currentCategoryUuid);
        intent.putExtra("category_title", category_title);
        contInst.startActivity(intent);
    }

    /**
     * Both retry controls share this handler; like the refresh event, they reopen the firstLoad
     * guard.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        firstLoad = true;
        initi_list(currentCategoryUuid);
    }

    @Override
    public void showWaitLike() {

    }

    @Override
    public void removeWaitLike() {

    }

    @Override
    public void onFailureLike(String t) {

    }

    @Override
    public void onServerFailureLike(Ser_Vote ser_vote) {

    }

    @Override
    public void submit_vote(Ser_Vote ser_vote) {

    }

    @Override
    public void showWait_dislike() {

    }

    @Override
    public void removeWait_dislike() {

    }

    @Override
    public void onFailure_dislike(String t) {

    }

    @Override
    public void onServerFailure_dislike(Ser_Vote ser_vote) {

    }

    @Override
    public void submit_dislike(Ser_Vote ser_vote) {

    }

    /**
     * Only stores the uuid; nothing loads until initi_list, a refresh or a retry runs, and
     * initi_list overwrites this value with its own argument.
     */
    public void setCategoryUuid(String categoryUuid) {
        this.currentCategoryUuid = categoryUuid;
    }
}
