/*
 * Shows a paged list fetched by a hashtag search through HashtagFilePresenter, acting as that
 * presenter's list view, file view and unauthorized view. onCreateView binds the views, injects
 * the API and builds the presenter and the adapter. A caller then sets the search value with
 * get_caret and starts loading with initi_list, which requests page 1 and installs an
 * endless-scroll listener for later pages. Response merges each page into listinfo and uses the
 * page size to decide whether more pages exist, while showWait picks a full-screen or bottom
 * loader from current_paging. Logout paths clear the stored session and restart at Splash in a
 * cleared task.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Adapter.Adapter_List_Files_Caret;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Hashtag_File extends Fragment implements HashtagView, HashtagView.file,UnauthorizedView {
    /**
     * Filled by the inject_frg_hashtag_file call in onCreateView, before the presenter is built
     * with it.
     */
    public RetrofitApiInterface retrofitApiInterface;
    public View rootView;
    private ClsSharedPreference sharedPreference;
    private HashtagFilePresenter hashtagFilePresenter;
    private FragmentActivity contInst;
    private Adapter_List_Files_Caret adapter;
    private List<Obj_Data> listinfo;
    /**
     * True when the last page came back full; it gates onLoadMore requests and tells Response
     * whether to attach the adapter or only notify it.
     */
    private boolean mHaveMoreDataToLoad = false;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    /**
     * Sent with every search; null until get_caret is called.
     */
    private String caret;
    /**
     * Page number of the latest request; 1 makes showWait use the full-screen loader and makes
     * Response replace earlier items.
     */
    private int current_paging=1;
    private String type_param="all";
    private String body;
    private boolean first_loading =true;
    private LinearLayoutManager mLayoutManager;
    private AlphaInAnimationAdapter alphaAdapter;



    /**
     * mLayoutManager set here is the one the scroll listener in initi_list reads, so this must run
     * before initi_list; the adapter is attached to rvList later, in Response.
     */
    private void create_adapter() {
        adapter=new Adapter_List_Files_Caret(contInst,1);
        listinfo=new ArrayList<>();

        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);


    }

    /**
     * Runs after a logout call returns 201: the local session is cleared and Splash becomes the
     * root of a fresh task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change members) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Products posts) {
        sharedPreference.setStatus_hashtag_file(true);
        // A page-1 result replaces the list, so a reload from initi_list or onResume does not
        // append to old items; later pages are appended.
        if (current_paging==1 && !listinfo.isEmpty()){

            listinfo.clear();
        }

        listinfo.addAll(posts.getData());
        adapter.setData(listinfo);


        // The empty message shows only when the merged list, not just this page, has no items.
        tvNotItem.setText("فایلی یافت نشد");
        if (listinfo.size()==0){
            tvNotItem.setVisibility(View.VISIBLE);

        }else {
            tvNotItem.setVisibility(View.GONE);

        }
        // This still holds the previous page's answer; initi_list resets it to false, so page 1
        // attaches the adapter and later pages only notify.
        if (!mHaveMoreDataToLoad)
            rvList.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();

        // With perPage 20, a page of 20 items sets the flag and one of 13 clears it, which stops
        // further requests; an exactly full last page costs one extra request that comes back
        // short.
        if (posts.getData().size() == posts.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;

    }

    @Override
    public void SetLogOut() {
        // The server logout is sent, but the local session is cleared and the activity finished at
        // once, without waiting for its result.
        hashtagFilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(),0);

        sharedPreference.logoutUser();
        Intent home = new Intent(getActivity(), Splash.class);
        // NEW_TASK with CLEAR_TASK removes the existing activities, and finish() ends this one.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);          startActivity(home);
        getActivity().finish();

    }

    public void get_caret(String caret) {
        this.caret=caret;
    }

    /**
     * Online, this starts over from page 1; offline it only shows the no-wifi panel and leaves the
     * list and the scroll listener as they were.
     */
    public void initi_list(String body) {
        this.body=body;
        if (Global.NetworkConnection(contInst)) {
            current_paging=1;
            mHaveMoreDataToLoad=false;
            first_loading=true;
            hashtagFilePresenter.SearchHashtag(sharedPreference.get_uuid(), sharedPreference.get_api_token(),caret,2,1,0);

            // The previous scroll listener is replaced on every call, so each scroll-end event
            // runs only one listener and current_paging rises once.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(final int page) {
                    // The fragment keeps its own counter instead of using page, and advances it
                    // before checking mHaveMoreDataToLoad.
                    current_paging++;
                    if (mHaveMoreDataToLoad){
                        hashtagFilePresenter.SearchHashtag(sharedPreference.get_uuid(), sharedPreference.get_api_token(),caret,2,current_paging,0);

                    }
                }
            });
        } else
            rlNoWifi.setVisibility(View.VISIBLE);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        // Views must be bound before create_adapter touches rvList.
        ButterKnife.bind(this, rootView);
        contInst=getActivity();
        sharedPreference=new ClsSharedPreference(getActivity());
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_hashtag_file(this);
        // retrofitApiInterface was filled by the injection just above; the fragment passes itself
        // for all three callback roles.
        hashtagFilePresenter= new HashtagFilePresenter(retrofitApiInterface,this,this,this);



        create_adapter();

        return rootView;
    }


    @Override
    public void onFailure(String appErrorMessage) {
        // The error message is not shown; a generic toast and the retry panel appear, and the
        // retry button calls initi_list again.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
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
    public void onResume() {
        super.onResume();
        // When the stored change flag is set, the list is emptied and reloaded from page 1; the
        // flag is not reset here.
        if (sharedPreference.getStatus_change_all()){
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }
            initi_list(body);
        }
    }

    @Override
    public void onServerFailure(String message) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change signIn) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        // Hides every loader, offline and retry panel and shows the list, whatever the page
        // number.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {

        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // Page 1 hides the list behind the full-screen loader; later pages, for example
        // current_paging 3, keep the list visible and show the small bottom spinner.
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
    public void showWait_logout() {

    }

    /**
     * Both the retry and no-connection buttons land here and restart from page 1 with the stored
     * body.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        initi_list(body);
    }


}
