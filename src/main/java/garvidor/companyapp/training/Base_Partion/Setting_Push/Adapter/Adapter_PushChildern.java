/*
 * Shows a list of push-setting rows, each with a title and a switch, and reports each tap on a
 * switch. Binding turns the row's status into the switch state and track colour, with status 1
 * meaning on. A tap writes the switch's new state back into that row's object and passes the row
 * position, list, switch, type and status to the listener set through setListener. setData must be
 * called before the adapter is attached, and setListener before the first tap.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_PushChildern extends RecyclerView.Adapter<Adapter_PushChildern.ItemViewHolder> {

    /**
     * Used to inflate rows, read the track colours, check the network and show the toast.
     */
    private Context contInst;
    /**
     * Status from the last tap, 1 for on and 0 for off.
     */
    public int status;
    private List<Obj_Push.obj_data> listinfo;
    private OnclickListener listener;
    public int type;
    private ClsSharedPreference sharedPreference;


    public Adapter_PushChildern(Context contInst) {
        this.contInst = contInst;

        sharedPreference = new ClsSharedPreference(contInst);
    }

    public List<Obj_Push.obj_data> getData() {

        return listinfo;
    }

    @Override
    public int getItemCount() {
        // The list set by setData is read directly, so it must be set before the RecyclerView asks
        // for a count.
        return listinfo.size();
    }

    public void setData(List<Obj_Push.obj_data> listinfo) {

        // The caller's list object itself is kept, so setStatus calls made on a tap change the
        // elements the caller holds.
        this.listinfo = listinfo;
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // Joining with "" turns any text into a string, and a null text becomes "null".
        holder.tv_titlepush.setText("" + listinfo.get(position).getText());
        // Kept in a field, so it holds the type of the row bound last; the click handler sets it
        // again from the clicked row.
        type = listinfo.get(position).getType();
        // Only status 1 means on; any other value, such as 0 or 2, leaves the switch off.
        if (listinfo.get(position).getStatus() == 1) {
            holder.s_switch.setChecked(true);

        } else {
            holder.s_switch.setChecked(false);
        }

        // Reads the state set just above, so the track is green for on rows and gray for off rows.
        if (holder.s_switch.isChecked()) {
            holder.s_switch.getTrackDrawable().setColorFilter(contInst.getResources().getColor(R.color.green_005001), PorterDuff.Mode.SRC_IN);

        } else {
            holder.s_switch.getTrackDrawable().setColorFilter(contInst.getResources().getColor(R.color.gray_818181), PorterDuff.Mode.SRC_IN);
        }
        // A new listener is set on each bind, so a recycled holder reports the row it now shows
        // through the captured position.
        holder.s_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = listinfo.get(position).getType();
                // A Switch toggles before its click listener runs, so this is the new state:
                // tapping an off row gives true and stores status 1.
                if (holder.s_switch.isChecked()) {
                    status = 1;

                    listinfo.get(position).setStatus(1);
                    listener.Onclick(position, listinfo, holder.s_switch, type, status);
                } else {
                    status = 0;

                    listinfo.get(position).setStatus(0);
                    listener.Onclick(position, listinfo, holder.s_switch, type, status);

                }
                if (Global.NetworkConnection(contInst)) {
                    listener.Onclick(position, listinfo, holder.s_switch, type, status);


                } else {
                    // Shown when Global.NetworkConnection returns false.
                    Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();

                }
            }
        });
    }


    @Override
    public Adapter_PushChildern.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params; attachToRoot is false because RecyclerView attaches
        // the row itself.
        final View view = LayoutInflater.from(contInst).inflate(R.layout.item_seeting_push, parent, false);

        // The holder gets whatever listener is set at creation time, while the tap handler uses
        // the adapter's own field.
        return new ItemViewHolder(view, listener);

    }

    public void setListener(Adapter_PushChildern.OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is the adapter's own list, already carrying the new status of the tapped row.
     */
    public interface OnclickListener {
        public void Onclick(int position, List<Obj_Push.obj_data> list_info, Switch s_switch, int type, int status);

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.s_switch)
        Switch s_switch;
        @BindView(R.id.tv_titlepush)
        TextView tv_titlepush;
        public Adapter_PushChildern.OnclickListener listener;


        public ItemViewHolder(View itemView, final OnclickListener listener) {
            super(itemView);
            try {
                // Fills s_switch and tv_titlepush from their view ids; if binding throws, the
                // trace is printed and the fields stay null.
                ButterKnife.bind(this, itemView);
                this.listener = listener;


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
