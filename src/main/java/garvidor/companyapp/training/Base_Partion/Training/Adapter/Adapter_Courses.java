/*
 * Binds a list of Obj_Data course items into RecyclerView rows inflated from item_course. Each row
 * gets an image, title, price label, progress block, file count and basket icon, and tapping a row
 * opens a detail screen. setData must run before the adapter is used, because getItemCount, clear
 * and every bind read listinfo directly. The continuous value stored alongside the list decides
 * whether the connector views between rows can show. Each bind also reads remote config through
 * Splash.GetConfigs, the file URL and percent mode from ClsSharedPreference, and sets the progress
 * block's visibility in several steps, where the last step wins.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Courses extends RecyclerView.Adapter<Adapter_Courses.ItemViewHolder> {
    private Context contInst;
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;
    private ClsSharedPreference sharedPreference;
    /**
     * Zero hides both connector views on every row; any other value lets onBindViewHolder show
     * them according to the row's position.
     */
    private int continuous;
    /**
     * Holds the config list loaded by the latest bind, and the price switch reads it again for the
     * "-2" case.
     */
    private List<Obj_Configs> configs;

    /**
     * The context is used for inflating rows, loading images, reading preferences and starting
     * activities, so it has to be able to start an activity.
     */
    public Adapter_Courses(Context contInst) {
        this.contInst = contInst;
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(contInst);
    }

    /**
     * listinfo is the same reference passed to setData, so this empties the caller's list in
     * place.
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

    /**
     * Stores the caller's list by reference, not a copy, so later changes to that list show up in
     * getItemCount and in binds.
     */
    public void setData(List<Obj_Data> listinfo, int continuous) {
        this.listinfo = listinfo;
        this.continuous = continuous;
    }

    /**
     * Sizes the image from the value returned by Global.getSizeScreen using integer division; for
     * example, 1080 gives a height of 270 and a width of 360.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.iv_image.getLayoutParams();
        layoutParams.height = Global.getSizeScreen(contInst) / 4;
        layoutParams.width = Global.getSizeScreen(contInst) / 3;
        holder.iv_image.setLayoutParams(layoutParams);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // The listener captures the position passed to this bind and reads listinfo at that index
        // when the row is tapped.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with next_level 1 open a training screen, chosen by the percent preference
                // at click time; every other item opens Act_Course_Single_New. All of them pass
                // the uuid as "product_uuid".
                if (listinfo.get(position).getNext_level() == 1) {
                    if (sharedPreference.get_Percent_Active()) {
                        Intent intent = new Intent(contInst, Act_Training_Single_Percent.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    } else {
                        Intent intent = new Intent(contInst, Act_Training_Single.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(contInst, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    contInst.startActivity(intent);
                }
            }
        });
        setSize(holder);

        // The progress block shows only when config entry 11 has type 12 and status 1 and the
        // item's percent is not negative.
        try {
            configs = Splash.GetConfigs(contInst);
            int temp = configs.get(11).getType();
            if (temp == 12 && configs.get(11).getStatus() == 1 && listinfo.get(position).getPercent() >= 0) {
                holder.ll_present.setVisibility(View.VISIBLE);
                holder.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The image URL is the stored file URL prefix concatenated with the item's image path,
        // loaded with rounded corners of radius 20 and no fade animation.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .dontAnimate()
                .into(holder.iv_image);

        holder.tv_title.setText(listinfo.get(position).getTitle());
        // Resets the text and bar to zero so a recycled row does not keep the previous item's
        // progress when the price case below leaves them alone.
        holder.tv_present.setText("0%");
        holder.progressbar.setProgress(0);

        // The price string selects the layout: "-1", "-2", "-3" and "0" are special codes, and any
        // other value is formatted as an amount.
        switch (listinfo.get(position).getPrice()) {
            case "-1":
                holder.tv_price.setVisibility(View.GONE);
                holder.tv_present.setText(listinfo.get(position).getPercent() + "%");
                holder.progressbar.setProgress(listinfo.get(position).getPercent());
                break;
            // The fixed label is shown, but percent and progress are filled in only when the same
            // config check passes; otherwise they stay at 0%.
            case "-2":

                holder.tv_price.setVisibility(View.VISIBLE);
                holder.tv_price.setText("پرداخت شده");
                if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                    holder.tv_present.setText(listinfo.get(position).getPercent() + "%");
                    holder.progressbar.setProgress(listinfo.get(position).getPercent());
                }
                break;
            // Hides the price and the progress block, although the percent check at the end of the
            // bind can show the progress block again.
            case "-3":
                holder.tv_price.setVisibility(View.GONE);
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;
            // Here the percent sign goes before the number, so a percent of 40 shows as "%40",
            // while cases "-1" and "-2" show "40%".
            case "0":
                holder.tv_price.setVisibility(View.VISIBLE);

                holder.tv_price.setText("رایگان");
                holder.tv_present.setText("%" + listinfo.get(position).getPercent());
                holder.progressbar.setProgress(listinfo.get(position).getPercent());
                break;
            // The amount goes through GetMoneyFormat and then replaceEngToArb before the currency
            // suffix is appended, and the progress block is hidden.
            default:
                holder.tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;
        }
        // The earlier price appears struck through only when it is longer than one character, so
        // "0" hides it and "150000" shows it.
        if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {


            holder.tv_display_price.setVisibility(View.VISIBLE);
            holder.tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_display_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price()))+ " تومان");

        } else {
            holder.tv_display_price.setVisibility(View.GONE);
        }

        // UtilsBasketTrain configures the basket icon and its click handling from the item's uuid
        // and price string.
        UtilsBasketTrain.setConfigAndClickAddBasket(contInst, listinfo.get(position).getUuid(), holder.ivAddBasket, listinfo.get(position).getPrice());
        holder.tv_count_file.setText(listinfo.get(position).getCount_children() + " فایل");

        // Items with next_level 1 replace the count suffix set just above with a different word.
        if (listinfo.get(position).getNext_level() == 1) {
            holder.tv_count_file.setText(listinfo.get(position).getCount_children() + " کلاس");
        }

        if (continuous == 0) {
            holder.ll_attach_down.setVisibility(View.GONE);
            holder.ll_attach_up.setVisibility(View.GONE);

        } else {

            // A single-item list never shows connectors, whatever the continuous value.
            if (listinfo.size() == 1) {
                holder.ll_attach_down.setVisibility(View.GONE);
                holder.ll_attach_up.setVisibility(View.GONE);
            } else {

                // The first row hides only its up connector, and the last row makes its down
                // connector INVISIBLE, which keeps its space, unlike GONE. Each of these changes
                // touches just one view.
                if (position == 0) {
                    holder.ll_attach_up.setVisibility(View.GONE);
                } else if (position == listinfo.size() - 1) {
                    holder.ll_attach_down.setVisibility(View.INVISIBLE);
                } else {
                    holder.ll_attach_down.setVisibility(View.VISIBLE);
                    holder.ll_attach_up.setVisibility(View.VISIBLE);
                }
            }
        }

        // This block runs last, so it decides the final visibility of the progress block and
        // divider from the percent alone, over the config check and the price switch. A percent of
        // -1 hides them, and any other value shows them.
        if (listinfo.get(position).getPercent() == -1) {
            holder.ll_present.setVisibility(View.GONE);
            holder.viewMiddle.setVisibility(View.GONE);
        } else {
            holder.ll_present.setVisibility(View.VISIBLE);
            holder.viewMiddle.setVisibility(View.VISIBLE);
        }


    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View v1 = LayoutInflater.from(contInst).inflate(R.layout.item_course, viewGroup, false);
        return new ItemViewHolder(v1);
    }


    /**
     * ButterKnife.bind fills the annotated fields from the row view when the holder is
     * constructed.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_attach_up)
        LinearLayout ll_attach_up;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.viewMiddle)
        View viewMiddle;
        @BindView(R.id.ll_click)
        LinearLayout ll_click;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_display_price)
        TextView tv_display_price;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_count_file)
        TextView tv_count_file;
        @BindView(R.id.tv_present)
        TextView tv_present;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.ll_present)
        LinearLayout ll_present;
        @BindView(R.id.ll_attach_down)
        LinearLayout ll_attach_down;
        @BindView(R.id.ivAddBasket)
        ImageView ivAddBasket;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
