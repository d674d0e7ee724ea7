/*
 * Shows a tree of categories in a drawer, where every row can hold another instance of this
 * adapter one level deeper for its subcategories. Expanded and loading state live in the
 * Obj_Category items, so recycled rows are redrawn from the model on each bind. Taps on a title or
 * image, and requests to load missing subcategories, go to the onClickListener together with the
 * depth they came from. Nested adapters pass their events up unchanged, so one top listener
 * receives events from every depth. setData and setListener must both be called before the list is
 * shown.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import CustomView.RtlGridLayoutManager;

public class Adapter_Category_Drawer extends RecyclerView.Adapter<Adapter_Category_Drawer.ViewHolder> {
    private List<Obj_Category> listinfo;
    private Context contInst;
    /**
     * Nesting depth; it sets the row's right margin and the gray card background used below level
     * 1.
     */
    private int level;
    private ClsSharedPreference sharedPreference;
    private onClickListener listener;
    /**
     * 8dp converted to pixels once, then scaled by level for each row's margin.
     */
    private final float dimen8;
    private final int color_f1f1f1;

    public Adapter_Category_Drawer(Context contInst, String copy_to, int level) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
        this.level = level;
        this.dimen8 = Global.converDpToPixel(8, contInst);
        this.color_f1f1f1 = contInst.getResources().getColor(garvidor.companyapp.training.R.color.gray_f1f1f1);
    }
    public List<Obj_Category> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Fails if setData has not been called, because listinfo starts as null.
        return listinfo.size();
    }
    public int getLevel() {
        return level;
    }
    /**
     * Stores the given list itself, so subcategories that the owner adds to it later show up after
     * a refresh.
     */
    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(garvidor.companyapp.training.R.id.iv_image_background)
        ImageView iv_image_background;
        @BindView(garvidor.companyapp.training.R.id.iv_shadow)
        ImageView shadow;
        @BindView(garvidor.companyapp.training.R.id.tv_title)
        TextView tv_title;
        @BindView(garvidor.companyapp.training.R.id.cl_item)
        CardView cl_item;
        @BindView(garvidor.companyapp.training.R.id.ivArrow)
        ImageView ivArrow;
        @BindView(garvidor.companyapp.training.R.id.loading)
        View loading;
        @BindView(garvidor.companyapp.training.R.id.rv_sub)
        RecyclerView rv_sub;
        @BindView(garvidor.companyapp.training.R.id.expandable_layout)
        ExpandableLayout expandable_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(garvidor.companyapp.training.R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_image_background);
        // Title and image taps only report the category, with loadSubCategories false.
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCick(position);
            }
        });
        holder.iv_image_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCick(position);
            }
        });
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap collapses the row only when it is open and no load is running; a tap on an
                // open row that is still loading changes nothing.
                if (holder.expandable_layout.isExpanded() && holder.loading.getVisibility() == View.GONE) {
                    holder.ivArrow.setRotation(0f);
                    listinfo.get(position).setExpanded(false);
                    holder.expandable_layout.collapse(true);
                } else {
                    if (!holder.expandable_layout.isExpanded()) {
                        holder.ivArrow.setRotation(-90f);
                        listinfo.get(position).setExpanded(true);

                        // no sub categories loaded yet: ask the listener to load them
                        if (listinfo.get(position).getSubsCategory().size() == 0) {
                            listinfo.get(position).setLoading(true);
                            holder.loading.setVisibility(View.VISIBLE);
                            listener.onItemClick(listinfo.get(position).getType(), listinfo.get(position).getUuid(), listinfo.get(position).getTitle(), listinfo.get(position).getImage(), level, true);
                        } else
                            holder.expandable_layout.expand(true);
                    }
                }
            }
        });
        // The arrow shows only when getExists_sub() returns 1, so rows without children cannot be
        // expanded.
        if (listinfo.get(position).getExists_sub() == 1) {
            holder.ivArrow.setVisibility(View.VISIBLE);
        } else {
            holder.ivArrow.setVisibility(View.GONE);
        }
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // The category matching the last one stored in preferences gets its title in bold.
        if (listinfo.get(position).getUuid().equals(sharedPreference.getLastCategoryDrawer())) {
            String text = "<b>" + listinfo.get(position).getTitle() + "</b>";
            holder.tv_title.setText(Html.fromHtml(text));
        }
        // Redraws the stored state without animation, because a recycled holder may still show
        // another item's state.
        if (listinfo.get(position).isExpanded()) {
            holder.ivArrow.setRotation(-90f);
            holder.expandable_layout.expand(false);
        } else {
            holder.ivArrow.setRotation(0f);
            holder.expandable_layout.collapse(false);

        }
        if (listinfo.get(position).isLoading()) {
            holder.loading.setVisibility(View.VISIBLE);
        } else {
            holder.loading.setVisibility(View.GONE);
        }
        // The margin is set again on every bind. For example, at level 3 with dimen8 at 8dp, the
        // right margin is 24dp in pixels.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.iv_image_background.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, (int) (level * dimen8), 0);
        holder.iv_image_background.setLayoutParams(marginLayoutParams);
        if (level > 1) {
            holder.cl_item.setCardBackgroundColor(color_f1f1f1);
        }
        // A fresh child adapter at level + 1 is built on each bind and shares this item's
        // subcategory list. Its listener forwards each event unchanged, so the level passed on is
        // the child's own.
        if (listinfo.get(position).getExists_sub() == 1) {
            Adapter_Category_Drawer adapter_category_copy_to = new Adapter_Category_Drawer(contInst, "category", level + 1);
            holder.rv_sub.setLayoutManager(new RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false));
            holder.rv_sub.setHasFixedSize(true);
            adapter_category_copy_to.setData(listinfo.get(position).getSubsCategory());
            holder.rv_sub.setAdapter(adapter_category_copy_to);
            adapter_category_copy_to.setListener((type, uuid, title, image, level, loadSubCategories) -> {
                listener.onItemClick(type, uuid, title, image, level, loadSubCategories);
            });
        }
    }

    /**
     * Reports a plain selection at this adapter's level, with loadSubCategories false.
     */
    private void onCick(int position) {
        listener.onItemClick(listinfo.get(position).getType(), listinfo.get(position).getUuid(), listinfo.get(position).getTitle(), listinfo.get(position).getImage(), level, false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(contInst).inflate(garvidor.companyapp.training.R.layout.item_category_drawer, parent, false);
        return new ViewHolder(v);
    }
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
    /**
     * level is the depth of the adapter that raised the event. loadSubCategories is true only when
     * expanding a row that has no loaded subcategories.
     */
    public interface onClickListener {
        void onItemClick(int type, String uuid, String title, String image, int level, boolean loadSubCategories);
    }
}
