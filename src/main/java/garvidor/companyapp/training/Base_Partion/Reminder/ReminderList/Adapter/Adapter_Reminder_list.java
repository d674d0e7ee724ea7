/*
 * Renders each stored reminder as a row with its title, content, weekday label and time, plus
 * delete and edit icons. The activity passes the list in through setData before it attaches the
 * adapter, and the adapter keeps and changes that same list. Deleting asks for confirmation,
 * removes the reminder from the database and from the list, then redraws the rows. When the list
 * becomes empty, it shows the activity's static empty label. Editing opens the add screen with
 * type edit and the reminder's fields as extras.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder.Act_AddReminder;
import garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.training.R;

public class Adapter_Reminder_list extends RecyclerView.Adapter<Adapter_Reminder_list.ViewHolder> {

    private Context contInst;
    private String price;
    private int type;
    private Number_Formater_Aln number_formater_aln;
    private Dialog_Custom Dialog_CustomeInst;
    private DbAdapter dbAdapter;

    /**
     * Set only through setData, and getItemCount reads it directly, so setData must be called
     * before the adapter is attached to a RecyclerView.
     */
    private List<Obj_reminder> listinfo;


    public Adapter_Reminder_list(Context c) {
        contInst = c;
        this.type=type;
        number_formater_aln = new Number_Formater_Aln();
        dbAdapter = new DbAdapter(contInst);
    }


    public List<Obj_reminder> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_reminder> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_dec.setText(listinfo.get(position).getContent());

        // Day codes 0 to 6 select one of seven weekday labels in order, and 7 selects a label for
        // every day; for example, a stored day of 2 shows the third weekday label. Any other value
        // leaves whatever text the recycled view already held.
        switch (listinfo.get(position).getDay()){
            case 0:
                holder.tv_day_reminder.setText("شنبه");
                break;
            case 1:
                holder.tv_day_reminder.setText("یکشنبه");
                break;
            case 2:
                holder.tv_day_reminder.setText("دوشنبه");
                break;
            case 3:
                holder.tv_day_reminder.setText("سه شنبه");
                break;
            case 4:
                holder.tv_day_reminder.setText("چهارشنبه");
                break;
            case 5:
                holder.tv_day_reminder.setText("پنج شنبه");
                break;
            case 6:
                holder.tv_day_reminder.setText("جمعه");
                break;
            case 7:
                holder.tv_day_reminder.setText("هرروز");
                break;
        }

        holder.tv_time_reminder.setText(listinfo.get(position).getTime());
        // The delete and edit listeners capture position at bind time, so they act on the row
        // index that was current when the row was last bound.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialogSingle(position);
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extras use the same tarin_uuid and train_name keys that the activity sends
                // for add, plus the reminder's id and fields so that the add screen can fill them
                // in.
                Intent intent=new Intent(contInst, Act_AddReminder.class);
                intent.putExtra("type", "edit");
                intent.putExtra("id",listinfo.get(position).getId_reminder());
                intent.putExtra("title",listinfo.get(position).getTitle());
                intent.putExtra("content",listinfo.get(position).getContent());
                intent.putExtra("time",listinfo.get(position).getTime());
                intent.putExtra("day",listinfo.get(position).getDay());
                intent.putExtra("sound",listinfo.get(position).getSound());
                intent.putExtra("tarin_uuid",listinfo.get(position).getId_train());
                intent.putExtra("train_name",listinfo.get(position).getName_train());

                contInst.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_reminder, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Builds a new confirmation dialog on every call and keeps it in a field so both button
     * handlers can dismiss it.
     */
    private void showdialogSingle(final int position) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                // The row is deleted from the database by the id of the entry at position, so this
                // has to run before that entry is removed from the list.
                dbAdapter.open();

                dbAdapter.DELETE_BYID_Reminder(listinfo.get(position).getId_reminder());
                dbAdapter.close();

                getData().remove(position);
                // Redrawing every row rebinds the listeners with the current positions; for
                // example, deleting row 0 of 3 makes the former row 1 rebind as position 0.
                notifyDataSetChanged();
                // The empty label is a static view on the activity, so it can be reached here
                // without a reference to the activity instance.
                if (getData().size() == 0) {
                    Act_ReminderList.tv_noItem.setVisibility(View.VISIBLE);
                    Act_ReminderList.tv_noItem.setText(contInst.getResources().getString(R.string.not_found_reminder));
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به حذف یادآوری هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.setTitle("حذف یادآوری");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        CustomTextView tv_title;

        @BindView(R.id.tv_dec)
        CustomTextView tv_dec;

        @BindView(R.id.tv_day_reminder)
        CustomTextView tv_day_reminder;

        @BindView(R.id.tv_time_reminder)
        CustomTextView tv_time_reminder;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        @BindView(R.id.iv_edit)
        ImageView iv_edit;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
