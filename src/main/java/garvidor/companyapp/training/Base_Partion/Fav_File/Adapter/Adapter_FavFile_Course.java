/*
 * Lists favorite courses, each row showing the course name and image. Tapping a row opens
 * Act_FavFile_File with that course's id_course. setData must supply the list before the adapter
 * is attached, because getItemCount and binding read it directly.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_FavFile_Course extends RecyclerView.Adapter<Adapter_FavFile_Course.ItemViewHolder>{
    private List<Obj_FavFile> listinfo;
    private ClsSharedPreference sharedPreference;
    private Context contInst;

    public Adapter_FavFile_Course(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    /**
     * Returns the list instance itself.
     */
    public List<Obj_FavFile> getData(){
        return listinfo;
    }

    /**
     * Keeps the caller's list reference and sends no change notification.
     */
    public void setData(List<Obj_FavFile> CategoryModelList) {
        this.listinfo = CategoryModelList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as Adapter_FavFile_Train, and the count label in it is hidden
        // on bind.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_offline_favfile, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    /**
     * Sizes the image from Global.getSizeScreen: a value of 900 gives 225 high and 300 wide.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params1 = holder.iv_image.getLayoutParams();
        params1.height = Global.getSizeScreen(contInst) / 4;
        params1.width = Global.getSizeScreen(contInst) / 3;
        holder.iv_image.setLayoutParams(params1);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        setSize(holder);
        holder.tv_title.setText(listinfo.get(position).getName_course());
        // Course rows show no count, so GONE removes the label and the space it would take.
        holder.tv_count.setVisibility(View.GONE);

        // The image address is the stored file base URL followed by the course image path, drawn
        // with corners rounded at radius 30.
        Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getCourse_img()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).dontAnimate().into(holder.iv_image);

        // The click uses the position captured at bind time. This adapter never changes the list,
        // so that position stays valid.
        holder.rl_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(contInst, Act_FavFile_File.class);
                i.putExtra("id_course", listinfo.get(position).getId_course());
                contInst.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws while listinfo is still null.
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.rl_Item)
        RelativeLayout rl_Item;
        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding errors are printed and leave the view fields null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
