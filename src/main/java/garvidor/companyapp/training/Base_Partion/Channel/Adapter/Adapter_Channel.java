/*
 * Shows channels in a RecyclerView, each row with a square round image, title, description, time
 * and a count badge. Tapping a row tells the registered listener its position and count, then
 * opens the single-channel screen for that channel's uuid. setData and setListener must both be
 * called before rows are shown or tapped.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Channel extends RecyclerView.Adapter<Adapter_Channel.ViewHolder> {
    private List<Obj_Channel> listinfo;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private OnclickListener listener;
    private String price;

    /**
     * Receives the tapped row's position and that item's count before the channel screen opens.
     */
    public interface OnclickListener {
        void set_clicked(int i, int count);
    }

    public List<Obj_Channel> getData() {
        return listinfo;
    }

    public Adapter_Channel(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);

    }

    @Override
    public int getItemCount() {
        // listinfo starts null, so setData must run before the RecyclerView asks for the item
        // count.
        return listinfo.size();
    }

    /**
     * This only swaps the reference and does not notify the adapter, so callers must trigger the
     * refresh themselves.
     */
    public void setData(List<Obj_Channel> listinfo) {
        this.listinfo = listinfo;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {

        ViewGroup.LayoutParams param = viewHolder.iv_image.getLayoutParams();
        // The image is forced to a square a quarter of the value from Global.getSizeScreen, using
        // integer division; for example, 1080 gives 270 by 270.
        param.height = Global.getSizeScreen(contInst) / 4;
        param.width = Global.getSizeScreen(contInst) / 4;
        viewHolder.iv_image.setLayoutParams(param);
        viewHolder.tv_dec.setText(listinfo.get(pos).getDescription());
        viewHolder.tv_name.setText(listinfo.get(pos).getTitle());
        // Concatenating with an empty string turns the numbers into text, so the setText overload
        // that takes a resource id is not used.
        viewHolder.tv_count.setText(listinfo.get(pos).getCount() + "");
        viewHolder.tv_time.setText(listinfo.get(pos).getTime() + "");

        // INVISIBLE rather than GONE keeps the badge's space in the row when the count is zero or
        // negative.
        if (listinfo.get(pos).getCount() > 0) viewHolder.tv_count.setVisibility(View.VISIBLE);
        else viewHolder.tv_count.setVisibility(View.INVISIBLE);

        // The stored file base URL is prepended to the item's image path. The placeholder shows
        // while loading, and the result is circle-cropped and cached on disk.
        Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(pos).getImage())
                .placeholder(R.drawable.ic_user_placeholder).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().into(viewHolder.iv_image);


        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the position captured when this row was bound. The listener must have been
                // set, and it is called before the channel screen starts with the uuid extra.
                listener.set_clicked(pos, listinfo.get(pos).getCount());
                Intent intent = new Intent(contInst, Act_ChannelSingle.class);
                intent.putExtra("uuid", listinfo.get(pos).getUuid());
                contInst.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_channel, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Item View
        @BindView(R.id.rl_item)
        CardView rl_item;
        @BindView(R.id.tv_dec)
        CustomTextView tv_dec;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_image)
        ImageView iv_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
