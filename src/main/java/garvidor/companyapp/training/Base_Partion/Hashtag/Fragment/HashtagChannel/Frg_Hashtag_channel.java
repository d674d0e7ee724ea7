/*
 * Runs a paged hashtag search and shows the results in a RecyclerView. initi_list stores the
 * search body, resets paging and asks HashtagChannelPresenter for page 1, then installs a scroll
 * listener that asks for further pages while the previous page came back full. The presenter
 * reports back through showWait, removeWait, Response and the failure callbacks, and Response
 * merges each page into listinfo. The logout callbacks clear the stored user and restart at
 * Splash. The presenter is built in onCreateView, so initi_list, onResume and retry depend on that
 * having run first.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel;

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

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Adapter.Adapter_Channel_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Hashtag_channel extends Fragment implements HashtagView, HashtagView.channel, UnauthorizedView {

    public View rootView;
    private FragmentActivity contInst;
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

    private HashtagChannelPresenter hashtagChannelPresenter;
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    /**
     * A value of 1 marks a first-page load: showWait shows the full-screen loader, and Response
     * clears the list before adding results.
     */
    private int current_paging = 1;
    /**
     * Set true only when the last response filled a whole page; Response also uses it to choose
     * between attaching the adapter and notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private String type_param = "all";
    public RetrofitApiInterface retrofitApi;
    //Adapter
    private Adapter_Channel_Hashtag adapter;
    private List<Obj_Message> listinfo;
    private AlphaInAnimationAdapter alphaAdapter;
    private boolean first_loading = true;
    /**
     * The last search body, reused by the retry buttons and by onResume.
     */
    private String body;
    private String caret;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this, rootView);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_hashtag_channel(this);
        hashtagChannelPresenter = new HashtagChannelPresenter(retrofitApi, this, this, this);
        create_adapter();
        return rootView;
    }

    private void create_adapter() {
        adapter = new Adapter_Channel_Hashtag(contInst);
        listinfo = new ArrayList<>();
        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);
        // The same layout manager drives the endless-scroll listener added in initi_list.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
    }

    @Override
    public void SetLogOut() {
        int status = 0;
        // The server logout request is sent, but the local user is cleared and Splash started
        // immediately, without waiting for a logout callback.
        hashtagChannelPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), status);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    public void get_caret(String caret) {
        this.caret = caret;
    }

    public void initi_list(String body) {
        this.body = body;
        int statush = 0;
        // Offline, only the no-wifi panel is shown; the paging state and any existing scroll
        // listener are left as they were.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            int status = 0;
            hashtagChannelPresenter.SearchHashtag(sharedPreference.get_uuid(), sharedPreference.get_api_token(), body, status, current_paging, statush);
            // Each call to initi_list replaces the previous scroll listener, so a retry or resume
            // still fires one load per scroll.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances on every scroll trigger, but a request is sent only
                    // while the previous response was a full page.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        hashtagChannelPresenter.SearchHashtag(sharedPreference.get_uuid(), sharedPreference.get_api_token(), body, status, current_paging, statush);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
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
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On later pages the list stays visible and only the small bottom progress view shows.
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
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel reruns initi_list with the same body, starting again from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message response) {
        sharedPreference.setStatus_hashtag_channel(true);
        // With 10 per page, a first response of 10 items fills the list and sets more-to-load; a
        // second page of 4 appends for 14 items in total and clears the flag.
        if (current_paging == 1) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
        }
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        tvNotItem.setText("پستی یافت نشد");

        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }

        // The flag still holds the value from the previous response, so the first page, or a page
        // after a short one, reattaches the adapter, while later pages only notify it.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        // A page whose size equals per-page sets the flag, so the next scroll sends one more
        // request even if that page was the last one.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;

        } else {
            mHaveMoreDataToLoad = false;
        }
    }


    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Every logout outcome, whether failure, server failure or success, clears the local user
        // and restarts the app at Splash with a fresh task.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the change flag in preferences is set, the visible list is emptied and the search
        // is rerun from page 1 with the stored body.
        if (sharedPreference.getStatus_change_all()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }
            initi_list(body);
        }
    }

    /**
     * Both retry controls repeat the last search body.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        initi_list(body);
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
