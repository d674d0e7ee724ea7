/*
 * Shows a paged list of training products found by a hashtag search, using HashtagFilePresenter
 * for the requests and serving as its search, results and logout view all at once. onCreateView
 * binds views, injects retrofitApi and then creates the presenter, so it must run before
 * initi_list. initi_list fetches page 1 and installs an endless-scroll listener for later pages.
 * Response merges each page into listinfo and uses the page size against perPage to decide whether
 * scrolling should fetch more. A 401 from the search ends in logout and a new Splash task.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Adapter.Adapter_List_Files_Caret;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.HashtagFilePresenter;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Hashtag tab listing the trainings that carry the tag (tag/search type 3).
 */
public class Frg_Hashtag_Train extends Fragment implements HashtagView, HashtagView.file, UnauthorizedView {
    /**
     * Passed as the search type with every request from this tab.
     */
    private static final int SEARCH_TYPE_TRAIN = 3;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    @Inject
    public RetrofitApiInterface retrofitApi;
    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private HashtagFilePresenter hashtagPresenter;
    private LinearLayoutManager mLayoutManager;
    private Adapter_List_Files_Caret adapter;
    private List<Obj_Data> listinfo;
    /**
     * The page most recently requested, starting at 1. showWait uses it to choose the full-screen
     * or the bottom loader, and Response uses it to decide whether to clear old results.
     */
    private int current_paging = 1;
    /**
     * Set only from a full page. It blocks load-more when false and tells Response whether rvList
     * already has the adapter.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * The search term of the current list, reused by scroll loads and by retry.
     */
    private String body;
    private String caret;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this, rootView);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_hashtag_train(this);
        hashtagPresenter = new HashtagFilePresenter(retrofitApi, this, this, this);
        // Created once per view. It is attached to rvList by the first Response of a search and
        // only refilled afterwards.
        adapter = new Adapter_List_Files_Caret(contInst, 2);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        return rootView;
    }

    public void get_caret(String caret) {
        this.caret = caret;
    }

    /**
     * Restarts the search at page 1 with the given term and swaps in a fresh scroll listener.
     * clearOnScrollListeners comes first so that calling this again, for instance from retry,
     * never leaves two listeners requesting pages.
     */
    public void initi_list(String body) {
        this.body = body;
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            hashtagPresenter.SearchHashtag(sharedPreference.get_uuid(), sharedPreference.get_api_token(), body, SEARCH_TYPE_TRAIN, current_paging, 0);
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Every load-more callback bumps the page, but only a full previous page lets
                    // the request through. Example: with perPage 20, a first page of 20 sends page
                    // 2; if that returns 5, the flag turns false and scrolling stops fetching.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        hashtagPresenter.SearchHashtag(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Frg_Hashtag_Train.this.body, SEARCH_TYPE_TRAIN, current_paging, 0);
                    }
                }
            });
        } else {
            // No request is made offline. The no-network panel waits for its button, which calls
            // this method again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_Products response) {
        // Only a page-1 result clears listinfo, so pages 2 and up are appended to it while a new
        // search starts over.
        if (current_paging == 1 && !listinfo.isEmpty()) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        tvNotItem.setText("دوره ای یافت نشد");
        tvNotItem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // A false flag here means the first page of this search, so the adapter is attached.
        // Otherwise rvList already shows it and a notify refreshes the rows.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Needs getMeta() in the body. A last page that exactly fills perPage keeps the flag true
        // for one more request, which then returns empty and clears it.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader. Later pages keep the list on screen
        // and show the bottom progress instead.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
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
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Network or parse errors show the retry panel, whose button reruns initi_list from page
        // 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(String message) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Both the retry and no-network buttons lead here and restart the last search.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        initi_list(body);
    }

    @Override
    public void SetLogOut() {
        // Reached when the search returns 401. It sends the logout request, clears the stored
        // session at once, and starts Splash in a cleared task while finishing this activity,
        // without waiting for the logout reply.
        hashtagPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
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
     * All three logout outcomes route here. It clears the session again and opens Splash through
     * the activity saved in contInst.
     */
    private void goSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Logout shows no progress of its own, since SetLogOut has already moved on to Splash.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }
}
