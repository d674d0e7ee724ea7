/*
 * Shows wallet payment history entries as table rows in a RecyclerView, inflating one
 * item_table_mypayment row per entry. Each row shows the date, product, authority code, formatted
 * price and a row number that counts from 1. setData installs the caller's list, and getData
 * returns that same list.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_History_Payment extends RecyclerView.Adapter<Adapter_History_Payment.ItemViewHolder> {

    private Context contInst;

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<Obj_History_Wallet> listinfo;
    private Number_Formater_Aln number_formater_aln;

    public Adapter_History_Payment(Context answerActivity) {
        contInst = answerActivity;
        listinfo = new ArrayList<>();
        number_formater_aln = new Number_Formater_Aln();
    }

    public List<Obj_History_Wallet> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * The reference is stored without copying, and the RecyclerView is not notified here, so the
     * caller must trigger a refresh for new rows to show.
     */
    public void setData(List<Obj_History_Wallet> inforlist)  {
        this.listinfo = inforlist;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        holder.tv_time_item.setText(listinfo.get(position).getDate());
        holder.tv_title_item.setText(listinfo.get(position).getProduct());
        // Concatenating with an empty string turns the authority into text whatever its type; a
        // null shows as "null".
        holder.tv_trackingcode_item.setText(""+listinfo.get(position).getAuthority());
        holder.tv_price_item.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice()));

        // Positions count from 0, so position 0 shows as row 1, passed through replaceEngToArb
        // before display.
        holder.tv_row_item.setText(Number_Formater_Aln.replaceEngToArb("" + (position + 1)));

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView attaches it itself.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_table_mypayment, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price_item)
        TextView tv_price_item;
        @BindView(R.id.tv_row_item)
        TextView tv_row_item;
        @BindView(R.id.tv_trackingcode_item)
        TextView tv_trackingcode_item;
        @BindView(R.id.tv_time_item)
        TextView tv_time_item;
        @BindView(R.id.tv_title_item)
        TextView tv_title_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView, so they stay null until this
            // call.
            ButterKnife.bind(this, itemView);
        }
    }

}
