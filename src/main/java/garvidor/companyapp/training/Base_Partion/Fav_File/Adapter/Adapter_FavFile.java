/*
 * Shows favorite files as rows with a thumbnail, names, and a bar of played time against total
 * time, and lets each row be played or removed. Row taps go to PlayFile. For type 2 it sends an
 * init or start intent to PlayerService and opens Act_PlayFile. For any other type it pauses
 * playing audio and opens Act_VideoPlayer. The delete button opens a confirm dialog whose OK
 * handler deletes through DbAdapter, removes the row from the shared list, lowers the stored
 * last-seen total by the file's time, and shows the empty label when the list runs out. setData
 * must come before the adapter is attached, because counts and binds read listinfo.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_FavFile extends RecyclerView.Adapter<Adapter_FavFile.ItemViewHolder> {
    private List<Obj_FavFile> listinfo;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    /**
     * A new dialog is stored here each time a delete dialog opens. The cancel handler dismisses
     * whichever dialog was created last.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private DbAdapter dbAdapter;

    public Adapter_FavFile(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter=new DbAdapter(contInst);
    }

    /**
     * Returns the same list instance that the adapter reads and edits, not a copy.
     */
    public List<Obj_FavFile> getData(){
        return listinfo;
    }
    /**
     * Stores the reference only and sends no change notification, so rows refresh only when the
     * caller notifies. Later deletes edit this same list.
     */
    public void setData(List<Obj_FavFile> CategoryModelList) {
        this.listinfo = CategoryModelList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_favfile, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // The image address is the stored file base URL followed by the item's file_img. Corners
        // are rounded with radius 30, and both the source and the transformed images are
        // disk-cached.
        Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile_img()).placeholder(R.drawable.ic_placholder).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_type);
        ViewGroup.LayoutParams params1 = holder.iv_type.getLayoutParams();
        // Thumbnail size follows Global.getSizeScreen: for a value of 1080 the image becomes 270
        // high and 360 wide.
        params1.height = Global.getSizeScreen(contInst) / 4;
        params1.width = Global.getSizeScreen(contInst) / 3;
        holder.iv_type.setLayoutParams(params1);

        // A TextView with marquee ellipsizing only scrolls its text while it is selected.
        holder.tv_namefile.setSelected(true);
        holder.tv_namefile.setText(listinfo.get(position).getName_file());
        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_content.setText(listinfo.get(position).getContent());

        // Time and final time are numeric strings in milliseconds. The bar's max is the total and
        // its progress is the played part, and a non-numeric value throws NumberFormatException
        // here.
        holder.pr_time.setMax(Integer.parseInt(listinfo.get(position).getFinal_time()));
        holder.pr_time.setProgress(Integer.parseInt(listinfo.get(position).getTime()));
        // Shown as minutes and remaining seconds with no zero padding: 125000 ms gives 2 minutes
        // and 125 - 120 = 5 seconds, printed as "2 : 5".
        holder.tv_firsttime.setText(String.format("%d : %d" ,
                TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(listinfo.get(position).getTime())),
                TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(listinfo.get(position).getTime())) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(listinfo.get(position).getTime())))
        ));

        // The same minutes-and-seconds split, applied to the file's total length.
        holder.tv_finaltime.setText(String.format("%d : %d" ,
                TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(listinfo.get(position).getFinal_time())),
                TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(listinfo.get(position).getFinal_time())) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(listinfo.get(position).getFinal_time())))
        ));

        // position is captured when the row is bound, which is why a delete rebinds the rows after
        // the removed one.
        holder.rl_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayFile(position);
            }
        });

        // A tap anywhere on the row plays the file, the same as the play button.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayFile(position);
            }
        });

        holder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file's played time is passed along so that a confirmed delete can subtract
                // it from the last-seen total.
                showdialog_delete(position,listinfo.get(position).getId_file(),listinfo.get(position).getTime());
            }
        });
    }

    /**
     * Builds and shows the confirm dialog: the first listener handles OK and the second dismisses
     * on cancel.
     */
    private void showdialog_delete(int position,String id_file,String time) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int resultdata=0;
                // The language id picks which language form is passed to the delete: 2 English,
                // 3 Arabic, and the Persian form 1 for any other id.
                if (sharedPreference.getLangID().equals("2")) {
                    int language_form = 2;
                     // The second argument is "download_file_" followed by the stored user code.
                     // All three branches pass the same id, the same name and a final 0, and
                     // differ only in the language form.
                     resultdata = dbAdapter.DeleteFavDownloadData(id_file, "download_file_"+sharedPreference.get_Id_UserCode(), language_form, 0);
                } else if (sharedPreference.getLangID().equals("3")) {
                    int language_form1 = 3;
                    resultdata=dbAdapter.DeleteFavDownloadData(id_file, "download_file_"+sharedPreference.get_Id_UserCode(), language_form1, 0);
                } else {
                    int language_form2 = 1;
                    resultdata=dbAdapter.DeleteFavDownloadData(id_file, "download_file_"+sharedPreference.get_Id_UserCode(), language_form2, 0);
                }
                // A positive result is taken as success. Any other result leaves the list
                // untouched and shows the failure toast.
                if (resultdata > 0) {
                    listinfo.remove(position);
                    // notifyItemRemoved animates the removal. The range change rebinds the rows
                    // from position onward so that their click listeners capture their new,
                    // shifted positions; for example, after removing row 1 of 4, the old row 2 is
                    // rebound as row 1.
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, listinfo.size());
                    if (listinfo.size() == 0) {
                        // The empty label is a static field of Act_FavFile_File, so it is reached
                        // without a reference to that activity.
                        Act_FavFile_File.tvNoitem.setVisibility(View.VISIBLE);
                    }
                    // Both values are integer strings: a last-seen of "300000" minus a time of
                    // "125000" stores "175000".
                    sharedPreference.set_lastseen(String.valueOf(Integer.parseInt(sharedPreference.get_lastseen()) - Integer.parseInt(time)));

                    Global.showToast_short(contInst,"فایل با موفقیت از علاقه مندی ها حذف شد");
                } else {
                    Global.showToast_short(contInst,"در حذف فایل خطایی رخ داده است");
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        // Title, message and button captions are all set before show, so the dialog opens with
        // them.
        Dialog_CustomeInst.setTitle("\u0628\u0631\u062f\u0627\u0634\u062a\u0646 \u0646\u0634\u0627\u0646");
        Dialog_CustomeInst.setMessag("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0631\u062f\u0627\u0634\u062a\u0646 \u0646\u0634\u0627\u0646\u0647 \u0647\u0633\u062a\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setCancelText("\u0628\u06cc\u062e\u06cc\u0627\u0644");
        Dialog_CustomeInst.show();
    }

    /**
     * Matches the fully qualified class name against every service that the ActivityManager
     * reports as running.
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
     * The item's type picks the player: 2 goes through PlayerService and Act_PlayFile, and any
     * other value goes through Act_VideoPlayer. For type 2 the inner branches differ only in the
     * service action: init when the service already runs, startservicep when it must be started.
     * For other types the only difference is the pause sent when the service runs.
     */
    public void PlayFile(int position) {
        if (listinfo.get(position).getType()==2){
            if (isMyServiceRunning(PlayerService.class)) {
                Intent i_iniplayer = new Intent(contInst, PlayerService.class);
                i_iniplayer.setAction("garvidor.company.training.component.action.init");
                i_iniplayer.putExtra("idfile", listinfo.get(position).getId_file());
                i_iniplayer.putExtra("course_uuid", listinfo.get(position).getId_course());
                i_iniplayer.putExtra("type_player", "favfile");
                i_iniplayer.putExtra("time_file", listinfo.get(position).getTime());
                i_iniplayer.putExtra("first_play", true);
                sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
                contInst.startService(i_iniplayer);

                // The player screen starts right after the service intent is sent, because
                // startService does not wait for the service to act.
                Intent i_act = new Intent(contInst, Act_PlayFile.class);
                i_act.putExtra("type_player", "favfile");
                i_act.putExtra("id_file_fav", listinfo.get(position).getId_file());
                i_act.putExtra("img_file", listinfo.get(position).getFile_img());
                i_act.putExtra("time_file", listinfo.get(position).getTime());
                i_act.putExtra("train_img", listinfo.get(position).getTrain_img());
                i_act.putExtra("course_img", listinfo.get(position).getCourse_img());
                i_act.putExtra("img_file", listinfo.get(position).getFile_img());
                contInst.startActivity(i_act);
            } else {
                Intent i_iniplayer = new Intent(contInst, PlayerService.class);
                i_iniplayer.setAction("garvidor.company.training.component.action.startservicep");
                i_iniplayer.putExtra("idfile", listinfo.get(position).getId_file());
                i_iniplayer.putExtra("course_uuid", listinfo.get(position).getId_course());
                i_iniplayer.putExtra("type_player", "favfile");
                i_iniplayer.putExtra("time_file", listinfo.get(position).getTime());
                i_iniplayer.putExtra("first_play", true);
                sharedPreference.setIdClassCurrent(listinfo.get(position).getId_course());
                contInst.startService(i_iniplayer);

                Intent i_act = new Intent(contInst, Act_PlayFile.class);
                i_act.putExtra("type_player", "favfile");
                i_act.putExtra("id_file_fav",listinfo.get(position).getId_file());
                i_act.putExtra("img_file", listinfo.get(position).getFile_img());
                i_act.putExtra("time_file", listinfo.get(position).getTime());
                i_act.putExtra("train_img", listinfo.get(position).getTrain_img());
                i_act.putExtra("course_img",listinfo.get(position).getCourse_img());
                i_act.putExtra("img_file", listinfo.get(position).getFile_img());
                contInst.startActivity(i_act);
            }
        }else{
            if (isMyServiceRunning(PlayerService.class)) {
                // The pause is sent only when the service runs and Global.isplaying is set, so the
                // audio does not keep playing under the video.
                if (Global.isplaying) {
                    Intent i = new Intent(contInst, PlayerService.class);
                    i.setAction("garvidor.company.training.component.action.pause_channel");
                    contInst.startService(i);
                }

                Intent i = new Intent(contInst, Act_VideoPlayer.class);
                // The video player receives the item's token under the file_name key.
                i.putExtra("file_name", listinfo.get(position).getToken());
                i.putExtra("name_course", listinfo.get(position).getName_course());
                i.putExtra("name_train", listinfo.get(position).getName_train());
                i.putExtra("name_file", listinfo.get(position).getName_file());
                i.putExtra("id_file", listinfo.get(position).getId_file());
                i.putExtra("id_train", listinfo.get(position).getId_train());
                i.putExtra("id_course", listinfo.get(position).getId_course());
                i.putExtra("time_file", listinfo.get(position).getTime());
                i.putExtra("favVisibility", true);
                i.putExtra("train_img",listinfo.get(position).getTrain_img());
                i.putExtra("course_img",listinfo.get(position).getCourse_img());
                i.putExtra("img_file",listinfo.get(position).getFile_img());
                contInst.startActivity(i);
            } else {
                Intent i = new Intent(contInst, Act_VideoPlayer.class);
                i.putExtra("file_name", listinfo.get(position).getToken());
                i.putExtra("name_course", listinfo.get(position).getName_course());
                i.putExtra("name_train", listinfo.get(position).getName_train());
                i.putExtra("name_file", listinfo.get(position).getName_file());
                i.putExtra("id_file", listinfo.get(position).getId_file());
                i.putExtra("id_train", listinfo.get(position).getId_train());
                i.putExtra("id_course", listinfo.get(position).getId_course());
                i.putExtra("time_file", listinfo.get(position).getTime());
                i.putExtra("favVisibility", true);
                i.putExtra("train_img",listinfo.get(position).getTrain_img());
                i.putExtra("course_img",listinfo.get(position).getCourse_img());
                i.putExtra("img_file",listinfo.get(position).getFile_img());
                contInst.startActivity(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Throws while setData has not been called, because listinfo starts as null.
        return listinfo.size();
    }

    /**
     * Holds one row's views, and ButterKnife fills the annotated fields from the row view.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tv_namefile)
        TextView tv_namefile;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.pr_time)
        ProgressBar pr_time;
        @BindView(R.id.tv_firsttime)
        TextView tv_firsttime;
        @BindView(R.id.tv_finaltime)
        TextView tv_finaltime;
        @BindView(R.id.rl_play)
        RelativeLayout rl_play;
        @BindView(R.id.rl_delete)
        RelativeLayout rl_delete;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        public ItemViewHolder(View itemView) {
            super(itemView);
            // A bind failure is only printed, which leaves the fields null for onBindViewHolder.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
