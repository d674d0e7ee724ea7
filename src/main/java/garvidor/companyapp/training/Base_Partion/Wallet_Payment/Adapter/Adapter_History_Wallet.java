/*
 * Shows wallet history entries in a RecyclerView, one inflated row per Obj_History_Wallet, with
 * each holder's views bound by ButterKnife. The adapter reads a list it shares with its caller:
 * setData() stores the reference and getData() returns it. Changes the caller makes to that list
 * appear once the caller notifies the adapter.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Adapter;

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

/**
 * Wallet history rows: row number, date, description, tracking code and amount in toman.
 */
public class Adapter_History_Wallet extends RecyclerView.Adapter<Adapter_History_Wallet.ItemViewHolder> {

    private Context contInst;
    /**
     * Starts empty, so getItemCount() returns 0 until setData() is called.
     */
    private List<Obj_History_Wallet> listinfo;

    public Adapter_History_Wallet(Context contInst) {
        this.contInst = contInst;
        listinfo = new ArrayList<>();
    }

    public List<Obj_History_Wallet> getData() {
        return listinfo;
    }

    /**
     * Keeps the caller's list; the caller notifies the adapter.
     */
    public void setData(List<Obj_History_Wallet> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        Obj_History_Wallet item = listinfo.get(position);
        holder.tv_time_item.setText(item.getDate());
        // A charge has no product, so its description is shown instead.
        holder.tv_title_item.setText(item.getProduct() != null ? item.getProduct() : item.getDescription());
        // Concatenating with an empty string makes a null authority appear as the text null.
        holder.tv_trackingcode_item.setText("" + item.getAuthority());
        // The price string is formatted by GetMoneyFormat, passed through replaceEngToArb and
        // followed by the currency word.
        holder.tv_price_item.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(item.getPrice())) + " تومان");
        // position + 1 gives the displayed row number, so position 0 shows 1. The number goes
        // through replaceEngToArb like the price.
        holder.tv_row_item.setText(Number_Formater_Aln.replaceEngToArb("" + (position + 1)));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row use its layout params
        // while RecyclerView does the attaching.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_table_history_wallet, parent, false);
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
            // Binds the row's views into the fields below. This must happen before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
