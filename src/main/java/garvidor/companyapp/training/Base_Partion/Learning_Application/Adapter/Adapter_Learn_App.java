/*
 * Shows learning items in a RecyclerView. Each row has a title, a rich-text description, a Glide
 * thumbnail and a play icon. Thumbnail and video addresses are built by prefixing the item's
 * relative paths with the file URL stored in ClsSharedPreference. Tapping the row or the play icon
 * opens Act_VideoPlayer for the item's file. Tapping an image inside the description opens either
 * the video player or the picture viewer, and setData must supply the list before the adapter is
 * asked for its count.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * Every row is bound from listinfo by adapter position, so the list passed to setData is read in
 * place rather than copied.
 */
public class Adapter_Learn_App extends RecyclerView.Adapter<Adapter_Learn_App.ItemViewHolder> {
    private List<Obj_Data> listinfo;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * A screen dimension in pixels, supplied by the caller, from which row image sizes are
     * derived.
     */
    private int sizeScreen;

    public Adapter_Learn_App(Context context, int sizeScreen) {
        this.contInst = context;
        this.sizeScreen = sizeScreen;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so setData has to have been called with a list before the
        // RecyclerView queries the adapter.
        return listinfo.size();
    }

    public void setData(List<Obj_Data> listData) {
        // Replaces the list reference only; the caller is responsible for notifying the adapter
        // after changing the data.
        this.listinfo = listData;
    }

    /**
     * Scales the views to the screen value on every bind: with sizeScreen 1080 the thumbnail is
     * 360 px tall and the play icon is 108 by 108 px.
     */
    public void setViewItem(ItemViewHolder item) {
        ViewGroup.LayoutParams params = item.ivImg.getLayoutParams();
        params.height = sizeScreen / 3;
        item.ivImg.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = item.ivPlay.getLayoutParams();
        params2.height = sizeScreen / 10;
        params2.width = sizeScreen / 10;
        item.ivPlay.setLayoutParams(params2);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        holder.tvtitle.setText(listinfo.get(position).getTitle());

        // Inside this callback, position is the index of the clicked image among the description's
        // images, not the row position.
        holder.tvContent.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                ArrayList<String> imagesPath = new ArrayList<>();

                for (int i = 0; i < imageUrls.size(); i++) {
                    imagesPath.add(imageUrls.get(i));
                }

                // A URL carrying the ThisIsVideo marker is treated as a video, and the marker is
                // stripped before the address is handed to the player.
                if (imageUrls.get(position).contains("ThisIsVideo")) {
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo", ""));
                    intent.putExtra("type", 1);
                    contInst.startActivity(intent);
                } else {
                    Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);

                    // AdapterUtils puts the count and clicked index under the given keys, while
                    // the full URL list goes under img_url.
                    AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", position);
                    intent.putStringArrayListExtra("img_url", imagesPath);

                    contInst.startActivity(intent);
                }
            }
        });
        // The thumbnail address is the stored file URL plus the item's image path. It is cached on
        // disk with all strategies and shown without a fade so recycled rows do not flicker.
        Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder_large).dontAnimate().into(holder.ivImg);

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                intent.putExtra("type", 1);
                contInst.startActivity(intent);
                ((Activity) contInst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        });

        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                intent.putExtra("type", 1);
                contInst.startActivity(intent);
                ((Activity) contInst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        });

        // Runs last so the sizes are applied to the views after their content is set.
        setViewItem(holder);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(contInst).inflate(R.layout.item_learn_app, parent, false);
        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.ivPlay)
        ImageView ivPlay;
        @BindView(R.id.tvtitle)
        TextView tvtitle;
        @BindView(R.id.tvContent)
        RichText tvContent;
        @BindView(R.id.rlItem)
        RelativeLayout rlItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // A failed bind is only logged, which leaves the view fields null.
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
