/*
 * Fills a RecyclerView with webinar rows, each showing the title, the teachers, status text,
 * public text, a square thumbnail and a reservation area. setData must supply a list before the
 * RecyclerView lays itself out, because getItemCount and onBindViewHolder read listInfo directly.
 * setInterfaceAdapter must run before any card is tapped, because the click listener calls
 * interface_t directly. The list is kept by reference, and setData makes no notify call, so the
 * caller decides when the view refreshes. Each image URL is the file base URL from
 * ClsSharedPreference followed by the webinar's image path.
 */
package garvidor.companyapp.training.Base_Partion.webinar.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.webinar.model.Interface_T;
import garvidor.companyapp.training.Base_Partion.webinar.model.ObjWebinar;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

public class WebinarAdapter extends RecyclerView.Adapter<WebinarAdapter.ViewHolder> {
    private Context context;
    private ClsSharedPreference sharedPreference;

    private Interface_T interface_t;
    private List<ObjWebinar> listInfo;

    public WebinarAdapter(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Appends each teacher's getFullName2 and puts " - " between names but not after the last one.
     * Teachers A and B give "A - B", and an empty list gives an empty string.
     */
    public String getTeacher(List<Obj_Teacher> infoTeachers) {
        StringBuilder spName = new StringBuilder();
        for (int i = 0; i < infoTeachers.size(); i++) {
            spName.append(infoTeachers.get(i).getFullName2());
            if (i != infoTeachers.size() - 1)
                spName.append(" - ");
        }
        return spName.toString();
    }

    public void setData(List<ObjWebinar> listInfo) {
        this.listInfo = listInfo;
    }

    public List<ObjWebinar> getData() {
        return listInfo;
    }

    @Override
    public int getItemCount() {
        // listInfo starts out null, so setData must have supplied a list before the RecyclerView
        // asks for the count.
        return listInfo.size();
    }

    public void setInterfaceAdapter(Interface_T interface_t) {
        this.interface_t = interface_t;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(garvidor.companyapp.training.R.id.tvTitle)
        TextView tvTitle;
        @BindView(garvidor.companyapp.training.R.id.tvTeacher)
        TextView tvTeacher;
        @BindView(garvidor.companyapp.training.R.id.tvStatus)
        TextView tvStatus;
        @BindView(garvidor.companyapp.training.R.id.tvType)
        TextView tvType;
        @BindView(garvidor.companyapp.training.R.id.cvItem)
        CardView cvItem;
        @BindView(garvidor.companyapp.training.R.id.iv_file)
        ImageView iv_file;

        @BindView(garvidor.companyapp.training.R.id.llRezerve)
        LinearLayout llRezerve;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(garvidor.companyapp.training.R.layout.item_webinar_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The empty-string prefix turns title into a String whatever its type, so a null value
        // shows as the text "null".
        holder.tvTitle.setText("" + listInfo.get(position).title);
        holder.tvTeacher.setText(getTeacher(listInfo.get(position).teachers));
        holder.tvStatus.setText(listInfo.get(position).eventStatusText);
        holder.tvType.setText(listInfo.get(position).publicText);
        // position is fixed when the row is bound, while listInfo.get runs when the card is
        // tapped. Both values are passed to interface_t.onClick.
        holder.cvItem.setOnClickListener(view -> interface_t.onClick(position, listInfo.get(position)));

        ViewGroup.LayoutParams params = holder.iv_file.getLayoutParams();
        // Width and height use the same value, Global.getSizeScreen divided by 3.5 and truncated,
        // so the image is square. If that call returns 1080, each side is (int) 308.57 = 308
        // pixels.
        params.width = (int) (Global.getSizeScreen(context) / 3.5);
        params.height = (int) (Global.getSizeScreen(context) / 3.5);
        holder.iv_file.setLayoutParams(params);
        // Glide shows ic_placholder while loading. It center-crops the image, then rounds the
        // corners by 8 dp converted to pixels (24 at a density of 3), caches both the source and
        // the transformed image on disk, and skips the fade-in.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + listInfo.get(position).image)
                .placeholder(garvidor.companyapp.training.R.drawable.ic_placholder)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics()))))
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.iv_file);

        // Status 2, 3 or 4 hides the reservation area with INVISIBLE, which keeps its space so the
        // row height stays the same; any other status shows it. Both branches are set because a
        // recycled holder keeps the visibility of the last row it showed.
        if (listInfo.get(position).eventStatus == 3 || listInfo.get(position).eventStatus == 4 ||
                listInfo.get(position).eventStatus == 2) {
            holder.llRezerve.setVisibility(View.INVISIBLE);
        } else {
            holder.llRezerve.setVisibility(View.VISIBLE);
        }
    }

}
