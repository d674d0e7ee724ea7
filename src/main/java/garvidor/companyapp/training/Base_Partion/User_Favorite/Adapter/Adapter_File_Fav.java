/*
 * Shows favorite file entries as rows of item_file_fav. setData supplies the list, and
 * onBindViewHolder sizes the thumbnail, sets the title and a label chosen by the file's type,
 * loads the image and attaches two FileFavClickListener instances per row. The listener with mode
 * 0 on the row calls onItemClick, and the one with mode 1 on tv_show calls onShowClick. Both
 * static methods read the adapter's context and list and start Act_Course_Single_New with the
 * entry's parent uuid as "product_uuid".
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_File_Fav extends RecyclerView.Adapter<Adapter_File_Fav.ViewHolder> {
    private List<Obj_Data> listinfo;
    private Context contInst;
    private ClsSharedPreference sharedPreference;


    /**
     * Only the context and a ClsSharedPreference built from it are kept; the image base URL comes
     * from that preference at bind time.
     */
    public Adapter_File_Fav(Context mContext, int type_show) {
        contInst = mContext;
        sharedPreference = new ClsSharedPreference(mContext);
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Data> body) {
        listinfo = body;
    }

    @Override
    public int getItemCount() {
        // listinfo is null until setData runs, so setData must come before the first layout pass.
        return listinfo.size();
    }


    @NonNull
    @Override
    public Adapter_File_Fav.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_file_fav, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_File_Fav.ViewHolder holder, final int position) {

        ViewGroup.LayoutParams params = holder.iv_file.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 4;
        params.width = Global.getSizeScreen(contInst) / 3;
        holder.iv_file.setLayoutParams(params);


        // Selecting the TextView lets it scroll its text as a marquee when the layout sets
        // ellipsize to marquee.
        holder.tv_title.setSelected(true);
        holder.tv_title.setText(listinfo.get(position).getTitle());


        // getFile() must return non-null here. Types 1, 2 and 3 get video, audio and text labels,
        // and any other type leaves tv_Type's text unchanged.
        switch (listinfo.get(position).getFile().getType()) {
            case 1:
                holder.tv_Type.setText("فایل ویدیویی");
                break;
            case 2:
                holder.tv_Type.setText("فایل صوتی");
                break;
            case 3:
                holder.tv_Type.setText("فایل متنی");
                break;
        }


        ((RequestBuilder) ((RequestBuilder) androidx.media3.extractor.text.webvtt.a_2.i(30, Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .dontAnimate())
                .into(holder.iv_file);

        // Both listeners keep the position from this bind, with mode 0 for a tap on the row and
        // mode 1 for a tap on tv_show.
        holder.rl_Item.setOnClickListener(new FileFavClickListener(this, position,0));

        holder.tv_show.setOnClickListener(new FileFavClickListener(this, position,1));


    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_Type)
        TextView tv_Type;
        @BindView(R.id.iv_file)
        ImageView iv_file;
        @BindView(R.id.rl_Item)
        RelativeLayout rl_Item;
        @BindView(R.id.tv_show)
        TextView tv_show;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * This is static, so FileFavClickListener passes in the adapter, and it reads the private
     * contInst and listinfo directly because it is declared inside the same class. It opens the
     * course screen for the item's getParent_uuid, not for its own uuid.
     */
    public static void onItemClick(Adapter_File_Fav adapter_file_fav, int position, View view) {
        Intent intent = new Intent(adapter_file_fav.contInst, Act_Course_Single_New .class);
        intent.putExtra("product_uuid", adapter_file_fav.listinfo.get(position).getParent_uuid());
        adapter_file_fav.contInst.startActivity(intent);
    }

    /**
     * Does exactly what onItemClick does, so a tap on tv_show and a tap on the row lead to the
     * same screen.
     */
    public static void onShowClick(Adapter_File_Fav adapter_file_fav, int position, View view) {
        Intent intent = new Intent(adapter_file_fav.contInst, Act_Course_Single_New .class);
        intent.putExtra("product_uuid", adapter_file_fav.listinfo.get(position).getParent_uuid());
        adapter_file_fav.contInst.startActivity(intent);

    }
}
