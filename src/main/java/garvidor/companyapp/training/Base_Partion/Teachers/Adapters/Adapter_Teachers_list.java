/*
 * Binds a list of Obj_Teacher items to item_teachers rows in a RecyclerView. The caller must
 * supply the list through setData before the adapter is used, because getItemCount, clear and
 * onBindViewHolder all read that list directly. Each bind sizes the photo, fills the name, course
 * count and rich-text description, and loads the photo with Glide. Tapping a row opens
 * Act_Teachers_Single for that teacher; tapping media inside the description opens either the
 * video player or the picture viewer.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Teachers_list extends RecyclerView.Adapter<Adapter_Teachers_list.ItemViewHolder> {
    /**
     * Held by reference, not copied: setData stores the caller's list, clear() empties that same
     * list, and getData returns it.
     */
    private List<Obj_Teacher> listinfo;
    private Context contInst;
    /**
     * Supplies the base file URL that is put in front of every teacher image path in
     * onBindViewHolder.
     */
    private ClsSharedPreference sharedPreference;

    public Adapter_Teachers_list(Context context) {
        this.contInst = context;
        new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(context);
    }

    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Teacher> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teachers, parent, false);
        return new ItemViewHolder(v);
    }

    public void setData(List<Obj_Teacher> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Runs on every bind and makes the photo square at a quarter of Global.getSizeScreen. A value
     * of 1080 gives 270 by 270; integer division drops the remainder, so 1082 also gives 270.
     */
    public void setsize(ItemViewHolder holder){
        ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
        params.width =Global.getSizeScreen(contInst)/4;
        params.height =Global.getSizeScreen(contInst)/4;
        holder.iv_img.setLayoutParams(params);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        setsize(holder);

        // The course count is followed by a fixed Persian label, which is why the lint warning
        // about concatenated text is suppressed.
        holder.tv_count_course.setText(listinfo.get(position).getProductCount() + " دوره آموزشی");
        holder.tv_name.setText(listinfo.get(position).getFullName());
        holder.tv_desc.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int clickedImageIndex) {
                // The URLs are copied into an ArrayList because putStringArrayListExtra accepts
                // only ArrayList.
                final ArrayList<String> imageUrls_final = new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    imageUrls_final.add(i,imageUrls.get(i));
                }

                // A URL carrying the video marker opens the video player, and replace strips every
                // occurrence of the marker. Any other URL opens the picture viewer.
                if (imageUrls.get(clickedImageIndex).contains("ThisIsVideo")) {
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", imageUrls.get(clickedImageIndex).replace("ThisIsVideo", ""));
                    intent.putExtra("type", 1);
                    contInst.startActivity(intent);
                } else {
                    Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                    // The helper stores the image count and the tapped index under the given keys,
                    // and the full URL list goes under img_url. The viewer therefore gets every
                    // image plus the one that was tapped.
                    AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", clickedImageIndex);
                    intent.putStringArrayListExtra("img_url", imageUrls_final);
                    contInst.startActivity(intent);
                }
            }
        });
        // The adapter position is captured at bind time and used later to look up the teacher's
        // uuid.
        holder.cl_root.setOnClickListener(v -> openTeacherDetail(position, v));
        // The base URL and the image path are joined as they are, with nothing inserted between
        // them. The photo is circle-cropped, shows the placeholder while loading, and is cached on
        // disk in both original and transformed form. It appears without a crossfade.
        Glide.with(contInst)
                .load(  sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_img);
    }

    private void openTeacherDetail(int position, View v) {
        Intent intent = new Intent(contInst, Act_Teachers_Single.class);
        // Only the teacher's uuid is passed, under the key m_uuid.
        intent.putExtra("m_uuid",listinfo.get(position).getUuid());
        contInst.startActivity(intent);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        RichText tv_desc;
        @BindView(R.id.tv_count_course)
        TextView tv_count_course;
        @BindView(R.id.cl_root)
        ConstraintLayout cl_root;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        public ItemViewHolder(View view) {
            super(view);
            try {
                // Binds the annotated fields by view id. If binding throws, the exception is
                // printed and the holder is still built.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
