/*
 * Shows a list of forum messages in a RecyclerView, one row per Obj_Message. setData gives the
 * adapter its list, and this must happen before the RecyclerView asks for a count.
 * onBindViewHolder then fills the row's user, text, counters, vote colours and tag strip, and
 * setType shows at most one of three attachment panels. Taps are wired through
 * ForumListClickListener objects that carry the adapter, the position and a code, and the
 * on...Click methods open the matching screen. When PlayerService is already running, playing a
 * voice goes through a confirm dialog that sends the service a stop action before opening
 * Dialog_Play_Voice.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Forum_List extends RecyclerView.Adapter<Adapter_Forum_List.ItemViewHolder> {

    /**
     * Both fields are rebuilt on every bind, so they only refer to the tag adapter and list of the
     * row bound last.
     */
    private Adapter_Carets adapter_carets;
    private ArrayList<Obj_Carets> carets;
    private String address_id;
    private RadioButton lastChecked;
    private int lastCheckedPos = 0;
    private Context contInst;
    /**
     * This is the caller's own list, not a copy. getItemCount and every bind read it, so it must
     * be set through setData before the RecyclerView first asks for the item count.
     */
    private List<Obj_Message> listinfo;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the confirm dialog that showdialog created most recently. Both dialog listeners
     * dismiss whatever this field points to at click time.
     */
    private Dialog_Custom Dialog_CustomeInst;

    public Adapter_Forum_List(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    /**
     * Asks ActivityManager for the running services with no practical limit (Integer.MAX_VALUE)
     * and compares each service's class name with the fully qualified name of serviceClass. It
     * returns true on the first match and false if there is none.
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

    public void clear() {
        // Empties the list that was passed to setData, so the caller's list is cleared too. The
        // RecyclerView is not notified here.
        listinfo.clear();
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_forum_all, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void setData(List<Obj_Message> lst) {
        // Only the reference is stored and no notify call is made, so the caller must refresh the
        // RecyclerView after replacing the data.
        this.listinfo = lst;
    }

    public void setType(int position, ItemViewHolder holder) {
        // Type 0 counts as an image only when it has a path. A type-0 file with a null path falls
        // through to the last branch and hides all three panels, as does any type other than 0, 1
        // or 2. For example, type 1 shows only the video panel. getFile must not return null.
        if (listinfo.get(position).getFile().getType() == 0 && listinfo.get(position).getFile().getPath() != null) {
            holder.cl_show_image.setVisibility(View.VISIBLE);
            holder.cl_play_video.setVisibility(View.GONE);
            holder.cl_play_voice.setVisibility(View.GONE);

        } else if (listinfo.get(position).getFile().getType() == 1) {
            holder.cl_show_image.setVisibility(View.GONE);
            holder.cl_play_video.setVisibility(View.VISIBLE);
            holder.cl_play_voice.setVisibility(View.GONE);

        } else if (listinfo.get(position).getFile().getType() == 2) {
            holder.cl_show_image.setVisibility(View.GONE);
            holder.cl_play_voice.setVisibility(View.VISIBLE);
            holder.cl_play_video.setVisibility(View.GONE);

        } else {
            holder.cl_show_image.setVisibility(View.GONE);
            holder.cl_play_voice.setVisibility(View.GONE);
            holder.cl_play_video.setVisibility(View.GONE);
        }

        // These listeners are attached on every bind whether or not their panel is visible, and
        // they replace the ones from the position this holder showed before. Codes 2, 3 and 4 go
        // with the video, image and voice buttons.
        holder.tv_play_video.setOnClickListener(new ForumListClickListener(this, position, 2));

        holder.tv_show_image.setOnClickListener(new ForumListClickListener(this, position, 3));

        holder.tv_play_voice.setOnClickListener(new ForumListClickListener(this, position, 4));


    }

    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.iv_user.getLayoutParams();
        // Makes the avatar square at one eighth of Global.getSizeScreen. If that returns 1080,
        // width and height both become 135 (integer division).
        params.width = Global.getSizeScreen(contInst) / 8;
        params.height = Global.getSizeScreen(contInst) / 8;
        holder.iv_user.setLayoutParams(params);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        setsize(holder);
        new Number_Formater_Aln();

        // A row with at least one tag shows the tag strip and its separator. An empty tag list
        // hides both.
        if (listinfo.get(position).getTags().size() > 0) {
            holder.rv_list.setVisibility(View.VISIBLE);
            holder.v_list.setVisibility(View.VISIBLE);

        } else {
            holder.rv_list.setVisibility(View.GONE);
            holder.v_list.setVisibility(View.GONE);
        }

        // A fresh tag adapter and list on each bind keep one row's tags from leaking into a
        // recycled row.
        adapter_carets = new Adapter_Carets(contInst, "file");
        carets = new ArrayList<>();

        holder.rv_list.setHasFixedSize(true);
        holder.rv_list.setNestedScrollingEnabled(true);
        // A horizontal grid with a span count of 1 puts the tags in a single scrolling row.
        holder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, GridLayoutManager.HORIZONTAL, false));

        carets.addAll(listinfo.get(position).getTags());
        adapter_carets.setData(carets);
        holder.rv_list.setAdapter(adapter_carets);

        // Code 1 goes on the whole row. The attachment buttons use the same listener type with
        // other codes.
        holder.itemView.setOnClickListener(new ForumListClickListener(this, position, 1));

        // The avatar URL is the stored file URL prefix followed by the user's avatar path. The
        // placeholder shows while the image loads.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getUser().getAvatar())
                .placeholder(contInst.getResources().getDrawable(R.drawable.ic_user_placeholder))
                .circleCrop()
                .into(holder.iv_user);

        holder.tv_name.setText(listinfo.get(position).getUser().getName() + " " + listinfo.get(position).getUser().getFamily());

        holder.tv_category.setText(listinfo.get(position).getCategory());

        listinfo.get(position).getCreated_at();
        // The creation time goes through Number_Formater_Aln.replaceEngToArb before it is
        // displayed.
        holder.tv_created_time.setText(Number_Formater_Aln.replaceEngToArb(listinfo.get(position).getCreated_at()));

        holder.tv_title.setText(listinfo.get(position).getTitle());

        holder.tv_desc.setText(listinfo.get(position).getDescription());

        // View and reply counts get fixed suffix text. For likes and dislikes, the empty-string
        // prefix only turns the int into text.
        holder.tv_count_view.setText(listinfo.get(position).getSeen_count() + " بار ");
        holder.tv_count_like.setText("" + listinfo.get(position).getLikes_count());
        holder.tv_count_dislike.setText("" + listinfo.get(position).getDisLikes_count());
        holder.tv_count_reply.setText(listinfo.get(position).getAnswer_count() + " پاسخ ");

        // Vote status -1 highlights the dislike counter in red, and 1 highlights the like counter
        // in green. Any other value resets both to the gray icons. Each branch sets both counters,
        // so a recycled row keeps no earlier highlight.
        if (listinfo.get(position).getVote_status() == -1) {
            holder.tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            holder.tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));
            holder.tv_count_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.tv_count_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
        } else if (listinfo.get(position).getVote_status() == 1) {
            holder.tv_count_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            holder.tv_count_like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
            holder.tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
        } else {
            holder.tv_count_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.tv_count_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.tv_count_dislike.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
            holder.tv_count_like.setTextColor(contInst.getResources().getColor(R.color.gray_808080));
        }

        // This check runs after the tag test. When the first config entry has type 1 and status 0,
        // the tag strip stays hidden even for rows with tags. GetConfigs must return at least one
        // entry.
        if (Splash.GetConfigs(contInst).get(0).getType() == 1 && Splash.GetConfigs(contInst).get(0).getStatus() == 0) {
            holder.rv_list.setVisibility(View.GONE);
            holder.v_list.setVisibility(View.GONE);
        }

        // Runs last so the attachment panels and their listeners match this position.
        setType(position, holder);

    }

    private void showdialog(int position) {

        // Confirm runs onStopServiceConfirmClick for this row, and cancel runs ClickListener,
        // which only closes the dialog. Each call replaces the field with a new dialog.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new onStopServiceConfirmClick(position), new ClickListener(4));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا باید به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();

    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.rv_list)
        RecyclerView rv_list;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count_like)
        TextView tv_count_like;
        @BindView(R.id.tv_count_dislike)
        TextView tv_count_dislike;
        @BindView(R.id.tv_created_time)
        TextView tv_created_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_count_view)
        TextView tv_count_view;
        @BindView(R.id.tv_count_reply)
        TextView tv_count_reply;
        @BindView(R.id.tv_category)
        TextView tv_category;
        @BindView(R.id.v_list)
        View v_list;
        @BindView(R.id.tv_play_video)
        TextView tv_play_video;
        @BindView(R.id.tv_show_image)
        TextView tv_show_image;
        @BindView(R.id.cl_show_image)
        ConstraintLayout cl_show_image;
        @BindView(R.id.cl_play_video)
        ConstraintLayout cl_play_video;
        @BindView(R.id.tv_play_voice)
        TextView tv_play_voice;
        @BindView(R.id.cl_play_voice)
        ConstraintLayout cl_play_voice;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // Fills the @BindView fields through the generated binding class. If it throws,
                // the exception is only printed and the fields stay null.
                ButterKnife.bind(this, itemView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class onStopServiceConfirmClick implements View.OnClickListener {
        /**
         * The position is captured when the dialog is built and picks the voice file on confirm.
         */
        private int position;

        public onStopServiceConfirmClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // The dialog closes before the service check, so it closes even when nothing is
            // started.
            Dialog_CustomeInst.dismiss();


            // This runs only when the service is still running. The service is sent the stop
            // action through startService. Then the voice URL (file URL prefix plus the row's file
            // path) is saved to shared preferences and Dialog_Play_Voice is opened.
            if (isMyServiceRunning(PlayerService.class)) {
                Intent serviceIntentp = new Intent(contInst, PlayerService.class);
                serviceIntentp.setAction("garvidor.company.training.component.action.stopservicep");
                contInst.startService(serviceIntentp);

                Intent i = new Intent(contInst, Dialog_Play_Voice.class);
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                contInst.startActivity(i);
            }

        }
    }

    private class ClickListener implements View.OnClickListener {

        int type;

        public ClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {

                // Dismisses whatever dialog Dialog_CustomeInst holds at click time, whatever type
                // holds.
                Dialog_CustomeInst.dismiss();
        }
    }

    void onVideoItemClick(int position, View view) {
        Intent i = new Intent(contInst, Act_VideoPlayer.class);
        // The full URL is the stored file URL prefix plus the file path, and type 1 is passed
        // along as an extra.
        i.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
        i.putExtra("type", 1);
        contInst.startActivity(i);
    }

    void onImageItemClick(int position, View view) {
        ArrayList<String> imgs = new ArrayList<>();
        // A single-item list holds the raw path, without the file URL prefix that video and voice
        // use. Count and position are both passed as 1.
        imgs.add(listinfo.get(position).getFile().getPath());

        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 1);
        intent.putStringArrayListExtra("img_url", imgs);
        contInst.startActivity(intent);
    }

    void onVoiceItemClick(int position, View view) {
        // When no PlayerService is running, the voice URL is saved to shared preferences and
        // Dialog_Play_Voice opens directly.
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent i = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            contInst.startActivity(i);

        } else {
            // The player service must be stopped before a new voice can be played
            showdialog(position);
        }
    }

    void onForumItemClick(int position, View view) {
        Intent i = new Intent(contInst, Act_ForumSingle.class);
        // The single-message screen receives only the message uuid.
        i.putExtra("message_uuid", listinfo.get(position).getUuid());
        contInst.startActivity(i);
    }

    void onStopServiceConfirmClick(int position, View view) {
        // Runs the same steps as tapping confirm in the dialog, using the given view. It dismisses
        // Dialog_CustomeInst, so a dialog must have been created first.
        new onStopServiceConfirmClick(position).onClick(view);
    }
}
