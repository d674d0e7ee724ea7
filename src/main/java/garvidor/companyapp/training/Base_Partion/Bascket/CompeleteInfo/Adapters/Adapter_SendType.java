/*
 * Shows the delivery methods as a single-choice list with prices and an info dialog, and reports
 * the id of the chosen method. Binding restores each radio from the Obj_DeliveryWay checked flag.
 * onRadioChecked unchecks the previously checked radio, writes the new state back into the list
 * and records in selectedPos the row to return. setData must be called before the adapter is used,
 * since the list starts null.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom_RichText;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_SendType extends RecyclerView.Adapter<Adapter_SendType.ItemViewHolder> {

    /**
     * Position of the row whose radio last changed; -1 (NO_POSITION) means no choice, which
     * return_address_id reports as -1.
     */
    public int selectedPos = RecyclerView.NO_POSITION;
    private RadioButton lastChecked = null;
    private int lastCheckedPos = 0;
    private List<Obj_DeliveryWay> listinfo;
    private Context contInst;
    private int address_id;
    private int row_index;
    private Number_Formater_Aln number_aln;
    private Dialog_Custom_RichText dialog_custom_richText;

    public Adapter_SendType(Context contInst) {
        this.contInst = contInst;
        number_aln = new Number_Formater_Aln();
    }

    /**
     * Tapping anywhere on the row checks its radio and never unchecks it.
     */
    private static void onItemClick(ItemViewHolder holder, View v) {
        if (!holder.rb_check.isChecked()) {
            holder.rb_check.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_type, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<Obj_DeliveryWay> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_DeliveryWay> getData() {
        return listinfo;
    }

    /**
     * Returns the id of the delivery method at selectedPos, or -1 when none is chosen.
     */
    public int return_address_id() {
        if (selectedPos == -1) {
            return -1;
        } else {
            return listinfo.get(selectedPos).getId();
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // Both labels are made visible first because a recycled holder may still have them hidden
        // from a row without a price.
        holder.tv_start.setVisibility(View.VISIBLE);
        holder.tv_end.setVisibility(View.VISIBLE);
        holder.tv_title.setText(listinfo.get(position).getTitle());

        // Price cases: "0" shows the free label; null, empty or "-1" blanks the price and hides
        // both labels; any other value, such as "25000", is formatted by GetMoneyFormat and given
        // the toman suffix.
        if (listinfo.get(position).getPrice() != null && listinfo.get(position).getPrice().equals("0")) {
            holder.tv_price.setText("رایگان");
        } else if (!(listinfo.get(position).getPrice() == null || listinfo.get(position).getPrice().equals("") || listinfo.get(position).getPrice().equals("-1"))) {
            holder.tv_price.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice()) + " تومان");
        } else {
            holder.tv_price.setText("");
            holder.tv_start.setVisibility(View.GONE);
            holder.tv_end.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));

        // The old listener is removed before the state is set, so a recycled holder's previous
        // listener does not react to it.
        holder.rb_check.setOnCheckedChangeListener(null);
        holder.rb_check.setChecked(listinfo.get(position).isChecked());
        holder.rb_check.setTag(position);

        // Only row 0 seeds lastChecked here, so a preselected first method is unchecked when
        // another one is picked.
        if (position == 0 && listinfo.get(0).isChecked() && holder.rb_check.isChecked()) {
            lastChecked = holder.rb_check;
            lastCheckedPos = 0;
        }

        holder.rb_check.setOnCheckedChangeListener((v, isChecked) -> onRadioChecked(position, v, isChecked));

        // The info icon opens the row's title and description in a dialog.
        holder.iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialogSingle(listinfo.get(position).getTitle(), listinfo.get(position).getDescription());
            }
        });
    }

    /**
     * Worked case: row 0 is checked and row 2 is tapped. Unchecking row 0 fires its own listener,
     * which clears lastChecked. Then lastChecked and lastCheckedPos move to row 2, and selectedPos
     * ends at 2 because it is set after the nested call.
     */
    private void onRadioChecked(int position, CompoundButton v, boolean isChecked) {
        RadioButton radioButton = (RadioButton) v;
        int clickedPos = (Integer) radioButton.getTag();
        address_id = listinfo.get(position).getId();
        if (radioButton.isChecked()) {
            if (lastChecked != null) {
                lastChecked.setChecked(false);
                listinfo.get(lastCheckedPos).setChecked(false);
            }

            lastChecked = radioButton;
            lastCheckedPos = clickedPos;
        } else
            lastChecked = null;

        selectedPos = position;
        // The tag picks the model entry that receives the new state.
        listinfo.get(clickedPos).setChecked(radioButton.isChecked());

    }

    public void clear() {
        listinfo.clear();
    }

    /**
     * ButterKnife binds these fields from the item layout; a binding error is printed and leaves
     * them null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        CustomTextView tv_title;
        @BindView(R.id.tv_price)
        CustomTextView tv_price;
        @BindView(R.id.tv_end)
        TextView tv_end;
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.iv_info)
        ImageView iv_info;
        @BindView(R.id.rb_check)
        RadioButton rb_check;


        public ItemViewHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();

            }

        }


    }

    /**
     * The dialog is kept in a field so that its OK callback can dismiss it through
     * getDialogCustomRichText; it is made non-cancelable and is closed by that button.
     */
    private void showdialogSingle(String heder, String body) {//SINGLE DIALOG BUTTON CLOSE
        dialog_custom_richText = new Dialog_Custom_RichText(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getDialogCustomRichText(Adapter_SendType.this).dismiss();

            }
        }, 2);

        dialog_custom_richText.setMessag(contInst,body);

        dialog_custom_richText.setOkText("باشه");
        dialog_custom_richText.setTitle(heder);
        dialog_custom_richText.setCancelable(false);
        dialog_custom_richText.show();
    }

    public static Dialog_Custom_RichText getDialogCustomRichText(Adapter_SendType ins) {
        return ins.dialog_custom_richText;
    }

    public static List<Obj_DeliveryWay> getListinfo(Adapter_SendType ins) {
        return ins.listinfo;
    }

}
