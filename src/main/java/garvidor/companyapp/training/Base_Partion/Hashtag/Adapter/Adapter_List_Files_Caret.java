/*
 * Binds a list of file items into RecyclerView rows, each showing a title, an optional file size,
 * a Glide-loaded thumbnail and a nested horizontal list of tags rendered by Adapter_Carets.
 * setData must be called before the RecyclerView is attached, because listinfo stays null until
 * then and getItemCount reads it directly. onBindViewHolder sizes the thumbnail from the screen
 * width and toggles the tag row, then hands off to setData_all for the content and click handling.
 * A tap on a row opens a course screen or one of two training screens, chosen by the constructor's
 * type and a flag in ClsSharedPreference.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.extractor.text.webvtt.DialogClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.R;

public class Adapter_List_Files_Caret extends RecyclerView.Adapter<Adapter_List_Files_Caret.ItemViewHolder> {

    private Context contInst;
    public final ClsSharedPreference sharedPreference;
    /**
     * Only the value 1 leads to the course screen; every other value leads to one of the training
     * screens.
     */
    private int type;//1 course, otherwise training
    /**
     * Both this field and carets are replaced on every bind, so they only ever refer to the row
     * bound most recently; each row's nested list keeps its own adapter.
     */
    private Adapter_Carets adapter_carets;
    private List<Obj_Data> listinfo;
    private List<Obj_Carets> carets;
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.iv_file)
        ImageView iv_file;

        @BindView(R.id.iv_fav)
        ImageView iv_fav;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        @BindView(R.id.rl_fav)
        RelativeLayout rl_fav;

        @BindView(R.id.rl_delete)
        RelativeLayout rl_delete;

        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        @BindView(R.id.rl)
        RelativeLayout rl_priceAndDelete;

        @BindView(R.id.rl_click_buy)
        RelativeLayout rl_click_buy;

        @BindView(R.id.rl_root)
        RelativeLayout rl_root;

        @BindView(R.id.rv_list)
        RecyclerView rv_list;

        @BindView(R.id.view_middle)
        View view_middle;

        @BindView(R.id.pb_fav)
        AVLoadingIndicatorView pb_fav;

        @BindView(R.id.tvBuy)
        TextView tvBuy;

        @BindView(R.id.tv_price)
        TextView tv_price;


        @BindView(R.id.tv_time)
        TextView tv_time;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    public Adapter_List_Files_Caret(Context contInst, int type) {
        this.contInst = contInst;
        this.type = type;
        sharedPreference = new ClsSharedPreference(contInst);

    }

    /**
     * Empties the same list object that was passed to setData, so the caller's list is emptied as
     * well; the RecyclerView is not notified here.
     */
    public void clear() {
        listinfo.clear();
    }
    public List<Obj_Data> getData() {
        return listinfo;
    }


    @Override
    public int getItemCount() {
        // Reads listinfo directly, so setData must have been called before the RecyclerView asks
        // for the count.
        return listinfo.size();
    }

    @Override
    public Adapter_List_Files_Caret.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_file, parent, false);
        return new Adapter_List_Files_Caret.ItemViewHolder(view);
    }


    /**
     * Shows the favourite area and hides the delete and price areas, then fills the title, size,
     * tags, click target, bookmark icon and thumbnail for the item at position.
     */
    public void setData_all(final int position, Adapter_List_Files_Caret.ItemViewHolder holder) {
        holder.rl_fav.setVisibility(View.VISIBLE);
        holder.rl_delete.setVisibility(View.GONE);
        holder.rl_priceAndDelete.setVisibility(View.GONE);
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // The size arrives as a string and is parsed with Integer.valueOf before formatting, so
        // "2048" becomes the int 2048 passed to Global.getFileSize.
        if (listinfo.get(position).getFile().getSize() != null) {
            holder.tv_time.setText(" حجم:"+ Global.getFileSize(Integer.valueOf(listinfo.get(position).getFile().getSize())));
        } else {
            holder.tv_time.setVisibility(View.GONE);
        }

        // A fresh tag adapter and list are built for each bind, so a recycled holder never shows
        // tags left over from its previous item.
        adapter_carets = new Adapter_Carets(contInst, "file");
        carets = new ArrayList<>();
        holder.rv_list.setHasFixedSize(true);
        holder.rv_list.setNestedScrollingEnabled(true);
        // One span with horizontal orientation lays the tags out as a single scrolling row.
        holder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(this.contInst, 1, LinearLayoutManager.HORIZONTAL, false));
        // The decoration is added only once per nested RecyclerView, so reused holders keep the
        // same spacing.
        if (holder.rv_list.getItemDecorationCount() == 0) {
            holder.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
        }
        // When the item has no tags, the nested adapter is given an empty list rather than null.
        if (listinfo.get(position).getTags() != null) {
            carets.addAll(listinfo.get(position).getTags());
        }

        adapter_carets.setData(carets);
        holder.rv_list.setAdapter(adapter_carets);

        // The listener captures the position from this bind, and a rebind replaces it.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    Intent intent = new Intent(contInst, Act_Course_Single_New.class);
                    // The course screen gets the item's parent uuid, while both training screens
                    // below get the item's own uuid under the same extra key.
                    intent.putExtra("product_uuid", listinfo.get(position).getParent_uuid());
                    contInst.startActivity(intent);
                }else{
                    // The percent-based training screen is used whenever the stored flag is on.
                    if(sharedPreference.get_Percent_Active()){

                        Intent intent = new Intent(contInst, Act_Training_Single_Percent.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    }
                    else{
                        Intent intent = new Intent(contInst, Act_Training_Single.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);

                    }
                }

            }
        });
        // The icon is hidden, but its bookmark image is still set, red when bookmark equals 1 and
        // gray otherwise.
        holder.iv_fav.setVisibility(View.GONE);
        if (listinfo.get(position).getBookmark() == 1) {
            holder.iv_fav.setImageResource(R.drawable.ic_fav_red_24dp);
        } else {
            holder.iv_fav.setImageResource(R.drawable.ic_fav_gray_24dp);
        }
        ((RequestBuilder<?>) DialogClickListener.applyRequestOptions(15, Glide.with(this.contInst)
                .load(sharedPreference.get_file_url()+listinfo.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_file);
    }
    /**
     * Keeps the caller's list reference as is and does not call any notify method.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }
    @Override
    public void onBindViewHolder(Adapter_List_Files_Caret.ItemViewHolder itemViewHolder, final int position) {
        // When tags is null, neither view's visibility is changed, so a recycled holder keeps the
        // state from its previous item.
        if (listinfo.get(position).getTags() != null) {
            if (listinfo.get(position).getTags().size() > 0) {
                itemViewHolder.rv_list.setVisibility(View.VISIBLE);
                itemViewHolder.view_middle.setVisibility(View.VISIBLE);

            } else {
                itemViewHolder.rv_list.setVisibility(View.GONE);
                itemViewHolder.view_middle.setVisibility(View.GONE);
            }
        }
        // Integer division of the screen size sets the thumbnail box; a value of 1080 gives 360
        // wide by 270 high.
        ViewGroup.LayoutParams params = itemViewHolder.iv_file.getLayoutParams();
        params.width = Global.getSizeScreen(contInst) / 3;
        params.height = Global.getSizeScreen(contInst) / 4;
        itemViewHolder.iv_file.setLayoutParams(params);
        setData_all(position, itemViewHolder);
    }
}
