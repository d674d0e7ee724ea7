/*
 * Shows blog posts, held as a JSONArray, in a RecyclerView with one item_blog row per element. The
 * owning screen passes the array in through setData and then attaches or refreshes the adapter.
 * onBindViewHolder reads each post's title and excerpt from their "rendered" strings and sizes the
 * image from the screen size. It then loads the image with Glide from the stored file URL prefix
 * and, on a tap, opens Act_BlogWpSingle with the post id.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.Adapter;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle.Act_BlogWpSingle;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_blogWp extends RecyclerView.Adapter<Adapter_blogWp.ViewHolder> {
    private Context contInst;
    /**
     * Set only through setData, and getItemCount reads its length, so setData must be called
     * before the adapter is attached to a RecyclerView.
     */
    private JSONArray listinfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_blogWp(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }
    public JSONArray getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.length();
    }
    public void setData(JSONArray listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    @NonNull
    public Adapter_blogWp.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_blog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_blogWp.ViewHolder holder, int position) {
        JSONObject item;
        try {
            item=listinfo.getJSONObject(position);
            ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
            // The image size follows the value Global.getSizeScreen returns, using integer
            // division: for 1080 the width becomes 360 and the height 270.
            params.width = Global.getSizeScreen(contInst) / 3;
            params.height = Global.getSizeScreen(contInst)/4;
            holder.iv_image.setLayoutParams(params);
            holder.tv_title.setText(item.getJSONObject("title").getString("rendered"));
            holder.tv_desc.setRichText(item.getJSONObject("excerpt").getString("rendered"),contInst);

            holder.cl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(getContext(Adapter_blogWp.this),Act_BlogWpSingle.class);
                        // The post's integer "id" travels under the extra key "product_uuid". A
                        // missing or non-integer id throws JSONException, which is printed, and no
                        // screen is opened.
                        intent.putExtra("product_uuid",item.getInt("id"));
                        getContext(Adapter_blogWp.this).startActivity(intent);

                    }catch (JSONException e){e.printStackTrace();}
                }
            });
        }catch (JSONException e){
            e.printStackTrace();
            // Returning here skips the image load for a row whose JSON lacks a field. It is also
            // what makes item definitely assigned in the Glide block below.
            return;
        }

        try{
            // The URL is the stored file URL prefix followed by the post's "image" value. A
            // missing key throws inside this try and is only printed, so no load starts for that
            // row. RoundedCorners(30) rounds the bitmap's corners by 30 pixels.
            Glide.with(contInst)
                    .load(sharedPreference.get_file_url() + item.get("image"))
                    .placeholder(R.drawable.ic_placholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.iv_image);
        }catch (Exception npe){
            npe.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_desc)
        RichText tv_desc;

        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Lets the anonymous click listener reach contInst through a static call on the enclosing
     * adapter.
     */
    public static Context getContext(Adapter_blogWp adapter_blogWp){
        return adapter_blogWp.contInst;
    }
}
