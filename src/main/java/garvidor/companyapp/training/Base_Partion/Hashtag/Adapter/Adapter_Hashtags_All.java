/*
 * Shows a list of hashtags as equal-sized cells holding the tag name, and opens Act_List_hashtag
 * for the tapped tag. setData stores the caller's list by reference and must run before
 * getItemCount is called; onCreateViewHolder inflates item_carets, ButterKnife binds its views,
 * and onBindViewHolder sizes the cell through setViewItem before setting its text and click
 * handler.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Hashtags_All extends RecyclerView.Adapter<Adapter_Hashtags_All.ItemViewHolder> {
    private Obj_Carets obj_tag;
    private List<Obj_Carets> listinfo;
    private Context contInst;

    public Adapter_Hashtags_All(Context contInst) {
        this.contInst = contInst;
    }

    public List<Obj_Carets> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Carets> list) {
        listinfo = list;
    }

    /**
     * Width is a third of the value from Global.getSizeScreen, using integer division, so 1080
     * gives 360 and 1000 gives 333. Setting both minimum and maximum lines to two gives every cell
     * the same height whatever the name length, with padding_xbit above and below.
     */
    public void setViewItem(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.tv_name.getLayoutParams();
        params.width = Global.getSizeScreen(contInst) / 3;
        holder.tv_name.setLayoutParams(params);
        holder.tv_name.setMaxLines(2);
        holder.tv_name.setMinLines(2);
        holder.tv_name.setPadding(0, (int) (contInst.getResources().getDimension(R.dimen.padding_xbit)), 0, (int) (contInst.getResources().getDimension(R.dimen.padding_xbit)));

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        setViewItem(holder);
        holder.tv_name.setText(listinfo.get(position).getName());
        // The tag name is read from the list at tap time, for the position captured at bind, and
        // sent under the caret extra.
        holder.cl_Recruitment_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contInst, Act_List_hashtag.class);
                intent.putExtra("caret", listinfo.get(position).getName());
                contInst.startActivity(intent);
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(contInst)
                .inflate(R.layout.item_carets, parent, false);
        return new ItemViewHolder(v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.cl_Recruitment_click)
        RelativeLayout cl_Recruitment_click;

        /**
         * If ButterKnife fails, the error is only printed and the annotated fields stay null.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
