/*
 * Shows a list of offer images. Each image sits in a card sized from the screen and is loaded with
 * Glide from the stored file base URL joined with the slider's cover path. Call setListInfo before
 * the list is shown; rows have no click handling.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_RecyclerOffers extends RecyclerView.Adapter<Adapter_RecyclerOffers.ViewHolder> {


    private Context context;
    private List<Obj_Slider> listInfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_RecyclerOffers(Context context) {
        this.context = context;
        // The preference helper is created once here and then reused on each bind to read the file
        // base URL.
        sharedPreference = new ClsSharedPreference(context);


    }

    @Override
    public int getItemCount() {
        return getListInfo().size();
    }

    public List<Obj_Slider> getListInfo() {
        return listInfo;
    }

    public void setListInfo(List<Obj_Slider> listInfo) {
        this.listInfo = listInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // The card is one half by one third of Global.getSizeScreen. For example, a value of 1080
        // gives a card of 540 by 360.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Global.getSizeScreen(context) / 2,Global.getSizeScreen(context) / 3);
        holder.parent.setLayoutParams(layoutParams);
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image on disk. The
        // placeholder shows while loading, and dontAnimate turns off the transition when the image
        // arrives.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + listInfo.get(position).getCover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.imageView);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_offers, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_recycler_offer)
        ImageView imageView;
        @BindView(R.id.cv_parent_offers)
        CardView parent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
