/*
 * Shows a list of Obj_Answers rows, each with a round avatar, name, date, text and at most one
 * attachment button chosen by the answer's file type. Avatar, video and voice links are built by
 * putting the file base URL from ClsSharedPreference in front of the stored path. Each button gets
 * an AnswerClickListener carrying this adapter, the row position and a code. The image, video,
 * voice and stop methods below open the picture viewer, the video player or the voice dialog. If
 * PlayerService is already running, voice playback first asks through a Dialog_Custom before
 * stopping the service and opening the voice dialog.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Answer extends RecyclerView.Adapter<Adapter_Answer.ItemViewHolder> {

    private Context contInst;
    /**
     * Held by reference, not copied, so clear() also empties the list the caller passed in.
     */
    private List<Obj_Answers> listinfo;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the last confirm dialog so that its cancel action and stopVoice can dismiss it. It
     * stays null until showdialog runs.
     */
    private Dialog_Custom Dialog_CustomeInst;

    public Adapter_Answer(Context contInst, List<Obj_Answers> listinfo) {
        this.contInst = contInst;
        this.listinfo = listinfo;
        sharedPreference=new ClsSharedPreference (contInst);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_answer, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.iv_admin)
        ImageView iv_admin;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_play_video)
        TextView tv_play_video;
        @BindView(R.id.cl_play_video)
        ConstraintLayout cl_play_video;
        @BindView(R.id.tv_play_voice)
        TextView tv_play_voice;
        @BindView(R.id.cl_play_voice)
        ConstraintLayout cl_play_voice;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_show_image)
        TextView tv_show_image;


        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Sizing runs on every bind, because a recycled holder may come from any row.
        setsize(holder);

        // The avatar URL is the file base URL plus the stored avatar path; the placeholder shows
        // while it loads.
        Glide
                .with (contInst)
                .load (sharedPreference.get_file_url()+listinfo.get(position).getAvatar())
                .diskCacheStrategy( DiskCacheStrategy.ALL)
                .circleCrop()
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(
                        holder.iv_admin );
        holder.tv_content.setText (listinfo.get (position).getDescription ());
        holder.tv_name.setText (listinfo.get (position).getFull_name ());
        holder.tv_date.setText (listinfo.get (position).getDate ());

        setType (position,holder);

    }

    /**
     * Picks the visible button from getFile().getType(): 0 with a non-null path shows the image
     * button, 1 shows video, 2 shows voice, and anything else hides all three. Type 0 with a null
     * path is neither 1 nor 2, so it also hides all three. getFile() is read for every row, so
     * each answer needs a file object.
     */
    public  void setType(final int position, final ItemViewHolder holder){
        if (listinfo.get (position).getFile ().getType ()==0&& listinfo.get (position).getFile ().getPath ()!=null) {
            // Every branch sets all three visibilities, because a recycled holder keeps whatever
            // the previous row showed.
            holder.tv_show_image.setVisibility (View.VISIBLE);
            holder.tv_play_video.setVisibility (View.GONE);
            holder.tv_play_voice.setVisibility (View.GONE);
        }else  if (listinfo.get (position).getFile ().getType ()==1) {

            holder.tv_play_video.setVisibility (View.VISIBLE);
            holder.tv_play_voice.setVisibility (View.GONE);
            holder.tv_show_image.setVisibility (View.GONE);
        }else if (listinfo.get (position).getFile ().getType ()==2){
            holder.tv_play_voice.setVisibility (View.VISIBLE);
            holder.tv_play_video.setVisibility (View.GONE);
            holder.tv_show_image.setVisibility (View.GONE);
        }else{
            holder.tv_show_image.setVisibility (View.GONE);
            holder.tv_play_voice.setVisibility (View.GONE);
            holder.tv_play_video.setVisibility (View.GONE);
        }

        // Listeners are replaced on each bind so they carry this row's position. Codes 1, 3 and 0
        // go to the image, video and voice buttons.
        holder.tv_show_image.setOnClickListener (new AnswerClickListener(this, position, 1));

        holder.tv_play_video.setOnClickListener (new AnswerClickListener(this, position, 3));

        holder.tv_play_voice.setOnClickListener (new AnswerClickListener(this, position, 0));
    }



    /**
     * Opens the picture viewer with a one-item list holding the stored path as it is, with count 1
     * and position 1.
     */
    void showImage(int position, View v) {
        ArrayList<String> image_array = new ArrayList<>();
        image_array.add(listinfo.get (position).getFile ().getPath ());
        Intent i = new Intent(contInst, Act_ShowPic_adpter.class);
        i.putExtra("img_count", 1);
        i.putExtra("img_position", 1);
        i.putStringArrayListExtra("img_url", image_array);
        contInst.startActivity(i);
    }

    void playVideo(int position, View v) {
        Intent intent=new Intent(contInst, Act_VideoPlayer.class);
        // The player receives the full URL, base file URL plus path, together with type 1.
        intent.putExtra("file_name",sharedPreference.get_file_url()+listinfo.get (position).getFile ().getPath ());
        intent.putExtra("type",1);
        contInst.startActivity(intent);
    }

    /**
     * Stores the full voice URL in shared preferences before starting Dialog_Play_Voice as an
     * activity. If PlayerService is running, it shows the confirm dialog instead.
     */
    void playVoice(int position, View v) {

        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            contInst.startActivity(intent);
        }else {
            showdialog (position);
        }


    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService( Context.ACTIVITY_SERVICE );
        // Scans the running services and matches them by class name. It returns false when nothing
        // matches, including when the list is empty.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE )) {
            if (serviceClass.getName().equals( service.service.getClassName() )) {
                return true;
            }
        }
        return false;
    }

    private void showdialog(int position) {
        // The confirm action carries code 2 for this position, and the cancel action only
        // dismisses the stored dialog.
        Dialog_CustomeInst = new Dialog_Custom (contInst, new AnswerClickListener(this, position, 2), v -> Dialog_CustomeInst.dismiss());

        Dialog_CustomeInst.setMessag ("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0635\u0648\u062a \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText ("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle ("\u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644");
        Dialog_CustomeInst.setCancelText ("\u0641\u0639\u0644\u0627 \u0646\u0647");
        Dialog_CustomeInst.show ();

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Empties the list in place without notifying the adapter, so callers must refresh the view
     * themselves.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Swaps the list reference without notifying the adapter, so callers must refresh the view
     * themselves.
     */
    public void setData(List<Obj_Answers> array_list) {
        listinfo = array_list;

    }
    public List<Obj_Answers> getData() {
        return listinfo;
    }

    /**
     * Makes the avatar square at one eighth of Global.getSizeScreen. For 1080 that is 135 by 135,
     * and integer division drops any remainder.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams laparams = holder.iv_admin.getLayoutParams();
        laparams.width = Global.getSizeScreen(contInst) / 8;
        laparams.height = Global.getSizeScreen(contInst) / 8;
        holder.iv_admin.setLayoutParams(laparams);
    }

    /**
     * Dismisses the confirm dialog, so showdialog must have run first. If the service has already
     * stopped by this point, nothing else happens.
     */
    void stopVoice(int position, View v) {
        Dialog_CustomeInst.dismiss();
        // stop the running player first, then open the voice dialog
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            // The stop request is sent as an action on a startService intent, not through
            // stopService.
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            contInst.startService(intent);
            Intent intent2 = new Intent(contInst, Dialog_Play_Voice.class);
            // The link is stored before the dialog starts, the same as in playVoice.
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            contInst.startActivity(intent2);
        }
    }
}
