/*
 * Renders a list of Obj_Message items as discussion rows in a RecyclerView and routes taps on each
 * row. Binding a row sets a colour strip chosen by position modulo 3, the like and dislike state
 * and counts, an optional status label, the avatar loaded with Glide, the text fields, and one
 * attachment panel picked by file type. Like and dislike taps check login, then authorship, and
 * then either call the OnclickListener, open the single-discussion screen, or show a login dialog.
 * The dialog-showing methods store their dialog in Dialog_CustomeInst, and the dialog handlers
 * dismiss that stored instance, so a dialog must have been shown before any of those handlers run.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Discuss extends RecyclerView.Adapter<Adapter_Discuss.ItemViewHolder> {

    /**
     * Holds the list passed by the caller, not a copy. clear empties the caller's list as well,
     * while setData swaps in another list reference.
     */
    private List<Obj_Message> listinfo;
    /**
     * The dialog most recently shown by showdialog or showdialogin. imageStopVoiceConfirm,
     * onLoginClick and onCancelClick dismiss this instance.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private Context context;
    /**
     * When equal to 1, each row shows its status label; any other value hides the label.
     */
    private int status;
    private int typevalue;
    private ClsSharedPreference sharedPreference;
    /**
     * Receives like and dislike taps on other users' messages. It must be set through setListener
     * before such a tap, because likeClick and dislikeClick call it directly.
     */
    private OnclickListener listener;

    /**
     * The callbacks receive the tapped position, the whole list, both counter views and the tapped
     * button's loading indicator. This lets the implementer update the model and the row in place.
     */
    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_Message> list, TextView tv_like, TextView tv_dislike,
                         AVLoadingIndicatorView progress);

        void Onclickdislike(int position, List<Obj_Message> list, TextView tv_like, TextView tv_dislike,
                            AVLoadingIndicatorView progress);
    }

    /**
     * Walks the running services reported by ActivityManager and compares each service's component
     * class name with the fully qualified name of serviceClass. It returns true on the first
     * match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    public Adapter_Discuss(Context context, List<Obj_Message> list, int status, int typevalue) {
        this.context = context;
        this.status = status;
        this.listinfo = list;
        this.typevalue = typevalue;
        sharedPreference = new ClsSharedPreference(context);

    }

    /**
     * Empties the list in place and does not notify the RecyclerView, so the caller must call a
     * notify method afterwards.
     */
    public void clear() {
        this.listinfo.clear();
    }

    /**
     * Replaces the list reference without notifying. getItemCount and binding use the new list
     * from then on.
     */
    public void setData(List<Obj_Message> list) {
        this.listinfo = list;
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    public void setListener(OnclickListener tlistener) {
        this.listener = tlistener;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so layout params are resolved.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_discuss, parent, false);
        // The listener is copied into the holder at creation time. Changing it later with
        // setListener does not update holders that already exist.
        ItemViewHolder holder = new ItemViewHolder(itemView, listener);
        return holder;
    }

    /**
     * Shows at most one attachment panel. Type 0 with a non-null path gets the image panel, type 1
     * the video panel and type 2 the voice panel. Anything else, including type 0 with a null
     * path, hides all panels and the file icon. getFile must not be null for the row.
     */
    public void setType(int position, ItemViewHolder holder) {
        if (listinfo.get(position).getFile().getType() == 0 && listinfo.get(position).getFile().getPath() != null) {

            holder.cl_show_image.setVisibility(View.VISIBLE);
            holder.cl_Play_video.setVisibility(View.GONE);
            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.tv_title_file.setText(R.string.image_file);
            holder.iv_video.setImageResource(R.drawable.ic_image_red);
            holder.iv_video.setVisibility(View.VISIBLE);
            holder.tv_time_file.setVisibility(View.GONE);
            // Each panel button gets a listener carrying this adapter, the position and a distinct
            // code: 2 for the image, 1 for the video and 3 for the voice.
            holder.tv_show_image.setOnClickListener(new DiscussClickListener(this, position, 2));


        } else if (listinfo.get(position).getFile().getType() == 1) {
            holder.cl_show_image.setVisibility(View.GONE);
            holder.cl_Play_video.setVisibility(View.VISIBLE);
            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.VISIBLE);
            holder.tv_title_file.setText(R.string.videoo_file);
            holder.iv_video.setImageResource(R.drawable.ic_video_red_24dp);
            holder.iv_video.setVisibility(View.VISIBLE);
            // The duration label is a fixed prefix followed by the raw value of getTime, not a
            // formatted one.
            String time = "مدت:" + listinfo.get(position).getFile().getTime();
            holder.tv_time_file.setText(time);
            holder.tv_play_video.setOnClickListener(new DiscussClickListener(this, position, 1));


        } else if (listinfo.get(position).getFile().getType() == 2) {
            holder.cl_show_image.setVisibility(View.GONE);
            holder.cl_Play_voice.setVisibility(View.VISIBLE);
            holder.cl_Play_video.setVisibility(View.GONE);
            holder.iv_video.setVisibility(View.VISIBLE);
            holder.iv_video.setImageResource(R.drawable.ic_mic_red_24dp);
            String time = "مدت:" + listinfo.get(position).getFile().getTime();
            holder.ll_time.setVisibility(View.VISIBLE);
            holder.tv_title_file.setText(R.string.voice_file);
            holder.tv_time_file.setText(time);
            holder.tv_Play_voice.setOnClickListener(new DiscussClickListener(this, position, 3));

        } else {
            holder.cl_show_image.setVisibility(View.GONE);
            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.cl_Play_video.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.GONE);
            holder.iv_video.setVisibility(View.GONE);


        }
    }

    /**
     * Asks before replacing the voice that is already playing. The OK listener carries the
     * position with code 0, so the confirmation knows which row's file to start.
     */
    private void showdialog(final int position) {
        Dialog_CustomeInst = new Dialog_Custom(context, new DiscussClickListener(this, position, 0), new DiscussActionListener(this, 0));
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0635\u0648\u062a \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644");
        Dialog_CustomeInst.setCancelText("\u0641\u0639\u0644\u0627 \u0646\u0647");
        Dialog_CustomeInst.show();
    }

    /**
     * Prompts a logged-out user. The OK button uses action code 1 and the cancel button action
     * code 0.
     */
    void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(context, new DiscussActionListener(this, 1), new DiscussActionListener(this, 0));
        Dialog_CustomeInst.setTitle("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0648\u06cc\u062f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645");
        Dialog_CustomeInst.setCancelText("\u0628\u06cc\u062e\u06cc\u0627\u0644");
        Dialog_CustomeInst.show();
    }


    /**
     * Makes the avatar a square one eighth of Global.getSizeScreen, using integer division. For
     * example, 1080 gives 135 by 135 and 1000 gives 125 by 125.
     */
    public void setsize(ItemViewHolder holder) {

        final ViewGroup.LayoutParams params = holder.iv_user.getLayoutParams();
        params.width = Global.getSizeScreen(context) / 8;
        params.height = Global.getSizeScreen(context) / 8;
        holder.iv_user.setLayoutParams(params);

    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The size is set on every bind, so recycled rows also keep the square.
        setsize(holder);
        //set Color
        if (position % 3 == 0) {
            // The colour cycles by position: 0 blue, 1 green, 2 red, 3 blue again. The index is
            // stored in the message so that opening the row can pass it on as img_color.
            listinfo.get(position).setColor(0);
            holder.v_color.setBackgroundResource(R.drawable.shape_right_blue);
        } else {
            if (position % 3 == 1) {
                holder.v_color.setBackgroundResource(R.drawable.shape_right_green);
                listinfo.get(position).setColor(1);
            } else {
                if (position % 3 == 2) {
                    holder.v_color.setBackgroundResource(R.drawable.shape_right_red);
                    listinfo.get(position).setColor(2);
                }
            }


        }

        //------------Set Like , DisLike
        if (listinfo.get(position).getVote_status() == -1) {
            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            holder.tv_dislike.setTextColor(context.getResources().getColor(R.color.red_fd5759));
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.tv_like.setTextColor(context.getResources().getColor(R.color.gray_808080));
        } else if (listinfo.get(position).getVote_status() == 1) {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            holder.tv_like.setTextColor(context.getResources().getColor(R.color.green_049901));
            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.tv_dislike.setTextColor(context.getResources().getColor(R.color.gray_808080));
        } else {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.tv_dislike.setTextColor(context.getResources().getColor(R.color.gray_808080));
            holder.tv_like.setTextColor(context.getResources().getColor(R.color.gray_808080));
        }
        // Concatenating with an empty string turns the count into text. Passing the int to setText
        // directly would be read as a string resource id.
        holder.tv_dislike.setText("" + listinfo.get(position).getDisLikes_count());
        holder.tv_like.setText("" + listinfo.get(position).getLikes_count());
        //----------------Set status---------------------------------------------------------------
        if (status == 1) {
            holder.rl_status.setVisibility(View.VISIBLE);
            switch (listinfo.get(position).getStatus()) {
                case 0:
                    holder.tv_status.setText(R.string.unread);
                    break;
                case 1:
                    holder.tv_status.setText(R.string.read);
                    break;

                case 2:
                    holder.tv_status.setText(R.string.acceptt);
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.green_4CAF50));
                    break;
                case 3:
                    holder.tv_status.setText(R.string.await);
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.yellow_ffcd00));
                    break;

                case 4:

                    holder.tv_status.setText(R.string.reject);
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.red_d84126));
                    break;
                case 5:
                    holder.tv_status.setText(R.string.unconnected);
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue_2f80ed));
                    break;


            }
        } else holder.tv_status.setVisibility(View.GONE);


        //------------SET IMAGE USER---------------------------------------------------------------
        Glide.with(context)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getUser().getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(holder.iv_user);

        //---------------- set Text------------------------------------------------------------------------
        holder.tv_content.setText(listinfo.get(position).getDescription());
        // The full name is the first name and family name joined by one space.
        holder.tv_name.setText(listinfo.get(position).getUser().getName() + " " + listinfo.get(position).getUser().getFamily());
        holder.tv_date.setText(listinfo.get(position).getCreated_at());

//------------------setType Img vido and voiceـــــــــــ------------------------------------------------------------------------------
        setType(position, holder);

        //--------Listener button like and dislike
        // the author of a message opens it instead of voting on it
        holder.tv_like.setOnClickListener(new DiscussHolderClickListener(this, position, holder, 1));
        // Like uses code 1 and dislike code 0; both carry the holder so the handler can reach its
        // views.
        holder.tv_dislike.setOnClickListener(new DiscussHolderClickListener(this, position, holder, 0));

        //----click item opens the single discussion
        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position here is the one captured at bind time. The colour extra is the
                // index stored earlier in this same bind.
                Intent in = new Intent(context, Act_DiscussSingle.class);
                in.putExtra("message_uuid", listinfo.get(position).getUuid());
                in.putExtra("img_color", listinfo.get(position).getColor());
                context.startActivity(in);
            }
        });


    }


    @Override
    public int getItemCount() {
        // Row count follows the current list, so any list replaced or cleared must be followed by
        // a notify call.
        return listinfo.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor and released through the
     * generated binding's unbind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_color)
        View v_color;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_Play_voice)
        TextView tv_Play_voice;
        @BindView(R.id.tv_play_video)
        TextView tv_play_video;
        @BindView(R.id.tv_show_image)
        TextView tv_show_image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.cl_item)
        LinearLayout cl_item;
        @BindView(R.id.cl_Play_video)
        ConstraintLayout cl_Play_video;
        @BindView(R.id.cl_show_image)
        ConstraintLayout cl_show_image;
        @BindView(R.id.cl_Play_voice)
        ConstraintLayout cl_Play_voice;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.rl_status)
        RelativeLayout rl_status;
        @BindView(R.id.ll_time)
        LinearLayout ll_time;
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.tv_dislike)
        TextView tv_dislike;
        @BindView(R.id.tv_title_file)
        TextView tv_title_file;
        @BindView(R.id.tv_time_file)
        TextView tv_time_file;
        @BindView(R.id.progress_like)
        AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        AVLoadingIndicatorView progress_dislike;
        /**
         * The listener as it was when the holder was created; like and dislike handling in the
         * adapter uses the adapter's own field instead.
         */
        public final OnclickListener listener;


        public ItemViewHolder(View view, OnclickListener listen) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listen;


        }
    }

    /**
     * Opens the image viewer with a one-element list holding the file path as stored, without the
     * file URL prefix that video and voice use. Count and position are both passed as 1.
     */
    void imageShow(int position, View v) {
        ArrayList<String> list = new ArrayList<>();
        list.add(listinfo.get(position).getFile().getPath());
        Intent intent = new Intent(context, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 1);
        intent.putStringArrayListExtra("img_url", list);
        context.startActivity(intent);
    }

    void videoPlay(int position, View v) {
        Intent intent = new Intent(context, Act_VideoPlayer.class);
        // The full address is the base file URL from preferences followed by the file path.
        intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * If PlayerService is not running, the voice link is saved to preferences before the player
     * screen starts, which reads it from there. Otherwise the user is asked first through
     * showdialog.
     */
    void voicePlay(int position, View v) {
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(context, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            context.startActivity(intent);
        } else {
            // another file is already playing; ask before stopping it
            showdialog(position);
        }
    }

    /**
     * Dismisses the confirmation dialog first. If the service has already stopped by then, nothing
     * more happens. Otherwise a stop action is sent to PlayerService, and the new link is stored
     * before the player screen opens.
     */
    void imageStopVoiceConfirm(int position, View v) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent stopIntent = new Intent(context, PlayerService.class);
            stopIntent.setAction("garvidor.company.training.component.action.stopservicep");
            context.startService(stopIntent);
            Intent intent = new Intent(context, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            context.startActivity(intent);
        }
    }

    /**
     * A logged-out user gets the login dialog. A logged-in user tapping someone else's message
     * reaches OnclickLike with the like indicator. Tapping one's own message opens it with its
     * uuid and colour index.
     */
    void likeClick(int position, ItemViewHolder holder, View v) {
        if (sharedPreference.isLoggedIn()) {
            if (!listinfo.get(position).getUser().getUuid().equals(sharedPreference.get_uuid())) {
                listener.OnclickLike(position, listinfo, holder.tv_like, holder.tv_dislike, holder.progress_like);
            } else {
                Intent in = new Intent(context, Act_DiscussSingle.class);
                in.putExtra("message_uuid", listinfo.get(position).getUuid());
                in.putExtra("img_color", listinfo.get(position).getColor());
                context.startActivity(in);
            }
        } else {
            showdialogin();
        }
    }

    /**
     * Mirrors likeClick, but calls Onclickdislike and passes the dislike indicator.
     */
    void dislikeClick(int position, ItemViewHolder holder, View v) {
        if (sharedPreference.isLoggedIn()) {
            if (!listinfo.get(position).getUser().getUuid().equals(sharedPreference.get_uuid())) {
                listener.Onclickdislike(position, listinfo, holder.tv_like, holder.tv_dislike, holder.progress_dislike);
            } else {
                Intent in = new Intent(context, Act_DiscussSingle.class);
                in.putExtra("message_uuid", listinfo.get(position).getUuid());
                in.putExtra("img_color", listinfo.get(position).getColor());
                context.startActivity(in);
            }
        } else {
            showdialogin();
        }
    }

    /**
     * Closes the stored login dialog before opening the login screen; showdialogin must have run
     * first.
     */
    void onLoginClick(View v) {
        Dialog_CustomeInst.dismiss();
        Intent intent = new Intent(context, Act_Login.class);
        context.startActivity(intent);
    }

    /**
     * Only dismisses the stored dialog, whichever of the two dialogs it is.
     */
    void onCancelClick(View v) {
        Dialog_CustomeInst.dismiss();
    }
}
