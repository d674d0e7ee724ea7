/*
 * Shows a paged list of search results for one id (p_uuid) in a RecyclerView and acts as the view
 * that SearchPresenter reports to. onCreateView injects retrofitApi, binds the views, builds the
 * presenter and adapter, then calls InitList to request page 1. The presenter brackets each
 * request with ShowWait and RemoveWait and answers with Response, OnFailure or OnServerFailur.
 * Response appends each page to listinfo, and mHaveMoreDataToLoad (set when a page comes back
 * full) lets the endless scroll listener request further pages. An expired session goes through
 * SetLogOut and the logout callbacks, which clear the stored user and restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.SearchPresenter;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.SearchView;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_Search;
import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Train extends BaseFragment implements SearchView, UnauthorizedView {
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    /**
     * Static, so every instance of this fragment shares one list; createAdapter replaces it with a
     * new empty list each time a view is created.
     */
    private static List<Obj_Search> listinfo;
    /**
     * A value of 1 marks a first-page request: Response then clears the list, and ShowWait shows
     * the full-screen loader instead of the small progress bar.
     */
    private int current_paging = 1;
    private Adapter_Search adapter_search;
    private LinearLayoutManager mLayoutManager;
    /**
     * True only after the last reply held exactly one full page. It gates onLoadMore and decides
     * whether Response attaches the adapter or only notifies it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private SearchPresenter searchPresenter;
    private ClsSharedPreference sharedPreference;
    private FragmentActivity contInst;
    private View view;
    /**
     * Starts as an empty string and is replaced by each InitList argument; the retry buttons reuse
     * the last value.
     */
    private String p_uuid = "";
    private String value1;

    @Inject
    public RetrofitApiInterface retrofitApi;

    public Frg_Train() {
    }

    public static Frg_Train newInstance() {
        Bundle args = new Bundle();
        Frg_Train instance = new Frg_Train();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Builds a new list, adapter and vertical layout manager. The adapter is attached to rvList
     * only later, by Response. This must run before InitList, which uses all three.
     */
    @SuppressLint("WrongConstant")
    public void createAdapter() {
        listinfo = new ArrayList<>();
        adapter_search = new Adapter_Search(contInst, 1);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);

    }

    /**
     * Restarts the list from page 1 for the given id and installs a single scroll listener for
     * later pages; with no network it shows the no-wifi layout instead. Exceptions are only
     * printed.
     */
    public void InitList(String p_uuid_frg) {
        p_uuid = p_uuid_frg;
        try {
            if (Global.NetworkConnection(contInst)) {

                // Old rows are removed before the request, so they are not shown while page 1
                // loads.
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapter_search.notifyDataSetChanged();
                }
                // The paging state is reset so that the next reply is handled as a first page, and
                // Response attaches the adapter again.
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), p_uuid, 1, current_paging, 0);

                // Earlier listeners are removed first, so only one listener fires for a scroll.
                rvList.clearOnScrollListeners();
                rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {

                    @Override
                    public void onLoadMore(int current_page) {
                        // current_paging grows on every load-more callback, even when no request
                        // follows. The request itself uses the listener's own page count.
                        current_paging++;
                        if (mHaveMoreDataToLoad) {
                            searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), p_uuid, 1, current_page, 0);
                        }
                    }
                });

            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
                rlMain.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_train(Frg_Train.this);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(getActivity());
        searchPresenter = new SearchPresenter(retrofitApi, this, getActivity(), this);
        createAdapter();
        InitList(p_uuid);

        return view;
    }

    /**
     * Network error: shows a toast and the retry layout; tapping retry calls InitList again.
     */
    @Override
    public void OnFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailur(Ser_Search response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the session is rejected. It sends a logout request, then at once clears the
     * stored user and restarts at Splash without waiting for the reply.
     */
    @Override
    public void SetLogOut() {

        searchPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(getActivity(), Splash.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to this list.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        getActivity().finish();
    }

    /**
     * Each of the three logout outcomes does the same thing: it clears the stored session, starts
     * Splash in a new, cleared task and shows a fixed toast.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        try {
            sharedPreference.logoutUser();
            Intent mainIntent = new Intent(contInst, Splash.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(mainIntent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure_logout(String message) {
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(contInst, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mainIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(contInst, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mainIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * No progress is shown for logout, so both wait callbacks are left empty.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    /**
     * Redraws the rows when an update_basket_train event arrives. The null check covers events
     * that arrive before createAdapter has run.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object ob) {
        if (ob instanceof EventModel) {
            if (((EventModel) ob).getType() == EventModel.TYPE_MODEL.update_basket_train) {
                if (adapter_search != null)
                    adapter_search.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds one page of results to listinfo, shows the no-item text when the list is empty, and
     * updates the paging flag from the page size.
     */
    @Override
    public void Response(Ser_Search response) {

        try {
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
                searchPresenter.destroyDispose();

            }
            listinfo.addAll(response.getData());
            adapter_search.setData(listinfo);

            tvNotItem.setText("دوره ای یافت نشد");

            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }

            // The flag still holds the value from before this reply. After InitList it is false,
            // so the adapter is attached to rvList; for later pages it is only notified.
            if (!mHaveMoreDataToLoad) {
                rvList.setAdapter(adapter_search);
            } else {
                adapter_search.notifyDataSetChanged();
            }
            // Example: with perPage 10, a reply of 10 items sets the flag so scrolling asks for
            // more. A following reply of 4 clears it, and onLoadMore then sends nothing.
            if (response.getData().size() == response.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first page the whole content is swapped for the full-screen loader. On later pages
     * the list stays visible and only the small progress bar appears.
     */
    @Override
    public void ShowWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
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
    public void RemoveWait() {
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }

    /**
     * Both the try-connection and retry views reload from page 1 with the last used id.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        InitList(p_uuid);
    }
}
