/*
 * Shows the lines of a single order in a RecyclerView, one row per Obj_Basket_List entry, with
 * product name, count, unit price and line total. The list comes in through setListInfo before the
 * adapter is attached, and onBindViewHolder reads it by position. Every money string goes through
 * one shared Number_Formater_Aln. Each row's views are bound by ButterKnife in the ViewHolder
 * constructor.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_OrderSingle extends RecyclerView.Adapter<Adapter_OrderSingle.ViewHolder> {
    private Context context;
    private List<Obj_Basket_List> listInfo;
    /**
     * One formatter instance is reused for all rows instead of creating one per bind.
     */
    private Number_Formater_Aln numberFormatter;


    public Adapter_OrderSingle(Context _context) {
        this.context = _context;
        this.numberFormatter = new Number_Formater_Aln();
    }


    public List<Obj_Basket_List> getListInfo() {
        return listInfo;
    }

    /**
     * Stores the caller's list reference as is and sends no change notification, so a caller
     * replacing the list on an attached adapter has to notify it itself.
     */
    public void setListInfo(List<Obj_Basket_List> _listinfo) {
        this.listInfo = _listinfo;
    }

    @NonNull
    @Override
    public Adapter_OrderSingle.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_single, parent, false);
        return new Adapter_OrderSingle.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_OrderSingle.ViewHolder holder, final int i) {
        final Obj_Basket_List obj = getListInfo().get(i);
        final int countProduct = obj.getCount();

        holder.tv_countordersingle.setText(obj.getCount() + "");

        holder.tv_productnameordersingle.setText(obj.getShopProduct().getTitle());

        // The last row hides the divider, so the list ends without a trailing line.
        if (i==getListInfo().size()-1){
            holder.v_horizentallineordersingle.setVisibility(View.GONE);
        }

        int priceMainProduct ;
        // A nonzero discount percent makes the discounted price the unit price; otherwise the
        // regular price is used. The chosen value is converted to an int for the total and shown
        // formatted as the unit price.
        if (obj.getShopProduct().getDiscountPercent()!=0 ) {
            priceMainProduct =Integer.valueOf(obj.getShopProduct().getDiscountPrice()) ;
            holder.tv_priceordersingle.setText("" + numberFormatter.GetMoneyFormat(obj.getShopProduct().getDiscountPrice()));
        } else {
            priceMainProduct =Integer.valueOf(obj.getShopProduct().getPrice()) ;
            holder.tv_priceordersingle.setText("" + numberFormatter.GetMoneyFormat(obj.getShopProduct().getPrice()));
        }

        //** total price **//
        int calTotalPrice ;
        // The line total is an int product, so it is bounded by Integer.MAX_VALUE.
        calTotalPrice = priceMainProduct * countProduct;

        // For more than one unit the computed total is shown, e.g. a unit price of 12000 and a
        // count of 3 give 36000 before formatting. For a count of 1 or less the formatted unit
        // price is shown unchanged, so a zero count still displays the unit price.
        if (countProduct>1){
            holder.tv_total_price_ordersingle.setText(numberFormatter.GetMoneyFormat("" + calTotalPrice));
        }else {
            if (obj.getShopProduct().getDiscountPercent()!=0){
                holder.tv_total_price_ordersingle.setText(numberFormatter.GetMoneyFormat(obj.getShopProduct().getDiscountPrice()) + "");
            }else {
                holder.tv_total_price_ordersingle.setText("" + numberFormatter.GetMoneyFormat(obj.getShopProduct().getPrice()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return listInfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_productName_orderSingle)
        CustomTextView tv_productnameordersingle ;

        @BindView(R.id.tv_total_price_orderSingle)
        CustomTextView tv_total_price_ordersingle ;

        @BindView(R.id.tv_price_orderSingle)
        CustomTextView tv_priceordersingle ;

        @BindView(R.id.v_horizentalLine)
        View v_horizentallineordersingle ;

        @BindView(R.id.tv_count_orderSingle)
        CustomTextView tv_countordersingle ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the annotated fields against this row's view; this must run before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);

        }
    }
}
