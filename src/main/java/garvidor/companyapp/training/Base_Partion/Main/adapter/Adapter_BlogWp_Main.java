/*
 * Shows a JSONArray of posts in a RecyclerView, one item_blog_main row per element. The host hands
 * over the array with setData before the list is laid out. onCreateViewHolder inflates a row and
 * ButterKnife fills the ViewHolder. onBindViewHolder then reads the element at that position,
 * sizes the image from the screen size, and wires a tap that opens Act_BlogWpSingle. It fills the
 * title, excerpt and image only when the type is "main".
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle.Act_BlogWpSingle;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_BlogWp_Main extends RecyclerView.Adapter<Adapter_BlogWp_Main.ViewHolder> {

    /**
     * Set only by setData and null until then; getItemCount dereferences it, so setData must come
     * before the adapter is attached.
     */
    private JSONArray listinfo;
    private Context contInst;
    /**
     * Compared with "main" in onBindViewHolder; any other value leaves the text and image views
     * untouched, while sizing and the click listener are still applied.
     */
    private String type;
    /**
     * Supplies the base file URL that each element's image name is appended to.
     */
    private ClsSharedPreference sharedPreference;

    public Adapter_BlogWp_Main(Context ctx,String _type) {
        contInst = ctx;
        type=_type;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    public JSONArray getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.length();
    }

    /**
     * Replaces the reference only and notifies nothing, so a caller changing data on a shown list
     * must notify the adapter itself.
     */
    public void setData(JSONArray listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final JSONObject jsonObject ;
            try {
                // Throws JSONException if the element is missing or is not an object, which skips
                // every later step for this row, including the click listener.
                jsonObject = listinfo.getJSONObject(position);
                ViewGroup.LayoutParams lp = holder.iv_image.getLayoutParams();
                // The image is a third of the screen size wide and a quarter high; a size of 1080
                // gives 360 by 270.
                lp.width = Global.getSizeScreen(contInst)/3;
                lp.height = Global.getSizeScreen(contInst)/4;
                holder.iv_image.setLayoutParams(lp);
                //click
                holder.cl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent mIntent = new Intent(contInst, Act_BlogWpSingle.class);
                            // The numeric "id" is read at tap time and sent under the key
                            // product_uuid; a missing or non-numeric id is only logged, and no
                            // screen opens.
                            mIntent.putExtra("product_uuid", jsonObject.getInt("id"));
                            contInst.startActivity(mIntent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                if(type.equals("main")){
                    // Title and excerpt are objects whose "rendered" field holds the text; the
                    // excerpt goes through RichText.setRichText. A missing field jumps to the
                    // outer catch, so the image is not loaded.
                    holder.tv_title.setText(jsonObject.getJSONObject("title").getString("rendered"));
                    holder.tv_category.setRichText(jsonObject.getJSONObject("excerpt").getString("rendered"),contInst);

                    try {
                        // The URL is the stored file URL followed by the element's "image" string.
                        // Glide shows the placeholder, rounds corners with a radius of 30 px,
                        // caches on disk and skips the fade. A missing "image" key is caught here,
                        // so the text already set stays.
                        Glide.with(contInst)
                                .load(sharedPreference.get_file_url() + jsonObject.getString("image"))
                                .placeholder(R.drawable.ic_placholder)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.iv_image);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                }


                } catch (JSONException exception) {
                exception.printStackTrace();
                }
            }



    @NonNull
    @Override
    public Adapter_BlogWp_Main.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        View v = LayoutInflater.from(contInst).inflate(R.layout.item_blog_main, parent, false);
        return new Adapter_BlogWp_Main.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_category)
        RichText tv_category;
        @BindView(R.id.cl_Item)
        ConstraintLayout cl_Item;
        @BindView(R.id.layout_clickable)
        ConstraintLayout cl_click;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Assigns the five annotated fields from views found in itemView.
            ButterKnife.bind(this, itemView);
        }
    }



}
