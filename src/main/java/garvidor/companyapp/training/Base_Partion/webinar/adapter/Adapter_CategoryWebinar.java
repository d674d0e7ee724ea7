/*
 * Lists Obj_Category entries as tiles with a rounded background image and a title. On tap it
 * starts a different screen depending on the type string given at construction. setData must
 * supply the list before the RecyclerView binds or counts, because listinfo begins as null and
 * getItemCount reads its size. Image URLs are the stored file URL from ClsSharedPreference
 * followed by the entry's image path.
 */
package garvidor.companyapp.training.Base_Partion.webinar.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.webinar.list.WebinarActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;

public class Adapter_CategoryWebinar extends RecyclerView.Adapter<Adapter_CategoryWebinar.ViewHolder> {

    private List<Obj_Category> listinfo;
    /**
     * Only "webinar" changes the tap target. Every other value, including "category", opens
     * Act_Category_Single.
     */
    public final String type;
    private Context continst;
    private String price;
    private ClsSharedPreference sharedPreference;

    public Adapter_CategoryWebinar(Context context, String type) {
        this.continst = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(garvidor.companyapp.training.R.layout.item_category_webinar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (type.equals("category")) {

        } else {

        }

        // Selecting the title is what lets a TextView with marquee ellipsizing scroll its text.
        holder.tv_title.setSelected(true);
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // The corner radius is 12 dp converted to pixels for this display, for example 36 px at 3x
        // density. The placeholder shows while loading, and dontAnimate skips the fade-in.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(garvidor.companyapp.training.R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, continst.getResources().getDisplayMetrics()))))
                .into(holder.iv_image_background);

        // The position is captured when the row is bound and picks the entry on tap.
        holder.cvItem.setOnClickListener(view -> onClickItem(position));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Stores the given list object itself without notifying the RecyclerView, so later changes to
     * that list appear only once the adapter is notified.
     */
    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }

    @SuppressWarnings("ConstantConditions")
    private void onClickItem(int position) {

        Intent intent;
        // For webinar, the category uuid goes in category_uuid and product_uuid is set to an empty
        // string. Otherwise the same category uuid is sent as product_uuid to Act_Category_Single.
        if (type.equals("webinar")) {
            intent = new Intent(continst, WebinarActivity.class);
            intent.putExtra("product_uuid", "");
            intent.putExtra("category_uuid", listinfo.get(position).getUuid());
        } else {
            intent = new Intent(continst, Act_Category_Single.class);
            intent.putExtra("product_uuid", listinfo.get(position).getUuid());

        }

        continst.startActivity(intent);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(garvidor.companyapp.training.R.id.iv_image_background)
        ImageView iv_image_background;

        @BindView(garvidor.companyapp.training.R.id.tv_title)
        TextView tv_title;

        @BindView(garvidor.companyapp.training.R.id.cvItem)
        ConstraintLayout cvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

}
