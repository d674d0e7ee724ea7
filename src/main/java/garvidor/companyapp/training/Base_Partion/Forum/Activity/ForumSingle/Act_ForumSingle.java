/*
 * Shows one forum message with its paged, threaded answers, and lets the user vote on the message,
 * an answer or a nested reply, delete answers, open the message's attached image, video or voice,
 * and add a reply. Requests go out through ForumSinglePresenter, which onCreate builds with this
 * activity as its view, and results come back through the show/remove-wait, response, failure and
 * server-failure callbacks implemented here. Row actions arrive from Adapter_Froum_Single through
 * its OnclickListener interface. A vote result carries only the server's Ser_Vote, so each vote
 * click first stores its target in shared fields (type, position, parentPosition, like_status and
 * the row's views), and the wait and submit callbacks read those fields back. onResume reloads the
 * first page each time the screen returns.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.MultiTargetClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Froum_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_answer_childern_forum;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_ForumSingle extends AppCompatActivity implements ForumSingleView, UnauthorizedView, Adapter_Froum_Single.OnclickListener {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none of them may be
     * touched before that call runs.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_single)
    TextView tv_title_single;
    @BindView(R.id.tv_dec)
    TextView tv_dec;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.tv_count_like)
    TextView tv_count_like;
    @BindView(R.id.tv_count_dislike)
    TextView tv_count_dislike;
    @BindView(R.id.tv_count_reply)
    TextView tv_count_reply;
    @BindView(R.id.tv_count_view)
    TextView tv_count_view;
    /**
     * Hidden by showWait while the first page loads, and shown again by removeWait or by showWait
     * on later pages.
     */
    @BindView(R.id.cl_Main)
    LinearLayout cl_Main;
    @BindView(R.id.sv_Main)
    NestedScrollView sv_Main;
    @BindView(R.id.tv_show_image)
    TextView tv_show_image;
    @BindView(R.id.tv_play_video)
    TextView tv_play_video;
    @BindView(R.id.tv_play_voice)
    TextView tv_play_voice;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Shown after fetch or delete failures; its retry button calls initi_view again.
     */
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    /**
     * The full-screen loader is used only for page 1; pv_loadingbt above is the smaller indicator
     * used for later pages.
     */
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.cl_show_image)
    ConstraintLayout cl_show_image;
    @BindView(R.id.cl_play_voice)
    ConstraintLayout cl_play_voice;
    @BindView(R.id.cl_play_video)
    ConstraintLayout cl_play_video;
    /**
     * These two spinners stand in for the message's own vote counts while a message-level vote is
     * in flight; answer rows use the spinners passed in from the adapter instead.
     */
    @BindView(R.id.progress_like)
    AVLoadingIndicatorView progress_like;
    @BindView(R.id.progress_dislike)
    AVLoadingIndicatorView progress_dislike;


    /**
     * Shared by the RecyclerView and by the EndlessRecyclerOnScrollListener, which uses it to
     * decide when the end of the list is near.
     */
    private LinearLayoutManager mLayoutManager;
    private ForumSinglePresenter forumSinglePresenter;
    private Context contInst;
    /**
     * Not assigned anywhere in this class; the component call in onCreate runs before this value
     * is handed to the presenter.
     */
    public RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_formater_aln;
    private Adapter_Froum_Single adapter_froum_single;
    /**
     * Page number of the last answer request. It is reset to 1 by initi_view, and showWait and
     * Responce_forum use it to tell a first load from a follow-up page.
     */
    private int current_paging = 1;
    /**
     * onLoadMore sends a request for the next page only while this is true.
     */
    private boolean mHaveMoreDataToLoad = false, first_loading = true;
    /**
     * list_info collects answers across pages and backs the adapter; listinfo_changes holds the
     * list passed in by the most recent answer vote click.
     */
    private List<Obj_Answers> list_info, listinfo_changes;
    /**
     * Read from the launching intent; it is used for the fetch, for votes on the message itself,
     * and as the parent id when adding a reply.
     */
    private String message_uuid;
    /**
     * Holds whichever confirmation dialog was opened last; every confirm and cancel handler
     * dismisses this instance, so opening a new dialog replaces the one they act on.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * like_status is the working vote state (1 like, -1 dislike, anything else none) of the
     * current vote target. position and parentPosition locate the answer or reply being voted on.
     */
    private int like_status, position, parentPosition;
    /**
     * Keeps the message's own vote state between clicks, because like_status is overwritten
     * whenever an answer is voted on.
     */
    private int question_like_status;
    /**
     * Set by each vote click to "answer", "answerchild" or "question", and read by the wait and
     * submit callbacks to choose which views and data to update. It must be set before any vote
     * request is sent.
     */
    private String type;

    /**
     * Row views captured from the adapter at click time, so the vote callbacks can swap the count
     * text for a spinner on the right row.
     */
    private TextView tv_like_adapter, tv_dislike_adapter;
    private AVLoadingIndicatorView pb_like_adapter, pb_dislike_adapter;



    /**
     * Builds the adapter and empty lists and attaches the layout manager, but the adapter is
     * attached to the RecyclerView only in Responce_forum once data arrives. This must run after
     * ButterKnife.bind, because it uses rv_list.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapter_froum_single = new Adapter_Froum_Single(contInst);
        listinfo_changes = new ArrayList<>();
        list_info = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);
        rv_list.setNestedScrollingEnabled(true);
        rv_list.setHasFixedSize(true);

    }

    /**
     * With a connection, resets paging, requests page 1 and adds an endless-scroll listener.
     * Without one, it only shows the no-network panel. Exceptions are printed and swallowed.
     */
    public void initi_view() {
        try {
            if (Global.NetworkConnection(contInst)) {
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;
                // Page number 1 is passed as a literal, which matches the current_paging reset
                // just above.
                forumSinglePresenter.GetSingleData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, 1, 0);

                rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // The counter advances on every load-more event, even when no request
                        // follows because mHaveMoreDataToLoad is false.
                        current_paging = current_paging + 1;
                        if (mHaveMoreDataToLoad) {
                            forumSinglePresenter.GetSingleData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, current_paging, 0);
                        }
                    }
                });
            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Order matters here: the component call must come before the presenter is built from
     * retrofitApiInterface, and ButterKnife.bind must come before any view is used, including by
     * create_adapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_single);
        number_formater_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_froum_single(this);
        forumSinglePresenter = new ForumSinglePresenter(retrofitApiInterface, this, this);
        ButterKnife.bind(this);
        contInst = this;
        // The toolbar title is a fixed string resource; the message's own title goes into
        // tv_title_single in Responce_forum.
        tv_title.setText(R.string.talar);
        message_uuid = getIntent().getStringExtra("message_uuid");
        // Token, user id and file base URL are all read from this preference wrapper in later
        // calls, so it must exist before initi_view runs from onResume.
        sharedPreference = new ClsSharedPreference(contInst);
        create_adapter();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Handles a fetched page. It updates the attachment buttons, replaces or extends the answer
     * list, and refreshes the message header, its counts and its vote colours.
     */
    @Override
    public void Responce_forum(Ser_Message_Detail data) {
        try {

            setType(data);


            // Only page 1 replaces the list. For example, after a resume with 10 answers shown,
            // current_paging is 1 again, so the old 10 are cleared before the new first page is
            // added; on page 2 the new answers are appended.
            if (current_paging == 1 && !list_info.isEmpty())
                list_info.clear();

            list_info.addAll(data.getData().getAnswer());
            adapter_froum_single.setData(list_info, message_uuid);
            // The empty-state text depends on the whole accumulated list, not on the page just
            // received.
            if (list_info.size() == 0)
                tvNoitem.setVisibility(View.VISIBLE);
            else
                tvNoitem.setVisibility(View.GONE);
            // The adapter and its listener are attached again on every response; setData has
            // already given it the current list.
            rv_list.setAdapter(adapter_froum_single);
            adapter_froum_single.setListener(Act_ForumSingle.this);


            tv_count_like.setText(data.getData().getLikes_count() + "");
            tv_count_dislike.setText(data.getData().getDisLikes_count() + "");
            // The server's vote state seeds both the working value and the saved message value, so
            // a later message vote starts from it.
            like_status = data.getData().getVote_status();
            question_like_status = like_status;

            tv_count_view.setText(data.getData().getSeen_count() + " بار ");
            tv_count_reply.setText(data.getData().getAnswer_count() + " پاسخ ");
            tv_name.setText(data.getData().getUser().getName() + " " + data.getData().getUser().getFamily());
            tv_date.setText(Number_Formater_Aln.replaceEngToArb(data.getData().getCreated_at()));
            category.setText(data.getData().getCategory());
            tv_title_single.setText(data.getData().getTitle());
            tv_dec.setText(data.getData().getDescription());
            category.setText(data.getData().getCategory());
            // The avatar path is relative: the stored file base URL is prefixed, and Glide crops
            // it into a circle with full disk caching and no fade.
            Glide.with(contInst).load(sharedPreference.get_file_url() + data.getData().getUser().getAvatar())
                    .placeholder(R.drawable.ic_user_placeholder).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(iv_user);

            // 1 colours like green, -1 colours dislike red, and any other value leaves both icons
            // grey.
            if (like_status==1){
                tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_green, 0, 0, 0);
                tv_count_like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dislike, 0, 0, 0);
                tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
            }else if (like_status==-1){
                tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dislike_red_18dp, 0, 0, 0);
                tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));
                tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_white, 0, 0, 0);
                tv_count_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
            }else {
                tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_white, 0, 0, 0);
                tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dislike, 0, 0, 0);
                tv_count_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
                tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Successful server logout: clears the stored session and restarts at Splash in a fresh task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change data) {
        try {
            sharedPreference.logoutUser();
            Intent i = new Intent(contInst, Splash.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(i);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On success, removes the row at the given index from the adapter's list and redraws. On
     * either outcome, the server's message is shown as a toast.
     */
    @Override
    public void ResponseDelete(Ser_Message_Store data, int position) {
        if (data.isStatus()) {
            adapter_froum_single.getData().remove(position);
            adapter_froum_single.notifyDataSetChanged();
        }
        Toast.makeText(contInst, data.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as ResponseDelete, but works on the nested replies adapter that the click supplied.
     */
    @Override
    public void ResponseDeleteChildern(Ser_Message_Store data, int position, Adapter_answer_childern_forum adapter_answer_childern_forum) {
        if (data.isStatus()) {
            adapter_answer_childern_forum.getData().remove(position);
            adapter_answer_childern_forum.notifyDataSetChanged();
        }
        Toast.makeText(contInst, data.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs out locally right after sending the server logout request, without waiting for its
     * result, and finishes this screen.
     */
    @Override
    public void SetLogOut() {
        forumSinglePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    /**
     * Fetch failure: shows a toast and the retry panel. The delete failure handlers below do the
     * same.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureDelete(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureDeleteChildern(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Vote failures only show a toast; the retry panel is not involved.
     */
    @Override
    public void onFailure_like(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_dislike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed server logout still clears the local session and goes to Splash, the same as
     * success.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }


    /**
     * Every return to this screen fetches page 1 again through initi_view, which also resets
     * paging.
     */
    @Override
    public final void onResume() {
        super.onResume();
        initi_view();
    }

    /**
     * Asks for confirmation before deleting an answer. The lambda deletes the row at this position
     * and uuid, and a ForumSingleOptionClickListener with code 2 is given as the dialog's second
     * listener.
     */
    @Override
    public void OnclickDelete(int position, String uuid) {
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                view -> confirmDelete(position, uuid, view)
                ,
                new ForumSingleOptionClickListener(this, 2)
        );

        Dialog_CustomeInst.setMessag("آیا مطمئن به حذف این پیام هستید؟");

        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف پیام");
        Dialog_CustomeInst.setCancelText("انصراف");
        Dialog_CustomeInst.show();
    }

    /**
     * Confirmation for deleting a nested reply. The position, uuid and child adapter travel inside
     * a MultiTargetClickListener, and the second listener uses code 0.
     */
    @Override
    public void OnclickDeleteChilderen(int position, String uuid, Adapter_answer_childern_forum adapter_answer_childern_forum) {
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                new MultiTargetClickListener(this, position, uuid, adapter_answer_childern_forum)
                ,
                new ForumSingleOptionClickListener(this, 0)
        );

        Dialog_CustomeInst.setMessag("آیا مطمئن به حذف این پیام هستید؟");

        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف پیام");
        Dialog_CustomeInst.setCancelText("انصراف");
        Dialog_CustomeInst.show();
    }

    /**
     * Records this answer row as the vote target, then sends a like with value 1. The third
     * argument is 0 for answers, whereas message votes pass 2.
     */
    @Override
    public void OnclickLike(int positoin, List<Obj_Answers> data, TextView tv_like_adapter, TextView tv_dislike_adapter, AVLoadingIndicatorView pb_like_adapter) {
        this.tv_like_adapter = tv_like_adapter;
        this.tv_dislike_adapter = tv_dislike_adapter;
        this.pb_like_adapter = pb_like_adapter;
        // The row's current vote is read from the list the adapter passed in.
        like_status = data.get(positoin).getVote_status();
        position = positoin;
        listinfo_changes = data;
        type = "answer";
        if (Global.NetworkConnection(contInst)) {
            forumSinglePresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, data.get(positoin).getUuid(), 1, 0);

        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as OnclickLike for a nested reply, and also stores the parent row index, which the
     * adapter needs to find the reply.
     */
    @Override
    public void OnclickLikeChild(int positoin_childern, int positoin_parent, List<Obj_Answers> data, TextView tv_like_adapter, TextView tv_dislike_adapter, AVLoadingIndicatorView pb_like_adapter) {
        try {
            this.tv_like_adapter = tv_like_adapter;
            this.tv_dislike_adapter = tv_dislike_adapter;
            this.pb_like_adapter = pb_like_adapter;
            like_status = data.get(positoin_childern).getVote_status();
            position = positoin_childern;
            parentPosition = positoin_parent;
            listinfo_changes = data;
            type = "answerchild";
            if (Global.NetworkConnection(contInst)) {
                forumSinglePresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, data.get(positoin_childern).getUuid(), 1, 0);
            } else {
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dislike for an answer row; it stores its own spinner and sends value -1.
     */
    @Override
    public void Onclickdislike(int positoin, List<Obj_Answers> data, TextView tv_like_adapter, TextView tv_dislike_adapter, AVLoadingIndicatorView pb_dislike_adapter) {
        try {
            this.tv_dislike_adapter = tv_dislike_adapter;
            this.tv_like_adapter = tv_like_adapter;
            this.pb_dislike_adapter = pb_dislike_adapter;
            like_status = data.get(positoin).getVote_status();
            type = "answer";
            listinfo_changes = data;
            position = positoin;
            if (Global.NetworkConnection(contInst)) {
                forumSinglePresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, data.get(positoin).getUuid(), -1, 0);
            } else {
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dislike for a nested reply. It keeps both the child and parent indexes for setChangeLike.
     */
    @Override
    public void OnclickdislikeChild(int positoin_childern, int positoin_parent, List<Obj_Answers> data, TextView tv_like_adapter, TextView tv_dislike_adapter, AVLoadingIndicatorView pb_dislike_adapter) {
        this.tv_dislike_adapter = tv_dislike_adapter;
        this.tv_like_adapter = tv_like_adapter;
        this.pb_dislike_adapter = pb_dislike_adapter;
        like_status = data.get(positoin_childern).getVote_status();
        type = "answerchild";
        listinfo_changes = data;
        position = positoin_childern;
        parentPosition = positoin_parent;
        if (Global.NetworkConnection(contInst)) {
            forumSinglePresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, data.get(positoin_childern).getUuid(), -1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the confirmation first, then asks the presenter to delete. The position is passed
     * along so the response handlers can find the row.
     */
    private void confirmDelete(int positoin, String uuid, View view) {
        Dialog_CustomeInst.dismiss();
        forumSinglePresenter.deleteMessage(sharedPreference.get_uuid(), sharedPreference.get_api_token(), positoin, uuid, 0);
    }

    /**
     * Only closes the dialog; nothing is sent.
     */
    void cancelDelete(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Child version of confirmDelete. The child adapter is passed through the presenter so the
     * wait and response callbacks update that adapter.
     */
    public void confirmDeleteChildern(int positoin, String uuid, Adapter_answer_childern_forum adapter_answer_childern_forum, View view) {
        Dialog_CustomeInst.dismiss();
        forumSinglePresenter.deleteMessageChilderen(sharedPreference.get_uuid(), sharedPreference.get_api_token(), positoin, uuid, 0, adapter_answer_childern_forum);
    }

    void cancelDeleteChildern(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * The server answered but with a failure body; the retry panel is offered, as it is for
     * network failures.
     */
    @Override
    public void onServerFailure(Ser_Message_Detail body) {
        Toast.makeText(Act_ForumSingle.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureDelete(Ser_Message_Store body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureDeleteChildern(Ser_Message_Store body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_like(Ser_Vote body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_dislike(Ser_Vote body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Even a server-side logout failure ends in a local logout and a restart at Splash.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Page 1 hides the content behind the full-screen loader; later pages keep the content visible
     * and show the small indicator instead.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            cl_Main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            cl_Main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Flags the row as deleting and redraws, so the adapter can show that state until
     * removeWaitDelete clears it.
     */
    @Override
    public void showWaitDelete(int position) {
        adapter_froum_single.getData().get(position).setDeleteing(true);
        adapter_froum_single.notifyDataSetChanged();
    }

    @Override
    public void showWaitDeleteChildern(int position, Adapter_answer_childern_forum adapter_answer_childern_forum) {
        adapter_answer_childern_forum.getData().get(position).setDeleteing(true);
        adapter_answer_childern_forum.notifyDataSetChanged();
    }

    /**
     * Answer and reply votes swap the captured row views. Any other type, here "question", swaps
     * the header views. type must already be set, since equals is called on it.
     */
    @Override
    public void showWait_like() {
        if (type.equals("answer")||type.equals("answerchild")){
            pb_like_adapter.setVisibility(View.VISIBLE);
            tv_like_adapter.setVisibility(View.INVISIBLE);
        }else {
            progress_like.setVisibility(View.VISIBLE);
            tv_count_like.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showWait_dislike() {
        if (type.equals("answer")||type.equals("answerchild")){
            pb_dislike_adapter.setVisibility(View.VISIBLE);
            tv_dislike_adapter.setVisibility(View.INVISIBLE);
        }else {
            progress_dislike.setVisibility(View.VISIBLE);
            tv_count_dislike.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Logout has no progress UI on this screen.
     */
    @Override
    public void showWait_logout() {

    }

    /**
     * Clears every loading or error panel and shows the content, whatever the page number.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_Main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);


    }

    @Override
    public void removeWaitDelete(int position) {
        adapter_froum_single.getData().get(position).setDeleteing(false);
        adapter_froum_single.notifyDataSetChanged();

    }

    @Override
    public void removeWaitDeleteChildern(int position, Adapter_answer_childern_forum adapter_answer_childern_forum) {
        adapter_answer_childern_forum.getData().get(position).setDeleteing(false);
        adapter_answer_childern_forum.notifyDataSetChanged();
    }

    /**
     * Undoes showWait_like for the same target, chosen again by type.
     */
    @Override
    public void removeWait_like() {
        if (type.equals("answer")||type.equals("answerchild")){
            pb_like_adapter.setVisibility(View.INVISIBLE);
            tv_like_adapter.setVisibility(View.VISIBLE);
        }else {
            progress_like.setVisibility(View.INVISIBLE);
            tv_count_like.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait_dislike() {
        if (type.equals("answer")||type.equals("answerchild")){
            pb_dislike_adapter.setVisibility(View.INVISIBLE);
            tv_dislike_adapter.setVisibility(View.VISIBLE);
        }else {
        progress_dislike.setVisibility(View.INVISIBLE);
        tv_count_dislike.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Applies a like result to the recorded target. Answers are patched in list_info at position;
     * replies are handed to the adapter with both indexes; the message updates its header views.
     */
    @Override
    public void submit_like(Ser_Vote data) {
        try {
            if (type.equals("answer")) {

                // Vote state and both counts come from the server rather than being computed
                // locally, so a changed vote moves both numbers correctly.
                list_info.get(position).setVote_status(data.getVote());
                list_info.get(position).setLikes_count(data.getLikes_count());
                list_info.get(position).setDisLikes_count(data.getDisLikes_count());

                adapter_froum_single.notifyDataSetChanged();
            } else if (type.equals("answerchild")) {
                adapter_froum_single.setChangeLike(position, parentPosition, data);
            } else {
                // ChangeVoteLike reads like_status and moves it to the new state, which is then
                // saved as the message's vote state for the next click.
                ChangeVoteLike(tv_count_like, tv_count_dislike, data);
                question_like_status = like_status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dislike counterpart of submit_like, using the same routing by type.
     */
    @Override
    public void submit_dislike(Ser_Vote data) {
        try {
            if (type.equals("answer")) {
                list_info.get(position).setVote_status(data.getVote());
                list_info.get(position).setDisLikes_count(data.getDisLikes_count());
                list_info.get(position).setLikes_count(data.getLikes_count());
                adapter_froum_single.notifyDataSetChanged();
            } else if (type.equals("answerchild")) {
                adapter_froum_single.setChangeLike(position, parentPosition, data);
            } else {
                ChangeVoteDisLike(tv_count_dislike, tv_count_like, data);
                question_like_status = like_status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the base context with ViewPump, so view inflation in this activity goes through its
     * interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Both retry buttons (no network and server error) reload from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_view();
    }


    /**
     * Opens the reply type picker for this message. The extras name the caller as "forum", pass
     * product type 4, and pass this message's uuid as the parent.
     */
    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        Intent intent = new Intent(contInst, Dialog_SelectType.class);
        intent.putExtra("class", "forum");
        intent.putExtra("type_product", 4);
        intent.putExtra("messageTitle_uuid", message_uuid);
        startActivity(intent);
    }


    /**
     * Message-level dislike result. If the status is true, it sets six preference flags and then
     * advances like_status: 1 or 0 become -1 (red dislike), and -1 becomes 0 (both grey). For
     * example, a liked message that is disliked goes from 1 to -1, and both counts are taken from
     * the server.
     */
    public void ChangeVoteDisLike(TextView tv_count_dislike, TextView tv_count_like, Ser_Vote data) {
        try {

            // When the server reports failure, nothing changes: the icons, counts and like_status
            // stay as they were.
            if (data.isStatus()) {
                sharedPreference.Set_like_dislike_all(true);
                sharedPreference.Set_like_dislike_second(true);
                sharedPreference.Set_like_dislike_third(true);
                sharedPreference.Set_like_dislike_four(true);
                sharedPreference.Set_like_dislike_my(true);
                sharedPreference.Set_like_dislike_search(true);

                if (like_status == 1) {
                    tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_white, 0, 0, 0);
                    tv_count_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
                    tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dislike_red_18dp, 0, 0, 0);
                    tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));
                    tv_count_like.setText("" + data.getLikes_count());
                    tv_count_dislike.setText("" + data.getDisLikes_count());
                    like_status = -1;
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();

                } else if (like_status == 0) {

                    tv_count_dislike.setText("" + data.getDisLikes_count());
                    tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_white, 0, 0, 0);
                    tv_count_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
                    tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dislike_red_18dp, 0, 0, 0);
                    tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));
                    like_status = -1;
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();

                } else {

                    tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_white, 0, 0, 0);
                    tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dislike, 0, 0, 0);
                    tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
                    tv_count_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
                    // In the undo branch only the dislike count is rewritten; the like count text
                    // is left as it was.
                    tv_count_dislike.setText("" + data.getDisLikes_count());
                    tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dislike, 0, 0, 0);
                    like_status = 0;

                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message-level like result. On success it posts a refresh_forum event, sets two preference
     * flags and advances like_status: -1 or 0 become 1 (green like), and 1 becomes 0. For example,
     * with status 0, a tap turns the like icon green, shows the server's like count and stores 1;
     * a second tap returns to 0 with grey icons.
     */
    public void ChangeVoteLike(TextView tv_count_like, TextView tv_count_dislike, Ser_Vote data) {

        try {

            if (data.isStatus()) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.refresh_forum, null));
                sharedPreference.Set_like_dislike_my(true);
                sharedPreference.Set_like_dislike_search(true);
                if (like_status == -1) {
                    tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_green, 0, 0, 0);
                    tv_count_like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                    tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dislike, 0, 0, 0);
                    tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
                    tv_count_dislike.setText("" + data.getDisLikes_count());
                    tv_count_like.setText("" + data.getLikes_count());
                    like_status = 1;
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();

                } else if (like_status == 0) {

                    tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_green, 0, 0, 0);
                    tv_count_like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                    tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dislike, 0, 0, 0);
                    tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
                    tv_count_like.setText("" + data.getLikes_count());
                    like_status = 1;
                    tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_green, 0, 0, 0);
                    tv_count_like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                } else {

                    tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_white, 0, 0, 0);
                    tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_dislike, 0, 0, 0);
                    tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
                    tv_count_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
                    tv_count_like.setText("" + data.getLikes_count());
                    tv_count_like.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_like_white, 0, 0, 0);
                    tv_count_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
                    like_status = 0;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a vote on the message itself. type is set to "question" so the callbacks update the
     * header, and like_status is restored from question_like_status so ChangeVoteLike begins from
     * the message's state, not the last answer's.
     */
    @OnClick(R.id.tv_count_like)
    public void tv_count_like() {
        if (Global.NetworkConnection(contInst)) {
            type = "question";
            like_status = question_like_status;
            forumSinglePresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, message_uuid, 1, 0);

        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.tv_count_dislike)
    public void tv_count_dislike() {
        if (Global.NetworkConnection(contInst)) {
            type = "question";
            like_status = question_like_status;
            // Sends -1 for the message's uuid with the same third argument, 2, as the message
            // like.
            forumSinglePresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, message_uuid, -1, 0);

        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shows one attachment button by file type: 0 with a path for image, 1 for video, 2 for voice.
     * Any other type, or type 0 with a null path, hides all three.
     */
    public void setType(Ser_Message_Detail data) {
        if (data.getData().getFile().getType() == 0 && data.getData().getFile().getPath() != null) {
            cl_show_image.setVisibility(View.VISIBLE);
            cl_play_video.setVisibility(View.GONE);
            cl_play_voice.setVisibility(View.GONE);
        } else if (data.getData().getFile().getType() == 1) {
            cl_show_image.setVisibility(View.GONE);
            cl_play_video.setVisibility(View.VISIBLE);
            cl_play_voice.setVisibility(View.GONE);

        } else if (data.getData().getFile().getType() == 2) {
            cl_show_image.setVisibility(View.GONE);
            cl_play_voice.setVisibility(View.VISIBLE);
            cl_play_video.setVisibility(View.GONE);

        } else {
            cl_show_image.setVisibility(View.GONE);
            cl_play_voice.setVisibility(View.GONE);
            cl_play_video.setVisibility(View.GONE);
        }

        // Listeners are attached to all three buttons on every response, each with its own code;
        // only the visible button can be tapped.
        tv_show_image.setOnClickListener(new ForumSingleActionClickListener(this, data, 0));
        tv_play_video.setOnClickListener(new ForumSingleActionClickListener(this, data, 1));
        tv_play_voice.setOnClickListener(new ForumSingleActionClickListener(this, data, 2));

    }

    /**
     * Opens the picture viewer with a single-item list; the count and position extras are both 1.
     */
    void openImageViewer(Ser_Message_Detail data, View view) {
        ArrayList<String> img_url = new ArrayList<>();
        img_url.add(data.getData().getFile().getPath());
        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 1);
        intent.putStringArrayListExtra("img_url", img_url);
        startActivity(intent);
    }

    /**
     * The video path is prefixed with the stored file base URL, and type 1 is passed to the
     * player.
     */
    void openVideo(Ser_Message_Detail data, View v) {
        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
        intent.putExtra("file_name", sharedPreference.get_file_url() + data.getData().getFile().getPath());
        intent.putExtra("type", 1);
        contInst.startActivity(intent);
    }

    // A running player service must be closed before the voice dialog opens
    void playVoice(Ser_Message_Detail data, View view) {
        // The voice URL reaches Dialog_Play_Voice through shared preferences rather than an intent
        // extra, so it is stored before the activity starts.
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + data.getData().getFile().getPath());
            contInst.startActivity(intent);
        } else {
            showdialog(data);
        }
    }

    /**
     * Scans the running services reported by ActivityManager and compares fully qualified class
     * names.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks whether to close the running player. The first listener carries the message with code
     * 3, and the second uses ForumSingleOptionClickListener code 1.
     */
    private void showdialog(Ser_Message_Detail data) {
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                new ForumSingleActionClickListener(this, data, 3), new ForumSingleOptionClickListener(this, 1)
        );

        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Dismisses the dialog and then checks the service again. If it is still running, the stop
     * action is sent through startService and the voice dialog opens with the stored URL. If it
     * has already stopped, nothing opens.
     */
    void stopPlayerAndPlayVoice(Ser_Message_Detail data, View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            contInst.startService(intent);
            Intent intent2 = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + data.getData().getFile().getPath());
            contInst.startActivity(intent2);
        }
    }

    /**
     * Closes whichever dialog is currently held in Dialog_CustomeInst.
     */
    void dismissDialog(View view) {
        Dialog_CustomeInst.dismiss();
    }

}
