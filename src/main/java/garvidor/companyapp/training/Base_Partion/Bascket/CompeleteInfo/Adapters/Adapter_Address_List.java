/*
 * Shows the saved addresses as a single-choice list and reports the uuid of the chosen one.
 * setData must supply the list before the adapter is used, because getItemCount and binding read
 * it directly. onBindViewHolder restores each row's radio from its Obj_Address checked flag and
 * wires the row's listeners. onRadioChecked keeps one radio checked by remembering the last
 * checked button and its position, and writes each change back into the model. Delete asks for
 * confirmation in a Dialog_Custom and then hands off to the hosting Act_CompeleteInfo, while edit
 * opens Act_add_new_address with the row's fields.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.content.Intent;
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

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Address_List extends RecyclerView.Adapter<Adapter_Address_List.ItemViewHolder> {

    /**
     * Position of the row whose radio last changed state, read by return_address_uuid; it starts
     * as NO_POSITION (-1), meaning nothing is chosen.
     */
    public int selectedPos = RecyclerView.NO_POSITION;
    /**
     * The radio currently checked on screen, kept so that checking another one can uncheck it;
     * null when none is known.
     */
    private RadioButton lastChecked = null;
    /**
     * Model index paired with lastChecked, used to clear that row's checked flag when another row
     * is chosen.
     */
    private int lastCheckedPos = 0;
    private List<Obj_Address> listinfo;
    private Context contInst;
    private String address_id;
    private Dialog_Custom Dialog_CustomeInst;


    public Adapter_Address_List(Context contInst) {
        this.contInst = contInst;
    }

    /**
     * Tapping the title only ever checks the row's radio, never unchecks it; the check then runs
     * through onRadioChecked.
     */
    static void onTitleClick(ItemViewHolder holder, View v) {
        if (!holder.rb_check.isChecked()) {
            holder.rb_check.setChecked(true);
        }
    }

    static void onCheckClick(ItemViewHolder holder, View v) {
        if (!holder.rb_check.isChecked()) {
            holder.rb_check.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        // Fails if setData was not called first, since listinfo starts null.
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_address, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<Obj_Address> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Address> getData() {
        return listinfo;
    }

    /**
     * Makes the item square, with each side a ninth of Global.getSizeScreen; a value of 1080 gives
     * 120, using integer division.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(contInst) / 9;
        layoutParams.height = Global.getSizeScreen(contInst) / 9;
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Returns an empty string when selectedPos is -1, otherwise the uuid of the address at that
     * row.
     */
    public String return_address_uuid() {
        if (selectedPos == -1) {
            return "";
        } else {
            return listinfo.get(selectedPos).getUuid();
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The dialog is kept in a field so its callback can dismiss it, and each tap on delete
        // replaces it; the context must be an Act_CompeleteInfo, or the cast in the callback
        // fails.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                String msg = "ایا تمایل به حذف این آدرس را دارید؟";
                setDialogCustomeInst(Adapter_Address_List.this, new Dialog_Custom(contInst, view -> {
                    // The delete request passes the row's position and uuid together with its
                    // delete icon and progress view, so the activity can work on that row's views.
                    getDialogCustomeInst(Adapter_Address_List.this).dismiss();
                    ((Act_CompeleteInfo) getContInst(Adapter_Address_List.this)).delete(position, getListinfo(Adapter_Address_List.this).get(position).getUuid(), holder.iv_delete, holder.progress_delete);
                }, 1));
                getDialogCustomeInst(Adapter_Address_List.this).setTitle(msg);
                getDialogCustomeInst(Adapter_Address_List.this).setOkText("بلی");
                getDialogCustomeInst(Adapter_Address_List.this).show();
            }
        });
        // The divider is hidden on the final row only.
        if (position == listinfo.size() - 1) {
            holder.hLine.setVisibility(View.GONE);
        }
        holder.tv_title.setText(listinfo.get(position).getAddress());
        holder.tv_title.setOnClickListener(new HolderClickListener(holder, 0));
        holder.iv_check.setOnClickListener(new HolderClickListener(holder, 1));
        holder.iv_edit.setOnClickListener(v -> startEditor(position, v));

        // Detaching the listener first stops the restored state from calling onRadioChecked for
        // the row this holder showed before.
        holder.rb_check.setOnCheckedChangeListener(null);
        holder.rb_check.setChecked(listinfo.get(position).isChecked());
        holder.rb_check.setTag(position);
        // Only row 0 seeds lastChecked at bind time, so a preselected first address is unchecked
        // when another one is chosen.
        if (position == 0 && listinfo.get(0).isChecked() && holder.rb_check.isChecked()) {
            lastChecked = holder.rb_check;
            lastCheckedPos = 0;
        }
        holder.rb_check.setOnCheckedChangeListener((v, isChecked) -> onRadioChecked(position, holder, v, isChecked));
    }

    /**
     * Worked case: row 0 is checked and row 2 is tapped. Unchecking row 0 fires its own listener,
     * which clears lastChecked, sets selectedPos to 0 and clears model 0. Back in the outer call,
     * lastChecked becomes row 2's radio and lastCheckedPos becomes 2. selectedPos ends at 2
     * because it is assigned after the nested call.
     */
    private void onRadioChecked(int position, ItemViewHolder holder, CompoundButton v, boolean isChecked) {
        RadioButton radioButton = (RadioButton) v;
        int clickedPos = (Integer) radioButton.getTag();
        address_id = listinfo.get(position).getUuid();
        if (radioButton.isChecked()) {
            // Checked rows get the filled icon and a red title; unchecked rows get the empty icon
            // and a gray title.
            holder.iv_check.setImageResource(R.drawable.ic_fill_selected);
            holder.tv_title.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));
            if (lastChecked != null) {
                lastChecked.setChecked(false);
                listinfo.get(lastCheckedPos).setChecked(false);
            }

            lastChecked = radioButton;
            lastCheckedPos = clickedPos;
        } else {
            holder.iv_check.setImageResource(R.drawable.ic_empty_selected);
            holder.tv_title.setTextColor(contInst.getResources().getColor(R.color.gray_c6c6c6));
            lastChecked = null;
        }
        selectedPos = position;
        // The tag picks the model entry that stores the radio's state, so a later rebind restores
        // it.
        listinfo.get(clickedPos).setChecked(radioButton.isChecked());

    }

    /**
     * Empties the list in place without notifying the RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }
    private void startEditor(int position, View v) {
        Intent intent = new Intent(contInst, Act_add_new_address.class);
        intent.putExtra("type","edit");
        intent.putExtra("postal_code",listinfo.get(position).getPostalCode());
        intent.putExtra("address",listinfo.get(position).getAddress());
        intent.putExtra("city_id",listinfo.get(position).getCityId());
        intent.putExtra("provinceId",listinfo.get(position).getProvinceId());
        intent.putExtra("communication_uuid",listinfo.get(position).getUuid());
        contInst.startActivity(intent);
    }

    /**
     * ButterKnife fills the annotated fields from the item layout; if binding throws, the error is
     * printed and the fields stay null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.horizentalLine)
        TextView hLine;
        @BindView(R.id.rb_check)
        RadioButton rb_check;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.progress_delete)
        AVLoadingIndicatorView progress_delete;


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
     * These static accessors let the anonymous listeners in onBindViewHolder reach this adapter's
     * fields.
     */
    public static Dialog_Custom getDialogCustomeInst(Adapter_Address_List ins) {
        return ins.Dialog_CustomeInst;
    }
    public static void setDialogCustomeInst(Adapter_Address_List ins, Dialog_Custom dialog_customeInst) {
        ins.Dialog_CustomeInst = dialog_customeInst;
    }

    public static Context getContInst(Adapter_Address_List ins) {
        return ins.contInst;
    }

    public static List<Obj_Address> getListinfo(Adapter_Address_List ins) {
        return ins.listinfo;
    }
}
