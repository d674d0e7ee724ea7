/*
 * Runs a paged search of type 3 and shows the rows through Adapter_Search_File, switching among
 * loading, empty, offline and retry panels. Setup happens in onCreateView (injection, view
 * binding, presenter, empty list and adapter), so InitList may only be called after it. InitList
 * requests page 1 and installs a scroll listener that fetches further pages. Response rebuilds the
 * list for page 1 and appends for later pages, and a full page marks that more may exist. Every
 * logout outcome clears the saved session and restarts the app at Splash.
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

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.SearchPresenter;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.SearchView;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_Search_File;
import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Search tab for files (search type 3); a hit opens the course that holds the file.
 */
public class Frg_File extends Fragment implements SearchView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Set in onCreateView from getActivity(); every toast, intent and connectivity check here uses
     * it.
     */
    private FragmentActivity contInst;
    private View view;
    private SearchPresenter searchPresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * Accumulates rows from every page loaded since the last InitList.
     */
    private List<Obj_Search> listinfo;
    private Adapter_Search_File adapter_search;
    private LinearLayoutManager mLayoutManager;
    /**
     * Stays 1 until the scroll listener first fires; ShowWait and Response branch on whether it is
     * 1.
     */
    private int current_paging = 1;
    /**
     * The last search key, reused by page requests and by the retry handler.
     */
    private String p_uuid = "";
    /**
     * Set from each response: true only when the page held exactly perPage rows.
     */
    private boolean mHaveMoreDataToLoad = false;

    public static Frg_File newInstance() {
        Bundle arguments = new Bundle();
        Frg_File fragment = new Frg_File();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Must run after onCreateView, since it uses the listinfo, adapter, presenter and rvList
     * created there.
     */
    public void InitList(String p_uuid) {
        this.p_uuid = p_uuid;

        try {
            if (Global.NetworkConnection(contInst)) {
                // Clearing first keeps rows of the previous search off the screen while the new
                // one loads.
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapter_search.notifyDataSetChanged();
                }
                current_paging = 1;
                // With this false, the first Response sets the adapter on rvList instead of only
                // notifying it.
                mHaveMoreDataToLoad = false;
                searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), p_uuid, 3, 1, 0);
                // Without this, each InitList would add another listener, and every scroll would
                // send duplicate page requests.
                rvList.clearOnScrollListeners();
                rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int page) {
                        // Incremented on every load-more event, whether or not a request follows.
                        current_paging += 1;
                        // Pages are requested only after a full page, for example 10 rows with
                        // perPage 10; after a short page, scrolling sends nothing.
                        if (mHaveMoreDataToLoad) {
                            searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Frg_File.this.p_uuid, 3, page, 0);
                        }
                    }
                });

            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
                rlMain.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Exceptions are printed and swallowed, so a failure here leaves the panels as they
            // were.
            ex.printStackTrace();
        }

    }

    @Override
    public void OnFailure(String msgError) {
        // msgError is ignored; the user sees a fixed message and can retry.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailur(Ser_Search msg) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void RemoveWait() {
        // Called when a request ends; it shows the list and hides every status view.
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }

    @Override
    public void Responce_logout(Ser_Status_Change msg) {
        // The saved session is dropped and Splash is started with the task cleared, so going back
        // does not return here.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);

        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Search response) {
        try {
            // Only the first page replaces existing rows; later pages are added after them.
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
                searchPresenter.destroyDispose();
            }
            listinfo.addAll(response.getData());
            // The second argument is null in every call in this fragment.
            adapter_search.setData(listinfo, null);
            // The empty text is refreshed on every response but becomes visible only for zero rows
            // overall.
            tvNotItem.setText("فایلی یافت نشد");
            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }
            // False here only for the first page after InitList, since later pages are requested
            // only while the flag is true; so the adapter is attached once and later pages just
            // refresh it.
            if (!mHaveMoreDataToLoad) {
                rvList.setAdapter(adapter_search);

            } else {
                adapter_search.notifyDataSetChanged();
            }

            // For example, with perPage 20, a page of 20 rows allows another page, and 13 rows
            // ends paging.
            if (response.getData().size() == response.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SetLogOut() {
        try {
            // The logout request is sent, but the session is cleared and the activity finished
            // right away, without waiting for its result.
            searchPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst),
                    Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(getActivity(), Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            getActivity().finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void ShowWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // First page: the full-screen loading panel, with the list hidden. Later pages: the list
        // stays and the bottom spinner appears.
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

    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        // Retry and try-connection both repeat the last key from page 1.
        InitList(p_uuid);
    }

    @SuppressLint("WrongConstant")
    public void createAdapter() {
        // rvList gets the layout manager now, but it gets the adapter only with the first
        // response.
        listinfo = new ArrayList<>();
        // Unlike the adapter in the section tab, this one takes no search type.
        adapter_search = new Adapter_Search_File(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_file(this);
        // The injection above must come before the presenter, which takes retrofitApi; binding
        // must come before createAdapter, which uses rvList.
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);

        searchPresenter = new SearchPresenter(retrofitApi, this, getActivity(), this);

        createAdapter();

        return view;
    }

    @Override
    public void onFailure_logout(String msgError) {
        // Even a failed logout request ends the local session and goes to Splash.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);

        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change msg) {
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
}
