/*
 * A RecyclerView adapter that shows categories as cards, each with an image and a title sized to
 * the screen width. One position can be highlighted as selected. setData supplies the list and the
 * selected index, and must run before the RecyclerView asks for the item count. A tap records the
 * position, reports the category's uuid and position to the onClickListener, and highlights that
 * card. setListener must be called before any card is tapped.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Category_List_Train extends RecyclerView.Adapter<Adapter_Category_List_Train.ViewHolder> {
    private List<Obj_Category> list_category;
    private Context context;
    private ClsSharedPreference sharedPreference;
    /**
     * -1 highlights no card, because no adapter position equals it.
     */
    private int selectposition = -1;
    private onClickListener listener;

    /**
     * The tap callback; key is the tapped category's uuid.
     */
    public interface onClickListener {
        void onItemClick(String key, int position);
    }


    public Adapter_Category_List_Train(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    public List<Obj_Category> getData() {
        return list_category;
    }

    @Override
    public int getItemCount() {
        // list_category is null until setData runs, so setData must come first.
        return list_category.size();
    }

    /**
     * Replaces the list and the selection without calling any notify method; the caller triggers
     * the redraw.
     */
    public void setData(List<Obj_Category> list_category, int selectposition) {
        this.list_category = list_category;
        this.selectposition = selectposition;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The border is set on every bind, so a recycled holder never keeps the previous item's
        // highlight.
        if (selectposition == position) {
            holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.bg_stork_main));
        } else {
            holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.bg_stork_gray));
        }
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped holder is restyled at once; another card drawn with
                // bg_stork_main keeps it until it is bound again.
                selectposition = position;
                listener.onItemClick(list_category.get(selectposition).getUuid(), selectposition);
                holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.bg_stork_main));
            }
        });
        // With a size of 1080 from Global.getSizeScreen, the image becomes 360 by 270 and the card
        // becomes 360 wide, so three cards span that size.
        ViewGroup.LayoutParams params = holder.ivItemTrainsMoreTrains.getLayoutParams();
        params.width = (Global.getSizeScreen(context) / 3);
        params.height = (Global.getSizeScreen(context) / 4);
        holder.ivItemTrainsMoreTrains.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = holder.parent.getLayoutParams();
        params2.width = (Global.getSizeScreen(context) / 3);
        holder.parent.setLayoutParams(params2);

        // The image URL is the stored file URL prefix followed by the item's image path. The
        // placeholder shows while loading, and DiskCacheStrategy.ALL caches both the source and
        // the resized image.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + list_category.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.ivItemTrainsMoreTrains);
        // Being selected is what lets a TextView with marquee ellipsize scroll a long title.
        holder.tvCategoryTitleTrains.setSelected(true);
        holder.tvCategoryTitleTrains.setText(list_category.get(position).getTitle());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_trains_categories, parent, false);

        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_trains_moreTrains)
        ImageView ivItemTrainsMoreTrains;
        @BindView(R.id.tv_category_title_trains)
        TextView tvCategoryTitleTrains;
        @BindView(R.id.cv_parent_category_allTrains)
        CardView parent;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView once per holder, so onBindViewHolder only
            // updates their content.
            ButterKnife.bind(this, itemView);
        }
    }
}
