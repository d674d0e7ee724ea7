/*
 * Shows a forum thread's messages in a RecyclerView. Each Obj_Answers item gets one row with
 * author, avatar, rich-text body, vote counts, an attachment button, edit and delete controls, and
 * a nested answer list run by a child adapter. setData must supply the list and thread id before
 * any binding happens. Row click listeners are built from this adapter, the bound position and an
 * action code. Votes and deletes reach the outer OnclickListener only when the user is logged in;
 * otherwise a login dialog opens. Answer events from child adapters are forwarded to that same
 * listener.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * Implements the child adapter's listener interface, so events from nested answer lists pass
 * through this adapter on their way to the outer listener.
 */
public class Adapter_Froum_Single extends RecyclerView.Adapter<Adapter_Froum_Single.ItemViewHolder> implements Adapter_answer_childern_forum.OnclickListener {
    private ClsSharedPreference sharedPreference;
    /**
     * Top-level messages. This is the same list object the caller passed to setData, so clear()
     * and setChangeLike change the caller's list too.
     */
    private List<Obj_Answers> listinfo;
    /**
     * These three fields are reassigned on every bind of a row that has answers. They therefore
     * hold only the most recently bound row's nested list, manager and adapter.
     */
    private List<Obj_Answers> listinfoAnswer;
    private LinearLayoutManager mLayoutManager;
    private Context contInst;
    /**
     * Listener supplied through setListenerchilderen and handed to each nested answer adapter.
     */
    private Adapter_answer_childern_forum.OnclickListener listenerchideren;
    private Adapter_answer_childern_forum adapter_answer_childern_forum;
    /**
     * Receives delete, vote and answer events. The handlers call it without a null check, so it
     * must be set before a logged-in user clicks.
     */
    private OnclickListener listener;
    /**
     * Thread id from setData. It is passed to the nested adapters and to the reply and file
     * intents.
     */
    private String messageTitle_uuid;

    public Adapter_Froum_Single(Context contInst) {
        this.contInst = contInst;
        this.sharedPreference = new ClsSharedPreference(contInst);
        Number_Formater_Aln number_formater_aln = new Number_Formater_Aln();
    }


    /**
     * Returns true as soon as a running service's class name equals serviceClass's name. Returns
     * false when nothing matches or the list is empty.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Outer listener as it was when this holder was created; a later setListener call does not
         * update it.
         */
        public final OnclickListener clickListener;
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_desc)
        RichText tv_desc;
        @BindView(R.id.tv_ansewer)
        TextView tv_ansewer;
        @BindView(R.id.ivEdit)
        ImageView ivEdit;
        @BindView(R.id.loadingDelete)
        View loadingDelete;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.rlDelete)
        View rlDelete;
        @BindView(R.id.tv_dislike)
        TextView tv_dislike;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.rv_answer)
        RecyclerView rv_answer;
        @BindView(R.id.progress_dislike)
        AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.progress_like)
        AVLoadingIndicatorView progress_like;
        @BindView(R.id.tv_play_video)
        TextView tv_play_video;
        @BindView(R.id.tv_play_voice)
        TextView tv_play_voice;
        @BindView(R.id.tv_show_image)
        View tv_show_image;
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;

        public ItemViewHolder(View itemView, OnclickListener listener) {
            super(itemView);
            // A failed bind is only printed, so any field it did not fill stays null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.clickListener = listener;
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_forum, parent, false);
        return new ItemViewHolder(itemView, listener);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        setsize(holder);
        holder.tv_name.setText(listinfo.get(position).getFull_name());
        holder.tv_desc.setRichText(listinfo.get(position).getDescription(),contInst);

        holder.tv_date.setText(listinfo.get(position).getDate());

        // The avatar URL is the stored base file URL followed by the item's avatar path. The image
        // is cropped to a circle and shown without a fade.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_placeholder)

                .circleCrop()
                .dontAnimate()
                .into(holder.iv_user);
        // Each listener keeps the position from bind time. After items are inserted or removed,
        // rows must be rebound before clicks map to the right item.
        holder.tv_ansewer.setOnClickListener(new ForumSingleClickListener(this, position, 0));
        holder.ivEdit.setOnClickListener(new ForumSingleClickListener(this, position, 3));

        // getAnswer() must not return null. An empty answer list hides the nested RecyclerView.
        if (listinfo.get(position).getAnswer().size() > 0) {
            holder.rv_answer.setVisibility(View.VISIBLE);
            // A fresh list keeps the nested adapter's list separate from the item's own list,
            // although both lists hold the same answer objects.
            listinfoAnswer = new ArrayList<>();
            mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
            adapter_answer_childern_forum = new Adapter_answer_childern_forum(contInst,messageTitle_uuid);
            holder.rv_answer.setLayoutManager(mLayoutManager);
            holder.rv_answer.setNestedScrollingEnabled(false);
            holder.rv_answer.setHasFixedSize(true);
            listinfoAnswer.addAll(listinfo.get(position).getAnswer());
            // Each answer is tagged with its parent row so child events can report which message
            // they belong to. For example, every answer of row 3 gets parentPosition 3. Because
            // the objects are shared, the tag also appears on the answers inside listinfo.
            for (int i1 = 0; i1 < listinfoAnswer.size(); i1++) {
                listinfoAnswer.get(i1).setParentPosition(position);
            }
            adapter_answer_childern_forum.setData(listinfoAnswer);
            adapter_answer_childern_forum.setListener(listenerchideren);
            holder.rv_answer.setAdapter(adapter_answer_childern_forum);
            // Makes this adapter the child listener, so the three forwarding overrides below relay
            // answer events to listener.
            adapter_answer_childern_forum.setListener(this);
        } else {
            holder.rv_answer.setVisibility(View.GONE);
        }

        // A vote status of -1 means disliked: red dislike icon and text, gray like. A status of 1
        // means liked: green like, gray dislike. Any other value, such as 0, leaves both gray.
        if (listinfo.get(position).getVote_status() == -1) {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.tv_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            holder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));
        } else if (listinfo.get(position).getVote_status() == 1) {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            holder.tv_like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
        } else {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
            holder.tv_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
        }
        // Concatenating with an empty string turns the count into text, so setText receives a
        // string.
        holder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
        holder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
        holder.ivDelete.setOnClickListener(new ForumSingleClickListener(this, position, 4));

        // Like and dislike use the holder-aware listener, so the vote handlers can pass this row's
        // text views and spinner on to the outer listener.
        holder.tv_like.setOnClickListener(new ForumSingleHolderClickListener(this, position, holder, 0));

        holder.tv_dislike.setOnClickListener(new ForumSingleHolderClickListener(this, position, holder, 1));

        //=============================Type========================================================
        setType(position, holder);
        // While a delete is pending, the spinner takes the icon's place. INVISIBLE keeps the
        // icon's space, so the row does not shift.
        if (listinfo.get(position).isDeleteing()) {
            holder.loadingDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.loadingDelete.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        //=============================Access========================================================
        //delete
        if (listinfo.get(position).getAccess_delete() == 1) {
            // Only an access_delete of exactly 1 reaches here. Any other value hides the whole
            // delete area, spinner included.
            holder.rlDelete.setVisibility(View.VISIBLE);
        } else {
            holder.rlDelete.setVisibility(View.GONE);
        }
        //edit
        if (listinfo.get(position).getAccess_edit()==1) {
            // Only an access_edit of exactly 1 shows the icon. Its click listener stays attached
            // even when the icon is GONE.
            holder.ivEdit.setVisibility(View.VISIBLE);
        }
        else {
            holder.ivEdit.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the type-selection screen for forum product type 4 with the message id, thread id,
     * attached file id and message text. getFile() must be non-null here.
     */
    void onFileClick(int position, View view) {
        Intent intent = new Intent(contInst, Dialog_SelectType.class);
        intent.putExtra("class", "forum");
        intent.putExtra("type_product", 4);
        intent.putExtra("message_uuid", listinfo.get(position).getUuid());
        intent.putExtra("messageTitle_uuid", messageTitle_uuid);
        intent.putExtra("file_uuid", listinfo.get(position).getFile().getUuid());
        intent.putExtra("message_text", listinfo.get(position).getDescription());
        contInst.startActivity(intent);
    }

    /**
     * Opens the same screen with the same extras as onFileClick, but without the file id and
     * message text.
     */
    void onReplyClick(int position, View view) {
        Intent intent = new Intent(contInst, Dialog_SelectType.class);
        intent.putExtra("class", "forum");
        intent.putExtra("type_product", 4);
        intent.putExtra("message_uuid", listinfo.get(position).getUuid());
        intent.putExtra("messageTitle_uuid", messageTitle_uuid);
        contInst.startActivity(intent);
    }

    /**
     * When logged in, the outer listener gets the row position and message uuid. When logged out,
     * the login dialog opens instead and nothing is deleted.
     */
    void onDeleteClick(int position, View view) {
        if (sharedPreference.isLoggedIn())
            listener.OnclickDelete(position, listinfo.get(position).getUuid());
        else {
            showdialogin();
        }
    }

    /**
     * Passes the whole list plus this row's like, dislike and progress views, so the listener can
     * update counts and show progress in place.
     */
    void onLikeClick(int position, ItemViewHolder holder, View view) {
        if (sharedPreference.isLoggedIn()) {
            listener.OnclickLike(position, listinfo, holder.tv_like, holder.tv_dislike, holder.progress_like);
        } else {
            showdialogin();
        }
    }

    void onDislikeClick(int position,ItemViewHolder holder, View view) {
        if (sharedPreference.isLoggedIn()) {
            listener.Onclickdislike(position, listinfo, holder.tv_like, holder.tv_dislike, holder.progress_dislike);
        } else {
            showdialogin();
        }
    }

    /**
     * Opens the image viewer with a one-item list, count 1 and position 1. The path is passed as
     * stored, while video and voice prepend the base file URL.
     */
    void onImageClick(int position,View v){
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(listinfo.get(position).getFile().getPath());

        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 1);
        intent.putStringArrayListExtra("img_url", arrayList);
        contInst.startActivity(intent);
    }

    /**
     * The player receives the full URL, base file URL plus file path, and type 1.
     */
    void onVideoClick(int position, View view){
        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
        intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
        intent.putExtra("type", 1);
        contInst.startActivity(intent);
    }

    /**
     * If PlayerService is not running, the voice URL is saved to shared preferences before
     * Dialog_Play_Voice starts, so it is stored by the time that screen opens. Otherwise the
     * confirmation dialog is shown.
     */
    void onVoiceClick(int position, View v){
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent go = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            contInst.startActivity(go);
        } else {
            showdialog(position);
        }
    }

    /**
     * Sends the stop action to PlayerService through startService, then opens the voice screen
     * with this row's URL. If the service has already stopped by the time of the click, only the
     * dialog is dismissed.
     */
    void onStopConfirmClick(int position, View v){
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent stopService = new Intent(contInst, PlayerService.class);
            stopService.setAction("garvidor.company.training.component.action.stopservicep");
            contInst.startService(stopService);
            Intent go = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            contInst.startActivity(go);
        }
    }

    /**
     * Dialog_CustomeInst refers to the most recently shown dialog, so this closes whichever one is
     * open.
     */
    void onStopCancelClick(View v){
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Closes the dialog before opening the login screen.
     */
    void onLoginConfirmClick(View v){
        Dialog_CustomeInst.dismiss();
        Intent go = new Intent(contInst, Act_Login.class);
        contInst.startActivity(go);
    }

    void onLoginCancelClick(View v){
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Copies one answer's vote status and counts from the vote result: answer pos_cchilderen of
     * message pos_parent. For example, (2, 5, j) updates the third answer of the sixth message.
     * notifyDataSetChanged then rebinds every row, which rebuilds the nested adapters from the
     * updated answers.
     */
    public void setChangeLike(int pos_cchilderen, int pos_parent, Ser_Vote j) {
        listinfo.get(pos_parent).getAnswer().get(pos_cchilderen).setVote_status(j.getVote());
        listinfo.get(pos_parent).getAnswer().get(pos_cchilderen).setDisLikes_count(j.getDisLikes_count());
        listinfo.get(pos_parent).getAnswer().get(pos_cchilderen).setLikes_count(j.getLikes_count());
        notifyDataSetChanged();
    }
    public void setListenerchilderen(Adapter_answer_childern_forum.OnclickListener listenerchilderen) {
        this.listenerchideren = listenerchilderen;
    }

    /**
     * Must be called before rows are created, because each holder keeps the value current at
     * creation time.
     */
    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Type 0 with a non-null path shows the image button, type 1 shows video, and type 2 shows
     * voice. Anything else hides all three, including type 0 with a null path. All three click
     * listeners are attached whatever the visibility.
     */
    public void setType(int position, ItemViewHolder holder) {
        if (listinfo.get(position).getFile().getType() == 0 && listinfo.get(position).getFile().getPath() != null) {
            holder.tv_show_image.setVisibility(View.VISIBLE);
            holder.tv_play_video.setVisibility(View.GONE);
            holder.tv_play_voice.setVisibility(View.GONE);
        } else if (listinfo.get(position).getFile().getType() == 1) {
            holder.tv_play_video.setVisibility(View.VISIBLE);
            holder.tv_play_voice.setVisibility(View.GONE);
            holder.tv_show_image.setVisibility(View.GONE);

        } else if (listinfo.get(position).getFile().getType() == 2) {
            holder.tv_play_voice.setVisibility(View.VISIBLE);
            holder.tv_play_video.setVisibility(View.GONE);
            holder.tv_show_image.setVisibility(View.GONE);

        } else {
            holder.tv_show_image.setVisibility(View.GONE);
            holder.tv_play_voice.setVisibility(View.GONE);
            holder.tv_play_video.setVisibility(View.GONE);
        }
        holder.tv_show_image.setOnClickListener(new ForumSingleClickListener(this, position, 6));

        //=======================Video=====================================
        holder.tv_play_video.setOnClickListener(new ForumSingleClickListener(this, position, 1));
        //========================Voice====================================
        holder.tv_play_voice.setOnClickListener(new ForumSingleClickListener(this, position, 2));
    }
    /**
     * The answer adapter's delete event passes unchanged to the outer listener.
     */
    @Override
    public void OnclickDeleteChilderen(int pos_cchilderen, String message_uuid, Adapter_answer_childern_forum adapter_answer_childern_forum) {
        listener.OnclickDeleteChilderen(pos_cchilderen, message_uuid, adapter_answer_childern_forum);

    }

    /**
     * Child like and dislike events are forwarded with their parent position, answer index and the
     * nested row's views.
     */
    @Override
    public void OnclickLikechilderen(int position, int pos_cchilderen, List<Obj_Answers> obj, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView avi_progress) {
        listener.OnclickLikeChild(position, pos_cchilderen, obj, tv_like, tv_dislike, avi_progress);
    }

    @Override
    public void Onclickdislikechilderen(int position, int pos_cchilderen, List<Obj_Answers> obj, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView avi_progress) {
        listener.OnclickdislikeChild(position, pos_cchilderen, obj, tv_like, tv_dislike, avi_progress);
    }
    /**
     * Makes the avatar square, with each side equal to getSizeScreen divided by 8 in integer
     * division. For example, 1080 gives 135 and 1000 gives 125.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params2 = holder.iv_user.getLayoutParams();
        params2.width = Global.getSizeScreen(contInst) / 8;
        params2.height = Global.getSizeScreen(contInst) / 8;
        holder.iv_user.setLayoutParams(params2);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public List<Obj_Answers> getData() {
        return listinfo;
    }

    /**
     * Keeps the caller's list reference and thread id without notifying; the caller must trigger a
     * refresh.
     */
    public void setData(List<Obj_Answers> info, String messageTitle_uuid) {
        this.listinfo = info;
        this.messageTitle_uuid = messageTitle_uuid;

    }

    /**
     * Empties the shared list in place, which the caller also sees, and does not notify
     * RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Callbacks implemented by the adapter's owner. The vote methods receive the list and the
     * row's views so the owner can update counts and progress directly.
     */
    public interface OnclickListener {
        void OnclickDelete(int position, String uuid);

        void OnclickLike(int position, List<Obj_Answers> obj, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView avi_progress);

        void Onclickdislike(int position, List<Obj_Answers> obj, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView avi_progress);

        void OnclickLikeChild(int position, int pos_cchilderen, List<Obj_Answers> obj, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView avi_progress);

        void OnclickdislikeChild(int position, int pos_cchilderen, List<Obj_Answers> obj, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView avi_progress);

        void OnclickDeleteChilderen(int pos_cchilderen, String message_uuid, Adapter_answer_childern_forum adapter_answer_childern_forum);
    }
    /**
     * The most recently shown dialog. Each show method replaces it, and the dismiss handlers act
     * on it.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Built with a confirm listener that carries this row's position and a cancel listener without
     * one.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new ForumSingleClickListener(this, position, 5), new ForumSingleSimpleClickListener(this, 2));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();

    }

    /**
     * Shown whenever a logged-out user tries to vote or delete. Its two listeners carry only
     * action codes, not a row position.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new ForumSingleSimpleClickListener(this, 0), new ForumSingleSimpleClickListener(this, 1));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

}
