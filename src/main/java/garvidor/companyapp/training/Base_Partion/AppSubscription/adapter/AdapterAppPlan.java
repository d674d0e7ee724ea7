/*
 * Shows a list of subscription plans as single-choice rows and reports the chosen one. setData
 * stores the caller's list, and onBindViewHolder draws each Obj_AppPlan's title, price,
 * struck-through earlier price and discount badge. A tap on a row runs onPlanClick, which moves
 * the selection to that plan, redraws the rows and calls the registered OnPlanSelectedListener.
 * The selection is a flag kept on the plan objects, so the three get...Selected methods scan the
 * same list to read it back.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_AppPlan;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class AdapterAppPlan extends RecyclerView.Adapter<AdapterAppPlan.ItemViewHolder> {
    private List<Obj_AppPlan> listinfo;
    private Context continst;
    private OnPlanSelectedListener selectedListener;
    private Number_Formater_Aln number_formater_aln;

    public AdapterAppPlan(Context continst) {
        this.continst = continst;
        number_formater_aln = new Number_Formater_Aln();
    }

    /**
     * Keeps at most one plan selected. It clears every flag before setting the tapped plan's flag,
     * and notifyDataSetChanged rebinds all rows so the old radio button is unchecked too. The
     * listener runs last, once the flags are settled, and only if one was registered.
     */
    private void onPlanClick(Obj_AppPlan plan, View v) {
        for (int i = 0; i < listinfo.size(); i++) {
            listinfo.get(i).setSelected(false);
        }
        plan.setSelected(true);
        notifyDataSetChanged();
        if (selectedListener != null) {
            selectedListener.onPlanSelected(plan);
        }
    }

    /**
     * Entry used by clicks.MultiActionClickListener (action 0).
     */
    public static void onPlanClick(AdapterAppPlan adapter, Obj_AppPlan plan, View v) {
        adapter.onPlanClick(plan, v);
    }

    public List<Obj_AppPlan> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    /**
     * Returns the title of the first plan flagged selected, or an empty string if none is. The
     * list must have been set first: unlike getItemCount, a null list throws here.
     */
    public String getNameSelected() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected()) {
                return listinfo.get(i).getTitle();
            }
        }
        return "";
    }

    public String getPriceSelected() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected()) {
                // Returns the raw digits, e.g. a price of 80000 gives "80000". The grouping and
                // digit replacement used on screen are not applied.
                return String.valueOf(listinfo.get(i).getPrice());
            }
        }
        return "";
    }

    public String getUuidSelected() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected()) {
                return listinfo.get(i).getUuid();
            }
        }
        return "";
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app_plan, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<Obj_AppPlan> listinfo) {
        // Stores the caller's list object itself, so selection flags set later are seen through
        // that list. No change notification is sent, so a list already on screen needs a refresh
        // after this call.
        this.listinfo = listinfo;
    }

    public void setOnPlanSelectedListener(OnPlanSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Obj_AppPlan plan = listinfo.get(position);
        
        // Every view is set on each bind, including the hiding in the else branches. Holders are
        // reused, so without this a row would keep another plan's checked state, colour or badges.
        holder.radioItem.setChecked(plan.isSelected());
        holder.titleView.setText(plan.getTitle());
        
        // Display main price
        holder.priceView.setText(Number_Formater_Aln.replaceEngToArb(
                Number_Formater_Aln.GetMoneyFormat(String.valueOf(plan.getPrice()))) + " تومان");
        holder.priceView.setTextColor(continst.getColor(R.color.black));
        
        // Handle free plan
        if (plan.getPrice() == 0) {
            // Overwrites the formatted price set above. A price of 0, which is also what a missing
            // JSON price leaves, shows the fixed free label in green instead of a zero amount.
            holder.priceView.setText("رایگان");
            holder.priceView.setTextColor(continst.getColor(R.color.green_4caf50));
        }
        
        // Handle original price with strikethrough
        if (plan.getEx_price() > 0 && plan.getEx_price() > plan.getPrice()) {
            // Shown only when the earlier price is positive and above the current one. For
            // example, ex_price 100000 with price 80000 shows it struck through, while ex_price
            // 80000 with price 80000, or ex_price 0, hides it.
            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.originalPriceView.setPaintFlags(holder.originalPriceView.getPaintFlags() | 
                    android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPriceView.setText("مبلغ اصلی " + Number_Formater_Aln.replaceEngToArb(
                    Number_Formater_Aln.GetMoneyFormat(String.valueOf(plan.getEx_price()))) + " تومان");
        } else {
            holder.originalPriceView.setVisibility(View.GONE);
        }
        
        // Handle discount percent
        if (plan.getDiscount_percent() > 0) {
            holder.discountPercentView.setVisibility(View.VISIBLE);
            holder.discountPercentView.setText(Number_Formater_Aln.replaceEngToArb(
                    "٪" + plan.getDiscount_percent()) + " تخفیف");
        } else {
            holder.discountPercentView.setVisibility(View.GONE);
        }

        holder.planLayout.setOnClickListener(v -> onPlanClick(plan, v));
    }

    public interface OnPlanSelectedListener {
        void onPlanSelected(Obj_AppPlan plan);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, priceView, originalPriceView, discountPercentView;
        public View planLayout;
        public RadioButton radioItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Any exception while finding views is printed and not rethrown. The holder is still
            // created, but fields not yet assigned stay null.
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            planLayout = view.findViewById(R.id.ll_plan);
            titleView = view.findViewById(R.id.tv_plan_title);
            priceView = view.findViewById(R.id.tvPrice);
            originalPriceView = view.findViewById(R.id.tv_display_price);
            discountPercentView = view.findViewById(R.id.tv_discount_percent);
            radioItem = view.findViewById(R.id.radioItem);
        }
    }
}
