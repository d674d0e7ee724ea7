/*
 * Shows a list of Obj_Message items as RecyclerView rows and turns taps into actions.
 * onCreateViewHolder inflates item_message and binds its views through ItemViewHolder.
 * onBindViewHolder fills in the text, the status marker and the delete-progress state, then
 * attaches one MessageClickListener for the row and one for the delete icon. A row tap opens
 * Act_Message_Single for that message and marks it as status 1. A delete tap is handed to the
 * hosting Act_Message. The list is the caller's own object: setData stores it, and getData and
 * clear work on that same list.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Adapter_Message extends RecyclerView.Adapter<Adapter_Message.ItemViewHolder> {

    /**
     * Only setData assigns this field, and getItemCount and onBindViewHolder read it directly, so
     * setData has to run before the adapter is shown.
     */
    private List<Obj_Message> listinfo;
    private Context contInst;
    private ClsSharedPreference sharedPreference;

    public Adapter_Message(Context context) {
        contInst = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Starts the single-message screen with the item's uuid under the key messageTitle_uuid. It
     * then sets the item's status to 1 and refreshes every row, so the count view shown for status
     * 0 is hidden on rebind.
     */
    void onItemClick(int position, View view) {
        Intent intent =new Intent(contInst, Act_Message_Single.class);
        intent.putExtra("messageTitle_uuid",listinfo.get(position).getUuid());
        contInst.startActivity(intent);

        Obj_Message message = listinfo.get(position);
        message.setStatus(1);
        listinfo.set(position, message);

        notifyDataSetChanged();
    }

    /**
     * The adapter's context must be an Act_Message, because it is cast to reach deleteItem with
     * the item's uuid and position.
     */
    void onDeleteClick(int position, View view) {
        ((Act_Message) contInst).deleteItem(listinfo.get(position).getUuid(), position);
    }

    public void clear() {
        // Empties the shared list in place and makes no notify call.
        listinfo.clear();
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Message> data) {
        listinfo = data;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // Status 0 shows the count view. Any other value hides it with INVISIBLE, which keeps its
        // space in the row.
        if (listinfo.get(position).getStatus() == 0) {
            holder.tvCountProduct.setVisibility(View.VISIBLE);
        } else {
            holder.tvCountProduct.setVisibility(View.INVISIBLE);
        }
        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_content.setText(listinfo.get(position).getSummary());
        // Prepending an empty string turns whatever getDate returns into its string form for
        // setText.
        holder.tv_date.setText("" + listinfo.get(position).getDate());

        // Each bind replaces both click listeners and captures the current position. Type 0 routes
        // to onItemClick and type 1 routes to onDeleteClick.
        holder.rl_click.setOnClickListener(new MessageClickListener(this, position, 0));
        holder.ivDelete.setOnClickListener(new MessageClickListener(this, position, 1));

        // While a delete is in progress, the loading view takes the delete icon's place. Otherwise
        // the loader is GONE and the icon is visible. Both branches set both views, so a recycled
        // row never keeps the previous item's state.
        if (listinfo.get(position).isDeleteing()) {
            holder.loadingDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.loadingDelete.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_message, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_click)
        RelativeLayout rl_click;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tvCountProduct)
        TextView tvCountProduct;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.loadingDelete)
        View loadingDelete;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
