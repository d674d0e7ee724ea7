/*
 * Builds the top-level rows of a navigation drawer list: each row has an icon, a title, an expand
 * arrow and a nested vertical list driven by Adapter_Navigation_Drawer_Sub_Item. Each bind creates
 * a fresh sub item adapter with this adapter as its listener, so a tapped sub item title is passed
 * up through OnclickListener to the listener given to setListener. Tapping a main row does one of
 * two things: it reports the sign-out title directly, or it flips the expand flag stored on the
 * item model, which is read again on the next bind. Call setData and setListener before the list
 * is shown, because getItemCount and the click paths read them without checks.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Navigation_Drawer extends RecyclerView.Adapter<Adapter_Navigation_Drawer.ViewHolder> implements Adapter_Navigation_Drawer_Sub_Item.OnclickListener {
    /**
     * Adapter and layoutManager only hold the last ones created in onBindViewHolder, because every
     * bind replaces both.
     */
    private Adapter_Navigation_Drawer_Sub_Item Adapter;
    private Global.RtlGridLayoutManager layoutManager;
    private Context context;
    private List<Obj_Navigation_Drawer_Item> items;
    private OnclickListener listener;
    private ClsSharedPreference sharedPreference;


    public Adapter_Navigation_Drawer(Context context) {
        this.context = context;


    }


    /**
     * Passes a sub item's title on unchanged to this adapter's own listener, so setListener must
     * have been called before any sub item is tapped.
     */
    @Override
    public void OnclickListener(String title) {
        listener.OnclickListener(title);
    }

    public List<Obj_Navigation_Drawer_Item> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        // items must already be set through setData, because the count is read straight from the
        // list.
        return items.size();
    }

    public void setData(List<Obj_Navigation_Drawer_Item> data) {
        this.items = data;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        // The arrow follows the expand flag saved on the model: up while expanded, down while
        // collapsed.
        if (getData().get(position).isExpand()){
            holder.rvNavigationDrawerSubItem.setVisibility(View.VISIBLE);
            holder.iv_expand.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
        } else {
            holder.rvNavigationDrawerSubItem.setVisibility(View.GONE);
            holder.iv_expand.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
        }
        // For a row with no sub items, the arrow just chosen is cleared, so such rows show no
        // arrow at all.
        if (getData().get(position).getSubItems().size()==0){
            holder.iv_expand.setImageDrawable(null);

        }
        layoutManager = new Global.RtlGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);


        holder.rvNavigationDrawerSubItem.setLayoutManager(layoutManager);
        Adapter = new Adapter_Navigation_Drawer_Sub_Item(context);
        Adapter.setListener(this);
        sharedPreference = new ClsSharedPreference(context);
        holder.ivIcone.setImageResource(getData().get(position).getIcone());
        holder.tvTitle.setText(getData().get(position).getTitle());
        holder.rvNavigationDrawerSubItem.setVisibility(View.VISIBLE);
        // The sub item list is the model's own list, not a copy.
        Adapter.setData(items.get(position).getSubItems());
        holder.rvNavigationDrawerSubItem.setAdapter(Adapter);
        holder.rlMainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The sign-out row is recognised by comparing its title with the string resource.
                // It never expands; it only sends that title to the listener.
                if (getData().get(position).getTitle().equals(context.getResources().getString(R.string.sign_out))) {
                    listener.OnclickListener(context.getResources().getString(R.string.sign_out));
                } else if (!getData().get(position).isExpand()) {
                    holder.expandable_layout.expand();
                    getData().get(position).setExpand(true);
                    if (getData().get(position).getSubItems().size()==0){
                        holder.iv_expand.setImageDrawable(null);

                    }else{
                        holder.iv_expand.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                    }
                } else if (getData().get(position).isExpand()) {
                    holder.expandable_layout.collapse();
                    getData().get(position).setExpand(false);
                    if (getData().get(position).getSubItems().size()==0){
                        holder.iv_expand.setImageDrawable(null);

                    }else{
                        holder.iv_expand.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    }
                }

            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer, parent, false);
        return new ViewHolder(v, listener);
    }


    /**
     * Receives the title of the tapped entry, either the sign-out title or a sub item title.
     */
    public interface OnclickListener {
        void OnclickListener(String title);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.iv_icone)
        ImageView ivIcone;
        @BindView(R.id.iv_expand)
        ImageView iv_expand;
        @BindView(R.id.rv_navigation_drawer_subItem)
        RecyclerView rvNavigationDrawerSubItem;
        @BindView(R.id.rl_main_item)
        RelativeLayout rlMainItem;
        @BindView(R.id.expandable_layout)
        ExpandableLayout expandable_layout;
        public final OnclickListener listener;


        public ViewHolder(@NonNull View itemView, OnclickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;

        }


    }


}
