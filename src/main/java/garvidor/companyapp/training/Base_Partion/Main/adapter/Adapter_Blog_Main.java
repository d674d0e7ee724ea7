/*
 * Shows a list of Obj_blog models in a RecyclerView using item_blog_main rows. setData supplies
 * the list before layout. onBindViewHolder sizes the image from the screen size, then fills the
 * row by type: "main" shows the title, summary and a remote image, while "offline" hides both
 * texts and shows only the placeholder drawable. Every row, whatever its type, opens
 * Act_BlogSingle with the item's uuid on tap.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Blog_Main extends RecyclerView.Adapter<Adapter_Blog_Main.ViewHolder> {

    /**
     * Null until setData runs; getItemCount calls size on it, so the list must be set before the
     * adapter is attached.
     */
    private List<Obj_blog> listinfo;
    private Context contInst;
    /**
     * Only "main" and "offline" change the content; any other value leaves the text and image as
     * they were.
     */
    private String type;
    private ClsSharedPreference sharedPreference;

    public Adapter_Blog_Main(Context ctx,String _type) {
        contInst = ctx;
        type=_type;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    public List<Obj_blog> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_blog> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.iv_image.getLayoutParams();
        // Same sizing as the JSON adapter: a screen size of 1080 gives an image of 360 by 270.
        lp.width = Global.getSizeScreen(contInst) / 3;
        lp.height = Global.getSizeScreen(contInst) / 4;
        holder.iv_image.setLayoutParams(lp);
        if(type.equals("main")){
            holder.tv_title.setText(listinfo.get(position).getTitle());
            // tv_category is a plain TextView here, so the summary is shown as given, without
            // rich-text handling.
            holder.tv_category.setText(listinfo.get(position).getSummery());
            // The URL is the stored file URL plus the model's image name, rounded with a 30 px
            // radius and cached on disk.
            Glide.with(contInst)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                    .placeholder(R.drawable.ic_placholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.iv_image);
        }else if(type.equals("offline")){
            // INVISIBLE rather than GONE keeps the space of the text views, so the row layout does
            // not collapse.
            holder.tv_title.setVisibility(View.INVISIBLE);
            holder.tv_category.setVisibility(View.INVISIBLE);
            // The placeholder drawable itself is loaded as the image, so offline rows still get
            // the rounded corners.
            Glide.with(contInst).load(R.drawable.ic_placholder)
                    .placeholder(R.drawable.ic_placholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.iv_image);
        }

        holder.cl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(contInst, Act_BlogSingle.class);
                // The uuid goes under the key product_uuid, read from the list at tap time using
                // the position captured at bind.
                mIntent.putExtra("product_uuid",listinfo.get(position).getUuid());
                contInst.startActivity(mIntent);
            }
        });



    }

    @NonNull
    @Override
    public Adapter_Blog_Main.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the inflated row itself.
        View v = LayoutInflater.from(contInst).inflate(R.layout.item_blog_main, parent, false);
        return new Adapter_Blog_Main.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_category)
        TextView tv_category;
        @BindView(R.id.cl_Item)
        ConstraintLayout cl_Item;
        @BindView(R.id.layout_clickable)
        ConstraintLayout cl_click;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
