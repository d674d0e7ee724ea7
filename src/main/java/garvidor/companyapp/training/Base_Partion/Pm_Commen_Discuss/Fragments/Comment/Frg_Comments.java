/*
 * Shows a paged list of comments for one product, acting as CommentsPresenter's CommentsView and
 * UnauthorizedView and as the adapter's like listener. initi_list requests page 1 and installs an
 * endless-scroll listener that asks for further pages while the last page came back full.
 * Get_List_Comments appends each page to listinfo. current_paging is shared state: it picks
 * full-screen or footer loading in showWait and decides whether old rows are cleared. A like click
 * records the clicked row so the vote callbacks update it, and each logout outcome clears the
 * session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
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

public class Frg_Comments extends Fragment implements CommentsView, Adapter_Comment.OnclickListener, UnauthorizedView {

    @BindView(R.id.rvList)
    RecyclerView rv_comments;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    private CommentsPresenter commentsPresenter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number of the latest request; 1 makes showWait use the full loading panel and makes
     * Get_List_Comments drop old rows.
     */
    private int current_paging = 1;
    /**
     * True when the last page received was full, so another page may exist; it also tells
     * Get_List_Comments to refresh the attached adapter instead of attaching it again.
     */
    private boolean mHaveMoreDataToLoad = false;
    private Adapter_Comment adapter;
    /**
     * Rows shown by the adapter; OnclickLike replaces it with the list the adapter reports, and
     * like results and later pages then act on that list.
     */
    private List<Obj_Message> listinfo;
    private FragmentActivity contInst;
    private String product_uuid;
    private ClsSharedPreference sharedPreference;
    /**
     * Set by OnclickLike to the clicked row's like label, spinner and index; they stay null until
     * the first like click, and every like callback reads them.
     */
    private TextView iv_like;
    private AVLoadingIndicatorView pb_like;
    private int position;
    private boolean first_loading = true;

    /**
     * Injection must run before the presenter is built, because the presenter receives the
     * retrofitApiInterface field that injection fills; in the other order it would get null. The
     * product id comes from the launching activity's intent and can later be replaced through
     * set_product_uuid. No list request is sent here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this, dialogView);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_list_comments(this);
        commentsPresenter = new CommentsPresenter(retrofitApiInterface, this, getActivity(),this);
        product_uuid = getActivity().getIntent().getStringExtra("product_uuid");
        rlMain.setBackgroundColor(contInst.getResources().getColor(R.color.white));
        rlLoading.setBackgroundColor(contInst.getResources().getColor(R.color.white));
        rlNoWifi.setBackgroundColor(contInst.getResources().getColor(R.color.white));
        rlRetry.setBackgroundColor(contInst.getResources().getColor(R.color.white));
        create_adapter();
        return dialogView;
    }

    /**
     * Builds the adapter, an empty list and a vertical layout manager, but leaves the adapter
     * unattached; Get_List_Comments attaches it when the first page arrives. The list also gets a
     * 56dp bottom margin.
     */
    public void create_adapter() {
        adapter = new Adapter_Comment(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_comments.setHasFixedSize(true);
        rv_comments.setNestedScrollingEnabled(true);
        rv_comments.setLayoutManager(mLayoutManager);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv_comments.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, dpToPx(56));
        rv_comments.setLayoutParams(layoutParams);
    }

    /**
     * Scales by the screen's horizontal dots per inch over the 160 dpi baseline, then rounds: with
     * an xdpi of 320, 56dp gives 56 × 2 = 112 pixels.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Starts over from page 1 when a network connection is present and otherwise shows the
     * no-network panel. The page reset must come before the request, because showWait, called
     * inside Get_comments_list, reads current_paging to pick the full-screen loader.
     */
    public void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            commentsPresenter.Get_comments_list(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, "", "", 1, 0, "", 1, 0);
            // A new scroll listener replaces the previous one on every call, including each retry
            // click, so only one listener is active at a time.
            rv_comments.clearOnScrollListeners();
            rv_comments.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                // The page counter advances on every callback, but a request is sent only while
                // the previous page was full; after a full page 1, the next callback asks for page
                // 2.
                @Override
                public void onLoadMore(int i) {
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        commentsPresenter.Get_comments_list(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, "", "", 1, 0, "", current_paging, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No progress UI is shown while logging out.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * Page 1 hides the list and shows the full loading panel; later pages keep the list visible
     * and show the footer progress view instead.
     */
    @Override
    public void showWait() {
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
     * Resets every panel to the plain list view; the failure callbacks run after this and may show
     * the retry panel again.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * The exception message is not shown; a generic error toast appears, and the retry panel lets
     * the user run initi_list again.
     */
    @Override
    public void onFailure(String failmessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Acts on the views stored by OnclickLike, so it depends on a like click having happened
     * first.
     */
    @Override
    public void showWaitLike() {
        iv_like.setVisibility(View.INVISIBLE);
        pb_like.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitLike() {
        iv_like.setVisibility(View.VISIBLE);
        pb_like.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailureLike(String failmessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureLike(Ser_Vote data) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the server's upload size limit, then on page 1 drops old rows before appending this
     * page. The adapter is attached while mHaveMoreDataToLoad is still false, as on the first
     * page, and otherwise only notified. The flag is then recomputed against the page size from
     * meta: with a page size of 10, a page of 10 rows allows another load, and 7 rows ends paging.
     */
    @Override
    public void Get_List_Comments(Ser_Message data) {
        sharedPreference.set_max_size_upload(data.getMax_upload_size());
        if (current_paging == 1)
            if (listinfo.size() > 0)
                listinfo.clear();
        listinfo.addAll(data.getData());
        adapter.setData(listinfo);
        adapter.setListener(this);
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_comment);
        } else
            tvNotItem.setVisibility(View.GONE);

        if (!mHaveMoreDataToLoad) {
            rv_comments.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        if (data.getData().size() == data.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }

    /**
     * Writes the server's vote state and like count into the row saved by OnclickLike, then
     * redraws the whole list.
     */
    @Override
    public void submit_vote(Ser_Vote data) {
        listinfo.get(position).setVote_status(data.getVote());
        listinfo.get(position).setLikes_count(data.getLikes_count());
        adapter.notifyDataSetChanged();
    }

    /**
     * Same handling as onFailure but with the server-failure text; the data argument is not read.
     */
    @Override
    public void onServerFailure(Ser_Message data) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * All three logout outcomes act the same way: the session is cleared, Splash starts in a fresh
     * task that replaces the current one, and a short toast is shown.
     */
    @Override
    public void onFailure_logout(String failmessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached on a 201 logout reply; the steps match the two failure paths above.
     */
    @Override
    public void Responce_logout(Ser_Status_Change data) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the id read from the intent; only requests made after this call use the new value.
     */
    public void set_product_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    /**
     * The no-network button and the retry button both rerun initi_list from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_list();
    }

    /**
     * Opens the type-selection activity with the current product id and fixed extras; the list is
     * not refreshed here.
     */
    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        Intent intent = new Intent(contInst, Dialog_SelectType.class);
        intent.putExtra("class", "upload");
        intent.putExtra("product_uuid", product_uuid);
        intent.putExtra("type_product", 1);
        intent.putExtra("delete_image", 1);
        contInst.startActivity(intent);
    }

    /**
     * Saves the clicked row's index, its views and the adapter's list before the request, because
     * the presenter's submit_vote calls showWaitLike synchronously and the vote callbacks read
     * these fields. Without a network connection, only a toast is shown.
     */
    @Override
    public void OnclickLike(int position, List<Obj_Message> listinfo, TextView iv_like, AVLoadingIndicatorView pb_like) {
        this.iv_like = iv_like;
        this.pb_like = pb_like;
        this.position = position;
        this.listinfo = listinfo;
        if (Global.NetworkConnection(contInst)) {
            commentsPresenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, listinfo.get(position).getUuid(), 1, 0);
        } else {
            Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reached when a comment load or vote gets a 401. Sends the logout request, then clears the
     * local session, restarts at Splash and finishes the current activity without waiting for the
     * reply.
     */
    @Override
    public void SetLogOut() {
        commentsPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }
}
