/*
 * Binds file search results into cards showing the title, parent title, a size line and a rounded
 * image sized from the screen. Both the show button and the whole card open the course screen for
 * the item's parent uuid, not for the file's own uuid. setData supplies the list before the
 * adapter is attached, since the item count reads it directly.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Search_File extends RecyclerView.Adapter<Adapter_Search_File.ViewHolder> {
    private Context contInst;
    private List<Obj_Search> listinfo;
    private Obj_Model model_course;
    private ClsSharedPreference sharedPreference;

    public Adapter_Search_File(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(this.contInst);
    }

    public List<Obj_Search> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * The list and the course model are stored together; the model is only kept here and is not
     * read during binding.
     */
    public void setData(List<Obj_Search> data, Obj_Model model) {
        this.listinfo = data;
        this.model_course = model;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_category.setText(listinfo.get(position).getParentTitle());
        // The size string is parsed with Integer.valueOf, so a non-numeric or out-of-range value
        // throws NumberFormatException during binding; the parsed number goes to
        // Global.getFileSize and gets a size label in front.
        holder.tv_time.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getSize())));

        // Same sizing rule as the search cards: a third of Global.getSizeScreen wide and a quarter
        // high, such as 360 by 270 for 1080.
        ViewGroup.LayoutParams layoutParams = holder.iv_file.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(contInst) / 3;
        layoutParams.height = Global.getSizeScreen(contInst) / 4;
        holder.iv_file.setLayoutParams(layoutParams);
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .apply(bitmapTransform(new RoundedCornersTransformation(15, 0)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_file);

        // The show button and the card body both start the same course screen, passing the parent
        // uuid under the product_uuid key.
        holder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contInst, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", listinfo.get(position).getParent_uuid());
                contInst.startActivity(intent);
            }
        });

        // Like the show button, this listener looks up the captured position at tap time.
        holder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contInst, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", listinfo.get(position).getParent_uuid());
                contInst.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because the RecyclerView
        // attaches it.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_file_search, parent, false);
        ViewHolder mh = new ViewHolder(view);
        return mh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.click_item)
        RelativeLayout click_item;
        @BindView(R.id.iv_file)
        ImageView iv_file;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_category)
        TextView tv_category;

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_show)
        TextView tv_show;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
