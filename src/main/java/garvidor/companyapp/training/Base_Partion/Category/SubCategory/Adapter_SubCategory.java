/*
 * Shows a list of categories as rows, each with a title and a rounded image, and decides where a
 * tap leads. setData supplies the list, and RecyclerView then calls onCreateViewHolder and
 * onBindViewHolder for each row. A tap on a row goes to onCick. It either opens another
 * subcategory screen with the same action type, or opens the destination screen chosen by
 * action_category_type. The list is held by reference, so callers that change it must notify the
 * adapter themselves.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Adapter_SubCategory extends RecyclerView.Adapter<Adapter_SubCategory.ViewHolder> {
    private List<Obj_Category> listinfo;
    private onClickListener listener;
    private Context contInst;
    private ClsSharedPreference sharedPreference;

    private String typeUi;
    /**
     * Selects the destination screen for leaf categories and is passed on unchanged when a tap
     * opens a deeper level.
     */
    private int action_category_type;

    public Adapter_SubCategory(Context contInst, String typeUi, int action_category_type) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
        this.typeUi=typeUi;
        this.action_category_type = action_category_type;
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so setData must supply a non-null list before the adapter is
        // attached.
        return listinfo.size();
    }

    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Selecting the title lets a marquee-configured TextView scroll long text; unselected, the
        // text would not scroll.
        holder.tv_title.setSelected(true);
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // The item's image path is appended to the stored file base URL, so a base of "B/" and an
        // image of "x.png" load "B/x.png". The placeholder shows until loading finishes, disk
        // caching keeps both the source and the transformed bitmap, corners are rounded with a
        // 15-pixel radius, and dontAnimate swaps images on recycled rows without a transition.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url()+listinfo.get(position).getImage()).placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .dontAnimate()
                .into(holder.iv_image);
        holder.cvItem.setOnClickListener(v -> onCick(position));
    }

    private void onCick(int position) {
        // An exists_sub of 1 opens another instance of this screen one level down, with the same
        // action type; any other value treats the category as a leaf.
        if (listinfo.get(position).getExists_sub() == 1) {
            Intent intent = new Intent(contInst, Act_SubCategory.class);
            intent.putExtra("category_uuid", listinfo.get(position).getUuid());
            intent.putExtra("action_category_type",action_category_type);
            contInst.startActivity(intent);
        } else {
            Intent intent = null;
            // Maps 0 to the shop list, 1 to the forum (which also gets the title), 3 to the
            // channel list and 4 to user results. Any other value leaves intent null, so the tap
            // does nothing.
            switch (action_category_type) {
                case 0:
                    intent = new Intent(contInst, Act_List_All_Shop.class);
                    break;
                case 1:
                    intent = new Intent(contInst, Act_Forum.class);
                    intent.putExtra("category_title",listinfo.get(position).getTitle());
                    break;
                case 3:
                    intent = new Intent(contInst, Act_List_All_Channel.class);
                    break;
                case 4:
                    intent = new Intent(contInst, Act_UsersResults.class);
                    break;
                default:
            }
            if (intent != null) {
                // Every destination gets the category uuid, which is added after the switch so it
                // is set in one place.
                intent.putExtra("category_uuid", listinfo.get(position).getUuid());
                contInst.startActivity(intent);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving the adding of the row to RecyclerView.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_sub_category, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public interface onClickListener {
        void onItemClick(String name, String uuid);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.cvItem)
        View cvItem;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three fields from itemView through the holder binding class; this must run
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface AdapterCategoryTypeUi {
        String firstLevel = "firstLevel";
        String downLevel = "downLevel";
    }

}
