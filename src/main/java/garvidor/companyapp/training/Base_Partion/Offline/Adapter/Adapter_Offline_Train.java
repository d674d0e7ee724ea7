/*
 * Binds a list of training records to cards. Each card shows the record's title, a rounded image
 * from the stored base URL plus the record's image path, and the number of course rows the local
 * database holds under that training for the current user. setData has to be called before the
 * adapter is attached, since getItemCount reads the list with no null check. Each bind opens the
 * database for one query and then closes it. A tap opens Act_Offline_Course with the training's
 * uuid and title, so the offline screens chain from training to course to file.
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
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_Offline_Train extends RecyclerView.Adapter<Adapter_Offline_Train.ItemViewHolder> {

    private Context contInst;
    /**
     * Keeps the caller's list by reference, so clear and getData change or expose that same list.
     */
    private List<Obj_Data> listinfo;
    /**
     * Overwritten on each bind with the courses of the row being bound; it is not kept per
     * position.
     */
    private List<Obj_Data> obj_courses;
    private DbAdapter dbAdapter;
    private ClsSharedPreference sharedPreference;


    public Adapter_Offline_Train(Context contInst,int size) {
        this.contInst = contInst;
        dbAdapter = new DbAdapter(contInst);
        sharedPreference = new ClsSharedPreference(contInst);

    }

    public static Context getContInst(Adapter_Offline_Train adapter_offline_train) {
        return adapter_offline_train.contInst;
    }

    /**
     * Raw List return type: elements come back untyped and must be cast to Obj_Data.
     */
    public static List getListInfo(Adapter_Offline_Train adapter_offline_train) {
        return adapter_offline_train.listinfo;
    }

    /**
     * Clears the shared list but leaves the RecyclerView unaware; the caller must notify it
     * afterwards.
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
     * Both sides come from Global.getSizeScreen with integer division, height one quarter and
     * width one third; for 720 this yields 180 by 240. The sizes are reapplied on each bind
     * because holders are recycled.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        params.height=Global.getSizeScreen(contInst)/4;
        params.width=Global.getSizeScreen(contInst)/3;
        holder.iv_image.setLayoutParams(params);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        setSize(holder);
        obj_courses = new ArrayList<>();
        // The database is opened only around this single query. The training uuid and the stored
        // user uuid together select the course rows.
        dbAdapter.open();
        obj_courses = dbAdapter.SELECT_LISTCourse(listinfo.get(position).getUuid(),sharedPreference.get_uuid());
        dbAdapter.close();

        holder.tv_title.setText(listinfo.get(position).getTitle());
        // Images are cached on disk in both original and transformed form, cornered with a 30
        // pixel radius, and shown without a fade so recycled rows switch at once. The placeholder
        // covers the time until loading ends.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.iv_image);
        // The label appends the size of the course list from the query above.
        holder.tv_count.setText("تعداد فصل دانلود شده : " + obj_courses.size());
        holder.rl_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "uuid_training" and "train_name" are the extra keys the course screen must read.
                // The position is fixed when the card is bound.
                Intent intent = new Intent(contInst, Act_Offline_Course.class);
                intent.putExtra("uuid_training", listinfo.get(position).getUuid());
                intent.putExtra("train_name", listinfo.get(position).getTitle());
                contInst.startActivity(intent);
            }
        });


    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same card layout as the course adapter, so both need the same four view ids.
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
            // A bind failure is only printed, leaving the view fields null for the later set
            // calls.
            try {
                ButterKnife.bind(this, itemView);

            }

            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
