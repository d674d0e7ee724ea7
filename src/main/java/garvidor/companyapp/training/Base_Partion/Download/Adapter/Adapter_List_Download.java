/*
 * Shows a list of Obj_File download entries in a RecyclerView, one row per entry, using the
 * caller's list directly as its data. Each row shows the file name, training name and formatted
 * size, and the entry's status code picks a label and background. When Global reports a network
 * connection, tapping a row opens Dialog_Clickdl for a result with request code 1, started from
 * the Context, which must be an Activity. With no connection, a short toast is shown instead.
 * setData must be called before the RecyclerView asks for a count, because getItemCount reads the
 * list.
 */
package garvidor.companyapp.training.Base_Partion.Download.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Download.Dialog.Dialog_Clickdl;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_List_Download extends RecyclerView.Adapter {
    /**
     * Holds the caller's list by reference, so getData and clear act on that same list; the
     * adapter never notifies the RecyclerView of changes, so the caller must do that.
     */
    private List<Obj_File> listinfo;
    /**
     * Used for resources, the network check, toasts and the cast to Activity when the dialog is
     * started.
     */
    private Context contInst;
    private int padding_bit ;

    public Adapter_List_Download(Context contInst) {
        this.contInst = contInst;
        this.padding_bit = contInst.getResources().getDimensionPixelSize(R.dimen.padding_bit);
    }
    /**
     * Empties the shared list in place without notifying the RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }
    public List<Obj_File> getData() {
        return listinfo;
    }
    public void setData(List<Obj_File> listinfo) {
        this.listinfo = listinfo;
    }
    @Override
    public int getItemCount() {
        return listinfo.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Maps status to label and background: 0 orange, 1 gray, 2 green, 3 bg_btn_green. Any
            // other value keeps the text and background left over from the row's previous use,
            // since holders are recycled.
            switch (listinfo.get(position).getStatus()){
                case 0:
                    ((ItemViewHolder)holder).statusDl.setText(contInst.getResources().getString(R.string.safe_download_sample));
                    ((ItemViewHolder)holder).status_ll.setBackgroundDrawable(contInst.getResources().getDrawable(R.drawable.btn_orange_low_radius));
                    break;
                case 1:
                    ((ItemViewHolder)holder).statusDl.setText(contInst.getResources().getString(R.string.stop_do_downlaod_sample));
                    ((ItemViewHolder)holder).status_ll.setBackgroundDrawable(contInst.getResources().getDrawable(R.drawable.btn_gray_low_radius));
                    break;
                case 2:
                    ((ItemViewHolder)holder).statusDl.setText(contInst.getResources().getString(R.string.download_done_sample));
                    ((ItemViewHolder)holder).status_ll.setBackgroundDrawable(contInst.getResources().getDrawable(R.drawable.btn_green_low_radius));
                    break;
                case 3:
                    ((ItemViewHolder)holder).statusDl.setText(contInst.getResources().getString(R.string.keep_download_sample));
                    ((ItemViewHolder)holder).status_ll.setBackgroundDrawable(contInst.getResources().getDrawable(R.drawable.bg_btn_green));
                    break;
            }

            ((ItemViewHolder)holder).nameNews.setText(listinfo.get(position).getName());
            ((ItemViewHolder)holder).descNews.setText(listinfo.get(position).getName_train());
            ((ItemViewHolder)holder).sizeNews.setText(Global.humanReadableByteCount(Long.parseLong(listinfo.get(position).getSize()),false));


            ((ItemViewHolder)holder).rl_view_media.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Global.NetworkConnection(contInst)){
                        // Status 0, 1 and 3 all open the dialog with the same three extras; a tap
                        // on status 2 or any other code does nothing.
                        if (listinfo.get(position).getStatus()==0 ||listinfo.get(position).getStatus()==1){
                            // The cast throws ClassCastException if the adapter was built with a
                            // non-Activity context; the result returns to that activity's
                            // onActivityResult with request code 1.
                            Activity activity = (Activity) contInst;
                            Intent i = new Intent(contInst, Dialog_Clickdl.class);
                            i.putExtra("statu_dl", listinfo.get(position).getStatus());
                            i.putExtra("id_file", listinfo.get(position).getId());
                            i.putExtra("name_file", listinfo.get(position).getName());
                            activity.startActivityForResult(i,1);
                        }else if (listinfo.get(position).getStatus()==3){
                            Activity activity = (Activity) contInst;
                            Intent i = new Intent(contInst, Dialog_Clickdl.class);
                            i.putExtra("statu_dl", listinfo.get(position).getStatus());
                            i.putExtra("id_file", listinfo.get(position).getId());
                            i.putExtra("name_file", listinfo.get(position).getName());
                            activity.startActivityForResult(i,1);

                        }
                    }else {
                        Toast.makeText(contInst,"خطا در اتصال به اینترنت",Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates item_list_download with attachToRoot false because the RecyclerView adds the
        // row itself; every view type gets the same holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_download, parent, false);
        return new ItemViewHolder(view);
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.tvItemDl_name) TextView nameNews;
        @BindView(R.id.tvItemDl_desc) TextView descNews;
        @BindView(R.id.tvItemDl_size) TextView sizeNews;
        @BindView(R.id.tvItemDl_status) TextView statusDl;
        @BindView(R.id.llItemDl_status) RelativeLayout status_ll;
        @BindView(R.id.rl_view_media) RelativeLayout rl_view_media;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // If binding fails, the error is only printed and the fields stay null, so
                // onBindViewHolder would then fail when it sets their text.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
