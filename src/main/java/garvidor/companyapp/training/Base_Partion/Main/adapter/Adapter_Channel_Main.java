/*
 * Lists channels, each with its title, a count and a rounded thumbnail. The thumbnail size comes
 * from the screen size on each bind. setData must be called before the list is shown.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Channel_Main extends RecyclerView.Adapter<Adapter_Channel_Main.ViewHolder> {
    private List<Obj_Channel> listinfo;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private String price;

    public Adapter_Channel_Main(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    public List<Obj_Channel> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Fails with a null list, so setData must come first.
        return listinfo.size();
    }


    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setData(List<Obj_Channel> listinfo) {
        this.listinfo = listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.rl_click)
        RelativeLayout rl_click;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both sides come from Global.getSizeScreen with integer division. If it returns 1080, the
        // image is 135 pixels tall and 180 wide.
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 8;
        params.width = Global.getSizeScreen(contInst) / 6;
        holder.iv_image.setLayoutParams(params);
        holder.tv_name.setText(listinfo.get(position).getTitle());
        // Joining with an empty string makes a String, so the text overload of setText is used and
        // not the one taking a resource id.
        holder.tv_count.setText("" + listinfo.get(position).getCount());
        // The image URL is the base file URL from preferences plus the item's image path, and the
        // corners are rounded with a radius of 15 pixels.
        Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_image);
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so layout parameters are resolved, but the view is not attached,
        // because RecyclerView adds it itself.
        View v = LayoutInflater.from(contInst).inflate(R.layout.item_channel_main, parent, false);
        return new ViewHolder(v);
    }
}
