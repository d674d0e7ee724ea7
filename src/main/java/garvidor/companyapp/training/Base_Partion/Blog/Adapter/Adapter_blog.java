/*
 * RecyclerView adapter that shows blog posts as rows with an image, a title and a summary. The
 * caller hands over the list with setData. Each image is loaded with Glide from the file base URL
 * in shared preferences joined to the post's image path, with a placeholder and full disk caching.
 * Tapping a row opens Act_BlogSingle for that post.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.extractor.text.webvtt.RequestBuilderHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_blog extends RecyclerView.Adapter<Adapter_blog.ViewHolder> {

    private Context contInst;
    /**
     * Held by reference, so a caller that adds to the same list only needs to notify. It stays
     * null until setData, and getItemCount reads it directly.
     */
    private List<Obj_blog> listinfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_blog(Context contInst) {
        this.contInst = contInst;
        this.sharedPreference = new ClsSharedPreference(contInst);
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {


        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        // The image size comes from the screen measure using integer division: a value of 1080
        // gives 360 wide and 270 high.
        params.width = Global.getSizeScreen(contInst) / 3;
        params.height = Global.getSizeScreen(contInst) / 4;
        holder.iv_image.setLayoutParams(params);

        holder.tv_title.setText(listinfo.get(i).getTitle());
        holder.tv_desc.setText(listinfo.get(i).getSummery());


        ((RequestBuilder) ((RequestBuilder) RequestBuilderHelper.configure(30,
                (RequestBuilder) Glide.with(contInst)
                        .load(sharedPreference.get_file_url() + listinfo.get(i).getImage())
                        .placeholder(R.drawable.ic_placholder))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .dontAnimate())
                .into(holder.iv_image);


        // The listener captures the bound position i and sends that item's uuid under the key
        // "product_uuid".
        holder.cl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contInst, Act_BlogSingle.class);
                intent.putExtra("product_uuid", listinfo.get(i).getUuid());
                contInst.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing false for attachToRoot leaves adding the row to RecyclerView itself.
        View view = LayoutInflater.from(contInst)
                .inflate(R.layout.item_blog, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row's view.
            ButterKnife.bind(this, itemView);
        }
    }
}
