/*
 * Shows a paged list in a RecyclerView for one p_uuid, switching between loading, no-network,
 * retry, empty and filled states. InitList asks SearchPresenter for page 1 and installs an
 * endless-scroll listener that requests further pages. The SearchView methods implemented here
 * (ShowWait, Response, RemoveWait and the failure callbacks) toggle the panels that ButterKnife
 * binds. current_paging and mHaveMoreDataToLoad are shared by the scroll listener, ShowWait and
 * Response: they tell the first page from later ones and stop paging after a short page. The
 * logout and session-failure callbacks clear the stored login and restart the app at Splash.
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
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_Search;
import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Product extends Fragment implements SearchView, UnauthorizedView {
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
    private FragmentActivity contInst;
    private View view;
    private SearchPresenter searchPresenter;
    private ClsSharedPreference sharedPreference;
    private List<Obj_Search> listinfo;
    private Adapter_Search adapter_search;
    private LinearLayoutManager mLayoutManager;
    /**
     * Starts at 1 and is reset to 1 by InitList. Each load-more event adds one, so only the first
     * page sees the value 1.
     */
    private int current_paging = 1;
    /**
     * The last id passed to InitList, reused by the retry handler and by the scroll listener.
     */
    private String p_uuid = "";
    /**
     * True only while the last page came back full, meaning another page may exist. The scroll
     * listener requests nothing while it is false.
     */
    private boolean mHaveMoreDataToLoad = false;

    /**
     * The arguments Bundle is empty; the list id is supplied later through InitList instead.
     */
    public static Frg_Product newInstance() {
        Bundle arguments = new Bundle();
        Frg_Product fragment = new Frg_Product();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Needs onCreateView to have run first, because it uses listinfo, adapter_search,
     * mLayoutManager and searchPresenter. Any exception, including a null one of these, is caught
     * and only printed.
     */
    public void InitList(String p_uuid) {
        this.p_uuid = p_uuid;

        try {
            if (Global.NetworkConnection(contInst)) {
                // Clearing and notifying before the request empties the old list at once, rather
                // than leaving it on screen until the first page arrives.
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapter_search.notifyDataSetChanged();
                }
                current_paging = 1;
                // Resetting to false makes the first Response attach the adapter with setAdapter
                // instead of only notifying it.
                mHaveMoreDataToLoad = false;
                searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), p_uuid, 4, 1, 0);
                // Earlier scroll listeners are removed first, so a retry leaves only one
                // listener on rvList.
                rvList.clearOnScrollListeners();
                // The listener reads Frg_Product.this.p_uuid, the field, so it always uses the id
                // stored by the most recent InitList.
                rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int page) {
                        // The counter moves forward even when no request follows. This keeps
                        // ShowWait and Response in the later-page branch for the rest of this
                        // list.
                        current_paging += 1;
                        if (mHaveMoreDataToLoad) {
                            searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Frg_Product.this.p_uuid, 4, page, 0);
                        }
                    }
                });

            } else {
                // Without a network no request is sent, and only the no-Wi-Fi panel is shown.
                rlNoWifi.setVisibility(View.VISIBLE);
                rlMain.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Shows the retry panel, whose button calls tvAll_tryconnection and so reruns InitList with
     * the same p_uuid.
     */
    @Override
    public void OnFailure(String msgError) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailur(Ser_Search msg) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the screen to the list state by hiding both the full-screen loader and the bottom
     * progress view, along with the error panels.
     */
    @Override
    public void RemoveWait() {
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }

    /**
     * Clears the stored session and starts Splash with NEW_TASK|CLEAR_TASK, which removes every
     * existing activity from the task so back cannot return here.
     */
    @Override
    public void Responce_logout(Ser_Status_Change msg) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);

        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends the new page to listinfo; on page 1 the list is emptied first and destroyDispose is
     * called on the presenter. Exceptions, such as a null data list, are caught and printed, and
     * the screen is left unchanged.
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
            tvNotItem.setText("محصولی یافت نشد");
            // The empty-result text appears only when, after appending, the whole list is still
            // empty.
            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }
            // mHaveMoreDataToLoad still holds the previous page's result here, so this tests
            // whether the earlier page was full. The first page and any page after a short one
            // attach the adapter, and other pages only notify it.
            if (!mHaveMoreDataToLoad) {
                rvList.setAdapter(adapter_search);

            } else {
                adapter_search.notifyDataSetChanged();
            }

            // Decides whether the scroll listener may fetch again. For example, with perPage 10, a
            // page of 10 items sets true and a page of 7 sets false, which ends paging.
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
     * Sends the logout request and then, without waiting for its result, clears the local session,
     * restarts at Splash and finishes the hosting activity.
     */
    @Override
    public void SetLogOut() {
        try {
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

    /**
     * On the first page the list is hidden behind the full-screen loader. On later pages the list
     * stays visible with only the bottom progress view shown, so scrolling is not interrupted.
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

    /**
     * Bound to both tvAll_tryconnection and tvRetry. Either view restarts loading from page 1 for
     * the last p_uuid.
     */
    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        InitList(p_uuid);
    }

    /**
     * Creates the list, the adapter and the layout manager, but does not attach the adapter;
     * Response attaches it when data arrives. It must run after ButterKnife binding, because it
     * configures rvList.
     */
    @SuppressLint("WrongConstant")
    public void createAdapter() {
        listinfo = new ArrayList<>();
        adapter_search = new Adapter_Search(contInst,4);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
    }

    /**
     * The order matters here. Injection fills retrofitApi before the presenter is built with it,
     * and binding fills rvList before createAdapter uses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_product(this);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);

        searchPresenter = new SearchPresenter(retrofitApi, this, getActivity(), this);

        createAdapter();

        return view;
    }

    /**
     * A failed logout request is handled the same way as a successful one: the local session is
     * cleared and the app restarts at Splash.
     */
    @Override
    public void onFailure_logout(String msgError) {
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
