/*
 * Lists child categories as tappable titles and reports a tap to the registered onClickListener
 * with that category's uuid and title. setData must supply the list before the RecyclerView asks
 * for a count. setListener must be called before the first tap, because itemClicked reads the
 * adapter's own listener field at click time.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.R;

public class Adapter_Category_Child extends RecyclerView.Adapter<Adapter_Category_Child.ItemViewHolder> {

    private String address_id;
    private List<Obj_Category> listinfo;
    private onClickListener listener;
    private Context contInst;


    public Adapter_Category_Child(Context contInst) {
        this.contInst = contInst;

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.root)
        ConstraintLayout root;


        private onClickListener listener;

        public ItemViewHolder(View view, onClickListener listener) {
            super(view);
            // A bind failure is only printed, leaving the view fields unset and the holder's
            // listener unassigned.
            try {
                ButterKnife.bind(this, view);
                this.listener = listener;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * position is the one captured at bind time and is used to look up the uuid and title in the
     * current list.
     */
    private void itemClicked(int position, View view) {

        listener.onItemClick(listinfo.get(position).getUuid(), listinfo.get(position).getTitle());

    }

    /**
     * Empties the stored list in place, so the caller's list is emptied too; no change is notified
     * here.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }

    public interface onClickListener {
        void onItemClick(String uuid, String title);
    }

    @Override
    public int getItemCount() {

        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_category_child, viewGroup, false);

        return new ItemViewHolder(view, listener);
    }

    /**
     * Stores the reference itself, so later changes to the caller's list show up here.
     */
    public void setData (List <Obj_Category> listinfo){
        this.listinfo = listinfo;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {


        viewHolder.tv_title.setText(listinfo.get(position).getTitle());

            viewHolder.root.setOnClickListener(v -> itemClicked(position, v));


    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

}
