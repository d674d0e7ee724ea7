/*
 * Shows playable files as RecyclerView rows, each with a rounded cover, the file name, its course
 * name, a duration, and an Indicator view that appears on the playing file; a tap on a row sends
 * an intent to PlayerService. Data comes in through setData and is drawn in onBindViewHolder,
 * where the row whose status play value is 1 gets a highlight and is stored in posfile. The tap
 * handler checks whether PlayerService is running, then sends pause, init or startservicep with
 * the file id and course id, and shows or hides the indicator for pause actions. clear resets both
 * the list and posfile.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Indicator;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_List_PlayerFilePro extends RecyclerView.Adapter<Adapter_List_PlayerFilePro.ItemViewHolder> {
    private Context contInst;
    /**
     * Null until setData is called; getItemCount, clear and binding all read it. setData does not
     * copy it.
     */
    private List<Obj_File> listinfo;
    private ClsSharedPreference sharedPreference;
    private boolean change = true;

    /**
     * Set on every bind to the position just bound, so it reflects the latest bind, not a chosen
     * item.
     */
    private int current_position;
    /**
     * Position of the last bound row with status play 1, or -1 initially and after clear; the tap
     * handler uses it to detect the previously playing file.
     */
    private int posfile = -1;

    public Adapter_List_PlayerFilePro(final Context contInst) {

        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    /**
     * Empties the shared list in place and forgets the playing row. No observer is notified, so
     * the caller must refresh the RecyclerView.
     */
    public void clear() {

        listinfo.clear();
        posfile = -1;
    }

    public int getCurrent_position() {
        return current_position;
    }

    public List<Obj_File> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }


    /**
     * Replaces the list reference without notifying; a notify call is needed afterwards for rows
     * to redraw.
     */
    public void setData(List<Obj_File> data) {
        listinfo = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(contInst).inflate(R.layout.item_player_pro, viewGroup, false);
        ItemViewHolder viewHolder = new ItemViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder viewHolder, final int position) {
        // Gives the cover a box wider than it is tall: a quarter of Global.getSizeScreen for the
        // height and a third for the width, so 1080 yields 270 pixels high by 360 wide.
        ViewGroup.MarginLayoutParams layoutParamsb = ((ViewGroup.MarginLayoutParams) viewHolder.iv_img.getLayoutParams());
        layoutParamsb.height = Global.getSizeScreen(contInst) / 4;
        layoutParamsb.width = Global.getSizeScreen(contInst) / 3;
        viewHolder.iv_img.setLayoutParams(layoutParamsb);

        setCurrent_position(position);

        int radius = 30;
        // Same cover load as the plain list: URL prefix plus image path, a placeholder, corners
        // rounded by 30 pixels, no animation, and every cache form kept on disk.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImg())
               .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iv_img);

        // Only the last row gets a bottom margin of a third of the screen height, e.g. 640 for
        // 1920. The else branch resets the margin to 0 because recycled holders keep their old
        // layout params.
        if (listinfo.size() - 1 == position) {
            ViewGroup.MarginLayoutParams itemParams = ((ViewGroup.MarginLayoutParams) viewHolder.ll_Item.getLayoutParams());
            itemParams.bottomMargin = Global.getSizeScreenHeight(contInst) / 3;
            viewHolder.ll_Item.setLayoutParams(itemParams);
        } else {
            ViewGroup.MarginLayoutParams itemParams = ((ViewGroup.MarginLayoutParams) viewHolder.ll_Item.getLayoutParams());
            itemParams.bottomMargin = 0;
            viewHolder.ll_Item.setLayoutParams(itemParams);
        }

        // The playing file shows the indicator on a darker gray background and updates posfile.
        // Other rows hide the indicator (it stays INVISIBLE, so it still takes up space) and use
        // the lighter gray, and both backgrounds are set explicitly for recycled holders.
        if (listinfo.get(position).getStatusPlay() == 1) {
            viewHolder.indicator.setVisibility(View.VISIBLE);
            viewHolder.ll_Item.setBackgroundColor(contInst.getResources().getColor(R.color.gray_e8e8e8));
            posfile = position;
        } else {
            viewHolder.indicator.setVisibility(View.INVISIBLE);
            viewHolder.ll_Item.setBackgroundColor(contInst.getResources().getColor(R.color.gray_f7f7f7));
        }
        viewHolder.tvName.setText(listinfo.get(position).getName());
        viewHolder.tvtrain_name.setText(listinfo.get(position).getName_course());
        viewHolder.tvTime.setText(listinfo.get(position).getTime() + " دقیقه ");

        // The captured position is read against the list at tap time, so the status checked is the
        // one current when the user taps.
        viewHolder.ll_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause, resume or switch the file if the player service runs; otherwise start it
                if (isMyServiceRunning(PlayerService.class)) {
                    // Pausing the playing file hides the indicator right away.
                    if (listinfo.get(position).getStatusPlay() == 1) {
                        Intent intent_music_service = new Intent(contInst, PlayerService.class);
                        intent_music_service.setAction("garvidor.company.training.component.action.pause");
                        intent_music_service.putExtra("idfile", listinfo.get(position).getId());
                        intent_music_service.putExtra("course_uuid", listinfo.get(position).getId_course());
                        contInst.startService(intent_music_service);
                        viewHolder.indicator.setVisibility(View.INVISIBLE);
                    } else {
                        // This row was the last playing one but is not playing now: the pause
                        // action is sent again and the indicator is shown, so the action toggles
                        // playback back on from this adapter's side.
                        if (posfile == position) {
                            Intent intent_music_service = new Intent(contInst, PlayerService.class);
                            intent_music_service.setAction("garvidor.company.training.component.action.pause");
                            intent_music_service.putExtra("idfile", listinfo.get(position).getId());
                            intent_music_service.putExtra("course_uuid", listinfo.get(position).getId_course());
                            contInst.startService(intent_music_service);
                            viewHolder.indicator.setVisibility(View.VISIBLE);
                        } else {
                            // Switching to another file sends init only; the indicators change
                            // after the list is rebound.
                            Intent intent_music_service = new Intent(contInst, PlayerService.class);
                            intent_music_service.setAction("garvidor.company.training.component.action.init");
                            intent_music_service.putExtra("idfile", listinfo.get(position).getId());
                            intent_music_service.putExtra("course_uuid", listinfo.get(position).getId_course());
                            contInst.startService(intent_music_service);
                        }
                    }
                } else {
                    // With no PlayerService running, startservicep launches it with this file's id
                    // and course id.
                    Intent intent_music_service = new Intent(contInst, PlayerService.class);
                    intent_music_service.setAction("garvidor.company.training.component.action.startservicep");
                    intent_music_service.putExtra("idfile", listinfo.get(position).getId());
                    intent_music_service.putExtra("course_uuid", listinfo.get(position).getId_course());
                    contInst.startService(intent_music_service);
                }
            }
        });

    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.view)
        View h_line;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvtrain_name)
        TextView tvtrain_name;

        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.ll_Item)
        LinearLayout ll_Item;

        /**
         * The custom Indicator view that bind and the tap handler show or hide to mark the playing
         * row.
         */
        @BindView(R.id.indicator)
        Indicator indicator;

        public ItemViewHolder(View view) {
            super(view);

            // Bind errors are printed and swallowed, so construction still succeeds.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true once a running service's class name matches the given class's name, and false
     * after checking all of them.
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
}
