/*
 * Shows a paged, searchable list of discussion messages for the product and webinar named in the
 * hosting activity's intent, and lets the user like or dislike a message. onCreateView loads page
 * 1 through initi_list, while typing or tapping the search icon runs initi, which pages through
 * search results instead. Each path resets the paging state and installs a fresh endless-scroll
 * listener, and the presenter answers through the DiscussView callbacks. A vote keeps the tapped
 * row and its views in fields so that the reply can update that row.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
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

public class Frg_AllDiscuss extends Fragment implements DiscussView, UnauthorizedView, Adapter_Discuss.OnclickListener {
    /**
     * Handed to DiscussPresenter in onCreateView right after inject_question(this), so the
     * presenter uses whatever that call leaves here.
     */
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rl_Main)
    RelativeLayout rl_Main;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    private View view;
    private DiscussPresenter discussPresenter;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Discuss adapter_discuss;
    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Starts as the same list the adapter was built on; the vote handlers point it at the list
     * passed with the click, and Response fills it page by page.
     */
    private List<Obj_Message> listinfo;
    /**
     * 1-based page number. A value of 1 makes showWait use the full-screen loader and makes
     * Response clear the list before adding rows.
     */
    private int current_paging = 1;
    /**
     * True only when the last reply held exactly a full page, for example 10 items with perPage
     * 10; 7 items would make it false. It also chooses between setAdapter and
     * notifyDataSetChanged.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Index into listinfo of the row last voted on, read when the vote reply arrives.
     */
    private int position;
    private boolean first_loading = true;
    private AVLoadingIndicatorView pb_like_adapter, pb_dislike_adapter;
    private TextView tv_like_adapter, tv_dislike_adapter;
    private int like_status;
    /** True from a vote's request to its reply, which is written to the row kept above. */
    private boolean votePending;
    private String product_uuid;
    private String webinar_uuid;
    /**
     * Current search text, read by initi and by its scroll listener for later pages.
     */
    private String value;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_discuss, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_question(this);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        discussPresenter = new DiscussPresenter(retrofitApiInterface, Frg_AllDiscuss.this, getActivity(), this);

        // Null if the extra is missing; set_uuid_typefile can replace it later.
        product_uuid = getActivity().getIntent().getStringExtra("product_uuid");
        webinar_uuid = getActivity().getIntent().getStringExtra("webinar_uuid");

        // createAdapter must come first, since initi_list clears listinfo and hands mLayoutManager
        // to the scroll listener.
        createAdapter();
        initi_list();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke runs a new search with the whole text, with no two-character
                // minimum like iv_Search has.
                value = s.toString();
                // Each call replaces the previous scroll listener, so one scroll fires one page
                // request.
                initi();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // requests still in flight are cancelled with the page's views
        discussPresenter.onDestroy();
    }

    @Override
    public void OnclickLike(int postion, List<Obj_Message> list, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView pb_like) {
        // votePending is set in showWaitLike and cleared in removeWaitLike, so taps made while a
        // vote is running are ignored.
        if (votePending) return;
        // Saved so that showWaitLike and removeWaitLike can swap this row's count for its spinner
        // and back.
        tv_like_adapter = tv_like;
        tv_dislike_adapter = tv_dislike;
        pb_like_adapter = pb_like;
        like_status = list.get(postion).getVote_status();
        position = postion;
        listinfo = list;
        // When offline no request is sent, so votePending stays false and the user can tap again.
        if (Global.NetworkConnection(contInst)) {
            // The vote value is 1 here and -1 in Onclickdislike; the other arguments are the same
            // in both.
            discussPresenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, list.get(postion).getUuid(), 1, 0);
        } else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Onclickdislike(int postion, List<Obj_Message> list, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView pb_dislike) {
        if (votePending) return;
        tv_dislike_adapter = tv_dislike;
        tv_like_adapter = tv_like;
        pb_dislike_adapter = pb_dislike;
        like_status = list.get(postion).getVote_status();
        listinfo = list;
        position = postion;
        if (Global.NetworkConnection(contInst))
            discussPresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, list.get(postion).getUuid(), -1, 0);
        else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void submit_vote(Ser_Vote dis) {
        // Copies the server's vote and both counts into the row saved by the click handler, which
        // relies on listinfo and position still naming that row.
        listinfo.get(position).setVote_status(dis.getVote());
        listinfo.get(position).setLikes_count(dis.getLikes_count());
        listinfo.get(position).setDisLikes_count(dis.getDisLikes_count());
        adapter_discuss.notifyDataSetChanged();

    }

    @Override
    public void submit_dislike(Ser_Vote dis) {
        // Same update as submit_vote, applied to the row saved by Onclickdislike.
        listinfo.get(position).setVote_status(dis.getVote());
        listinfo.get(position).setDisLikes_count(dis.getDisLikes_count());
        listinfo.get(position).setLikes_count(dis.getLikes_count());
        adapter_discuss.notifyDataSetChanged();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Message body) {
        // Clearing the reload flag stops onResume from starting another load.
        sharedPreference.setReload(false);
        sharedPreference.set_max_size_upload(body.getMax_upload_size());
        // Page 1 replaces the rows, and later pages are appended.
        if ((current_paging == 1)) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
        }
        adapter_discuss.setListener(Frg_AllDiscuss.this);
        sharedPreference.Set_like_dislike_all(false);
        sharedPreference.set_frg_alldiscuss(true);
        listinfo.addAll(body.getData());
        adapter_discuss.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.GONE);
        } else {
            tvNoitem.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);
        }
        // The flag still holds the previous reply's value here. initi_list resets it to false, so
        // the first page attaches the adapter and later pages only refresh it.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter_discuss);

        } else {
            adapter_discuss.notifyDataSetChanged();

        }
        // The flag is updated only after its old value was used above.
        if (body.getData().size() == body.getMeta().getPerPage()) {

            mHaveMoreDataToLoad = true;

        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void Responseserch(Ser_Message body) {
        // Replaces the rows with this reply's items, whatever the page number.
        if (!listinfo.isEmpty()) {
            listinfo.clear();
        }
        listinfo.addAll(body.getData());
        adapter_discuss.setData(listinfo);
        if (listinfo.size() == 0) {
            // Unlike Response, rlSearch stays visible when there are no results, so the user can
            // change the query.
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter_discuss);

        } else {
            adapter_discuss.notifyDataSetChanged();

        }

        if (body.getData().size() == body.getMeta().getPerPage()) {

            mHaveMoreDataToLoad = true;

        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, but the session is cleared and Splash started at once,
        // without waiting for the reply. finish() then closes the hosting activity.
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();

    }

    public void createAdapter() {

        listinfo = new ArrayList<>();
        // rvList gets no adapter here; the first Response or Responseserch attaches it.
        adapter_discuss = new Adapter_Discuss(contInst, listinfo, 0, 1);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
    }

    /**
     * When offline, only rlNoWifi is shown, and the list, paging state and listener stay as they
     * were.
     */
    public void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();

            }
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // Requests the unfiltered page 1, passing empty strings for the text fields.
            discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, webinar_uuid, "", "", 2, 0, "", 1, 0);
            // The previous listener is removed before a new one is added, so only one listener
            // requests pages.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // onLoadMore ignores the listener's page argument and counts in
                    // current_paging, which rises on every call even when no request follows.
                    current_paging += 1;
                    if (mHaveMoreDataToLoad) {
                        discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid,webinar_uuid, "", "", 2,0," ", current_paging, 0);

                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Search counterpart of initi_list. It leaves listinfo alone, because Responseserch clears it
     * when results arrive.
     */
    public void initi() {
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            discussPresenter.Get_Search_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid,webinar_uuid, value, 1, 0);
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    current_paging += 1;
                    if (mHaveMoreDataToLoad) {
                        discussPresenter.Get_Search_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid,webinar_uuid, value, current_paging, 0);

                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel's tvRetry button reruns initi_list.
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailureLike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure_dislike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureserch(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure(Ser_Message body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureLike(Ser_Vote body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_dislike(Ser_Vote body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureserch(Ser_Message body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showWaitLike() {
        votePending = true;
        pb_like_adapter.setVisibility(View.VISIBLE);
        tv_like_adapter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_dislike() {
        votePending = true;
        pb_dislike_adapter.setVisibility(View.VISIBLE);
        tv_dislike_adapter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void showWaitserch() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // On page 1 the list is hidden behind the full-screen loader; on later pages the list
        // stays visible and the bottom ProgressView shows instead.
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
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // Same choice as showWaitserch: the full-screen loader for page 1, the bottom spinner for
        // later pages.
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
        // Returns to the plain list state, hiding every loader and error panel.
        rl_Main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A set reload flag starts a fresh first-page load; Response clears the flag.
        if (sharedPreference.getReload()) {
            initi_list();
        }
        // Consumes the flag and empties both the fragment's list and the adapter. A new load
        // happens here only if the reload flag above was also set.
        if (sharedPreference.get_like_dislike_my()) {
            sharedPreference.Set_like_dislike_my(false);
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_discuss.clear();
                adapter_discuss.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void removeWaitLike() {
        votePending = false;
        pb_like_adapter.setVisibility(View.INVISIBLE);
        tv_like_adapter.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_dislike() {
        votePending = false;
        pb_dislike_adapter.setVisibility(View.INVISIBLE);
        tv_dislike_adapter.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWaitserch() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rl_Main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initi_list();
    }

    @OnClick(R.id.iv_Search)
    public void iv_Search() {
        etSearch.clearFocus();
        value = etSearch.getText().toString();
        // value is stored even when the text is too short, but the search runs only with two or
        // more characters.
        if (etSearch.length() >= 2) {
            initi();
        } else {
            Toast.makeText(contInst, "\u062d\u062f\u0627\u0642\u0644 \u062f\u0648 \u062d\u0631\u0641 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only later requests use the new value; rows already shown are not reloaded.
     */
    public void set_uuid_typefile(String product_uuid) {
        this.product_uuid = product_uuid;
    }

}
