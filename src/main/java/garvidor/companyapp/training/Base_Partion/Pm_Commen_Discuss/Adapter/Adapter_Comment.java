/*
 * Shows a list of comments in a RecyclerView, one row per Obj_Message, with the author's avatar
 * and name, the date, the text, the like count and state, and an optional voice or video
 * attachment. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder, which also
 * wires the like, play-video and play-voice buttons for that position. Like clicks go to the
 * OnclickListener set from outside when the user is logged in, and otherwise open a login prompt.
 * Voice playback checks whether PlayerService is running, and either opens Dialog_Play_Voice or
 * asks the user to stop the running player first. setData and setListener must be called before
 * the adapter is used, and both dialogs share the single Dialog_CustomeInst field that the click
 * handlers dismiss.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Comment extends RecyclerView.Adapter<Adapter_Comment.ItemViewHolder> {
    /**
     * Context used for inflating, Glide, system services, and starting activities and services.
     */
    private Context contInst;
    /**
     * The same list object passed to setData, not a copy, so clear and changes made through
     * getData affect the caller's list too.
     */
    private List<Obj_Message> list_info;
    /**
     * Receives like clicks. It is null until setListener is called.
     */
    private Adapter_Comment.OnclickListener listener;
    /**
     * Most recently built dialog. Each showdialog overload replaces it, and every dismiss handler
     * acts on whichever dialog was built last.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Supplies the login state and the base file URL that is put before every avatar and
     * attachment path, and carries the voice link to Dialog_Play_Voice.
     */
    private ClsSharedPreference sharedPreference;

    public Adapter_Comment(Context contx) {
        this.contInst = contx;
sharedPreference =new ClsSharedPreference(contx);
     }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to parent.
        // The holder keeps the listener as it is at this moment, so holders made before
        // setListener hold null.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_comment_train, parent, false);
        return new Adapter_Comment.ItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // The avatar is a square one eighth of Global.getSizeScreen: a value of 1080 gives 135 by
        // 135. It is set on every bind, so recycled rows keep the same size.
        final ViewGroup.LayoutParams params = holder.iv_user.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 8;
        params.width = Global.getSizeScreen(contInst) / 8;
        holder.iv_user.setLayoutParams(params);
        // Divider views hide at the ends of the list. With three items, position 0 hides
        // view_first_pos, position 2 hides view_last_pos, and position 1 shows both; a single item
        // hides both. Each branch sets visibility explicitly because recycled rows keep the
        // previous row's state.
        if (position == list_info.size() - 1) {
            holder.view_last_pos.setVisibility(View.GONE);
        } else {
            holder.view_last_pos.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            holder.view_first_pos.setVisibility(View.GONE);
        } else {
            holder.view_first_pos.setVisibility(View.VISIBLE);
        }
        // Only a vote status of 1 shows the red filled heart. Any other value shows the gray
        // outline.
        if (list_info.get(position).getVote_status() == 1) {
            holder.tvvote.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_heart_like_red_18dp, 0);
            holder.tvvote.setTextColor(ContextCompat.getColor(contInst, R.color.red_fd5759));
        } else {
            holder.tvvote.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_heart_dislike_outline_18dp, 0);
            holder.tvvote.setTextColor(ContextCompat.getColor(contInst, R.color.gray_afafaf));
        }
        // Concatenating with an empty string turns the like count into text.
        holder.tvvote.setText(list_info.get(position).getLikes_count() + "");
            // The avatar URL is the stored file URL with the user's avatar path appended. The
            // placeholder shows until the image loads, and the image is cropped to a circle
            // without a fade.
            Glide.with(contInst)
                    .load(sharedPreference.get_file_url() + list_info.get(position).getUser().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_user_placeholder)
                    .dontAnimate()
                    .circleCrop()
                    .into(holder.iv_user);

        holder.tv_content.setText(list_info.get(position).getDescription());
        holder.tv_name_user.setText(list_info.get(position).getUser().getName() + " " + list_info.get(position).getUser().getFamily());
        holder.tv_date.setText(list_info.get(position).getCreated_at());
        // The lambda captures this bind's position, so a row recycled for another position gets a
        // new listener on its next bind.
        holder.tvvote.setOnClickListener(view -> onLikeClick(position, holder, view));
        // File type 2 is shown as a voice attachment, type 1 as a video attachment, and any other
        // type hides the whole attachment area. Within types 1 and 2, an empty path hides that
        // type's panel, and the other type's panel is hidden in every case.
        if (list_info.get(position).getFile().getType() == 2) {
            holder.ll_time.setVisibility(View.GONE);

            holder.cl_Play_video.setVisibility(View.GONE);
            if (list_info.get(position).getFile().getPath().equals("")) {
                holder.cl_Play_voice.setVisibility(View.GONE);

            } else {
                holder.cl_Play_voice.setVisibility(View.VISIBLE);
                holder.iv_video.setVisibility(View.VISIBLE);
                holder.iv_video.setImageResource(R.drawable.ic_mic_red_24dp);
                holder.ll_time.setVisibility(View.VISIBLE);
                holder.tv_title_file.setText("\u0641\u0627\u06cc\u0644 \u0635\u0648\u062a\u06cc");
                // The duration text is a fixed label followed by the file's getTime value.
                holder.tv_time_file.setText("\u0645\u062f\u062a:" + list_info.get(position).getFile().getTime());
                holder.v_view.setVisibility(View.VISIBLE);
            }
        } else if (list_info.get(position).getFile().getType() == 1) {
            holder.cl_Play_voice.setVisibility(View.GONE);

            if (list_info.get(position).getFile().getPath().equals("")) {
                holder.cl_Play_video.setVisibility(View.GONE);

            } else {
                holder.cl_Play_video.setVisibility(View.VISIBLE);

                holder.iv_video.setVisibility(View.VISIBLE);
                holder.ll_time.setVisibility(View.VISIBLE);
                holder.tv_title_file.setText("\u0641\u0627\u06cc\u0644 \u0648\u06cc\u062f\u0626\u0648\u06cc\u06cc");
                holder.tv_time_file.setText("\u0645\u062f\u062a:" + list_info.get(position).getFile().getTime());
                holder.v_view.setVisibility(View.VISIBLE);
            }
        } else {
            holder.cl_Play_video.setVisibility(View.GONE);
            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.GONE);
            holder.iv_video.setVisibility(View.GONE);
            holder.v_view.setVisibility(View.GONE);
        }
        // Both play buttons get a CommentClickListener carrying this adapter, the position and a
        // code: 0 for the video button and 1 for the voice button.
        holder.tv_play_video.setOnClickListener(new CommentClickListener(this, position, 0));
        holder.tv_Play_voice.setOnClickListener(new CommentClickListener(this, position, 1));
    }
    /**
     * If PlayerService is not running, the full voice URL is stored in shared preferences before
     * Dialog_Play_Voice starts, so the link is in place when that screen opens. If the service is
     * running, the user is asked to stop it first.
     */
    void onPlayVoiceClick(int position, View view) {
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent in = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
            contInst.startActivity(in);
        } else {
            showdialog(position);
        }
    }
    /**
     * Scans the running services and matches on the fully qualified class name. It returns true on
     * the first match and false if none match.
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
    /**
     * Asks whether to stop the running player. The click listener, built with code 2, keeps this
     * position, and the action listener gets code 1.
     */
    void showdialog(int position) {

        Dialog_CustomeInst = new Dialog_Custom(contInst, new CommentClickListener(this, position, 2),
                new CommentActionListener(this, 1));
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0635\u0648\u062a \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644");
        Dialog_CustomeInst.setCancelText("\u0641\u0639\u0644\u0627 \u0646\u0647");
        Dialog_CustomeInst.show();
    }
    /**
     * Runs after showdialog(int) has set Dialog_CustomeInst, which it dismisses first. If the
     * player service is still running, it is sent the stop action string, then the voice URL for
     * this position is stored and Dialog_Play_Voice opens. If the service has already stopped,
     * only the dialog closes.
     */
    void onStopAndPlayVoiceClick(int position, View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent in = new Intent(contInst, PlayerService.class);
            in.setAction("garvidor.company.training.component.action.stopservicep");
            contInst.startService(in);
            Intent in_Dialog = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
            contInst.startActivity(in_Dialog);
        }
    }
    /**
     * Opens Act_VideoPlayer with the full file URL under file_name and with type set to 1.
     */
    void onPlayVideoClick(int position, View view) {

        Intent in_vp = new Intent(contInst, Act_VideoPlayer.class);
        in_vp.putExtra("file_name", sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
        in_vp.putExtra("type", 1);
        contInst.startActivity(in_vp);
    }
    /**
     * Logged-in users pass the click to the outside listener, along with the shared list and this
     * row's like text and loading views, so listener must already be set. Other users get the
     * login prompt.
     */
    private void onLikeClick(final int position, final Adapter_Comment.ItemViewHolder holder, View view) {
        if (sharedPreference.isLoggedIn()) {
            listener.OnclickLike(position, list_info, holder.tvvote, holder.AVLLoading);
        } else {
            showdialog();
        }
    }
    /**
     * Stores the reference only. No change notification is sent here.
     */
    public void setData(List<Obj_Message> item) {
        list_info = item;
    }

    /**
     * Login prompt: the action listener gets code 0, and the second listener only dismisses the
     * dialog through onDismissClick.
     */
    void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new CommentActionListener(this, 0), view -> onDismissClick(view));
        Dialog_CustomeInst.setTitle("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0648\u06cc\u062f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645");
        Dialog_CustomeInst.setCancelText("\u0628\u06cc\u062e\u06cc\u0627\u0644");
        Dialog_CustomeInst.show();
    }
    /**
     * Closes the last built dialog. Dialog_CustomeInst must already have been set by one of the
     * showdialog methods.
     */
    void onCancelClick(View view) {
        Dialog_CustomeInst.dismiss();
    }
    private void onDismissClick(View view) {
        Dialog_CustomeInst.dismiss();
    }
    /**
     * Closes the prompt before starting Act_Login from the adapter's context.
     */
    void onLoginClick(View view) {
        Dialog_CustomeInst.dismiss();
        Intent in = new Intent(contInst, Act_Login.class);
        contInst.startActivity(in);
    }
    /**
     * Callback for like clicks. It receives the position, the adapter's list, and the row's like
     * text and loading indicator.
     */
    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_Message> items, TextView tvvote, AVLoadingIndicatorView AVLLoading);
    }

    /**
     * Call this before rows are created: holders copy the listener when they are created, and like
     * clicks read this field.
     */
    public void setListener(Adapter_Comment.OnclickListener callback){
        this.listener=callback;
    }

    @Override
    public int getItemCount() {
        return list_info.size();
    }

    /**
     * Holder for one comment row. ButterKnife fills its fields from the annotated ids.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_title_file)
        TextView tv_title_file;
        @BindView(R.id.tv_time_file)
        TextView tv_time_file;
        @BindView(R.id.ll_time)
        LinearLayout ll_time;
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.v_view)
        View v_view;
        @BindView(R.id.tv_play_video)
        TextView tv_play_video;
        @BindView(R.id.view_last_pos)
        View view_last_pos;
        @BindView(R.id.tv_Play_voice)
        TextView tv_Play_voice;
        @BindView(R.id.tv_name_user)
        TextView tv_name_user;
        @BindView(R.id.tv_date_comment_item)
        TextView tv_date;
        @BindView(R.id.tv_like)
        TextView tvvote;
        @BindView(R.id.AVLLoading)
        AVLoadingIndicatorView AVLLoading;
        @BindView(R.id.cl_Play_voice)
        ConstraintLayout cl_Play_voice;
        @BindView(R.id.cl_Play_video)
        ConstraintLayout cl_Play_video;
        @BindView(R.id.view_first_pos)
        View view_first_pos;
        /**
         * The listener as it was when the holder was created. The bind and click code reads the
         * adapter's field instead.
         */
        public final OnclickListener listener;

        public ItemViewHolder(@NonNull View itemView, Adapter_Comment.OnclickListener listener) {
            super(itemView);
            // Binds the annotated fields from itemView before the listener is stored. A missing id
            // fails here.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }
    }
    public List<Obj_Message> getData() {
        return list_info;
    }
    /**
     * Empties the same list object the caller passed to setData. No change notification is sent
     * here.
     */
    public void clear() {
        list_info.clear();
    }
}
