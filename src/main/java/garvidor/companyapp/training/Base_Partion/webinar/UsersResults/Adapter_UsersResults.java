/*
 * Shows a list of Obj_Data entries as cards with a rounded cover image and a title, sized by list
 * orientation, and opens Act_VideoPlayer for the entry's file when a card is tapped. setData must
 * supply the list before the RecyclerView counts or binds, because listinfo starts as null. The
 * adapter keeps that same list object, so clear and getData act on the caller's list. Cover and
 * file URLs are both built by prefixing the stored file URL from ClsSharedPreference.
 */
package garvidor.companyapp.training.Base_Partion.webinar.UsersResults;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;

public class Adapter_UsersResults extends RecyclerView.Adapter<Adapter_UsersResults.ItemViewHolder> {

    private List<Obj_Data> listinfo;
    private Context continst;
    private Number_Formater_Aln number_formater_aln;
    private String price;
    private ClsSharedPreference sharedPreference;
    private List<Obj_Configs> configs;
    private int orientation_list; // 0 => Horizontal   1 => vertival

    public Adapter_UsersResults(Context context, int orientation_list) {
        this.continst = context;
        this.orientation_list = orientation_list;
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(context);

    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(garvidor.companyapp.training.R.layout.item_usersresults, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int i) {
        // The lambda captures the position passed to this bind, so the tap opens whichever entry
        // was at i when the row was bound.
        holder.cl_root.setOnClickListener(view -> onClickItem(i));
        setSize(holder);
        // The 12 dp corner radius is converted to pixels for the current display density before
        // RoundedCorners is built, and the placeholder shows until the cover loads.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(i).getFile().getCover()).diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(garvidor.companyapp.training.R.drawable.ic_placholder).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, continst.getResources().getDisplayMetrics())))).dontAnimate().into(holder.ivImage);
        holder.tvName.setText(listinfo.get(i).getTitle());
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    public void clear() {
        listinfo.clear();
    }

    @SuppressWarnings("ConstantConditions")
    private void onClickItem(int position) {
        Intent intent = new Intent(continst, Act_VideoPlayer.class);
        // Passes the full file URL as file_name and type 1 to Act_VideoPlayer.
        intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
        intent.putExtra("type", 1);
        continst.startActivity(intent);
    }

    /**
     * Sets the card width (horizontal lists only) and the image height from the getSizeScreen
     * value, so every row in one list gets the same size. Vertical lists keep the card width from
     * the layout.
     */
    public void setSize(ItemViewHolder holder) {

        double dimen1;
        double dimen2;

        int w;
        int h;

        if (orientation_list == 0) {
            dimen1 = 2.5;
            // For horizontal lists the card width is the getSizeScreen value divided by 2.5, with
            // no margin taken off. For example, 1080 / 2.5 = 432.
            w = (int) (Global.getSizeScreen(continst) / dimen1);
            dimen2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, continst.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams lp = holder.cl_root.getLayoutParams();
            lp.width = w;
            holder.cl_root.setLayoutParams(lp);
        } else {
            dimen2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, continst.getResources().getDisplayMetrics());
            dimen1 = 2;
        }

        // image height is 3/4 of the item width
        h = (int) ((int) (Global.getSizeScreen(continst) - dimen2) / dimen1 * 3.0 / 4.0);

        ViewGroup.LayoutParams lp = holder.ivImage.getLayoutParams();
        lp.height = h;
        holder.ivImage.setLayoutParams(lp);


    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(garvidor.companyapp.training.R.id.cl_root)
        CardView cl_root;

        @BindView(garvidor.companyapp.training.R.id.ivImage)
        ImageView ivImage;

        @BindView(garvidor.companyapp.training.R.id.tvName)
        TextView tvName;

        @BindView(garvidor.companyapp.training.R.id.tvText)
        TextView tvText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
