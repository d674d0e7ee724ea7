/*
 * Binds basket entries to invoice table rows: product title, quantity, unit price and line total.
 * The unit price is the discount price when the product's discount percent is nonzero, otherwise
 * the regular price. Both prices are strings, parsed to int for the total and formatted through
 * Number_Formater_Aln.GetMoneyFormat for display. setData must run before the list is shown,
 * because getItemCount and clear read the list field directly.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.extractor.text.webvtt.a_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Factor_List extends RecyclerView.Adapter<Adapter_Factor_List.ItemViewHolder> {
    private Context contInst;
    /**
     * Holds the caller's list by reference, as assigned in setData; clear() therefore empties the
     * caller's list too.
     */
    private List<Obj_Basket_List> listinfo;
    private Number_Formater_Aln number_formater_aln;

    public Adapter_Factor_List(Context contInst) {
        this.contInst = contInst;
        number_formater_aln = new Number_Formater_Aln();
    }
    /**
     * Makes no notify call, so the owner must refresh the RecyclerView after clearing.
     */
    public void clear() {
        listinfo.clear();
    }
    public List<Obj_Basket_List> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Requires setData first; until then the field is null.
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = a_2.h(parent, R.layout.item_table_factor, parent, false);
        return new ItemViewHolder(v);
    }

    public void setData(List<Obj_Basket_List> data){
        this.listinfo=data;
    }
    @Override
    public void onBindViewHolder(Adapter_Factor_List.ItemViewHolder holder, int i) {
        holder.tvProductNameFactorList.setText(listinfo.get(i).getShopProduct().getTitle());
        // The appended empty string turns the int into text, so the CharSequence overload of
        // setText is used; a bare int would be taken as a string resource id.
        holder.tvCountFactorList.setText(listinfo.get(i).getCount()+"");
        int count=listinfo.get(i).getCount();
        int price=0;
            // A nonzero discount percent selects getDiscountPrice. The chosen string must parse as
            // an int, or Integer.valueOf throws NumberFormatException.
            if (listinfo.get(i).getShopProduct().getDiscountPercent()!=0){
                price=Integer.valueOf(listinfo.get(i).getShopProduct().getDiscountPrice());
                holder.tvPriceFactorList.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(i).getShopProduct().getDiscountPrice())+"");
            }else {
                price=Integer.valueOf(listinfo.get(i).getShopProduct().getPrice());
                holder.tvPriceFactorList.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(i).getShopProduct().getPrice())+"");
            }


        // Example: discount price "12000" with count 3 gives total 36000, which is then shown
        // formatted.
        int total=price*count;
        // For a count of 1 or less, the unit price string is shown directly, so a count of 0
        // displays the unit price rather than zero.
        if (count>1){
            holder.tvTotalPriceFactorList.setText(Number_Formater_Aln.GetMoneyFormat(total+""));
        }else   {
            if (listinfo.get(i).getShopProduct().getDiscountPercent()!=0){
                holder.tvTotalPriceFactorList.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(i).getShopProduct().getDiscountPrice())+"");
            }else {
                holder.tvTotalPriceFactorList.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(i).getShopProduct().getPrice())+"");
            }
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_productName_factorList)
        CustomTextView tvProductNameFactorList;
        @BindView(R.id.tv_count_factorList)
        CustomTextView tvCountFactorList;
        @BindView(R.id.tv_price_factorList)
        CustomTextView tvPriceFactorList;
        @BindView(R.id.tv_total_price_factorList)
        CustomTextView tvTotalPriceFactorList;
        @BindView(R.id.v_horizentalLine)
        View vHorizentalLine;

        public ItemViewHolder(View view) {
            super(view);
            // A failure to bind is printed and swallowed, leaving the view fields null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
