/*
 * Binds a list of course records to cards. Each card shows the record's title, a rounded image
 * loaded from the preference-held base URL joined to the record's image path, and a count of the
 * file rows that the local database holds for that course and the current user. The list must be
 * supplied through setData before the RecyclerView asks for its size, because getItemCount reads
 * it directly. Every bind opens the database, runs one query and closes it again. A tap on a card
 * starts Act_Offline_File with the course's uuid and title as extras.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_Offline_Course extends RecyclerView.Adapter<Adapter_Offline_Course.ItemViewHolder> {

    private Context contInst;
    /**
     * This is the very list object passed to setData, not a copy, so clear and getData act on the
     * caller's list.
     */
    private List<Obj_Data> listinfo;
    /**
     * Holds only the result of the latest bind and is replaced on every call, so it reflects
     * whichever position was bound last.
     */
    private List<Obj_File> obj_file;
    private DbAdapter dbAdapter;
    private ClsSharedPreference sharedPreference;


    public Adapter_Offline_Course(Context contInst) {
        this.contInst = contInst;
        dbAdapter = new DbAdapter(contInst);
        sharedPreference = new ClsSharedPreference(contInst);

    }

    public static Context getContInst(Adapter_Offline_Course adapter_offline_course) {
        return adapter_offline_course.contInst;
    }

    /**
     * Returns the list as a raw type, so callers must cast each element to Obj_Data themselves.
     */
    public static List getListInfo(Adapter_Offline_Course adapter_offline_course) {
        return adapter_offline_course.listinfo;
    }

    /**
     * Empties the shared list without notifying the RecyclerView, so the caller must call a notify
     * method for the screen to change.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Height is a quarter and width a third of Global.getSizeScreen, using integer division; a
     * value of 1080 gives 270 by 360. It runs on every bind, so each recycled holder gets the same
     * size again.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 4;
        params.width = Global.getSizeScreen(contInst) / 3;
        holder.iv_image.setLayoutParams(params);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        setSize(holder);
        obj_file = new ArrayList<>();
        // The database is opened just for this query and closed right after it. The query also
        // takes the stored user uuid, so only rows saved for the current user are counted.
        dbAdapter.open();
        obj_file = dbAdapter.SELECT_LISTFile(listinfo.get(position).getUuid(), sharedPreference.get_uuid());
        dbAdapter.close();
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // The count is the number of rows the query returned, and no file on storage is checked
        // here.
        holder.tv_count.setText("تعداد فایل دانلود شده : " + obj_file.size() + " فایل");

        // DiskCacheStrategy.ALL keeps both the fetched data and the transformed image on disk.
        // RoundedCorners takes a radius in pixels. dontAnimate stops a fade when a recycled card
        // gets a new image.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.iv_image);

        holder.rl_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the card is bound. The extra keys "uuid_course"
                // and "course_name" are the names the started activity has to look up.
                Intent intent = new Intent(contInst, Act_Offline_File.class);
                intent.putExtra("uuid_course", listinfo.get(position).getUuid());
                intent.putExtra("course_name", listinfo.get(position).getTitle());
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, so the adapter expects an Activity context here.
                contInst.startActivity(intent);
            }
        });


    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, because the RecyclerView adds
        // it itself.
        View v = LayoutInflater.from(contInst).inflate(R.layout.item_offline_favfile, parent, false);
        return new ItemViewHolder(v);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rl_Item)
        RelativeLayout rl_Item;
        @BindView(R.id.tv_count)
        TextView tv_count;


        public ItemViewHolder(View itemView) {
            super(itemView);
            // If binding throws, only the stack trace is printed and the view fields stay null, so
            // the next setSize or setText would fail.
            try {
                ButterKnife.bind(this, itemView);

            }

            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
