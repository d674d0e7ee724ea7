/*
 * Lists categories as image cards in a RecyclerView and handles taps on them. listType "main"
 * sizes each card to half the screen, and "offline" hides the title. Every row then gets its title
 * and loads its image from the stored file URL plus the item's image path. A tap goes to the
 * callback from setInterfaceClick if one was set; otherwise it opens Act_Category_Single for the
 * item's uuid.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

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

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ICallBack;
import garvidor.companyapp.training.R;

public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.ViewHolder> {
    private Context contInst;
    public final String listType;
    private boolean hasInterfaceClick;
    private ICallBack<Obj_Category> interfaceClick;
    /**
     * Starts empty, so getItemCount returns 0 before setData. setData swaps the reference without
     * notifying.
     */
    private List<Obj_Category> listinfo = new ArrayList<>();
    private ClsSharedPreference sharedPreference;

    public Adapter_Category(Context contInst, String listType) {
        this.contInst = contInst;
        this.listType = listType;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Category> list) {
        this.listinfo = list;
    }

    /**
     * Sets the flag even when callback is null, because onCick checks the flag, not the callback.
     */
    public void setInterfaceClick(ICallBack<Obj_Category> callback) {
        this.interfaceClick = callback;
        hasInterfaceClick = true;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (listType.equals("main")) {
            ViewGroup.LayoutParams params = holder.cl_item.getLayoutParams();
            // Half of Global.getSizeScreen, so 1080 gives 540.
            params.width = Global.getSizeScreen(contInst) / 2;
            holder.cl_item.setLayoutParams(params);
        }

        if (listType.equals("offline")) {
            holder.tv_title.setVisibility(View.GONE);
            // This placeholder request is replaced by the Glide load below into the same
            // ImageView, because Glide cancels a target's earlier request when a new one starts.
            Glide.with(contInst).load(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.iv_image_background);
        }

        // Offline rows still get their text here, only hidden.
        holder.tv_title.setSelected(true);
        holder.tv_title.setText(listinfo.get(position).getTitle());
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_image_background);

        // The lambda keeps the position from this bind.
        holder.cl_item.setOnClickListener(view -> onCick(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_category_train, parent, false);
        return new ViewHolder(view);
    }

    private void onCick(int position) {
        if (hasInterfaceClick) {
            interfaceClick.callBack(listinfo.get(position));
        } else {
            // Sends the category uuid under the "product_uuid" key.
            Intent intent = new Intent(contInst, Act_Category_Single.class);
            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
            contInst.startActivity(intent);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_image_background)
        ImageView iv_image_background;
        @BindView(R.id.cl_item)
        CardView cl_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
