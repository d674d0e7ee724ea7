/*
 * Fills a RecyclerView with webinar suggestion cards that show the same data as the webinar list:
 * title, teachers, status, public text, a rounded thumbnail and a reservation area. Unlike the
 * list rows, each card's width and image height are set from the screen size on every bind, and
 * the image is not square. setData must run before layout, because listInfo starts null and is
 * read directly. setInterfaceAdapter must run before a card is tapped. The list is kept by
 * reference, and setData does not notify the RecyclerView. Image URLs join the file base URL from
 * ClsSharedPreference and the webinar's image path.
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

public class WebinarSuggestionAdapter extends RecyclerView.Adapter<WebinarSuggestionAdapter.ViewHolder> {

    private Context context;
    private ClsSharedPreference sharedPreference;

    private Interface_T interface_t;
    private List<ObjWebinar> listInfo;

    public WebinarSuggestionAdapter(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Joins each teacher's getFullName2 with " - " between neighbours: [A, B, C] gives "A - B -
     * C", a single teacher gives just that name, and an empty list gives "".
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
        // getItemCount reads listInfo directly, so setData must have been called before the
        // RecyclerView counts items.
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
        View v = LayoutInflater.from(context).inflate(garvidor.companyapp.training.R.layout.item_webinar_suggestion, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The card width comes from Global.getSizeScreen divided by 2.7. The image height is that same
     * width minus 12 dp, which leaves room inside the card.
     */
    public void setSize(ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.cvItem.getLayoutParams();
        // If getSizeScreen returns 1080, the card width is (int) 400.0 = 400 pixels.
        layoutParams.width = (int) ((Global.getSizeScreen(context)) / 2.7);
        holder.cvItem.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams params = holder.iv_file.getLayoutParams();
        // With a width of 400 and a density of 3, 12 dp is 36 pixels, so the image height is (int)
        // (400.0 - 36.0) = 364 pixels. The width is computed again here, not read from
        // layoutParams.
        params.height = (int) (Global.getSizeScreen(context) / 2.7 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()));
        holder.iv_file.setLayoutParams(params);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Sizing runs on every bind, so a recycled holder is always sized again before its content
        // is set.
        setSize(holder);

        holder.tvTitle.setText("" + listInfo.get(position).title);
        holder.tvTeacher.setText(getTeacher(listInfo.get(position).teachers));
        holder.tvStatus.setText(listInfo.get(position).eventStatusText);
        holder.tvType.setText(listInfo.get(position).publicText);
        // The listener reads listInfo at tap time, using the position captured when the card was
        // bound, and passes both to interface_t.onClick.
        holder.cvItem.setOnClickListener(view -> interface_t.onClick(position, listInfo.get(position)));

        // Status 2, 3 or 4 sets the reservation area to INVISIBLE, which keeps its space; other
        // statuses make it VISIBLE. Setting both cases resets visibility left over on recycled
        // holders.
        if (listInfo.get(position).eventStatus == 3 || listInfo.get(position).eventStatus == 4 ||
                listInfo.get(position).eventStatus == 2) {
            holder.llRezerve.setVisibility(View.INVISIBLE);
        } else {
            holder.llRezerve.setVisibility(View.VISIBLE);
        }

        // Shows ic_placholder while loading, caches source and transformed images on disk, then
        // center-crops and rounds the corners by 8 dp in pixels (24 at a density of 3). There is
        // no fade, so the thumbnail appears at once.
        Glide.with(context).load(sharedPreference.get_file_url() + listInfo.get(position).image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(garvidor.companyapp.training.R.drawable.ic_placholder)
                .apply(new RequestOptions().
                        transform(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics()))))
                .dontAnimate()
                .into(holder.iv_file);
    }


}
