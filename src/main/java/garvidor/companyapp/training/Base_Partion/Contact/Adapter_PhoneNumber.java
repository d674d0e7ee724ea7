/*
 * RecyclerView adapter over a list of number strings supplied through setData. Each row shows one
 * string. When tapped, it hands the string to the dialer as a tel: URI through ACTION_DIAL, which
 * only opens the dialer with the number filled in and does not place the call. The context given
 * to the constructor both inflates the rows and starts the dial intent.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.R;

/**
 * Lists the support phone numbers of the contact screen; tapping one opens the dialer with it.
 */
public class Adapter_PhoneNumber extends RecyclerView.Adapter<Adapter_PhoneNumber.ViewHolder> {

    private Context contInst;
    private List<String> listinfo;

    public Adapter_PhoneNumber(Context contInst) {
        this.contInst = contInst;
    }

    public void setData(List<String> listinfo) {
        // The list reference is kept as passed, not copied, and every row is redrawn.
        this.listinfo = listinfo;
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // No list yet counts as empty, so the adapter can be attached before setData.
        return listinfo == null ? 0 : listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_phonenumber, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_phoneNumber.setText(listinfo.get(position));
        holder.itemView.setOnClickListener(v -> {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            // The number is read at tap time from the holder's current position, not the position
            // captured at bind, so a row that has shifted since binding dials its own entry.
            phoneIntent.setData(Uri.parse("tel:" + listinfo.get(holder.getAdapterPosition())));
            contInst.startActivity(phoneIntent);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phoneNumber)
        TextView tv_phoneNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
