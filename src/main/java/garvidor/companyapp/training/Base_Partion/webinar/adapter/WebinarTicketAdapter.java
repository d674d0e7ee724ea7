/*
 * Fills a RecyclerView with ticket rows that show each ObjWebinarSingle's title and its price
 * followed by the currency word. Only the button view reacts to taps, and it reports the row index
 * and item through interface_t. Call setData before layout and setInterfaceAdapter before any tap,
 * because both fields are read without a null check.
 */
package garvidor.companyapp.training.Base_Partion.webinar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.webinar.model.Interface_T;
import garvidor.companyapp.training.Base_Partion.webinar.model.ObjWebinarSingle;
import garvidor.companyapp.training.R;

public class WebinarTicketAdapter extends RecyclerView.Adapter<WebinarTicketAdapter.ViewHolder> {

    private Context context;
    private Interface_T interface_t;
    private List<ObjWebinarSingle> listInfo;

    public WebinarTicketAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ObjWebinarSingle> listInfo) {
        this.listInfo = listInfo;
    }

    public List<ObjWebinarSingle> getData() {
        return listInfo;
    }

    @Override
    public int getItemCount() {
        // listInfo is null until setData runs, so the count is read only after a list has been
        // supplied.
        return listInfo.size();
    }

    public void setInterfaceAdapter(Interface_T interface_t) {
        this.interface_t = interface_t;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvBtn)
        TextView tvBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_webinar_ticket, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText("" + listInfo.get(position).title);
        // The price is joined to a space and the Persian word for toman; a price of 50000 displays
        // as "50000 تومان".
        holder.tvPrice.setText(listInfo.get(position).price + " تومان");
        // Only tvBtn gets the listener, not the whole row. position is captured at bind time, and
        // the item is read from listInfo when the button is tapped.
        holder.tvBtn.setOnClickListener(view -> interface_t.onClick(position, listInfo.get(position)));
    }


}
