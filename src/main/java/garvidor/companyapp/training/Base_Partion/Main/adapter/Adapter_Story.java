/*
 * Binds a list of Obj_Story items to square tiles, drawing a red circle border on stories whose
 * is_watch flag is 2 and a gray border on the rest, and loading each tile's image through Glide
 * from the stored file URL. setData supplies the list, the not_watch list and a time, and flags as
 * 2 every story whose uuid also appears in not_watch. setNew_notwatch later resets and re-flags
 * the same list and refreshes the view. A tap hands the adapter's type, the tapped position, the
 * time, the whole list and the tile's ImageView to the OnStoryClickListener given at construction.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Story extends RecyclerView.Adapter<Adapter_Story.ItemViewHolder> {
    /**
     * Receives every tile tap; it is set once by the constructor and called without a null check.
     */
    public OnStoryClickListener onStoryClickListener;
    private List<Obj_Story> listinfo;
    private Context context;
    private String type;
    /**
     * Stored only so it can be passed on unchanged to the click listener.
     */
    private long currentTime;
    private ClsSharedPreference sharedPreference;

    /**
     * Kept so setNew_notwatch can empty it before replacing it; it stays null until setData runs.
     */
    private List<Obj_Story> not_watch;

    public Adapter_Story(Context context, String type,OnStoryClickListener onStoryClickListener) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
        this.onStoryClickListener=onStoryClickListener;
    }

    /**
     * These static accessors are used by the click listener in onBindViewHolder, so the adapter's
     * state is read when the tile is tapped, not when it is bound.
     */
    public static long getCurrentTime(Adapter_Story item) {
        return item.currentTime;
    }

    public static List getListInfo(Adapter_Story item) {
        return item.listinfo;
    }

    public static String getType(Adapter_Story item) {
        return item.type;
    }

    public List<Obj_Story> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // listinfo is null until setData runs, so setData must be called before the adapter is
        // attached to a RecyclerView.
        return listinfo.size();
    }

    /**
     * This only raises flags: it never resets existing flags to 0 and does not notify the
     * RecyclerView, so the caller must refresh an attached list itself.
     */
    public void setData(List<Obj_Story> listInfo, List<Obj_Story> not_watch, long currentTime) {
        this.listinfo = listInfo;
        this.not_watch = not_watch;
        this.currentTime = currentTime;

        // A null not_watch skips the marking. Example: not_watch holding uuids B and D against a
        // list A, B, C, D sets is_watch to 2 on the second and fourth stories and leaves A and C
        // as they were.
        if (not_watch!=null) {
            for (int i = 0; i < not_watch.size(); i++) {
                for (int j = 0; j < listInfo.size(); j++) {
                    if (not_watch.get(i).getUuid().equals(listInfo.get(j).getUuid())) {
                        listInfo.get(j).setIs_watch(2);
                    }
                }
            }
        }
    }

    /**
     * Clears every flag to 0 and then marks the stories found in the new not_watch list, which
     * replaces the previous one (emptied first). this.not_watch must already be non-null, which
     * means setData has to run first.
     */
    public void setNew_notwatch(List<Obj_Story> not_watch) {
        if (this.not_watch.size() > 0) {
            this.not_watch.clear();
        }
        for (int i = 0; i < listinfo.size(); i++) {
            listinfo.get(i).setIs_watch(0);
        }
        this.not_watch = not_watch;
        for (int i = 0; i < this.not_watch.size(); i++) {
            for (int j = 0; j < listinfo.size(); j++) {
                if (this.not_watch.get(i).getUuid().equals(listinfo.get(j).getUuid())) {
                    listinfo.get(j).setIs_watch(2);
                }
            }
        }
        // Redraws every tile so the new red and gray borders appear.
        notifyDataSetChanged();
    }

    /**
     * Makes the tile root a square one seventh the size of the value Global.getSizeScreen returns;
     * with 1080, each side is 154 pixels after integer division.
     */
    public void setViewItems(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.root.getLayoutParams();
        params.width = Global.getSizeScreen(context) / 7;
        params.height = Global.getSizeScreen(context) / 7;
        holder.root.setLayoutParams(params);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        setViewItems(holder);

        // Any is_watch other than 2, including 0 or 1, gets the gray border.
        if (listinfo.get(position).getIs_watch() == 2) {
            holder.clContent.setBackground(context.getResources().getDrawable(R.drawable.border_circle_red));
        } else {
            holder.clContent.setBackground(context.getResources().getDrawable(R.drawable.bg_white_border_gray));
        }

        // A type_file of 1 loads the icon path and 0 loads the image path; both are appended to
        // the stored file URL and circle-cropped. Any other value starts no load for this tile.
        if (listinfo.get(position).getType_file() == 1) {
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getIcon_path())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder).circleCrop()
                    .dontAnimate().into(holder.iv_imge);
        } else if (listinfo.get(position).getType_file() == 0) {
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImgPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder).circleCrop()
                    .dontAnimate().into(holder.iv_imge);
        }

        holder.clClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, while getListInfo returns the
                // adapter's current list field.
                onStoryClickListener.onStoryClick(getType(Adapter_Story.this), position, getCurrentTime(Adapter_Story.this),
                        getListInfo(Adapter_Story.this),holder.iv_imge);
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_story, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * Holds the five views ButterKnife binds from item_story; a binding failure is printed and
     * leaves the fields null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_imge)
        ImageView iv_imge;
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.clClick)
        ConstraintLayout clClick;
        @BindView(R.id.clContent)
        ConstraintLayout clContent;
        @BindView(R.id.clOne)
        ConstraintLayout clOne;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The arguments mirror the adapter's state at the moment of the tap.
     */
    public interface OnStoryClickListener {
        void onStoryClick(String type, int position , long currentTime , List<Obj_Story> listinfo , ImageView iv_imge);

    }
}
