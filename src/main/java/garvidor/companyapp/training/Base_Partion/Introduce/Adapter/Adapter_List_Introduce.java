/*
 * Turns the list of introduced users into RecyclerView rows, each showing a name and a mobile
 * number. The owner passes the list in through setData, and getItemCount and onBindViewHolder read
 * from that same reference. The adapter keeps the caller's list itself, so later changes the
 * caller makes to that list show up after the next notify. ButterKnife binds each row's views when
 * its ViewHolder is created.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.training.R;

/**
 * Rows of the users introduced to a product: name and mobile number.
 */
public class Adapter_List_Introduce extends RecyclerView.Adapter<Adapter_List_Introduce.ViewHolder> {

    private Context contInst;
    private List<Ser_Introduce_List.obj_introduce_list> listinfo;

    public Adapter_List_Introduce(Context contInst) {
        this.contInst = contInst;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller has to refresh the RecyclerView or attach
     * the adapter after this call.
     */
    public void setData(List<Ser_Introduce_List.obj_introduce_list> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Ser_Introduce_List.obj_introduce_list> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData runs.
        return listinfo == null ? 0 : listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_introduce, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = listinfo.get(position).getName();
        // A null name is shown as an empty string, but the mobile number is passed to setText as
        // it is.
        holder.tv_nameuser.setText(name == null ? "" : name);
        holder.tv_phoneuser.setText(listinfo.get(position).getMobile());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nameuser)
        TextView tv_nameuser;
        @BindView(R.id.tv_phoneuser)
        TextView tv_phoneuser;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
