/*
 * Binds a list of child forum answers to RecyclerView rows and turns taps on those rows into
 * actions. onBindViewHolder fills each row from the Obj_Answers at its position and sets the vote
 * and delete state. It then attaches click listeners that carry the position and an action code,
 * and setType chooses which attachment button is shown. The package-private on*Click methods open
 * another activity, report like, dislike or delete through the OnclickListener given by
 * setListener, or show a Dialog_Custom. The last dialog shown is kept in one field that the
 * dismiss handlers close, and setData must supply the list before the adapter is first asked for
 * its count.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_answer_childern_forum extends RecyclerView.Adapter<Adapter_answer_childern_forum.ItemViewHolder> {
    /**
     * Held by reference from setData, not copied. It is null until setData runs, and getItemCount
     * reads its size directly.
     */
    private List<Obj_Answers> listinfo;
    private Context contInst;
    /**
     * Receives like, dislike and delete requests from the on*Click methods, so setListener must
     * have run before those are tapped.
     */
    private OnclickListener listener;
    /**
     * Most recently shown dialog. onStopServiceClick, onLoginClick, onCancelClick and
     * onDismissClick dismiss whatever this holds, so they rely on a dialog having been shown
     * first.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Id of the parent message title, passed unchanged to the edit screen.
     */
    private String messageTitle_uuid;


    public Adapter_answer_childern_forum(Context contInst, String messageTitle_uuid) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
        this.messageTitle_uuid = messageTitle_uuid;
        Number_Formater_Aln Num_F = new Number_Formater_Aln() ;

    }

    /**
     * Shows at most one attachment button. Type 0 with a non-null path shows the image button,
     * type 1 the video button and type 2 the voice button; anything else hides all three. For
     * example, type 0 with a null path fails the first test and matches neither later one, so no
     * button is shown. getFile() must not return null for any row.
     */
    public void setType(final int position, ItemViewHolder holder) {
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

        // All three buttons get a listener even when hidden; each listener holds this adapter, the
        // row position and its own action code (2, 3, 4).
        holder.tv_play_video.setOnClickListener(new AnswerChildrenForumClickListener(this, position, 2));

        holder.tv_play_voice.setOnClickListener(new AnswerChildrenForumClickListener(this, position, 3));

        holder.tv_show_image.setOnClickListener(new AnswerChildrenForumClickListener(this, position, 4));

    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {



        // The avatar is sized to one eighth of Global.getSizeScreen using integer division; a
        // value of 1080 gives a 135 by 135 image.
        ViewGroup.LayoutParams layImg = holder.iv_admin.getLayoutParams();
        layImg.width = Global.getSizeScreen(contInst) / 8;
        layImg.height = Global.getSizeScreen(contInst) / 8;
        holder.iv_admin.setLayoutParams(layImg);

        // The avatar URL is the stored file base URL followed by the answer's avatar path. Glide
        // crops it to a circle, caches both source and result on disk, and shows a placeholder
        // while loading.
        Glide
                .with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getAvatar())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(holder.iv_admin);

        holder.tv_name.setText(listinfo.get(position).getFull_name());

        holder.tv_date.setText(listinfo.get(position).getDate());

        holder.tv_desc.setRichText(listinfo.get(position).getDescription(), contInst);

        holder.tv_count_like.setText(""+listinfo.get(position).getLikes_count());
        holder.tv_count_dislike.setText(""+ listinfo.get(position).getDisLikes_count()
         );


        // Vote status picks the count icons. -1 gives the red dislike icon with the plain like
        // icon, 1 gives the green like icon with the plain dislike icon, and any other value gives
        // plain icons on both. Every branch sets both views, so a recycled row never keeps the
        // icons of the answer it showed before.
        if (listinfo.get(position).getVote_status() == -1) {
            holder.tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            androidx.media3.extractor.text.webvtt.a_2.B(contInst,R.color.red_fd5759,holder.tv_count_dislike);
            holder.tv_count_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            androidx.media3.extractor.text.webvtt.a_2.B(contInst,R.color.gray_808080,holder.tv_count_like);
        } else if (listinfo.get(position).getVote_status() == 1) {
            holder.tv_count_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            androidx.media3.extractor.text.webvtt.a_2.B(contInst,R.color.green_049901,holder.tv_count_like);
            holder.tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            androidx.media3.extractor.text.webvtt.a_2.B(contInst,R.color.gray_808080,holder.tv_count_dislike);
        } else {
            holder.tv_count_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            androidx.media3.extractor.text.webvtt.a_2.B(contInst,R.color.gray_808080,holder.tv_count_like);
            androidx.media3.extractor.text.webvtt.a_2.B(contInst,R.color.gray_808080,holder.tv_count_dislike);
            holder.tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
        }
        holder.tv_count_dislike.setText("" +listinfo.get(position).getDisLikes_count());
        holder.tv_count_like.setText("" +listinfo.get(position).getLikes_count());
        // The holder is passed along with the position so that the row's count views and progress
        // indicators can be handed to the listener.
        holder.tv_count_like.setOnClickListener(new AnswerChildrenForumHolderClickListener(this, position, holder, 0));

        holder.tv_count_dislike.setOnClickListener(new AnswerChildrenForumHolderClickListener(this, position, holder, 1));

        holder.ivEdit.setOnClickListener(new AnswerChildrenForumClickListener(this, position, 5));

        // While a delete is in progress the spinner replaces the delete icon; INVISIBLE rather
        // than GONE keeps the icon's space in the layout.
        if (listinfo.get(position).isDeleteing()) {
            holder.loadingDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.loadingDelete.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }

        // Delete and edit controls appear only when the matching access flag is exactly 1; any
        // other value hides them.
        if (listinfo.get(position).getAccess_delete() == 1) {
            holder.rlDelete.setVisibility(View.VISIBLE);
        } else {
            holder.rlDelete.setVisibility(View.GONE);
        }

        if (listinfo.get(position).getAccess_edit() == 1) {
            holder.ivEdit.setVisibility(View.VISIBLE);
        } else {
            holder.ivEdit.setVisibility(View.GONE);
        }


        holder.ivDelete.setOnClickListener(new AnswerChildrenForumClickListener(this, position, 1));

        setType(position, holder);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The holder receives the
        // listener current at creation time, so a later setListener does not reach holders already
        // created.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_childeren_single_forum, parent, false);
        return new ItemViewHolder(view, listener);

    }


    /**
     * Callbacks the host implements for votes and deletes. The like and dislike methods receive
     * the row position, the answer's parent position, the whole list, both count views and one
     * progress indicator.
     */
    public interface OnclickListener {

        void OnclickLikechilderen(int pos, int posParent, List<Obj_Answers> listinfo, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView progressLike);

        void Onclickdislikechilderen(int pos, int posParent, List<Obj_Answers> listinfo, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView progressDislike);

        void OnclickDeleteChilderen(int position, String uuid, Adapter_answer_childern_forum adapter_answer_childern_forum);

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_admin)
        ImageView iv_admin;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count_like)
        TextView tv_count_like;
        @BindView(R.id.tv_count_dislike)
        TextView tv_count_dislike;
        @BindView(R.id.progress_like)
        AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_desc)
        RichText tv_desc;
        @BindView(R.id.tv_play_video)
        TextView tv_play_video;
        @BindView(R.id.tv_play_voice)
        TextView tv_play_voice;
        @BindView(R.id.tv_show_image)
        View tv_show_image;
        @BindView(R.id.loadingDelete)
        View loadingDelete;
        @BindView(R.id.ivDelete)
        View ivDelete;
        @BindView(R.id.ivEdit)
        View ivEdit;
        @BindView(R.id.rlDelete)
        View rlDelete;

        public final OnclickListener listener;


        public ItemViewHolder(View itemView, OnclickListener listener) {
            super(itemView);

            // ButterKnife.bind fills the @BindView fields through the generated
            // ItemViewHolder_ViewBinding, and throws if any of those ids is missing from the row
            // layout.
            ButterKnife.bind(this, itemView);

            this.listener = listener;

        }

        public TextView like() {
            return tv_count_dislike;
        }
    }

    public List<Obj_Answers> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if called before setData.
        return listinfo.size();
    }

    public void setData(List<Obj_Answers> listInfo) {
        // Only swaps the reference; no notify call is issued here.
        this.listinfo = listInfo;

    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Confirmation shown when the player service is already running. Its OK side uses a listener
     * built with this row's position and code 0; its cancel side uses a simple listener with code
     * 2.
     */
    private void showdialog(final int position) {

        Dialog_CustomeInst = new Dialog_Custom(contInst, new AnswerChildrenForumClickListener(this, position, 0), new AnswerChildrenForumSimpleClickListener(2, this));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    private void showdialogin() {
        // Login prompt shown to a logged-out user who likes, dislikes or deletes; its two buttons
        // use simple listeners with codes 1 and 0.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new AnswerChildrenForumSimpleClickListener(1, this), new AnswerChildrenForumSimpleClickListener(0, this));

        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }


    /**
     * Scans the running services and matches by fully qualified class name; it returns false when
     * none match, including when the list is empty.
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

    void onVideoClick(int position, View v) {
        // The full URL is the stored file base URL plus the attachment path, sent to the video
        // player with type 1.
        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
        intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
        intent.putExtra("type", 1);
        contInst.startActivity(intent);
    }

    void onVoiceClick(int position, View v) {
        // Plays directly only when PlayerService is not running; otherwise showdialog asks first.
        // The link goes to shared preferences, not to an intent extra, and is written before the
        // activity starts.
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            contInst.startActivity(intent);
        } else {
            showdialog(position);

        }
    }

    void onImageClick(int position, View v) {
        // Sends a one-element list holding the attachment path, with a count of 1 and a position
        // of 1.
        ArrayList<String> get_images = new ArrayList<>();

        get_images.add(listinfo.get(position).getFile().getPath());


        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 1);
        intent.putStringArrayListExtra("img_url", get_images);
        contInst.startActivity(intent);
    }

    void onLikeClick(int position, ItemViewHolder holder, View v) {
        // Like, dislike and delete are reported to the listener only for a logged-in user.
        // Otherwise the login dialog opens and nothing is reported.
        if (sharedPreference.isLoggedIn()) {
            listener.OnclickLikechilderen(position, listinfo.get(position).getParentPosition(), listinfo, holder.tv_count_like, holder.tv_count_dislike, holder.progress_like);
        } else {
            showdialogin();

        }
    }

    void onDislikeClick(int position, ItemViewHolder holder, View v) {
        if (sharedPreference.isLoggedIn()) {
            listener.Onclickdislikechilderen(position, listinfo.get(position).getParentPosition(), listinfo, holder.tv_count_like, holder.tv_count_dislike, holder.progress_dislike);
        } else {
            showdialogin();

        }
    }

    void onEditClick(int position, View v) {
        Intent intent=new Intent(contInst, Dialog_SelectType.class);
        // The edit screen gets the answer uuid, its attachment uuid and text, the parent title
        // uuid, the class tag "forum" and type_product 4.
        intent.putExtra("class", "forum");
        intent.putExtra("type_product", 4);
        intent.putExtra("message_uuid", listinfo.get(position).getUuid());
        intent.putExtra("messageTitle_uuid", messageTitle_uuid);
        intent.putExtra("file_uuid",listinfo.get(position).getFile().getUuid() );
        intent.putExtra("message_text",listinfo.get(position).getDescription() );



        contInst.startActivity(intent);
    }

    void onDeleteClick(int position, View v) {
        if (sharedPreference.isLoggedIn()) {
            listener.OnclickDeleteChilderen(position, listinfo.get(position).getUuid(), this);

        } else {
            showdialogin();

        }
    }

    /**
     * The dialog closes first. If PlayerService is still running, an intent with the stopservicep
     * action is delivered to it through startService, and then the voice player opens with this
     * row's link, as in onVoiceClick. If the service has already stopped, only the dialog closes.
     */
    void onStopServiceClick(int position, View v) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent serviceIntent = new Intent(contInst, PlayerService.class);
            serviceIntent.setAction("garvidor.company.training.component.action.stopservicep");
            contInst.startService(serviceIntent);
            Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            contInst.startActivity(intent);
        }
    }

    void onLoginClick(View v) {
        Dialog_CustomeInst.dismiss();

        Intent intent = new Intent(contInst, Act_Login.class);
        contInst.startActivity(intent);
    }

    void onCancelClick(View v) {
        Dialog_CustomeInst.dismiss();
    }

    void onDismissClick(View v) {
        Dialog_CustomeInst.dismiss();
    }
}
