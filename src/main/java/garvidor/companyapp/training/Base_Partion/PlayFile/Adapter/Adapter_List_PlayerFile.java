/*
 * Shows a list of playable files as RecyclerView rows, each with a rounded cover image, a name, a
 * duration label and a play or pause icon, and turns a tap on a row into an intent for
 * PlayerService. setData must supply the list before the adapter is used. onBindViewHolder reads
 * each Obj_File, marks the row whose status play value is 1, and records that position in posfile.
 * The click handler first asks ActivityManager whether PlayerService is running, then picks a
 * pause, init or startservicep action from the file's status and posfile. Every intent carries the
 * file id and course id as extras.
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
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_List_PlayerFile extends RecyclerView.Adapter<Adapter_List_PlayerFile.ItemViewHolder> {
    private Context contInst;
    /**
     * Null until setData is called, so getItemCount and clear need setData first. It is the
     * caller's own list object, so changes the caller makes show up on the next bind.
     */
    private List<Obj_File> listinfo;
    private ClsSharedPreference sharedPreference;
    private boolean change = true;

    /**
     * Holds the position passed to the most recent onBindViewHolder call, not a user selection, so
     * it moves whenever any row is bound, including while scrolling.
     */
    private int current_position;
    /**
     * Last bound position whose file had status play 1, or -1 until such a row is bound; the click
     * handler compares against it to tell a previously playing file from a different one.
     */
    private int posfile = -1;

    public Adapter_List_PlayerFile(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    /**
     * Empties the held list in place, which also empties the caller's list because it is the same
     * object; nothing notifies the RecyclerView, so the caller has to call a notify method
     * afterwards.
     */
    public void clear() {
        listinfo.clear();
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
     * Stores the reference without copying it and without notifying observers; call
     * notifyDataSetChanged or a related method afterwards to redraw the rows.
     */
    public void setData(List<Obj_File> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_player, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder viewHolder, final int position) {
        // Sizes the cover as a square at one fifth of what Global.getSizeScreen returns; for 1080
        // that is 216 by 216 pixels. It runs on every bind, so recycled holders always get the
        // same size.
        ViewGroup.MarginLayoutParams layoutParamsb = ((ViewGroup.MarginLayoutParams) viewHolder.iv_img.getLayoutParams());
        layoutParamsb.height = Global.getSizeScreen(contInst) / 5;
        layoutParamsb.width = Global.getSizeScreen(contInst) / 5;
        viewHolder.iv_img.setLayoutParams(layoutParamsb);

        setCurrent_position(position);

        // Only the first row gets the shape with rounded top corners, and every other row is set
        // to flat gray; both branches are needed because a recycled holder may have shown row 0
        // before.
        if (position == 0) {
            viewHolder.ll_Item.setBackground(contInst.getResources().getDrawable(R.drawable.shape_top_radius));
        } else {
            viewHolder.ll_Item.setBackgroundColor(contInst.getResources().getColor(R.color.gray_d5d5d5));
        }
        int radius = 30;
        // Loads the cover from the stored file URL prefix joined with the file's image path, shows
        // the placeholder until the image arrives, rounds the corners by 30 pixels, skips the
        // fade-in, and caches both source and transformed data on disk.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImg())
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iv_img);

        // The last row gets a bottom margin of a third of Global.getSizeScreenHeight, for example
        // 640 pixels when that is 1920, which leaves blank space below it. Every other row is set
        // back to 0, so a recycled holder that once held the last row loses the extra margin.
        if (listinfo.size() - 1 == position) {
            ViewGroup.MarginLayoutParams itemParams = ((ViewGroup.MarginLayoutParams) viewHolder.ll_Item.getLayoutParams());
            itemParams.bottomMargin = Global.getSizeScreenHeight(contInst) / 3;
            viewHolder.ll_Item.setLayoutParams(itemParams);
        } else {
            ViewGroup.MarginLayoutParams itemParams = ((ViewGroup.MarginLayoutParams) viewHolder.ll_Item.getLayoutParams());
            itemParams.bottomMargin = 0;
            viewHolder.ll_Item.setLayoutParams(itemParams);
        }

        // A status play of 1 marks the playing file: the row shows the pause icon and posfile
        // remembers this position. Any other value shows the gray play icon. Both branches set the
        // same drawable padding on the time text.
        if (listinfo.get(position).getStatusPlay() == 1) {
            viewHolder.ivPlay.setImageResource(R.drawable.ic_pause_item);
            viewHolder.tvTime.setCompoundDrawablePadding((int) contInst.getResources().getDimension(R.dimen.padding_bit));
            posfile = position;
        } else {
            viewHolder.ivPlay.setImageResource(R.drawable.ic_play_circular_gray_24dp);
            viewHolder.tvTime.setCompoundDrawablePadding((int) contInst.getResources().getDimension(R.dimen.padding_bit));
        }

        viewHolder.tvName.setText(listinfo.get(position).getName());
        viewHolder.tvTime.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه ");

        // The listener captures this bind's position but reads the file's status at click time, so
        // it acts on what the list holds when the row is tapped, not on what was drawn.
        viewHolder.ll_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause, resume or switch the file if the player service runs; otherwise start it
                if (isMyServiceRunning(PlayerService.class)) {
                    // A playing file gets the pause action, and the row switches to the play icon
                    // at once, without waiting for any reply from the service.
                    if (listinfo.get(position).getStatusPlay() == 1) {
                        Intent intent_music_service = new Intent(contInst, PlayerService.class);
                        intent_music_service.setAction("garvidor.company.training.component.action.pause");
                        intent_music_service.putExtra("idfile", listinfo.get(position).getId());
                        intent_music_service.putExtra("course_uuid", listinfo.get(position).getId_course());
                        contInst.startService(intent_music_service);
                        viewHolder.ivPlay.setImageResource(R.drawable.ic_play_circular_gray_24dp);
                    } else {
                        // The file is not playing but was last seen playing, so the same pause
                        // action is sent and the row is given the pause icon; from this adapter's
                        // side, the action works as a toggle.
                        if (posfile == position) {
                            Intent intent_music_service = new Intent(contInst, PlayerService.class);
                            intent_music_service.setAction("garvidor.company.training.component.action.pause");
                            intent_music_service.putExtra("idfile", listinfo.get(position).getId());
                            intent_music_service.putExtra("course_uuid", listinfo.get(position).getId_course());
                            contInst.startService(intent_music_service);
                            viewHolder.ivPlay.setImageResource(R.drawable.ic_pause_item);
                        } else {
                            // A different file gets the init action with its ids. No icon changes
                            // here, so the row updates only when the list is rebound.
                            Intent intent_music_service = new Intent(contInst, PlayerService.class);
                            intent_music_service.setAction("garvidor.company.training.component.action.init");
                            intent_music_service.putExtra("idfile", listinfo.get(position).getId());
                            intent_music_service.putExtra("course_uuid", listinfo.get(position).getId_course());
                            contInst.startService(intent_music_service);
                        }
                    }
                } else {
                    // When PlayerService is not running, the startservicep action starts it for
                    // this file.
                    Intent intent_music_service = new Intent(contInst, PlayerService.class);
                    intent_music_service.setAction("garvidor.company.training.component.action.startservicep");
                    intent_music_service.putExtra("idfile", listinfo.get(position).getId());
                    intent_music_service.putExtra("course_uuid", listinfo.get(position).getId_course());
                    contInst.startService(intent_music_service);
                }
            }
        });

    }

    /**
     * Holds the row views that ButterKnife binds by id from the item_player layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.view)
        View h_line;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ll_Item)
        LinearLayout ll_Item;
        @BindView(R.id.ivPlay)
        ImageView ivPlay;

        public ItemViewHolder(View view) {
            super(view);
            // A binding failure is printed rather than rethrown, so the holder is still created.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks every service that ActivityManager reports and returns true at the first one whose
     * class name equals the given class's name, or false if none matches. This query runs on every
     * tap.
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
