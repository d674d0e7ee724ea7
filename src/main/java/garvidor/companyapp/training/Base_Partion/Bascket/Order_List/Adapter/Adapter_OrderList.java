/*
 * Displays the user's orders in a RecyclerView, one row per order, and opens a follow-up screen
 * when a row is tapped. The caller passes the list in through setData, and the adapter keeps that
 * list by reference. Binding reads each entry's status, time, creation stamp, address, total and
 * factor number, and picks a status label and a side-bar drawable from the status. Rows with
 * status -2 open the factor-creation screen for that order's uuid. Every other row opens the
 * single-order detail screen.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Obj_DatumOrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.R;

public class Adapter_OrderList extends RecyclerView.Adapter<Adapter_OrderList.ItemViewHolder> {

    /**
     * The constructor's context supplies the status drawables and starts the next screen on a tap,
     * so it must be able to start activities.
     */
    private Context contInst;
    /**
     * Stays null until setData runs, so setData must be called before the RecyclerView asks for
     * the item count or binds a row.
     */
    private List<Obj_DatumOrderList> listinfo;


    public Adapter_OrderList(Context context) {
        this.contInst = context;

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Needs listinfo set and position within its size, or the lookup throws.
        final Obj_DatumOrderList item = listinfo.get(position);


        // Each known status from -2 to 2 sets the label text, and statuses -2 to 1 also swap the
        // side bar's background drawable. Statuses -2 and 0 share the orange background but keep
        // different labels.
        switch (item.getStatus()) {
            case -2:
                holder.tv_status_my_order_item.setText("پرداخت نشده");
                holder.v_side_status_my_order.setBackground(contInst.getResources().
                        getDrawable(
                                R.drawable.bg_btn_orange_order));
                break;
            case -1:
                holder.tv_status_my_order_item.setText("رد شده");
                holder.v_side_status_my_order.setBackground(contInst.getResources().
                        getDrawable(R.drawable.bg_btn_purple_order));
                break;
            case 0:
                holder.tv_status_my_order_item.setText("در حال بررسی");
                holder.v_side_status_my_order.setBackground(contInst.getResources().
                        getDrawable(R.drawable.bg_btn_orange_order));
                break;
            case 1:
                holder.tv_status_my_order_item.setText("تایید شده");
                holder.v_side_status_my_order.setBackground(contInst.getResources().
                        getDrawable(R.drawable.bg_btn_green_order));
                break;
            case 2:
                holder.tv_status_my_order_item.setText("در حال ارسال");
                break;

        }
        // Time and creation stamp are joined with a single comma and no space.
        holder.tv_date.setText(item.getTime() + "," + item.getCreatedAt());
        holder.tv_address.setText(item.getAddress().getAddress());
        // The total is shown as it comes from the model, followed by a space and the currency
        // word.
        holder.tv_price.setText(item.getTotal() + " تومان");

        holder.ordercode.setText(item.getFactorNumber());



        // Unpaid orders go to the factor screen, all others to the order details
        if (item.getStatus() == -2) {
            // The row index is captured when the row is bound and looked up again in listinfo only
            // when the row is tapped.
            holder.cl_item.setOnClickListener(v -> startCreateFactor(position, v));
        } else {
            holder.cl_item.setOnClickListener(v -> startSingleOrder(position, v));
        }

    }

    /**
     * Sends the order uuid plus two fixed extras that tell the factor screen where the user came
     * from and set remove_basket to 1.
     */
    private void startCreateFactor(int position, View v) {
        Intent intent = new Intent(contInst, Act_CreateFactor.class);
        intent.putExtra("order_uuid", listinfo.get(position).getUuid());
        intent.putExtra("lastpage_type", "order_list");
        intent.putExtra("remove_basket", 1);
        contInst.startActivity(intent);
    }

    private void startSingleOrder(int position, View v) {
        Intent intent = new Intent(contInst, Act_Single_order.class);
        intent.putExtra("uuid", listinfo.get(position).getUuid());
        contInst.startActivity(intent);
    }


    /**
     * Empties the very list passed to setData and does not notify the RecyclerView, so the caller
     * must refresh the view.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Returns the held list itself, so changes made through it show up in the adapter.
     */
    public List<Obj_DatumOrderList> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Stores the reference without copying or notifying, so the caller triggers the redraw.
     */
    public void setData(List<Obj_DatumOrderList> listinfo) {
        this.listinfo = listinfo;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_back)
        ImageView iv_back;
        @BindView(R.id.v_side_status_my_order)
        View v_side_status_my_order;
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;

        @BindView(R.id.tv_status_my_order_item)
        TextView tv_status_my_order_item;

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.ordercode)
        TextView ordercode;


        public ItemViewHolder(View view) {
            super(view);
            try {
                // If binding throws, the trace is printed and the view fields stay null, so
                // onBindViewHolder would fail on that holder.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

}
