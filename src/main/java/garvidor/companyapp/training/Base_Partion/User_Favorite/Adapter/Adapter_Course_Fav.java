/*
 * Binds a list of Obj_Data course entries into rows of item_course_fav for a RecyclerView. The
 * caller hands the list in with setData, onCreateViewHolder inflates a row whose views ButterKnife
 * binds into ViewHolder, and onBindViewHolder fills in the title, child count, price,
 * struck-through earlier price and cover image for one position. Tapping a row starts
 * Act_Course_Single_New with the entry's uuid under the "product_uuid" extra. listinfo is shared
 * by every method and is read by position at each use.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Course_Fav extends RecyclerView.Adapter<Adapter_Course_Fav.ViewHolder> {
    private List<Obj_Data> listinfo;
    private Context contInst;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Built once in the constructor from the given Context; its get_file_url value is the prefix
     * of every image path loaded in onBindViewHolder.
     */
    public final ClsSharedPreference sharedPreference;


    public Adapter_Course_Fav(Context mContext) {
        contInst = mContext;
        sharedPreference = new ClsSharedPreference(mContext);
    }


    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the RecyclerView sees later changes
     * only after the caller calls a notify method. This must run before the adapter is asked for
     * its count.
     */
    public void setData(List<Obj_Data> body) {
        listinfo = body;
    }

    @Override
    public int getItemCount() {
        // listinfo starts null, so this throws NullPointerException if setData has not been called
        // yet.
        return listinfo.size();
    }


    @NonNull
    @Override
    public Adapter_Course_Fav.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_course_fav, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_Course_Fav.ViewHolder holder, final int position) {

        number_formater_aln = new Number_Formater_Aln();

        // The cover is sized from Global.getSizeScreen, a quarter of it high and a third wide: for
        // a value of 1080 that is 270 high and 360 wide.
        ViewGroup.LayoutParams params = holder.iv_course.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 4;
        params.width = Global.getSizeScreen(contInst) / 3;
        holder.iv_course.setLayoutParams(params);

        holder.tv_title.setText(listinfo.get(position).getTitle());
        // The count label is first the children count with a file suffix. It is then replaced
        // below with a class suffix when next_level is 1, so a count of 5 reads as 5 files or as 5
        // classes.
        String file_count = listinfo.get(position).getCount_children() + " فایل";
        holder.tv_file_count.setText(file_count);

        if (listinfo.get(position).getNext_level() == 1) {
            String stringclass = listinfo.get(position).getCount_children() + " کلاس";
            holder.tv_file_count.setText(stringclass);
        }


        // Rows are recycled, so visibility is reset on every bind. Without this, a holder hidden
        // by a "-1" or "-3" price would stay hidden when rebound to a priced item.
        holder.tv_price.setVisibility(View.VISIBLE);


        // The price is a String and must not be null, because a switch on a null String throws
        // NullPointerException. "0" and "-2" show fixed labels, and "-1" and "-3" hide the view.
        // Any other value is passed through GetMoneyFormat, then replaceEngToArb, and gets the
        // currency suffix.
        switch (listinfo.get(position).getPrice()) {
            case "0":
                holder.tv_price.setText("رایگان");
                break;
            case "-1":
                holder.tv_price.setVisibility(View.GONE);
                break;
            case "-2":
                holder.tv_price.setText("پرداخت شده");
                break;
            case "-3":
                holder.tv_price.setVisibility(View.GONE);
                break;
            default:
                holder.tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
        }

        // The earlier price shows only when it has more than one character. null, "" or a single
        // digit such as "0" hide it, while "250000" is shown formatted and struck through.
        if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {
            holder.tv_display_price.setVisibility(View.VISIBLE);
            holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_display_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price())) + " تومان");
        } else {
            holder.tv_display_price.setVisibility(View.GONE);
        }


        ((RequestBuilder) ((RequestBuilder) androidx.media3.extractor.text.webvtt.a_2.i(30, Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .dontAnimate())
                .into(holder.iv_course);

        // The listener keeps the position passed to this bind and reads the uuid from listinfo
        // only when the row is tapped.
        holder.rl_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contInst, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                contInst.startActivity(intent);
            }
        });


    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_file_count)
        TextView tv_file_count;
        @BindView(R.id.iv_course)
        ImageView iv_course;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_display_price)
        TextView tv_display_price;
        @BindView(R.id.rl_Item)
        RelativeLayout rl_Item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
