/*
 * Shows channel comments in a RecyclerView, one row per message with its text, author name and
 * creation time. The list is supplied through setData, and each row's views are bound with
 * ButterKnife when the holder is created.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

public class Adapter_Comment_Channel extends RecyclerView.Adapter<Adapter_Comment_Channel.ItemViewHolder> {
    private List<Obj_Message> listinfo;
    private Context contInst;

    public Adapter_Comment_Channel(Context contInst) {
        this.contInst = contInst;

    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // listinfo starts null, so setData must be called before the RecyclerView queries the
        // count.
        return listinfo.size();
    }

    public void setData(List<Obj_Message> listinfo) {
        // This only replaces the reference and does not notify the adapter of the change.
        this.listinfo = listinfo;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int pos) {
        holder.tvContent.setText(listinfo.get(pos).getDescription());
        // Joins the author's name and family with one space; getUser must return a non-null user
        // for every message.
        holder.tvUser.setText(listinfo.get(pos).getUser().getName() + " " + listinfo.get(pos).getUser().getFamily());
        holder.tvDate.setText(listinfo.get(pos).getCreated_at());

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(contInst).inflate(R.layout.item_comment_channel, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvUser)
        TextView tvUser;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ll_admin)
        LinearLayout ll_admin;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Any exception from binding is printed and swallowed, so the holder is still
            // constructed but its fields stay unbound.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
