/*
 * Shows training categories as cards, each with an image and a title. The image is loaded through
 * Glide from the file base URL stored in preferences plus the model's image path. setData must be
 * called before the list is laid out, since getItemCount reads the list directly. The card whose
 * index equals the stored selected position gets the main stroke background, and every other card
 * gets the gray one. Tapping a card records its index, passes the category uuid and index to the
 * listener from setListener, and highlights that card.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.annotation.SuppressLint;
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

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_TrainsCategory_Model;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_ProductTrains_Category extends RecyclerView.Adapter<Adapter_ProductTrains_Category.ViewHolder> {

    private List<Obj_TrainsCategory_Model> categories;
    private onClickListener listener;
    private Context context;
    /**
     * -1 matches no adapter position, so by default no card is highlighted until setData passes an
     * index or a card is tapped.
     */
    private int selectposition = -1;
    private String uuid;
    private ClsSharedPreference sharedPreference;

    /**
     * The first argument carries the tapped category's uuid, as onBindViewHolder passes it, and
     * the second carries its adapter position.
     */
    public interface onClickListener {
        void onItemClick(String position, int index);
    }

    public Adapter_ProductTrains_Category(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    public List<Obj_TrainsCategory_Model> getData() {
        return categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Only replaces the list reference and the highlighted index, with no notify call, so the
     * caller must refresh the adapter for the change to show.
     */
    public void setData(List<Obj_TrainsCategory_Model> categories, int selectposition) {
        this.categories = categories;
        this.selectposition = selectposition;
    }


    public void setListener(Adapter_ProductTrains_Category.onClickListener listener) {
        this.listener = listener;
    }


    /**
     * ButterKnife binds these fields from the inflated item view when the holder is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_trains_moreTrains)
        ImageView ivItemTrainsMoreTrains;
        @BindView(R.id.cv_parent_category_allTrains)
        CardView parent;
        @BindView(R.id.tv_category_title_trains)
        TextView tvCategoryTitleTrains;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_all_trains_categories, parent, false);

        return new ViewHolder(itemView);
    }

    @SuppressLint({"RecyclerView", "WrongConstant"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Obj_TrainsCategory_Model model = categories.get(position);

        // Both branches set a background because a recycled holder keeps the drawable from the
        // item it showed before.
        if (selectposition == position) {
            holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.bg_stork_main));
        } else
        {
            holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.bg_stork_gray));
        }

        ViewGroup.LayoutParams layoutParms = holder.ivItemTrainsMoreTrains.getLayoutParams();
        // The image is a third of Global.getSizeScreen wide and a quarter of it high, so a value
        // of 1080 gives 360 by 270 pixels.
        layoutParms.width = Global.getSizeScreen(context) / 3;
        layoutParms.height = Global.getSizeScreen(context) / 4;
        holder.ivItemTrainsMoreTrains.setLayoutParams(layoutParms);

        // A placeholder shows until loading finishes, the result is cached on disk, and every
        // corner is rounded with radius 30 and margin 8.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + model.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .transform(new RoundedCornersTransformation(30, 8, RoundedCornersTransformation.CornerType.ALL))
                .dontAnimate()
                .into(holder.ivItemTrainsMoreTrains);


        uuid = model.getUuid();
        holder.tvCategoryTitleTrains.setText(model.getTitle());


        // The click handler captures this bind's position and model. It stores the selection,
        // calls the listener, and then highlights this card directly. The card highlighted before
        // keeps its main background until it is rebound.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectposition = position;
                listener.onItemClick(model.getUuid(), position);
                holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.bg_stork_main));

            }
        });

    }


}
