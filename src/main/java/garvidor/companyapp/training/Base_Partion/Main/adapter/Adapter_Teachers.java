/*
 * Shows teachers as square tiles sized to a quarter of the value from Global.getSizeScreen, with
 * behaviour chosen by the type string fixed at construction. With "main", each tile loads the
 * teacher's image, circle-cropped, from the stored file URL and shows the full name and course
 * count. With "offline", the texts are hidden and only the placeholder image is shown. Tapping any
 * tile opens Act_Teachers_Single with the teacher's uuid under "m_uuid".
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Teachers extends RecyclerView.Adapter<Adapter_Teachers.ViewHolder> {

    private List<Obj_Teacher> listinfo;
    private Context contInst;
    /**
     * Compared with "main" and "offline" on every bind, so it must be non-null; any other value
     * leaves the tile's texts as inflated and loads no image.
     */
    private String type;
    private ClsSharedPreference sharedPreference;

    public Adapter_Teachers(Context contInst, String type) {
        this.contInst = contInst;
        this.type = type;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    public List<Obj_Teacher> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // listinfo is null until setData runs, so setData must come first.
        return listinfo.size();
    }

    /**
     * Stores the caller's list reference and does not notify the RecyclerView.
     */
    public void setData(List<Obj_Teacher> listInfo) {
        listinfo = listInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        // Sets the side of the square image; with a value of 1080 from Global.getSizeScreen, each
        // side is 270 pixels.
        params.height = Global.getSizeScreen(contInst) / 4;
        params.width = Global.getSizeScreen(contInst) / 4;
        holder.iv_image.setLayoutParams(params);

        if (type.equals("main")) {
            Glide.with(contInst)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                    .placeholder(R.drawable.ic_placholder)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.iv_image);

            holder.tv_title.setText(listinfo.get(position).getFullName());
            // The count is joined with a fixed Persian label, so a count of 5 shows as 5 followed
            // by that label.
            holder.tv_count_course.setText(listinfo.get(position).getProductCount() + " دوره آموزشی");
        } else if (type.equals("offline")) {
            // The texts are hidden rather than removed, so the tile keeps its layout size.
            holder.tv_title.setVisibility(View.INVISIBLE);
            holder.tv_count_course.setVisibility(View.INVISIBLE);
            Glide.with(contInst)
                    .load(R.drawable.ic_placholder)
                    .placeholder(R.drawable.ic_placholder)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.iv_image);
        }


        holder.cl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the context and list through the static accessors at tap time and uses the
                // position captured at bind time.
                Intent i = new Intent(getContInst(Adapter_Teachers.this), Act_Teachers_Single.class);
                i.putExtra("m_uuid", ((Obj_Teacher) getListInfo(Adapter_Teachers.this).get(position)).getUuid());
                getContInst(Adapter_Teachers.this).startActivity(i);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_teachers_main, parent, false);
        return new ViewHolder(view);
    }

    /**
     * These static accessors let the click listener reach the adapter's context and list.
     */
    public static Context getContInst(Adapter_Teachers item) {
        return item.contInst;
    }
    public static List getListInfo(Adapter_Teachers item) {
        return item.listinfo;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_count_course)
        TextView tv_count_course;
        @BindView(R.id.layout_clickable)
        ConstraintLayout cl_click;
        @BindView(R.id.cl_Item)
        ConstraintLayout cl_Item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
